package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.core.adapters.RecyclerViewAdapter;
import com.solletix.core.viewmodels.cart.CartItemViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerViewModel;
import com.solletix.core.viewmodels.cart.CartViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.cart.SectionDividerCartItemViewModel;
import com.solletix.core.viewmodels.cart.VoucherCartItemViewModel;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.disposables.Disposable;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * The list of the cart: the promotions drawer on top, then the product lines, and the vouchers
 * under their section divider.
 */
public class CartItemRecyclerView extends RecyclerView {

    static final int TYPE_PROMOTIONS_DRAWER = 0;
    static final int TYPE_PRODUCT = 1;
    static final int TYPE_SECTION_DIVIDER = 2;
    static final int TYPE_VOUCHER = 3;

    private final CartItemsAdapter cartItemsAdapter = new CartItemsAdapter();

    public CartItemRecyclerView(Context context) {
        this(context, null);
    }

    public CartItemRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(cartItemsAdapter);
    }

    /**
     * Shows the cart's rows until the returned disposable is disposed.
     */
    public Disposable bindViewModel(CartViewModel viewModel) {
        return cartItemsAdapter.bindViewModel(viewModel);
    }

    static int viewTypeOf(CartItemViewModel item) {
        if (item instanceof ProductCartItemViewModel) {
            return TYPE_PRODUCT;
        } else if (item instanceof SectionDividerCartItemViewModel) {
            return TYPE_SECTION_DIVIDER;
        } else if (item instanceof VoucherCartItemViewModel) {
            return TYPE_VOUCHER;
        } else if (item instanceof CartPromotionsDrawerViewModel) {
            return TYPE_PROMOTIONS_DRAWER;
        }
        throw new IllegalArgumentException("no cart row for " + item);
    }

    static class CartItemsAdapter extends RecyclerViewAdapter<CartItemViewModel, View> {

        @Override
        public int getItemViewType(int position) {
            return viewTypeOf(viewModel.getObject(position));
        }

        @Override
        protected ViewHolder<CartItemViewModel, View> doOnCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            final View view;
            switch (viewType) {
                case TYPE_PROMOTIONS_DRAWER:
                    view = new CartPromotionsDrawerView(context);
                    break;
                case TYPE_PRODUCT:
                    view = new ProductCartItemView(context);
                    break;
                case TYPE_VOUCHER:
                    view = new CartVoucherItemView(context);
                    break;
                case TYPE_SECTION_DIVIDER:
                default:
                    view = new TextView(context);
                    break;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CartItemHolder(view);
        }
    }

    static class CartItemHolder extends RecyclerViewAdapter.ViewHolder<CartItemViewModel, View> {

        CartItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public Subscription bindViewModel() {
            View view = getItemView();
            CartItemViewModel item = model;
            Disposable binding = null;
            if (item instanceof ProductCartItemViewModel) {
                binding = ((ProductCartItemView) view).bindViewModel((ProductCartItemViewModel) item);
            } else if (item instanceof CartPromotionsDrawerViewModel) {
                binding = ((CartPromotionsDrawerView) view).bindViewModel((CartPromotionsDrawerViewModel) item);
            } else if (item instanceof VoucherCartItemViewModel) {
                binding = ((CartVoucherItemView) view).bindViewModel((VoucherCartItemViewModel) item);
            } else if (item instanceof SectionDividerCartItemViewModel) {
                ((TextView) view).setText(((SectionDividerCartItemViewModel) item).getTitle());
            }
            return binding == null ? Subscriptions.empty() : RxJavaInterop.toV1Subscription(binding);
        }
    }
}
