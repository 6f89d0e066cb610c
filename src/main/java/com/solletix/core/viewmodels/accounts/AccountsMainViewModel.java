package com.solletix.core.viewmodels.accounts;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.fragments.accounts.AccountCreationFragment;
import com.solletix.core.fragments.accounts.AccountEditFragment;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.contentpages.ContentPage;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.AvatarViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountLoginNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.OrderHistoryDeeplinkNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SettingsNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.WebComponentNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The account main screen: signed out, the ways to sign in or create an account; signed in, the
 * account's entries (details, orders, vouchers, settings) and sign-out.
 */
public class AccountsMainViewModel implements FragmentViewModel {

    private final Resources resources;
    private final AccountManager accountManager;
    private final Scheduler computation;
    private final Scheduler mainThread;
    private final CrashReporter crashReporter;
    private final ContentPagesListViewModel contentPagesListViewModel;
    private final StoreConfiguration storeConfiguration;
    private final StoreTheme storeTheme;
    private final CountriesApiController countriesApiController;
    private final AnalyticsTracker analyticsTracker;
    private final AvatarViewModel.Factory avatarFactory;
    private final TopLevelNavigationManager topLevelNavigationManager;
    private final BrandedMediaManager brandedMediaManager;
    private final SystemFontScale fontScale;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public AccountsMainViewModel(Resources resources, AccountManager accountManager, Scheduler computation, Scheduler mainThread,
                                 CrashReporter crashReporter, ContentPagesListViewModel contentPagesListViewModel,
                                 StoreConfiguration storeConfiguration, StoreTheme storeTheme, CountriesApiController countriesApiController,
                                 AnalyticsTracker analyticsTracker, AvatarViewModel.Factory avatarFactory,
                                 TopLevelNavigationManager topLevelNavigationManager, BrandedMediaManager brandedMediaManager,
                                 SystemFontScale fontScale) {
        this.resources = resources;
        this.accountManager = accountManager;
        this.computation = computation;
        this.mainThread = mainThread;
        this.crashReporter = crashReporter;
        this.contentPagesListViewModel = contentPagesListViewModel;
        this.storeConfiguration = storeConfiguration;
        this.storeTheme = storeTheme;
        this.countriesApiController = countriesApiController;
        this.analyticsTracker = analyticsTracker;
        this.avatarFactory = avatarFactory;
        this.topLevelNavigationManager = topLevelNavigationManager;
        this.brandedMediaManager = brandedMediaManager;
        this.fontScale = fontScale;
    }

    /** The account in use, on the main thread. */
    public Observable<Account> account() {
        return accountManager.effectiveAccount().observeOn(mainThread);
    }

    /** The view model of the signed-in account's avatar in the screen's header. */
    public AvatarViewModel createAvatarViewModel() {
        return avatarFactory.create();
    }

    public ContentPagesListViewModel getContentPagesListViewModel() {
        return contentPagesListViewModel;
    }

    /** Whether the storefront has a loyalty programme, whose info and promotion the screen shows. */
    public boolean isLoyaltyEnabled() {
        return storeConfiguration.isLoyaltyFeatureEnabled();
    }

    public void loginTapped() {
        navigationRequests.onNext(new AccountLoginNavigationRequest(null, null, 0));
    }

    public void createAccountTapped() {
        ContentNavigationRequest request = AccountCreationFragment::new;
        navigationRequests.onNext(request);
    }

    /** An entry of a signed-in account: its title and where it leads. */
    public static class Entry {
        public final String title;
        public final NavigationRequest request;

        Entry(String title, NavigationRequest request) {
            this.title = title;
            this.request = request;
        }
    }

    /**
     * The signed-in account's entries: its details; its orders, natively where the build and the
     * storefront have the order history, else as the loyalty web component; its vouchers where the
     * loyalty programme has them; the settings.
     */
    public List<Entry> entries() {
        List<Entry> entries = new ArrayList<>();
        ContentNavigationRequest edit = AccountEditFragment::new;
        entries.add(new Entry(resources.getString(R.string.accounts_main_edit_account), edit));
        if (storeConfiguration.buildSupportsFeatureNativeOrderHistory() && storeConfiguration.isOrderHistoryFeatureEnabled()) {
            entries.add(new Entry(resources.getString(R.string.accounts_order_history), new OrderHistoryDeeplinkNavigationRequest(null)));
        } else if (isLoyaltyEnabled()) {
            entries.add(new Entry(resources.getString(R.string.accounts_order_history), new WebComponentNavigationRequest("orders")));
        }
        if (isLoyaltyEnabled() && storeConfiguration.getLoyaltyConfiguration().isVouchersFeatureEnabled()) {
            entries.add(new Entry(resources.getString(R.string.accounts_loyalty_vouchers), new WebComponentNavigationRequest("vouchers")));
        }
        entries.add(new Entry(resources.getString(R.string.accounts_main_settings), SettingsNavigationRequest.Companion.getINSTANCE()));
        return entries;
    }

    public void entryTapped(Entry entry) {
        navigationRequests.onNext(entry.request);
    }

    /** Opens one of the storefront's content pages, as the content pages list asks. */
    public void contentPageTapped(ContentPage page) {
        navigationRequests.onNext(contentPagesListViewModel.requestFor(page));
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /** Signs the account out; errors are reported and end the stream empty. */
    public Observable<Account> logout(Account.AccountId accountId) {
        return accountManager.logout(accountId)
                .doOnError(crashReporter::reportNonFatal)
                .onErrorResumeNext(error -> Observable.empty())
                .observeOn(mainThread);
    }
}
