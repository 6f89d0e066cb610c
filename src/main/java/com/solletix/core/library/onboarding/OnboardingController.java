package com.solletix.core.library.onboarding;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.stores.StoreConfiguration;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The onboarding flow (account, loyalty, push notifications) of one main activity state machine
 * or onboarding container. It is unscoped: each holder gets its own.
 */
public class OnboardingController {

    private final Context context;
    private final Preferences preferences;
    private final StoreConfiguration storeConfiguration;
    private final AccountManager accountManager;
    private final NotificationsApiController notificationsApiController;
    private final Callable<Long> systemTime;

    @Inject
    public OnboardingController(Context context,
                                Preferences preferences,
                                StoreConfiguration storeConfiguration,
                                AccountManager accountManager,
                                NotificationsApiController notificationsApiController,
                                @Named("systemTime") Callable<Long> systemTime) {
        this.context = context;
        this.preferences = preferences;
        this.storeConfiguration = storeConfiguration;
        this.accountManager = accountManager;
        this.notificationsApiController = notificationsApiController;
        this.systemTime = systemTime;
    }
}
