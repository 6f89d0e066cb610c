package com.solletix.core.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.ProductCardItemViewModel;
import com.solletix.core.views.ProductItemView;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import rx.Subscription;

/**
 * The product cards of a horizontal product list. Each card is a product item view sized to a
 * share of the screen width; a tap on a card goes to the list's view model.
 */
public class ProductCardListAdapter extends RecyclerViewAdapter<ProductCardItemViewModel, ProductItemView> {

    /** The share of the screen width one card takes, so the next card peeks in. */
    private static final float CARD_WIDTH_SHARE = 0.4f;

    private final Context context;
    @Nullable private final Double imageAspectRatio;
    private final int horizontalMargin;

    /**
     * @param imageAspectRatio the height-to-width ratio of product images, or null for square
     * @param horizontalMargin the space between cards, in pixels
     */
    public ProductCardListAdapter(Context context, @Nullable Double imageAspectRatio, int horizontalMargin) {
        this.context = context;
        this.imageAspectRatio = imageAspectRatio;
        this.horizontalMargin = horizontalMargin;
    }

    /**
     * Shows the list's cards and forwards card taps to it, until disposed.
     */
    public Disposable bindViewModel(HorizontalProductListViewModel viewModel) {
        return new CompositeDisposable(
                super.bindViewModel(viewModel),
                clickEvents().subscribe(viewModel::itemClicked));
    }

    @Override
    protected ViewHolder<ProductCardItemViewModel, ProductItemView> doOnCreateViewHolder(ViewGroup parent, int viewType) {
        ProductItemView view = new ProductItemView(context, ProductItemView.HORIZONTAL_LIST, null, true);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams((int) (screenWidth * CARD_WIDTH_SHARE), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginEnd(horizontalMargin);
        view.setLayoutParams(lp);
        // the image aspect ratio is given as height to width; the frame takes width to height
        view.getAspectFrameLayout().setAspectRatio(imageAspectRatio == null || imageAspectRatio == 0 ? 1f : (float) (1 / imageAspectRatio));
        return new ProductCardViewHolder(view);
    }

    /**
     * Holds one product card.
     */
    public static class ProductCardViewHolder extends RecyclerViewAdapter.ViewHolder<ProductCardItemViewModel, ProductItemView> {

        public ProductCardViewHolder(ProductItemView itemView) {
            super(itemView);
        }

        @Override
        public Subscription bindViewModel() {
            ProductItemView view = getItemView();
            view.setPositionForTracking(model.getIndex());
            return RxJavaInterop.toV1Subscription(view.bindViewModel(model.getProductItemViewModel()));
        }
    }
}
