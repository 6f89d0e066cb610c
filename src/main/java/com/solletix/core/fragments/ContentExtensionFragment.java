package com.solletix.core.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.SolletixApplication;
import com.solletix.core.extensions.WebViewExtension;
import com.solletix.core.extensions.WebViewExtensionPoint;
import com.solletix.core.library.contentextensions.ContentExtensionBehavior;
import com.solletix.core.library.contentextensions.ContentExtensionWebViewController;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.ContentExtensionViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows a content extension (a themed web page of the shop) inside a tab: a page from its url, or
 * its inline HTML wrapped in the theme's CSS. Deep links on the page open in the app, other links
 * in the in-app browser, other schemes in their apps.
 */
public class ContentExtensionFragment extends ListScreenFragment implements WebViewExtensionPoint {

    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";
    private static final String KEY_DATA = "data";
    private static final String KEY_CONFIGURATION = "configuration";

    @Inject ContentExtensionViewModel.Factory viewModelFactory;
    @Inject StoreTheme storeTheme;
    @Inject StoreConfiguration storeConfiguration;
    @Inject ThemingEngine themingEngine;
    @Inject ExtensionProvider extensionProvider;
    @Inject CssThemingSubject.Factory cssFactory;
    @Inject LottieManager lottieManager;

    private ContentExtensionViewModel viewModel;

    public static ContentExtensionFragment newInstance(@Nullable String title, @Nullable String url, @Nullable String data, ContentExtensionViewModel.Configuration configuration) {
        ContentExtensionFragment fragment = new ContentExtensionFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_URL, url);
        args.putString(KEY_DATA, data);
        args.putSerializable(KEY_CONFIGURATION, configuration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        viewModel = viewModelFactory.create(args.getString(KEY_TITLE), args.getString(KEY_URL), args.getString(KEY_DATA),
                (ContentExtensionViewModel.Configuration) args.getSerializable(KEY_CONFIGURATION));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(viewModel.getTitle());
        WebView webView = new WebView(requireContext());
        ((ViewGroup) list.getParent()).setVisibility(View.GONE);
        ((LinearLayout) view).addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        List<ContentExtensionBehavior> behaviors = new ArrayList<>();
        behaviors.add(ContentExtensionBehavior.DeeplinkReplacingBehavior.Companion.getINSTANCE());
        behaviors.add(new ContentExtensionBehavior.DeeplinkInterceptingBehavior(viewModel.getLinkRequests(), viewModel.getAnalyticsTracker()));
        behaviors.add(new ContentExtensionBehavior.InAppBrowserLinkInterceptingBehavior(viewModel.getLinkRequests()));
        behaviors.add(new ContentExtensionBehavior.NetworkUrlInterceptingBehavior());
        if (viewModel.getData() != null) {
            behaviors.add(new ContentExtensionBehavior.DescriptionItemTemplateBehavior(requireContext(), cssFactory, themingEngine, themingSubjects()));
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The first behavior that takes the link handles it alone.
                for (ContentExtensionBehavior behavior : behaviors) {
                    if (behavior.shouldOverrideUrlLoading(view, request.getUrl().toString(), viewModel.getCrashReporter())) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                for (ContentExtensionBehavior behavior : behaviors) behavior.onPageStarted(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                for (ContentExtensionBehavior behavior : behaviors) behavior.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                for (ContentExtensionBehavior behavior : behaviors) {
                    behavior.onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }
        });
        ContentExtensionWebViewController controller = new ContentExtensionWebViewController(webView, behaviors);
        if (viewModel.getUrl() != null) {
            controller.loadUrl(viewModel.getUrl());
        } else if (viewModel.getData() != null) {
            controller.loadHtml(viewModel.getData());
        }
    }

    /** The theme's CSS subjects that the web view extensions add. */
    private List<CssThemingSubject> themingSubjects() {
        ExtensionManager<WebViewExtensionPoint, WebViewExtension> extensions = new ExtensionManager<>(extensionProvider);
        extensions.loadExtensions(this);
        List<CssThemingSubject> subjects = new ArrayList<>();
        for (WebViewExtension extension : extensions.getExtensions()) {
            subjects.addAll(extension.getSubjects());
        }
        return subjects;
    }

    @Override
    protected void onBackClicked() {
        viewModel.close();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public CssThemingSubject.Factory getCssFactory() {
        return cssFactory;
    }

    @Override
    public Observable<Optional<ContentExtensionViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
