package com.solletix.core.fragments.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * The web checkout in the slide-over: the shop's checkout page in a web view. Completed
 * checkouts are emitted by {@link #onCheckoutCompletion()}.
 */
public class WebCheckoutFragment extends Fragment implements FragmentInterface {

    @Inject WebCheckoutViewModel.Factory viewModelFactory;
    @Inject StoreTheme storeTheme;
    @Inject StoreConfiguration storeConfiguration;

    private final PublishSubject<Object> checkoutCompletions = PublishSubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.setId(R.id.web_checkout_web_view);
        return webView;
    }

    /** The checkouts completed in this fragment. */
    public Observable<Object> onCheckoutCompletion() {
        return checkoutCompletions;
    }
}
