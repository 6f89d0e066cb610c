package com.solletix.core.viewmodels.orders;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import com.solletix.core.R;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment;
import com.solletix.core.models.orders.Order;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the order history overview screen: the signed-in account's orders, newest first,
 * each with its status, date and total; a tap opens the order.
 */
public class OrderHistoryOverviewViewModel extends BackOnlyFragmentViewModel<OrderHistoryOverviewViewModel.Dependencies> {

    /** How many orders the screen asks for. */
    static final String PAGE_SIZE = "20";

    private final PublishSubject<NavigationRequest> orderRequests = PublishSubject.create();

    public OrderHistoryOverviewViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    public Observable<List<Order>> orders() {
        return getDependencies().orderRepository.getOrders("0", PAGE_SIZE);
    }

    public String getTitle() {
        return getDependencies().resources.getString(R.string.accounts_order_history);
    }

    public String getEmptyText() {
        return getDependencies().resources.getString(R.string.order_history_empty);
    }

    /** The order's title, its status, when it was placed and its total, one line each. */
    public String describe(Order order) {
        String total = order.getGrandTotal() == null ? "" : getDependencies().storeConfiguration.getCurrencyFormat().format(order.getGrandTotal());
        return getDependencies().resources.getString(R.string.order_history_order_title, order.getId()) + "\n"
                + statusText(order) + "\n" + order.getCreated().substring(0, Math.min(10, order.getCreated().length())) + "\n" + total;
    }

    /** The order's status as the server names it, in words ("ready_for_pickup" reads "Ready for pickup"). */
    static String statusText(Order order) {
        String words = order.getStatus().replace('_', ' ');
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    public void orderTapped(Order order) {
        ContentNavigationRequest request = () -> OrderHistoryDetailFragment.newInstance(order.getId());
        orderRequests.onNext(request);
    }

    @Nonnull
    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(super.navigationRequests(), orderRequests);
    }

    public static class Dependencies {
        public final Resources resources;
        public final Context context;
        public final OrderRepository orderRepository;
        public final ImageService imageService;
        public final StorefrontApiController storefrontApiController;
        public final StoreConfiguration storeConfiguration;
        public final Scheduler mainThreadScheduler;

        @Inject
        public Dependencies(Resources resources,
                Context context,
                OrderRepository orderRepository,
                ImageService imageService,
                StorefrontApiController storefrontApiController,
                StoreConfiguration storeConfiguration,
                @Named("mainThread") Scheduler mainThreadScheduler) {
            this.resources = resources;
            this.context = context;
            this.orderRepository = orderRepository;
            this.imageService = imageService;
            this.storefrontApiController = storefrontApiController;
            this.storeConfiguration = storeConfiguration;
            this.mainThreadScheduler = mainThreadScheduler;
        }
    }
}
