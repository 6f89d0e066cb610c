package com.solletix.core.viewmodels;

import com.solletix.core.library.datasources.ProductDatasourceFactory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The recommendations shown with a category's product list: a horizontal product list over the
 * category's recommended products.
 */
public class CategoryRecommendationsListViewModel {

    private final HorizontalProductListViewModel horizontalProductListViewModel;

    public CategoryRecommendationsListViewModel(HorizontalProductListViewModel horizontalProductListViewModel, ProductDatasourceFactory.Spec recommendationsSpec) {
        this.horizontalProductListViewModel = horizontalProductListViewModel;
        horizontalProductListViewModel.initDatasource(recommendationsSpec);
    }

    public HorizontalProductListViewModel getHorizontalProductListViewModel() {
        return horizontalProductListViewModel;
    }

    public static class Factory {
        private final Provider<HorizontalProductListViewModel> horizontalProductListViewModel;

        @Inject
        public Factory(Provider<HorizontalProductListViewModel> horizontalProductListViewModel) {
            this.horizontalProductListViewModel = horizontalProductListViewModel;
        }

        public CategoryRecommendationsListViewModel create(ProductDatasourceFactory.Spec recommendationsSpec) {
            return new CategoryRecommendationsListViewModel(horizontalProductListViewModel.get(), recommendationsSpec);
        }
    }
}
