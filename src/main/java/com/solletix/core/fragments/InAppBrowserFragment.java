package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.InAppBrowserViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Inject;

/**
 * A web page shown inside the app, e.g. terms and conditions: the page of the settings under a
 * toolbar with its title, whose navigation item closes the browser.
 */
public class InAppBrowserFragment extends ListScreenFragment {

    private static final String KEY_SETTINGS = "settings";

    @Inject InAppBrowserViewModel.Factory viewModelFactory;
    @Inject StoreTheme storeTheme;
    @Inject StoreConfiguration storeConfiguration;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject Scheduler mainThread;

    private InAppBrowserViewModel viewModel;

    public static InAppBrowserFragment newInstance(InAppBrowserViewModel.Settings settings) {
        InAppBrowserFragment fragment = new InAppBrowserFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SETTINGS, settings);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelFactory.create((InAppBrowserViewModel.Settings) requireArguments().getSerializable(KEY_SETTINGS));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(viewModel.getTitle());
        WebView webView = new WebView(requireContext());
        // Links of the page stay in the browser.
        webView.setWebViewClient(new WebViewClient());
        ((ViewGroup) list.getParent()).setVisibility(View.GONE);
        ((LinearLayout) view).addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        webView.loadUrl(viewModel.getSettings().url);
    }

    @Override
    protected void onBackClicked() {
        viewModel.close();
    }

    @Override
    public Observable<Optional<InAppBrowserViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
