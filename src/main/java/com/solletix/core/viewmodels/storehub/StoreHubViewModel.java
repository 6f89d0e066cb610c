package com.solletix.core.viewmodels.storehub;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.IVoucherRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the store hub screen.
 */
public class StoreHubViewModel extends BackOnlyFragmentViewModel<StoreHubViewModel.Dependencies> {

    public StoreHubViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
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
