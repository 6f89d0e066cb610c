package com.solletix.core.viewmodels.cart;

import android.view.LayoutInflater;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.models.cart.Promotion;
import com.solletix.core.models.loyalty.Voucher;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

/**
 * The drawer row at the top of the cart: the promotions that apply to the cart, a bonus-product
 * promotion when there is one, and the account's vouchers that can be applied.
 */
public interface PromotionsDrawerViewModel extends CartItemViewModel {

    boolean isVisible();

    /** Whether the drawer row is shown; emits on change. */
    Observable<Boolean> visibility();

    /** Follows the voucher ids in the cart, so vouchers already applied are not offered again. */
    Disposable bindCartViewModel(Observable<List<String>> voucherIdsInCart);

    /** Vouchers the user chose to apply to the cart. */
    Observable<Voucher> getAppliedVoucherChanges();

    /** Taps on a voucher that cannot be applied to this cart. */
    Observable<Unit> nonApplicableVoucherTaps();

    /** Taps on a promotion, by its index in {@link #drawerPromotions()}. */
    Observable<Integer> inAppMessageTaps();

    /** Taps on the bonus-product promotion. */
    Observable<Unit> bonusProductPromotionTap();

    void onCartOpened();

    void addBonusProductPromotion();

    void removeBonusProductPromotion();

    List<CartPromotionsDrawerItemViewModel> drawerPromotions();

    Promotion promotionForId(String promotionId);

    interface Factory {
        PromotionsDrawerViewModel create(LayoutInflater inflater, CartCoordinator cartCoordinator);
    }
}
