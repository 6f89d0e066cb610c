package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The account main screen: the signed-in account, the content pages list and sign-out.
 */
public class AccountsMainViewModel {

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

    public ContentPagesListViewModel getContentPagesListViewModel() {
        return contentPagesListViewModel;
    }

    /** Signs the account out; errors are reported and end the stream empty. */
    public Observable<Account> logout(Account.AccountId accountId) {
        return accountManager.logout(accountId)
                .doOnError(crashReporter::reportNonFatal)
                .onErrorResumeNext(error -> Observable.empty())
                .observeOn(mainThread);
    }
}
