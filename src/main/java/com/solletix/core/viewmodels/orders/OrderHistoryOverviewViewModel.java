package com.solletix.core.viewmodels.orders;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the order history overview screen.
 */
public class OrderHistoryOverviewViewModel extends BackOnlyFragmentViewModel<OrderHistoryOverviewViewModel.Dependencies> {

    public OrderHistoryOverviewViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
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
