package com.solletix.core.fragments.accounts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * Shows a loyalty web component ("orders" or "vouchers", arguments from
 * {@link AccountWebComponentViewModel#bundle}) of the signed-in customer in a web view, with a
 * loading indicator and an error state whose button restarts the page.
 */
public class AccountWebComponentFragment extends Fragment implements NavigationControllerFragmentInterface {

    @Inject Provider<AccountWebComponentViewModel> viewModelProvider;
    @Inject StoreConfiguration storeConfiguration;
    @Inject AnalyticsTracker analyticsTracker;

    private AccountWebComponentViewModel viewModel;
    private final BehaviorSubject<Optional<AccountWebComponentViewModel>> viewModelSubject = BehaviorSubject.createDefault(Optional.empty());
    private final PublishSubject<Object> toolbarBackClicks = PublishSubject.create();
    private final PublishSubject<Unit> errorDismissClicks = PublishSubject.create();
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    private Toolbar toolbar;
    private WebView webView;
    private ProgressBar loadingView;
    private View errorView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelProvider.get();
        viewModel.setArguments(requireArguments());
        viewModel.onCreate(this, savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        toolbar = new Toolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> toolbarBackClicks.onNext(Unit.INSTANCE));
        layout.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        webView.setId(R.id.web_component_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        content.addView(webView);

        loadingView = new ProgressBar(inflater.getContext());
        content.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));

        LinearLayout error = new LinearLayout(inflater.getContext());
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(android.view.Gravity.CENTER);
        TextView errorTitle = new TextView(inflater.getContext());
        errorTitle.setText(viewModel.getErrorTitle());
        error.addView(errorTitle);
        TextView errorSubtitle = new TextView(inflater.getContext());
        errorSubtitle.setText(viewModel.getErrorSubTitle());
        error.addView(errorSubtitle);
        Button errorButton = new Button(inflater.getContext());
        errorButton.setText(viewModel.getErrorButtonText());
        errorButton.setOnClickListener(v -> errorDismissClicks.onNext(Unit.INSTANCE));
        error.addView(errorButton);
        error.setVisibility(View.GONE);
        errorView = error;
        content.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.setWebViewClient(viewModel.getWebViewClient());
        viewDisposables.add(viewModel.bind(webView, toolbarBackClicks, errorDismissClicks));
        viewDisposables.add(viewModel.getTitle().subscribe(toolbar::setTitle));
        viewDisposables.add(viewModel.getUrlsToLoad().subscribe(webView::loadUrl));
        viewDisposables.add(viewModel.getLoadingVisibility()
                .subscribe(change -> loadingView.setVisibility(change.value ? View.VISIBLE : View.GONE)));
        viewDisposables.add(viewModel.getErrorVisibility()
                .subscribe(change -> errorView.setVisibility(change.value ? View.VISIBLE : View.GONE)));
        // Published only once bound: the view model's navigation follows the bound clicks.
        viewModelSubject.onNext(Optional.of(viewModel));
    }

    @Override
    public void onDestroyView() {
        viewModelSubject.onNext(Optional.empty());
        viewDisposables.clear();
        webView.destroy();
        webView = null;
        toolbar = null;
        loadingView = null;
        errorView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public Observable<Optional<AccountWebComponentViewModel>> getFragmentViewModel() {
        return viewModelSubject;
    }

    @Override
    public boolean onInterceptBackPressed() {
        return viewModel.handleBackPressed();
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public Observable<Optional<Integer>> bottomAccessoryViewHeight() {
        return Observable.just(Optional.empty());
    }

    @Override
    public void applyBottomNavigationTranslationY(float translationY) {
        // The screen does not follow the bottom navigation.
    }
}
