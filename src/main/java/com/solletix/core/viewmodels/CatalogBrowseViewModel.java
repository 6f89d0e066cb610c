package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SortingAndFilterListRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the catalog browse screen: the menu's items above the page of the selected one.
 * The page's navigation requests are the screen's, and its filter button opens the sorting and
 * filters of a page that offers them.
 */
public class CatalogBrowseViewModel extends BackOnlyFragmentViewModel<CatalogBrowseViewModel.Dependencies> {

    private final BehaviorSubject<Observable<? extends Optional<? extends FragmentViewModel>>> pages = BehaviorSubject.create();
    private final PublishSubject<Object> filterClicks = PublishSubject.create();
    private final PublishSubject<NavigationRequest> categoryOpenings = PublishSubject.create();

    public CatalogBrowseViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    /** The page now shown, as the view models its fragment gives. */
    public void showPage(Observable<? extends Optional<? extends FragmentViewModel>> pageViewModels) {
        pages.onNext(pageViewModels);
    }

    private Observable<Optional<FragmentViewModel>> pageViewModel() {
        return pages.switchMap(page -> page.map(vm -> Optional.<FragmentViewModel>ofNullable(vm.getValueOrNull())));
    }

    /** The filter button shows while the page has sorting options or filters. */
    public Observable<Boolean> filterButtonVisibility() {
        return pageViewModel().switchMap(vm -> vm.getValueOrNull() instanceof CatalogBrowsePageFragmentViewModel
                ? ((CatalogBrowsePageFragmentViewModel) vm.get()).hasSortingOrFilters() : Observable.just(false));
    }

    public void onFilterButtonClicked() {
        filterClicks.onNext(Boolean.TRUE);
    }

    /** A category with subcategories opens in a browser of its own, its subcategories the menu. */
    public void openCategory(String categoryId) {
        categoryOpenings.onNext(new CatalogBrowseNavigationRequest(categoryId, null));
    }

    @Nonnull
    @Override
    public Observable<NavigationRequest> navigationRequests() {
        Observable<FilterableProductListViewModel> filterable = pageViewModel()
                .map(vm -> vm.getValueOrNull() instanceof CatalogBrowsePageFragmentViewModel
                        ? Optional.ofNullable(((CatalogBrowsePageFragmentViewModel) vm.get()).asFilterableVM()) : Optional.<FilterableProductListViewModel>empty())
                .filter(Optional::isPresent).map(Optional::get);
        return Observable.merge(super.navigationRequests(),
                pageViewModel().switchMap(vm -> vm.isPresent() ? vm.get().navigationRequests() : Observable.<NavigationRequest>empty()),
                SortingAndFilterListRequest.Companion.onClicks(filterClicks, filterable), categoryOpenings);
    }

    public static class Dependencies {
        public final Resources resources;
        public final CatalogMenuController catalogMenuController;
        public final AnalyticsTracker analyticsTracker;
        public final LiveCatalogBrowseSpec.Factory liveCatalogBrowseSpecFactory;
        public final StoreTheme storeTheme;
        public final StoreConfiguration storeConfiguration;

        @Inject
        public Dependencies(Resources resources,
                CatalogMenuController catalogMenuController,
                AnalyticsTracker analyticsTracker,
                LiveCatalogBrowseSpec.Factory liveCatalogBrowseSpecFactory,
                StoreTheme storeTheme,
                StoreConfiguration storeConfiguration) {
            this.resources = resources;
            this.catalogMenuController = catalogMenuController;
            this.analyticsTracker = analyticsTracker;
            this.liveCatalogBrowseSpecFactory = liveCatalogBrowseSpecFactory;
            this.storeTheme = storeTheme;
            this.storeConfiguration = storeConfiguration;
        }
    }
}
