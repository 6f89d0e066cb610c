package com.solletix.core.viewmodels.cart;

import android.view.LayoutInflater;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.datasources.VouchersDatasource;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.cart.Promotion;
import com.solletix.core.models.loyalty.Voucher;
import com.solletix.core.util.SystemUtilProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

/**
 * The cart's promotions drawer. Its promotions are those the server applied to the cart's product
 * lines (each promotion once), plus the bonus-product promotion while the cart offers one. The
 * drawer is visible while it has anything to show.
 */
public class CartPromotionsDrawerViewModel implements PromotionsDrawerViewModel {

    private final CartCoordinator cartCoordinator;
    private final CartPromotionsDrawerItemViewModel.Factory itemFactory;
    private final Scheduler mainThread;
    private final BehaviorSubject<List<CartPromotionsDrawerItemViewModel>> promotions = BehaviorSubject.createDefault(Collections.emptyList());
    private final BehaviorSubject<Boolean> bonusProductPromotion = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<List<String>> voucherIdsInCart = BehaviorSubject.createDefault(Collections.emptyList());
    private final PublishSubject<Voucher> appliedVouchers = PublishSubject.create();
    private final PublishSubject<Unit> nonApplicableVoucherTaps = PublishSubject.create();
    private final PublishSubject<Integer> promotionTaps = PublishSubject.create();
    private final PublishSubject<Unit> bonusProductTaps = PublishSubject.create();
    private final Observable<List<Voucher>> memberVouchers;
    private final BehaviorSubject<List<Voucher>> vouchers = BehaviorSubject.createDefault(Collections.emptyList());

    /** {@code memberVouchers} are the vouchers the member may apply to the cart. */
    public CartPromotionsDrawerViewModel(CartCoordinator cartCoordinator, CartPromotionsDrawerItemViewModel.Factory itemFactory, Scheduler mainThread,
                                         Observable<List<Voucher>> memberVouchers) {
        this.cartCoordinator = cartCoordinator;
        this.itemFactory = itemFactory;
        this.mainThread = mainThread;
        this.memberVouchers = memberVouchers;
        promotions.onNext(collectPromotions());
    }

    /** The member's vouchers the drawer offers; a tap applies one ({@link #voucherTapped}). */
    public Observable<List<Voucher>> vouchers() {
        return vouchers;
    }

    private List<CartPromotionsDrawerItemViewModel> collectPromotions() {
        Map<String, Promotion> byId = new LinkedHashMap<>();
        for (int i = 0; i < cartCoordinator.getProductItemCount(); i++) {
            for (Promotion promotion : cartCoordinator.getProduct(i).getPromotions()) {
                if (promotion.getId() != null && !byId.containsKey(promotion.getId())) {
                    byId.put(promotion.getId(), promotion);
                }
            }
        }
        List<CartPromotionsDrawerItemViewModel> items = new ArrayList<>(byId.size());
        for (Promotion promotion : byId.values()) {
            items.add(itemFactory.create(promotion));
        }
        return items;
    }

    @Override
    public boolean isVisible() {
        return !promotions.getValue().isEmpty() || bonusProductPromotion.getValue() || !vouchers.getValue().isEmpty();
    }

    @Override
    public Observable<Boolean> visibility() {
        return Observable.combineLatest(promotions, bonusProductPromotion, vouchers, (list, bonus, offered) -> !list.isEmpty() || bonus || !offered.isEmpty())
                .distinctUntilChanged()
                .skip(1);
    }

    @Override
    public Disposable bindCartViewModel(Observable<List<String>> voucherIds) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(voucherIds.subscribe(voucherIdsInCart::onNext));
        disposable.add(memberVouchers.subscribe(vouchers::onNext));
        disposable.add(Observable.merge(
                cartCoordinator.productCollectionChanges().map(event -> Unit.INSTANCE),
                cartCoordinator.serverStateChanges().map(state -> Unit.INSTANCE))
                .observeOn(mainThread)
                .map(unit -> collectPromotions())
                .subscribe(promotions::onNext));
        return disposable;
    }

    /** Called by the drawer when the user picks a voucher: applies it unless it is already in the cart. */
    public void voucherTapped(Voucher voucher) {
        if (voucherIdsInCart.getValue().contains(voucher.id)) {
            nonApplicableVoucherTaps.onNext(Unit.INSTANCE);
        } else {
            appliedVouchers.onNext(voucher);
        }
    }

    /** Called by the drawer when the promotion at this index is tapped. */
    public void promotionTapped(int index) {
        promotionTaps.onNext(index);
    }

    /** Called by the drawer when the bonus-product promotion is tapped. */
    public void bonusProductPromotionTapped() {
        bonusProductTaps.onNext(Unit.INSTANCE);
    }

    public boolean hasBonusProductPromotion() {
        return bonusProductPromotion.getValue();
    }

    @Override
    public Observable<Voucher> getAppliedVoucherChanges() {
        return appliedVouchers;
    }

    @Override
    public Observable<Unit> nonApplicableVoucherTaps() {
        return nonApplicableVoucherTaps;
    }

    @Override
    public Observable<Integer> inAppMessageTaps() {
        return promotionTaps;
    }

    @Override
    public Observable<Unit> bonusProductPromotionTap() {
        return bonusProductTaps;
    }

    @Override
    public void onCartOpened() {
        promotions.onNext(collectPromotions());
    }

    @Override
    public void addBonusProductPromotion() {
        bonusProductPromotion.onNext(true);
    }

    @Override
    public void removeBonusProductPromotion() {
        bonusProductPromotion.onNext(false);
    }

    @Override
    public List<CartPromotionsDrawerItemViewModel> drawerPromotions() {
        return promotions.getValue();
    }

    /** Observes the drawer's promotions as they change. */
    public Observable<List<CartPromotionsDrawerItemViewModel>> promotions() {
        return promotions;
    }

    @Override
    public Promotion promotionForId(String promotionId) {
        for (CartPromotionsDrawerItemViewModel item : promotions.getValue()) {
            if (item.getPromotionId() != null && item.getPromotionId().equals(promotionId)) {
                return item.getPromotion();
            }
        }
        return null;
    }

    public static class Factory implements PromotionsDrawerViewModel.Factory {
        private final ApiService apiService;
        private final AccountManager accountManager;
        private final CartPromotionsDrawerItemViewModel.Factory itemFactory;
        private final Scheduler mainThread;
        private final SystemUtilProvider systemUtilProvider;
        private final StorefrontApiController storefrontApiController;
        private final StoreConfiguration storeConfiguration;
        private final Resources resources;

        public Factory(ApiService apiService, AccountManager accountManager, CartPromotionsDrawerItemViewModel.Factory itemFactory,
                       Scheduler mainThread, SystemUtilProvider systemUtilProvider, StorefrontApiController storefrontApiController,
                       StoreConfiguration storeConfiguration, Resources resources) {
            this.apiService = apiService;
            this.accountManager = accountManager;
            this.itemFactory = itemFactory;
            this.mainThread = mainThread;
            this.systemUtilProvider = systemUtilProvider;
            this.storefrontApiController = storefrontApiController;
            this.storeConfiguration = storeConfiguration;
            this.resources = resources;
        }

        @Override
        public PromotionsDrawerViewModel create(LayoutInflater inflater, CartCoordinator cartCoordinator) {
            // With vouchers in the cart, a member's vouchers for this cart are offered.
            Observable<List<Voucher>> memberVouchers = !storeConfiguration.getLoyaltyConfiguration().isVouchersInCartFeatureEnabled()
                    ? Observable.just(Collections.emptyList())
                    : accountManager.effectiveAccount().switchMap(account -> account.isGuest()
                            ? Observable.just(Collections.<Voucher>emptyList())
                            : new VouchersDatasource(apiService, systemUtilProvider).getVouchers(cartCoordinator.serverCartId())
                                    .onErrorReturnItem(Collections.emptyList()))
                            .observeOn(mainThread);
            return new CartPromotionsDrawerViewModel(cartCoordinator, itemFactory, mainThread, memberVouchers);
        }
    }
}
