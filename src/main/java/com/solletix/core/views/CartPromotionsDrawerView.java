package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.models.loyalty.Voucher;
import com.solletix.core.ui.Button;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerItemViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The drawer at the top of the cart: a horizontal row of the promotions that apply to the cart,
 * then the member's vouchers. Taps on a promotion go to the drawer's view model by the item's
 * index; a tapped voucher is applied.
 */
public class CartPromotionsDrawerView extends RecyclerView {

    @Inject AnalyticsTracker analyticsTracker;

    private final ItemsAdapter itemsAdapter = new ItemsAdapter();
    private final LinearLayoutManager drawerLayoutManager;

    public CartPromotionsDrawerView(Context context) {
        this(context, null);
    }

    public CartPromotionsDrawerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        drawerLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(drawerLayoutManager);
        setAdapter(itemsAdapter);
    }

    public Disposable bindViewModel(CartPromotionsDrawerViewModel viewModel) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(viewModel.promotions().subscribe(items -> itemsAdapter.setItems(items, viewModel)));
        disposable.add(viewModel.vouchers().subscribe(itemsAdapter::setVouchers));
        disposable.add(viewModel.visibility().subscribe(visible -> setVisibility(visible ? VISIBLE : GONE)));
        disposable.add(Disposable.fromAction(() -> itemsAdapter.setItems(new ArrayList<>(), null)));
        return disposable;
    }

    /**
     * The item view of the promotion at the index, or null when it is not laid out.
     */
    @Nullable
    public View findViewByPosition(int position) {
        return drawerLayoutManager.findViewByPosition(position);
    }

    private static class ItemsAdapter extends RecyclerView.Adapter<ItemHolder> {

        private List<CartPromotionsDrawerItemViewModel> items = new ArrayList<>();
        @Nullable private CartPromotionsDrawerViewModel drawer;

        /** The vouchers, after the promotions, each a button that applies it. */
        private List<Voucher> vouchers = new ArrayList<>();

        void setVouchers(List<Voucher> vouchers) {
            this.vouchers = new ArrayList<>(vouchers);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return position < items.size() ? 0 : 1;
        }

        void setItems(List<CartPromotionsDrawerItemViewModel> items, @Nullable CartPromotionsDrawerViewModel drawer) {
            this.items = new ArrayList<>(items);
            this.drawer = drawer;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = viewType == 0 ? new CartPromotionsDrawerItemView(parent.getContext()) : new Button(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            holder.unbind();
            if (position >= items.size()) {
                Voucher voucher = vouchers.get(position - items.size());
                ((Button) holder.itemView).setText(voucher.getTitle());
                CartPromotionsDrawerViewModel drawerViewModel = drawer;
                holder.itemView.setOnClickListener(v -> {
                    if (drawerViewModel != null) {
                        drawerViewModel.voucherTapped(voucher);
                    }
                });
                return;
            }
            CartPromotionsDrawerItemViewModel item = items.get(position);
            CompositeDisposable binding = new CompositeDisposable(((CartPromotionsDrawerItemView) holder.itemView).bindViewModel(item));
            CartPromotionsDrawerViewModel drawerViewModel = drawer;
            if (drawerViewModel != null) {
                binding.add(item.taps().subscribe(tap -> {
                    int index = holder.getBindingAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        drawerViewModel.promotionTapped(index);
                    }
                }));
            }
            holder.binding = binding;
        }

        @Override
        public void onViewRecycled(@NonNull ItemHolder holder) {
            holder.unbind();
        }

        @Override
        public int getItemCount() {
            return items.size() + vouchers.size();
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {

        @Nullable Disposable binding;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        void unbind() {
            if (binding != null) {
                binding.dispose();
                binding = null;
            }
        }
    }
}
