package com.solletix.core.viewmodels.instantapps.membership;

import android.content.Intent;
import android.net.Uri;

import com.solletix.core.R;
import com.solletix.core.fragments.accounts.AccountCreationFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.IntentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the membership instant app's USP screen: the membership's selling points, joining
 * (the account creation, which makes a member) and installing the full app.
 */
public class MembershipUSPViewModel extends BackOnlyFragmentViewModel<MembershipUSPViewModel.Dependencies> {

    public MembershipUSPViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    private final PublishSubject<NavigationRequest> requests = PublishSubject.create();

    public String getTitle() {
        return getDependencies().resources.getString(R.string.membership_usp_title);
    }

    public List<String> getUsps() {
        return Arrays.asList(getDependencies().resources.getString(R.string.membership_usp_1),
                getDependencies().resources.getString(R.string.membership_usp_2),
                getDependencies().resources.getString(R.string.membership_usp_3));
    }

    public String getJoinButtonTitle() {
        return getDependencies().resources.getString(R.string.membership_join_button);
    }

    public String getInstallButtonTitle() {
        return getDependencies().resources.getString(R.string.membership_install_button);
    }

    public void joinTapped() {
        ContentNavigationRequest request = AccountCreationFragment::new;
        requests.onNext(request);
    }

    /** Opens the store's page of the full app, whose package is given. */
    public void installTapped(String packageName) {
        requests.onNext(new IntentNavigationRequest(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))));
    }

    @Nonnull
    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(super.navigationRequests(), requests);
    }

    public static class Dependencies {
        public final Resources resources;
        public final AnalyticsTracker analyticsTracker;

        @Inject
        public Dependencies(Resources resources,
                AnalyticsTracker analyticsTracker) {
            this.resources = resources;
            this.analyticsTracker = analyticsTracker;
        }
    }
}
