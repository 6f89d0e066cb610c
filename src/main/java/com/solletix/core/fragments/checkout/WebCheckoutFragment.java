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
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The web checkout in the slide-over: the shop's checkout page in a web view, for the default
 * cart. Successfully completed checkouts are emitted by {@link #onCheckoutCompletion()}; its view
 * model asks for the completion screen of every outcome.
 */
public class WebCheckoutFragment extends Fragment implements FragmentInterface {

    @Inject WebCheckoutViewModel.Factory viewModelFactory;
    @Inject StoreTheme storeTheme;
    @Inject StoreConfiguration storeConfiguration;

    private WebCheckoutViewModel viewModel;
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    public WebCheckoutFragment() {
        // Injected and given its view model at construction: the completion stream is followed as
        // soon as the request shows the fragment.
        SolletixApplication.getComponent().inject(this);
        viewModel = viewModelFactory.create(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.setId(R.id.web_checkout_web_view);
        return webView;
    }

    /** The checkout page opens in the web view, whose client watches for the checkout's outcome. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = (WebView) view;
        webView.getSettings().setJavaScriptEnabled(true);
        viewDisposables.add(viewModel.checkoutPage(webView).subscribe(request -> {
            Map<String, String> headers = new HashMap<>();
            for (String name : request.headers().names()) {
                headers.put(name, request.header(name));
            }
            webView.loadUrl(request.url().toString(), headers);
        }, error -> { }));
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    /** The checkouts completed successfully in this fragment (the reason of each completion). */
    public Observable<Object> onCheckoutCompletion() {
        return viewModel.onCheckoutCompletion().cast(Object.class);
    }

    @Override
    public Observable<Optional<WebCheckoutViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
