/*
 * Runs a product search screen. Text edits, focus gains, keyboard search actions and barcode
 * clicks go into a search bar view model, and the search view model's state decides which child of
 * the state container is shown. When the view model emits a product selection, a filterable
 * product list fragment is put into the result container, and that fragment's view model is read
 * back through productListFragments to drive the filter button, the header bar and the reset
 * clicks. Every subscription made in onViewCreated goes into one CompositeDisposable that
 * onDestroyView disposes. viewModelSubject holds the view model only while a view is bound, so the
 * navigation methods follow the view's lifetime.
 */
package com.solletix.core.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.productselections.ProductSelection;
import com.solletix.core.library.reactive3.bindings.RxActivity;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.AccessibilityHelper;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.IconButton;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.HasFragmentViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.viewmodels.filters.LoadableProductListViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.search.SearchBarViewModel;
import com.solletix.core.viewmodels.search.SearchViewModel;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.CategoryNavigationTreeView;
import com.solletix.core.views.HorizontalProductListView;
import com.solletix.core.views.util.AnimationUtil;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Provider;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.solletix.core.library.reactive.helpers.O.switchMapPresent;
import static com.solletix.core.views.util.ViewUtils.dpToPx;

/**
 * The view model, the subjects and the saved scroll state are created once per fragment instance,
 * in onCreate or at field initialisation, so they survive view recreation. Views, the state map
 * and subscriptions are rebuilt for each new view.
 */
public class SearchFragment extends FragmentWithAccessibleToolbar implements HasFragmentViewModel, NavigationControllerFragmentInterface {

    /*
        Injected Fields
     */
    @Inject Provider<SearchViewModel> viewModelProvider;
    @Inject Resources resources;
    @Inject StoreTheme storeTheme;
    @Inject StoreConfiguration storeConfiguration;
    @Inject AnalyticsTracker analyticsTracker;

    /**
     * Bound views are valid only between ButterKnife.bind in onCreateView and unbinder.unbind in
     * onDestroyView, which sets them back to null.
     */
    @BindView(R.id.searchIcon) ImageView searchIcon;
    @BindView(R.id.search_text) EditText searchText;
    @BindView(R.id.search_bar_clear) IconButton clearButton;
    @BindView(R.id.search_bar_barcode) IconButton barcodeScannerButton;
    @BindView(R.id.state_container) FrameLayout stateContainer;
    @BindView(R.id.secondary_empty_text) TextView secondaryEmptyText;
    @BindView(R.id.secondary_empty_text_recently_viewed) TextView secondaryEmptyTextRecentlyViewed;
    @BindView(R.id.result_header_text) TextView resultsHeaderText;
    @BindView(R.id.product_list_header_bar) AppBarLayout resultsHeaderTextBar;
    @BindView(R.id.btn_reset_filter) Button resetButton;
    @BindView(R.id.btn_reset_filter_recently_viewed) Button resetButtonRecentyViewed;
    @BindView(R.id.filter_button) FilterButton filterButton;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.searchCategoryNavigationTreeView) CategoryNavigationTreeView categoryNavigationTreeView;
    @BindView(R.id.recently_viewed_container) FrameLayout recentlyViewedContainer;
    @BindView(R.id.recently_viewed_no_result_container) FrameLayout recentlyViewedEmptyStateContainer;
    @BindView(R.id.state_search_no_results_recently_viewed) NestedScrollView stateContainerNoResultsRecentlyViewed;
    @BindView(R.id.searchPreviewTransparentLayer) View transparentLayer;

    /**
     * These three subjects are created in onCreate rather than per view, so when the bar view
     * model is bound to a new view it receives the last text, focus and commit values again.
     */
    BehaviorSubject<String> searchTextChanges;
    BehaviorSubject<Object> searchFocus;
    BehaviorSubject<String> searchCommits;
    /**
     * Emits each list fragment only once its replace transaction has run. It keeps no value, so
     * getProductListFragment supplies any fragment that is already attached.
     */
    PublishSubject<FilterableProductListFragment> productListFragments;
    private SearchViewModel viewModel;
    private Unbinder unbinder;

    /*
        Assorted Objects
     */
    @Nullable private CompositeDisposable subs;
    private HorizontalProductListView horizontalProductListView;
    /**
     * Holds the latest layout manager state of the recently viewed list. It is handed to the list
     * on each bind, so a rebuilt view scrolls back to where the old one was.
     */
    private BehaviorSubject<Parcelable> recyclerViewSavedState = BehaviorSubject.create();

    /**
     * Holds Optional.of(viewModel) while a view is bound and Optional.empty() after onDestroyView.
     * getFragmentViewModel, shouldDisplayBottomNavigation and handleReset all read from it.
     */
    private BehaviorSubject<Optional<SearchViewModel>> viewModelSubject = BehaviorSubject.create();
    private SearchBarViewModel searchBarViewModel;
    private InputMethodManager inputMethodManager;
    /**
     * Set by applyBottomInset but read only in onViewCreated, so an inset applied later takes
     * effect only when the next view is created.
     */
    private int bottomInsetPixels;
    /**
     * Maps each search state to the view that displays it. START and TYPING share one view. The
     * map is filled in bindSubviews and set to null in onDestroyView.
     */
    private HashMap<SearchViewModel.State, View> viewForState;

    private boolean appearTransitionEnded;
    /**
     * Fires on each appear transition end and is used only to clear focus when the search is in
     * START.
     */
    private PublishSubject<Object> appearTransitionEndSubject = PublishSubject.create();

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Search for the specified keyword.
     * @param searchTerm is the term you'd like to search for.
     * @return a new {@link SearchFragment} that will show {@code searchTerm} in the {@link #searchText}
     */
    public static SearchFragment newInstance(String searchTerm) {
        // The term goes into the fragment arguments, and onCreate passes those arguments to the
        // view model.
        Bundle bundle = SearchViewModel.bundle(searchTerm);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before viewModelProvider.get(), because the provider is itself an
        // injected field.
        SolletixApplication.getComponent().inject(this);
        inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The provider gives a new view model for this fragment instance. The bar view model is
        // taken from it, so both share one search.
        viewModel = viewModelProvider.get();
        searchBarViewModel = viewModel.barViewModel;
        // Arguments are given to the view model before its onCreate, so the initial term is
        // already known when it restores saved state.
        viewModel.setArguments(getArguments());
        searchTextChanges = BehaviorSubject.create();
        searchFocus = BehaviorSubject.create();
        searchCommits = BehaviorSubject.create();
        productListFragments = PublishSubject.create();
        viewModel.onCreate(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view starts with the appear transition marked as not yet ended.
        appearTransitionEnded = false;
        @LayoutRes int layout = R.layout.fragment_search;
        View v = LayoutInflater.from(getActivity()).inflate(layout, container, false);
        // Binding must come before any bound field is used, starting with transparentLayer two
        // lines below.
        unbinder = ButterKnife.bind(this, v);
        viewForState = new HashMap<>();

        // The scrim alpha is a fraction scaled to the 0 to 255 range. For example, 0.5 gives (int)
        // 127.5 = 127, which is applied to opaque black.
        transparentLayer.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, (int) (storeTheme.getScrimAlpha() * 255)));
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindSubviews(view);
        toolbar.inflateMenu(R.menu.essentials_menu);
        toolbar.setTitle(resources.getString(R.string.bottom_navigation_search_title));

        clearButton.setContentDescription(resources.getString(R.string.content_description_clear_search_button));
        filterButton.setResetIcon(resources.getDrawable(R.string.asset_filters_reset));
        filterButton.titleTextViewMaxLines(1);
        AccessibilityHelper.Companion.ensureMinimumTouchTarget(filterButton);

        // Recently Viewed list configuration
        this.horizontalProductListView = HorizontalProductListView.Companion.create(getContext(), null, new HorizontalProductListView.MarginSpec(0, 0));
        this.recentlyViewedContainer.addView(this.horizontalProductListView);
        // The recently viewed data source is set up before the list view is bound to the view
        // model further down.
        this.viewModel.initRecentlyViewedDataSource();

        // Shifts the no-results view up by half the bottom inset. For example, an inset of 96 px
        // gives a translationY of -48.
        viewForState.get(SearchViewModel.State.NO_RESULTS).setTranslationY(-bottomInsetPixels / 2);

        this.subs = new CompositeDisposable();

        CartButton cartButton = view.findViewById(R.id.cart_open_cart_button);

        // Barcode clicks hide the soft keyboard as a side effect before the click reaches the bar
        // view model.
        subs.add(searchBarViewModel.bind(searchTextChanges, searchFocus, searchCommits,
                RxView.clicks(barcodeScannerButton).doOnNext((nothing) -> inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0))
        ));

        subs.add(searchBarViewModel.clearButtonVisibility().subscribe(RxView.visibility(clearButton)));
        subs.add(searchBarViewModel.barcodeScannerButtonVisibility().subscribe(RxView.visibility(barcodeScannerButton)));
        // withLatestFrom pairs each editor action with the last validity value, so actions that
        // arrive before isValidQuery has emitted are dropped.
        subs.add(RxTextView.editorActionEvents(searchText)
                .withLatestFrom(searchBarViewModel.isValidQuery(), Tuple::new)
                .subscribe(t -> {
                    // Only the IME search action with a valid query commits the search. Focus is
                    // cleared and the keyboard hidden before the text is pushed to searchCommits.
                    if (t.first.getActionId() == EditorInfo.IME_ACTION_SEARCH && t.second) {
                        searchText.clearFocus();
                        inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                        searchCommits.onNext(searchText.getText().toString());
                    }
                }));

        // Any query change sent after setSearchListeners has run also passes through the
        // TextWatcher into searchTextChanges.
        subs.add(searchBarViewModel.queryChanges().subscribe((q) -> searchText.setText(q)));
        setSearchListeners();

        // A cold stream. Each subscription re-runs the deferred lookup, switches to the current
        // list fragment's view model, keeps only present values and passes only
        // FilterableProductListViewModel instances.
        Observable<FilterableProductListViewModel> filterableProductListViewModel = O.filterPresent(getProductListFragment()
                .switchMap(FilterableProductListFragment::getFragmentViewModel))
                .ofType(FilterableProductListViewModel.class);
        subs.add(viewModel.bind(filterableProductListViewModel,
                RxView.clicks(filterButton),
                filterButton.resetClicks(),
                cartButton.navigationRequests()
        ));

        // The view model is published only after its bind call, so consumers see it while the view
        // is live.
        viewModelSubject.onNext(Optional.of(viewModel));

        subs.add(
                viewModel.getResultsHeaderText()
                        .subscribe(text -> resultsHeaderText.setText(text))
        );

        subs.add(
                viewModel.getState()
                        .subscribe(state -> {
                            // The header bar is expanded, with animation, only in RESULTS, and it
                            // is removed from layout in NO_RESULTS_RECENTLY_VIEWED.
                            resultsHeaderTextBar.setExpanded(state.value == SearchViewModel.State.RESULTS, state.value == SearchViewModel.State.RESULTS);
                            resultsHeaderTextBar.setVisibility(state.value == SearchViewModel.State.NO_RESULTS_RECENTLY_VIEWED ? GONE : VISIBLE);
                        })
        );

        // Expands the header without animation when the list has results and a count above zero,
        // and collapses it on NO_FILTERED_RESULTS. distinctUntilChanged suppresses an identical
        // state-and-count pair.
        subs.add(
                filterableProductListViewModel.switchMap(LoadableProductListViewModel::getStateWithCount)
                        .filter(state -> (state.getFirst() == LoadableProductListViewModel.State.RESULTS && state.getSecond() > 0) || (state.getFirst() == LoadableProductListViewModel.State.NO_FILTERED_RESULTS))
                        .distinctUntilChanged()
                        .subscribe(state -> resultsHeaderTextBar.setExpanded(state.getFirst() == LoadableProductListViewModel.State.RESULTS, false))

        );

        // Each time the appear transition ends, focus is cleared if the search is still in START.
        subs.add(
                this.appearTransitionEndSubject
                        .withLatestFrom(viewModel.getState(), (o, state) -> state)
                        .filter(state -> state.value == SearchViewModel.State.START)
                        .subscribe(state -> searchText.clearFocus())
        );

        subs.add(viewModel.getState().subscribe(this::handleStateChange));
        subs.add(viewModel.getProductSelection().subscribe(this::handleProductSelection));
        subs.add(viewModel.getNoResultsSubtitleText().subscribe(title -> {
            secondaryEmptyText.setText(title);
            secondaryEmptyTextRecentlyViewed.setText(title);
        }));

        subs.add(categoryNavigationTreeView.bindViewModel(viewModel.categoryNavigationTreeViewModel));

        // The scrim shows only while the keyboard is visible. Tapping it hides the keyboard, and
        // the next visibility change then hides the scrim and clears focus.
        subs.add(RxActivity.keyboardVisibilityChanges(requireActivity()).subscribe(this::handleTransparentLayout));
        subs.add(RxView.clicks(transparentLayer).subscribe(__ -> inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0)));

        // The list key and the "search_no_result" context label the recently viewed list's
        // analytics. The saved scroll state is handed over with them.
        HorizontalProductListViewModel.ProductListSpec productListSpec = new HorizontalProductListViewModel.ProductListSpec("recently_viewed_products", resources.getString(R.string.horizontal_product_list_recently_viewed_title), resources);
        HorizontalProductListViewModel.ProductListAnalyticsContext productListAnalyticsContext = new HorizontalProductListViewModel.ProductListAnalyticsContext(productListSpec, "search_no_result");
        subs.add(horizontalProductListView.bind(productListSpec, productListAnalyticsContext, this.recyclerViewSavedState, viewModel.horizontalProductListViewModel));

        subs.add(filterableProductListViewModel.switchMap(FilterableProductListViewModel::isSortedOrFiltered)
                .subscribe(this::handleFilterableUpdate));

        // skip(1) drops each list view model's first emission of hasSortingOrFilters. As a result,
        // the filter button is shown only after a later emission reports true while the search is
        // in RESULTS.
        subs.add(Observable.combineLatest(
                filterableProductListViewModel.switchMap(model -> model.hasSortingOrFilters().skip(1)),
                viewModel.getState(), Tuple::create
                ).subscribe(t -> {
            if (t.first && t.second.value == SearchViewModel.State.RESULTS) {
                resultsHeaderText.setPadding(0, dpToPx(48), 0, dpToPx(16));
                // The button fades in 150 ms after the padding change. The null check covers the
                // case where the view is unbound before the delay runs.
                new Handler().postDelayed(() -> {
                    if (filterButton != null) {
                        AnimationUtil.changeVisible(filterButton, new Change<>(true, true), 0f, 100);
                    }
                }, 150);
            } else {
                resultsHeaderText.setPadding(0, dpToPx(16), 0, dpToPx(16));
                AnimationUtil.changeVisible(filterButton, new Change<>(false, false), 0f, 100);
            }
        }));

        // Once the list reaches RESULTS or NO_FILTERED_RESULTS, every inner product list of the
        // current list fragment gets a first-item offset of 0 px.
        subs.add(
                filterableProductListViewModel
                        .switchMap(LoadableProductListViewModel::getState)
                        .filter(state -> state == LoadableProductListViewModel.State.RESULTS || state == LoadableProductListViewModel.State.NO_FILTERED_RESULTS)
                        .withLatestFrom(getProductListFragment(), (state, fragment) -> fragment)
                        .switchMap(LoadableProductListFragment::getProductListFragments)
                        .subscribe(fragment -> fragment.setFirstItemOffset(dpToPx(0)))
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search view is logged on every resume, not only on the first display.
        analyticsTracker.viewSearch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The recently viewed scroll position is captured before unbinding, so the next view can
        // restore it.
        if (this.horizontalProductListView != null) {
            recyclerViewSavedState.onNext(this.horizontalProductListView.getLinearLayoutManager().onSaveInstanceState());
        }
        // Focus is cleared and the keyboard hidden while searchText is still bound, because unbind
        // sets it to null.
        searchText.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        unbinder.unbind();
        viewForState = null;
        subs.dispose();
        subs = null;
        // An empty Optional makes the switchMapPresent consumers stop following the view model
        // until a new view is created.
        viewModelSubject.onNext(Optional.empty());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SolletixApplication.getObjectWatcher().watch(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The scroll state is pushed only into the in-memory subject and not into outState. Only
        // the view model writes to the bundle.
        if (this.horizontalProductListView != null) {
            recyclerViewSavedState.onNext(this.horizontalProductListView.getLinearLayoutManager().onSaveInstanceState());
        }

        viewModel.onSaveInstanceState(outState);
    }

    @Override
    public boolean onInterceptBackPressed() {
        // The view model decides whether the back press is consumed.
        return viewModel.onInterceptBackPressed();
    }

    @Override
    public void onAppearTransitionEnd() {
        this.appearTransitionEnded = true;
        appearTransitionEndSubject.onNext(new Object());
    }

    @Override public void onAppearTransitionStart() { }
    @Override public void onDisappearTransitionEnd(boolean isBeingDestroyed) { }
    @Override public void onDisappearTransitionStart() { }
    @Override public Fragment asFragment() { return this; }

    @Override
    public Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel() {
        // Being a BehaviorSubject, it gives each new subscriber the current Optional straight
        // away.
        return viewModelSubject;
    }

    /*
        Private Methods
     */

    private void bindSubviews(View v) {
        searchIcon.setImageDrawable(resources.getDrawable(R.string.asset_menu_search_icon_deselected));
        clearButton.setIcon(resources.getDrawable(R.string.asset_clear));
        barcodeScannerButton.setIcon(resources.getDrawable(R.string.asset_barcode_icon));

        // START and TYPING map to the same view, so moving between them leaves the same child
        // visible.
        viewForState.put(SearchViewModel.State.START, stateContainer.findViewById(R.id.search_state_start));
        viewForState.put(SearchViewModel.State.TYPING, stateContainer.findViewById(R.id.search_state_start));
        viewForState.put(SearchViewModel.State.LOADING, stateContainer.findViewById(R.id.search_state_loading));
        // The results view is looked up from the root view rather than from stateContainer.
        viewForState.put(SearchViewModel.State.RESULTS, v.findViewById(R.id.result_container));
        viewForState.put(SearchViewModel.State.NO_RESULTS, v.findViewById(R.id.state_empty_with_action));
        viewForState.put(SearchViewModel.State.NO_RESULTS_RECENTLY_VIEWED, v.findViewById(R.id.state_search_no_results_recently_viewed));

        // The plain no-results state hides its icon and takes its title and reset label from the
        // view model. The recently viewed variant below gets the same texts, while the subtitles
        // arrive later through getNoResultsSubtitleText.
        ViewGroup emptyStateContainer = stateContainer.findViewById(R.id.state_empty_with_action);
        ImageView emptyIcon = emptyStateContainer.findViewById(R.id.empty_icon);
        emptyIcon.setVisibility(GONE);
        TextView emptyTextPrimary = emptyStateContainer.findViewById(R.id.empty_text_primary);
        emptyTextPrimary.setText((viewModel.getNoResultsTitleText()));
        resetButton.setText(viewModel.getNoResultsResetButtonText());

        ViewGroup emptyStateContainerRecentlyViewed = stateContainer.findViewById(R.id.state_search_no_results_recently_viewed);
        TextView emptyTextPrimaryRecentlyViewed = emptyStateContainerRecentlyViewed.findViewById(R.id.empty_text_primary);
        emptyTextPrimaryRecentlyViewed.setText((viewModel.getNoResultsTitleText()));
        resetButtonRecentyViewed.setText(viewModel.getNoResultsResetButtonText());

        searchText.setHint(searchBarViewModel.getSearchHint());
    }

    private void setSearchListeners() {
        // Only afterTextChanged is used. It pushes the full text on every change, including
        // programmatic setText calls such as the one in resetSearch.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Intentionally blank
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Intentionally blank
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchTextChanges.onNext(s.toString());
            }
        });

        // Only gains of focus are reported; losses are ignored.
        searchText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                searchFocus.onNext(new Object());
            }
        });

        // The clear button and both reset buttons share one reset path.
        clearButton.setOnClickListener(v -> resetSearch());
        resetButton.setOnClickListener(v -> resetSearch());
        resetButtonRecentyViewed.setOnClickListener(v -> resetSearch());
    }

    /**
     * Clears the text, which emits "" through the watcher, and signals focus. It then gives the
     * view model arguments for an empty term and asks for the keyboard without forcing it.
     */
    private void resetSearch() {
        searchText.setText("");
        searchFocus.onNext(new Object());
        Bundle bundle = SearchViewModel.bundle("");
        viewModel.setArguments(bundle);
        inputMethodManager.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void handleStateChange(Change<SearchViewModel.State> state) {
        Transition autoToTransition = new AutoTransition();
        View view = viewForState.get(state.value);
        // If the view is not a direct child of stateContainer, indexOfChild returns -1 and every
        // child is hidden. For example, TYPING resolves to the start view's index, and only that
        // child stays visible.
        int targetIndex = stateContainer.indexOfChild(view);

        for (int i = 0; i < stateContainer.getChildCount(); i++) {
            View child = stateContainer.getChildAt(i);
            child.setVisibility(targetIndex == i ? View.VISIBLE : View.GONE);
            // The descendants of each child are excluded, so the transition covers only the
            // children themselves.
            autoToTransition.excludeChildren(child, true);
        }

        Fragment resultsFragment = getChildFragmentManager().findFragmentById(R.id.result_container);

        // Leaving RESULTS removes the list fragment. This is skipped once state is saved, because
        // committing after that throws an IllegalStateException.
        if (state.value != SearchViewModel.State.RESULTS && resultsFragment != null && !getChildFragmentManager().isStateSaved()) {
            getChildFragmentManager().beginTransaction().remove(resultsFragment).commit();
        }

        if (state.value != SearchViewModel.State.RESULTS) {
            AnimationUtil.changeVisible(filterButton, new Change<>(false, false), 0f, 100);
        }

        // Only TYPING takes focus. Every other state hides the keyboard.
        if (state.value == SearchViewModel.State.TYPING) {
            searchText.requestFocus();
        } else {
            inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }

        // Returning to START always runs the full reset, including a new empty-term bundle for the
        // view model.
        if (state.value == SearchViewModel.State.START) {
            resetSearch();
        }

        // A transition is started only when the change is flagged as animated.
        if (state.animated) {
            TransitionManager.beginDelayedTransition(this.stateContainer, autoToTransition);
        }
    }

    private void handleProductSelection(ProductSelection productSelection) {
        // The query is logged before the list is built. The fragment gets null for both extra
        // arguments.
        analyticsTracker.eventSearchResultsDisplayed(productSelection.getQuery());
        FilterableProductListFragment fragment = FilterableProductListFragment.newInstance(productSelection, null, null);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.result_container, fragment)
                .runOnCommit(() -> {
                    productListFragments.onNext(fragment);
                })
                .commit();
    }

    private Observable<FilterableProductListFragment> getProductListFragment() {
        // The lookup is deferred to subscription time. A list fragment that is already attached,
        // for example after recreation, is emitted first, followed by any later ones.
        return Observable.defer(() -> {
            Fragment f = getChildFragmentManager().findFragmentById(R.id.result_container);
            return f instanceof FilterableProductListFragment
                    ? productListFragments.startWithItem((FilterableProductListFragment)f)
                    : productListFragments;
        });
    }

    private void handleTransparentLayout(boolean keyboardIsVisible) {
        transparentLayer.setVisibility(keyboardIsVisible ? View.VISIBLE : View.GONE);
        // The cursor is shown only while the keyboard is up, and focus is dropped when the
        // keyboard goes away.
        searchText.setCursorVisible(keyboardIsVisible);
        if (!keyboardIsVisible) {
            searchText.clearFocus();
        }
    }

    @Override public void applyBottomInset(int bottomInsetPixels) { this.bottomInsetPixels = bottomInsetPixels; }
    @Override public void applyBottomNavigationTranslationY(float y) { }

    @Override
    public Observable<Boolean> shouldDisplayBottomNavigation() {
        // Starts with true and emits true again each time the state returns to START. The shown
        // code never emits false.
        return switchMapPresent(viewModelSubject, SearchViewModel::getState)
                .filter(state -> state.value == SearchViewModel.State.START)
                .map(x -> true)
                .startWithItem(true);
    }

    @Override
    public Observable<Optional<Integer>> bottomAccessoryViewHeight() {
        return Observable.just(Optional.empty());
    }

    @Override
    public Observable<Boolean> handleReset() {
        // The reset is handled by the view model, and only while one is published.
        return switchMapPresent(viewModelSubject, SearchViewModel::handleReset);
    }

    private void handleFilterableUpdate(Boolean isFiltered) {
        // The title is re-animated on each update. requestLayout lets the button remeasure after
        // its text or state changes.
        filterButton.animateText(resources.getString(R.string.filter_title));
        filterButton.handleUpdate(isFiltered);
        this.filterButton.requestLayout();
    }
}
