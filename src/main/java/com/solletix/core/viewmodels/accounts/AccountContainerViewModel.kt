package com.solletix.core.viewmodels.accounts

import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.SettingsFragment
import com.solletix.core.fragments.accounts.AccountActivationFragment
import com.solletix.core.fragments.accounts.AccountCreationFragment
import com.solletix.core.fragments.accounts.AccountLoginFragment
import com.solletix.core.fragments.accounts.AccountWebComponentFragment
import com.solletix.core.fragments.accounts.AccountsMainFragment
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.ApplicationState
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountLoginNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountMainDeeplinkNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountMainNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ActivateAccountFromDeeplinkRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.CreateAccountDeeplinkNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.HandleAuthResultRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.OrderHistoryDeeplinkNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SettingsNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.WebComponentNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Navigation of the account tab's stack. The main account screen is always at its root; the
 * account requests (login, sign-up, activation, orders, settings, web components) go on top of it.
 * The result of an external sign-in signs in with its code and goes back to the main screen.
 */
class AccountContainerViewModel(
    val accountManager: AccountManager,
    val storeConfiguration: StoreConfiguration,
    val applicationState: ApplicationState,
    val analyticsTracker: AnalyticsTracker,
    val mainThread: Scheduler,
    val crashReporter: CrashReporter,
) : ContentItemContainerViewModel() {

    override fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> {
        val event = if (request is HandleAuthResultRequest.SuccessAuthResult) {
            accountManager.login(request.code).take(1).map { Optional.of(MAIN) }
                .onErrorReturn { crashReporter.reportNonFatal(it); Optional.of(MAIN) }
        } else {
            Observable.just(Optional.ofNullable(eventForNavigationRequest(request, currentNavigationItems)))
        }
        val empty = currentNavigationItems.isEmpty()
        return event.observeOn(mainThread).map { target ->
            val root = NavigationController.NavigationEvent.push(AccountsMainFragment())
            Optional.ofNullable(
                when {
                    // Showing the tab (or a request it has no screen for) keeps the stack; an
                    // empty stack starts with the main screen.
                    target.isNotPresent -> if (empty) root else null
                    target.get() === MAIN -> if (empty) root else MAIN
                    // A screen asked for from outside gets the main screen beneath it.
                    empty -> addRootFragments(target.get(), AccountsMainFragment()) ?: target.get()
                    else -> target.get()
                }
            )
        }
    }

    override fun eventOverrideForNavigationRequest(
        navigationRequest: NavigationRequest,
        navigationItems: List<NavigationController.NavigationItem>
    ): NavigationController.NavigationEvent? {
        val fragment: NavigationControllerFragmentInterface = when (navigationRequest) {
            is AccountMainNavigationRequest, is AccountMainDeeplinkNavigationRequest -> return NavigationController.NavigationEvent.POP_TO_ROOT
            is AccountLoginNavigationRequest -> AccountLoginFragment.newInstance(navigationRequest.email, navigationRequest.password, navigationRequest.backActionButton)
            is CreateAccountDeeplinkNavigationRequest -> AccountCreationFragment()
            is ActivateAccountFromDeeplinkRequest -> AccountActivationFragment().apply {
                arguments = AccountActivationViewModel.bundle(navigationRequest.email, navigationRequest.token)
            }
            is OrderHistoryDeeplinkNavigationRequest -> {
                val overview = OrderHistoryOverviewFragment()
                val id = navigationRequest.id ?: return NavigationController.NavigationEvent.push(overview)
                return NavigationController.NavigationEvent.set(*(navigationItems.map { it.fragment } + overview + OrderHistoryDetailFragment.newInstance(id)).toTypedArray())
            }
            is SettingsNavigationRequest -> SettingsFragment()
            is WebComponentNavigationRequest -> AccountWebComponentFragment().apply {
                arguments = AccountWebComponentViewModel.bundle(navigationRequest.url, null)
            }
            else -> return null
        }
        return NavigationController.NavigationEvent.push(fragment)
    }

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

    companion object {
        /** The main screen: a pop to the root, or the root itself on an empty stack. */
        private val MAIN = NavigationController.NavigationEvent.POP_TO_ROOT
    }
}
