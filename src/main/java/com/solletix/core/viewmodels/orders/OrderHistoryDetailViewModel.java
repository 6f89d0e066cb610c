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

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the order history detail screen.
 */
public class OrderHistoryDetailViewModel extends BackOnlyFragmentViewModel<OrderHistoryDetailViewModel.Dependencies> {

    public OrderHistoryDetailViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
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
