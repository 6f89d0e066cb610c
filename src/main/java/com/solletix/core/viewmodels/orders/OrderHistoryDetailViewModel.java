package com.solletix.core.viewmodels.orders;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import com.solletix.core.R;
import com.solletix.core.jsonmodels.Address;
import com.solletix.core.library.datasources.SingleDetailedProductDatasource;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.orders.Order;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the order history detail screen: one order's status, its lines (each with its
 * product's name; a tap opens the product), its addresses and its totals.
 */
public class OrderHistoryDetailViewModel extends BackOnlyFragmentViewModel<OrderHistoryDetailViewModel.Dependencies> {

    private final PublishSubject<NavigationRequest> productRequests = PublishSubject.create();

    public OrderHistoryDetailViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    public Observable<Order> order(String orderId) {
        return getDependencies().orderRepository.getOrderDetails(orderId);
    }

    public String getTitle(String orderId) {
        return getDependencies().resources.getString(R.string.order_history_order_title, orderId);
    }

    public String statusText(Order order) {
        return OrderHistoryOverviewViewModel.statusText(order);
    }

    /** The line as "quantity × product name", the name once the product is loaded. */
    public Observable<String> lineText(Order.Item item) {
        return RxJavaInterop.toV3Observable(getDependencies().productRepository.getDetailedProduct(new DetailedProduct.Identifier(item.getProductId())))
                .take(1)
                .map(product -> getDependencies().resources.getString(R.string.order_history_line, item.getQuantity(), product.getName()))
                .onErrorReturn(error -> getDependencies().resources.getString(R.string.order_history_line, item.getQuantity(), item.getProductId()))
                .observeOn(getDependencies().mainThreadScheduler);
    }

    public void lineTapped(Order.Item item) {
        productRequests.onNext(new ProductDetailNavigationRequest(new SingleDetailedProductDatasource.Spec(item.getProductId()), 0));
    }

    /** The address block under its title (delivery or billing); empty for an address the order has not. */
    public String addressText(int title, Address address) {
        if (address == null) {
            return "";
        }
        List<String> lines = new ArrayList<>();
        lines.add(getDependencies().resources.getString(title));
        lines.add(join(" ", address.getFirst_name(), address.getLast_name()));
        lines.add(join(" ", address.getStreet(), address.getHouse_number(), address.getAddition()));
        lines.add(join(" ", address.getPostal_code(), address.getCity()));
        lines.add(address.getCountry_id());
        return join("\n", lines.toArray(new String[0]));
    }

    /** Subtotal, shipping and total, those the order names. */
    public String totalsText(Order order) {
        List<String> lines = new ArrayList<>();
        if (order.getSubtotal() != null) {
            lines.add(getDependencies().resources.getString(R.string.order_history_subtotal, price(order.getSubtotal())));
        }
        if (order.getShippingCosts() != null) {
            lines.add(getDependencies().resources.getString(R.string.order_history_shipping, price(order.getShippingCosts())));
        }
        if (order.getGrandTotal() != null) {
            lines.add(getDependencies().resources.getString(R.string.order_history_total, price(order.getGrandTotal())));
        }
        return join("\n", lines.toArray(new String[0]));
    }

    private String price(double amount) {
        return getDependencies().storeConfiguration.getCurrencyFormat().format(amount);
    }

    private static String join(String separator, String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() == 0 ? "" : separator).append(part);
            }
        }
        return text.toString();
    }

    @Nonnull
    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(super.navigationRequests(), productRequests);
    }

    public static class Dependencies {
        public final Context context;
        public final Resources resources;
        public final OrderRepository orderRepository;
        public final ProductRepository productRepository;
        public final ImageService imageService;
        public final StorefrontApiController storefrontApiController;
        public final StoreConfiguration storeConfiguration;
        public final AccountManager accountManager;
        public final CountriesApiController countriesApiController;
        public final Scheduler mainThreadScheduler;

        @Inject
        public Dependencies(Context context,
                Resources resources,
                OrderRepository orderRepository,
                ProductRepository productRepository,
                ImageService imageService,
                StorefrontApiController storefrontApiController,
                StoreConfiguration storeConfiguration,
                AccountManager accountManager,
                CountriesApiController countriesApiController,
                @Named("mainThread") Scheduler mainThreadScheduler) {
            this.context = context;
            this.resources = resources;
            this.orderRepository = orderRepository;
            this.productRepository = productRepository;
            this.imageService = imageService;
            this.storefrontApiController = storefrontApiController;
            this.storeConfiguration = storeConfiguration;
            this.accountManager = accountManager;
            this.countriesApiController = countriesApiController;
            this.mainThreadScheduler = mainThreadScheduler;
        }
    }
}
