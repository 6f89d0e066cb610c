package com.solletix.core.viewmodels.accounts

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.ApplicationState
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import io.reactivex.rxjava3.core.Scheduler

/**
 * Navigation of the account tab's stack.
 */
class AccountContainerViewModel(
    val accountManager: AccountManager,
    val storeConfiguration: StoreConfiguration,
    val applicationState: ApplicationState,
    val analyticsTracker: AnalyticsTracker,
    val mainThread: Scheduler,
    val crashReporter: CrashReporter,
) : ContentItemContainerViewModel() {

    class Factory(
        private val accountManager: AccountManager,
        private val storeConfiguration: StoreConfiguration,
        private val applicationState: ApplicationState,
        private val analyticsTracker: AnalyticsTracker,
        private val mainThread: Scheduler,
        private val crashReporter: CrashReporter,
    ) {
        fun create(): AccountContainerViewModel =
            AccountContainerViewModel(accountManager, storeConfiguration, applicationState, analyticsTracker, mainThread, crashReporter)
    }
}
