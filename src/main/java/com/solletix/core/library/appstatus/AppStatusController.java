package com.solletix.core.library.appstatus;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.reactive.RxOkHttpWrapper;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The app's status at the status service ({@link StoreConfiguration#getAppStatusUrl()}), held once
 * for the whole app; the launch and the content pages depend on it.
 */
@Singleton
public class AppStatusController {

    final RxOkHttpWrapper rxOkHttpWrapper;
    final StoreConfiguration storeConfiguration;
    final Scheduler computationScheduler;
    final Scheduler mainThreadScheduler;
    final Context context;
    final AccountManager accountManager;
    final StorefrontApiController storefrontApiController;
    final DeveloperPreferences developerPreferences;

    @Inject
    public AppStatusController(RxOkHttpWrapper rxOkHttpWrapper,
                               StoreConfiguration storeConfiguration,
                               @Named("computation") Scheduler computationScheduler,
                               @Named("mainThread") Scheduler mainThreadScheduler,
                               Context context,
                               AccountManager accountManager,
                               StorefrontApiController storefrontApiController,
                               DeveloperPreferences developerPreferences) {
        this.rxOkHttpWrapper = rxOkHttpWrapper;
        this.storeConfiguration = storeConfiguration;
        this.computationScheduler = computationScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
        this.context = context;
        this.accountManager = accountManager;
        this.storefrontApiController = storefrontApiController;
        this.developerPreferences = developerPreferences;
    }
}
