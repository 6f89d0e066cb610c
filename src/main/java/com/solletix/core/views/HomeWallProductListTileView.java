package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.home.ProductListTile;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.home.tiles.ProductListTileViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

/**
 * A home wall tile that shows a list of products: the tile's title over its horizontal list
 * (the recently viewed products when the tile is of no other kind).
 */
public class HomeWallProductListTileView extends FrameLayout {

    @Inject StorefrontApiController storefrontApiController;

    private final HorizontalProductListView listView;

    public HomeWallProductListTileView(Context context) {
        this(context, null);
    }

    public HomeWallProductListTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        listView = HorizontalProductListView.Companion.create(context, attrs, new HorizontalProductListView.MarginSpec(null, null));
        addView(listView);
    }

    public Disposable bindViewModel(ProductListTileViewModel viewModel) {
        ProductListTile tile = (ProductListTile) viewModel.getGridTileEntry().getTile();
        String identifier = "category".equals(tile.getType()) ? HorizontalProductListView.CATEGORY
                : "recommendation".equals(tile.getType()) ? HorizontalProductListView.RECOMMENDATIONS : HorizontalProductListView.RECENTLY_VIEWED;
        String title = tile.getTitle() != null ? tile.getTitle() : getResources().getString(R.string.horizontal_product_list_recently_viewed_title);
        HorizontalProductListViewModel listViewModel = viewModel.getHorizontalProductListViewModel();
        HorizontalProductListViewModel.ProductListSpec spec = new HorizontalProductListViewModel.ProductListSpec(identifier, title, listViewModel.getResources());
        return listView.bind(spec, new HorizontalProductListViewModel.ProductListAnalyticsContext(spec, "home_wall"),
                viewModel.getRecyclerViewSavedState(), listViewModel);
    }
}
