package com.solletix.core.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.StorefrontPickerFragment;
import com.solletix.core.fragments.instantapps.membership.MembershipSuccessFragment;
import com.solletix.core.fragments.instantapps.membership.MembershipUSPFragment;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.MembershipInstantAppActivityViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountMainNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ActivityNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

/**
 * Entry activity of the membership instant app (ApplicationType tells it from MainActivity by
 * this class). Once the storefront is there (picked, the first time) it shows the membership's
 * selling points; joining is the account creation, after which the new member's card shows.
 * Its view model dependencies are injected as a provider.
 */
public class MembershipInstantAppActivity extends AppCompatActivity {

    @Inject Provider<MembershipInstantAppActivityViewModel.Dependencies> viewModelDependenciesProvider;

    private MembershipInstantAppActivityViewModel viewModel;
    private final PublishSubject<Unit> toolbarNavigationItemClicks = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SerialDisposable screenRequests = new SerialDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.membership_container);
        setContentView(container);
        viewModel = new MembershipInstantAppActivityViewModel(viewModelDependenciesProvider.get(), new MembershipInstantAppActivityViewModel.Model(),
                new MembershipInstantAppActivityViewModel.Bindings(toolbarNavigationItemClicks), disposable -> {
                    disposables.add(disposable);
                    return Unit.INSTANCE;
                });
        disposables.add(screenRequests);
        disposables.add(viewModel.start(getIntent()));
        disposables.add(viewModel.showsStorefrontPicker().filter(shows -> shows).subscribe(shows -> show(new StorefrontPickerFragment())));
        disposables.add(viewModel.launched().subscribe(done -> show(new MembershipUSPFragment())));
    }

    /** Shows the screen and follows its requests. */
    private void show(Fragment screen) {
        getSupportFragmentManager().beginTransaction().replace(R.id.membership_container, screen).commitNow();
        @SuppressWarnings("unchecked")
        Observable<Optional<FragmentViewModel>> viewModels = (Observable<Optional<FragmentViewModel>>) ((FragmentInterface) screen).getFragmentViewModel();
        screenRequests.set(viewModels.filter(Optional::isPresent)
                .switchMap(screenViewModel -> screenViewModel.get().navigationRequests())
                .subscribe(request -> route(screen, request)));
    }

    private void route(Fragment screen, NavigationRequest request) {
        if (screen instanceof StorefrontPickerFragment) {
            viewModel.storefrontPickerRequest(request);
        } else if (request instanceof ContentNavigationRequest) {
            show(((ContentNavigationRequest) request).getFragment().asFragment());
        } else if (request instanceof AccountMainNavigationRequest) {
            // The account is created: it is a member now.
            show(new MembershipSuccessFragment());
        } else if (request instanceof ActivityNavigationRequest) {
            startActivity(((ActivityNavigationRequest) request).getIntent(this));
        } else {
            show(new MembershipUSPFragment());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        viewModel.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
