package com.solletix.core.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.solletix.core.R;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.IconButton;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.views.CategoryNavigationTreeView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the @BindView fields of SearchFragment to the views of its layout; ButterKnife.bind finds this
 * class by name.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.search_bar_clear, "field 'clearButton'", IconButton.class);
    target.barcodeScannerButton = Utils.findRequiredViewAsType(source, R.id.search_bar_barcode, "field 'barcodeScannerButton'", IconButton.class);
    target.stateContainer = Utils.findRequiredViewAsType(source, R.id.state_container, "field 'stateContainer'", FrameLayout.class);
    target.secondaryEmptyText = Utils.findRequiredViewAsType(source, R.id.secondary_empty_text, "field 'secondaryEmptyText'", TextView.class);
    target.secondaryEmptyTextRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.secondary_empty_text_recently_viewed, "field 'secondaryEmptyTextRecentlyViewed'", TextView.class);
    target.resultsHeaderText = Utils.findRequiredViewAsType(source, R.id.result_header_text, "field 'resultsHeaderText'", TextView.class);
    target.resultsHeaderTextBar = Utils.findRequiredViewAsType(source, R.id.product_list_header_bar, "field 'resultsHeaderTextBar'", AppBarLayout.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'resetButton'", Button.class);
    target.resetButtonRecentyViewed = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter_recently_viewed, "field 'resetButtonRecentyViewed'", Button.class);
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'filterButton'", FilterButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.categoryNavigationTreeView = Utils.findRequiredViewAsType(source, R.id.searchCategoryNavigationTreeView, "field 'categoryNavigationTreeView'", CategoryNavigationTreeView.class);
    target.recentlyViewedContainer = Utils.findRequiredViewAsType(source, R.id.recently_viewed_container, "field 'recentlyViewedContainer'", FrameLayout.class);
    target.recentlyViewedEmptyStateContainer = Utils.findRequiredViewAsType(source, R.id.recently_viewed_no_result_container, "field 'recentlyViewedEmptyStateContainer'", FrameLayout.class);
    target.stateContainerNoResultsRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.state_search_no_results_recently_viewed, "field 'stateContainerNoResultsRecentlyViewed'", NestedScrollView.class);
    target.transparentLayer = Utils.findRequiredView(source, R.id.searchPreviewTransparentLayer, "field 'transparentLayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIcon = null;
    target.searchText = null;
    target.clearButton = null;
    target.barcodeScannerButton = null;
    target.stateContainer = null;
    target.secondaryEmptyText = null;
    target.secondaryEmptyTextRecentlyViewed = null;
    target.resultsHeaderText = null;
    target.resultsHeaderTextBar = null;
    target.resetButton = null;
    target.resetButtonRecentyViewed = null;
    target.filterButton = null;
    target.toolbar = null;
    target.categoryNavigationTreeView = null;
    target.recentlyViewedContainer = null;
    target.recentlyViewedEmptyStateContainer = null;
    target.stateContainerNoResultsRecentlyViewed = null;
    target.transparentLayer = null;
  }
}
