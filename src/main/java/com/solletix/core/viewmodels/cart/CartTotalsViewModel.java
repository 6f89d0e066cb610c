package com.solletix.core.viewmodels.cart;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion;
import com.solletix.core.library.room.entities.cart.CartServerStateTotals;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.Optional;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The totals block under the cart list: the server's totals, formatted in the store's currency,
 * and the promotions the cart is close to reaching.
 */
public class CartTotalsViewModel {

    private final StoreConfiguration storeConfiguration;
    private final Scheduler mainThread;
    private final CartCoordinator cartCoordinator;

    public CartTotalsViewModel(StoreConfiguration storeConfiguration, Scheduler mainThread, CartCoordinator cartCoordinator) {
        this.storeConfiguration = storeConfiguration;
        this.mainThread = mainThread;
        this.cartCoordinator = cartCoordinator;
    }

    /** The totals of each server answer, empty until the cart has them. */
    public Observable<Optional<CartServerStateTotals>> getTotals() {
        return cartCoordinator.serverStateChanges()
                .map(state -> Optional.ofNullable(state.getTotals()))
                .startWithItem(Optional.empty())
                .observeOn(mainThread);
    }

    /** Whether the cart is in step with the server; totals are stale while it is not. */
    public Observable<Boolean> isUpToDate() {
        return cartCoordinator.isCartUpToDate().observeOn(mainThread);
    }

    public Observable<List<CartTotalsApproachingPromotionViewModel>> getApproachingPromotions() {
        return cartCoordinator.serverStateChanges()
                .map(state -> {
                    List<CartTotalsApproachingPromotionViewModel> viewModels = new ArrayList<>();
                    for (ApproachingCartPromotion promotion : state.getApproachingPromotions()) {
                        viewModels.add(new CartTotalsApproachingPromotionViewModel(promotion));
                    }
                    return viewModels;
                })
                .observeOn(mainThread);
    }

    /** An amount in the store's currency; an absent amount gives null. */
    public String formatPrice(Double amount) {
        return amount == null ? null : storeConfiguration.getCurrencyFormat().format(amount);
    }
}
