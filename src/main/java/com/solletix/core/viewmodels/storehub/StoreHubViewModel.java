package com.solletix.core.viewmodels.storehub;

import androidx.annotation.Nullable;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.F;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.orders.Order;
import com.solletix.core.models.storelocator.Store;
import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.IVoucherRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.views.storehub.PickupOrdersItem;
import com.solletix.core.views.storehub.RecentOrdersItem;
import com.solletix.core.views.storehub.VouchersItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the store hub screen: the selected store (the one the hub was opened for, else
 * the store of the member's pickup orders), the member's customer card, orders ready for pickup,
 * recent orders and vouchers. A guest has none of these but the store.
 */
public class StoreHubViewModel extends BackOnlyFragmentViewModel<StoreHubViewModel.Dependencies> {

    public StoreHubViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    /** The status of orders waiting in a store. */
    public static final String STATUS_READY_FOR_PICKUP = "ready_for_pickup";

    public Observable<Account> account() {
        return getDependencies().accountManager.effectiveAccount();
    }

    /** The member's orders ready for pickup (at the store, when one is given); none for a guest. */
    public Observable<List<Order>> pickupOrders(@Nullable String storeId) {
        return memberOnly(getDependencies().orderRepository.getPickupOrders(STATUS_READY_FOR_PICKUP, storeId));
    }

    /** The selected store: the given one, else the store of the account's first pickup order; empty for none. */
    public Observable<Optional<Store>> store(@Nullable String storeId) {
        Observable<Optional<String>> id = storeId != null ? Observable.just(Optional.of(storeId))
                : pickupOrders(null).map(orders -> orders.isEmpty() ? Optional.<String>empty() : Optional.ofNullable(orders.get(0).getStoreId())).distinctUntilChanged();
        return id.switchMap(present -> present.isPresent()
                ? getDependencies().storeRepository.getStore(present.get()).map(Optional::of).onErrorReturnItem(Optional.empty())
                : Observable.just(Optional.<Store>empty()));
    }

    public Observable<List<PickupOrdersItem>> pickupOrderItems(@Nullable String storeId) {
        return pickupOrders(storeId).map(orders -> orders.isEmpty()
                ? Collections.<PickupOrdersItem>singletonList(PickupOrdersItem.NoPickupOrder.INSTANCE)
                : F.map(orders, PickupOrdersItem.PickupOrderItem::new));
    }

    /** The member's latest orders. */
    public Observable<List<RecentOrdersItem>> recentOrderItems() {
        return memberOnly(getDependencies().orderRepository.getOrders("0", "3")).map(orders -> orders.isEmpty()
                ? Collections.<RecentOrdersItem>singletonList(RecentOrdersItem.NoRecentOrder.INSTANCE)
                : F.map(orders, RecentOrdersItem.RecentOrderItem::new));
    }

    public Observable<List<VouchersItem>> voucherItems() {
        return memberOnly(getDependencies().voucherRepository.getVouchers()).map(vouchers -> vouchers.isEmpty()
                ? Collections.<VouchersItem>singletonList(VouchersItem.NoVoucher.INSTANCE)
                : F.map(vouchers, VouchersItem.VoucherItem::new));
    }

    /** The member's list, once per signed-in account; empty for a guest or when it can't be loaded. */
    private <T> Observable<List<T>> memberOnly(Observable<List<T>> list) {
        return account().switchMap(account -> account.isGuest()
                ? Observable.just(Collections.<T>emptyList())
                : list.doOnError(getDependencies().crashReporter::reportNonFatal).onErrorReturnItem(Collections.emptyList()))
                .observeOn(getDependencies().mainThreadScheduler);
    }

    public static class Dependencies {
        public final AccountManager accountManager;
        public final IVoucherRepository voucherRepository;
        public final IOrderRepository orderRepository;
        public final IStoreRepository storeRepository;
        public final StoreConfiguration storeConfiguration;
        public final ImageService imageService;
        public final CrashReporter crashReporter;
        public final Scheduler mainThreadScheduler;
        public final Scheduler computationScheduler;

        @Inject
        public Dependencies(AccountManager accountManager,
                IVoucherRepository voucherRepository,
                IOrderRepository orderRepository,
                IStoreRepository storeRepository,
                StoreConfiguration storeConfiguration,
                ImageService imageService,
                CrashReporter crashReporter,
                @Named("mainThread") Scheduler mainThreadScheduler,
                @Named("computation") Scheduler computationScheduler) {
            this.accountManager = accountManager;
            this.voucherRepository = voucherRepository;
            this.orderRepository = orderRepository;
            this.storeRepository = storeRepository;
            this.storeConfiguration = storeConfiguration;
            this.imageService = imageService;
            this.crashReporter = crashReporter;
            this.mainThreadScheduler = mainThreadScheduler;
            this.computationScheduler = computationScheduler;
        }
    }
}
