package com.solletix.core.viewmodels.checkout;

import com.solletix.core.R;
import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.middleware.AnalyticsEventsPayload;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.CheckoutCompletionReason;
import com.solletix.core.library.checkout.CheckoutState;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface;
import com.solletix.core.library.components.views.FormComponentHostView;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.forms.FormComponent;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.StatusMessage;
import com.solletix.core.models.settings.Configuration;
import com.solletix.core.models.storelocator.StoreCheckoutOverview;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.FormComponentViewModel;
import com.solletix.core.viewmodels.base.FormViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CheckoutCompletionNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The overview of the native checkout: shows the session's checkout and its total, opens the
 * address and method steps from their rows, and places the order. A placed order leads to the
 * completion screen; a failed one shows an error message and stays.
 */
public class CheckoutOverviewViewModel extends BaseViewModel<CheckoutOverviewViewModel.Dependencies, CheckoutOverviewViewModel.Model, CheckoutOverviewViewModel.Bindings>
        implements FormComponentViewModel<CheckoutOverviewComponent>, FragmentViewModel {

    public final SocialLoginViewModel socialLoginViewModel;

    private final BehaviorSubject<Boolean> placingOrder = BehaviorSubject.createDefault(false);
    private final PublishSubject<Optional<StatusMessage>> topMessages = PublishSubject.create();
    private final PublishSubject<NavigationRequest> placedOrders = PublishSubject.create();

    public CheckoutOverviewViewModel(Dependencies dependencies, Model model, Bindings bindings, Function1<? super Disposable, Unit> manageDisposable) {
        super(dependencies, model, bindings);
        socialLoginViewModel = new SocialLoginViewModel(
                new SocialLoginViewModel.Dependencies(dependencies.accountManager, dependencies.storefrontApiController, dependencies.mainThread, dependencies.crashReporter, dependencies.ssoExtensionManager),
                new SocialLoginViewModel.Model(Configuration.SsoType.ACCOUNT_LOGIN),
                new SocialLoginViewModel.Bindings(bindings.view),
                manageDisposable);
        manageDisposable.invoke(bindings.view.clicksForComponent(FormComponent.FormComponentImpl.submitButtonId)
                .filter(o -> !placingOrder.getValue())
                .switchMap(o -> placeOrder())
                .subscribe(placedOrders::onNext, dependencies.crashReporter::reportNonFatal));
    }

    private Observable<NavigationRequest> placeOrder() {
        NativeCheckoutSessionInterface session = getDependencies().sessionController.currentSession();
        if (session == null) {
            return Observable.empty();
        }
        placingOrder.onNext(true);
        return session.finalizeCheckout()
                .take(1)
                .observeOn(getDependencies().mainThread)
                .<NavigationRequest>flatMap(placed -> {
                    placingOrder.onNext(false);
                    if (placed) {
                        return Observable.just(new CheckoutCompletionNavigationRequest(
                                new CheckoutCompletionReason(CheckoutCompletionReason.Type.COMPLETED_WITHOUT_PAYMENT, session.getAccount().getId()),
                                session.getInitialCheckout().getId()));
                    }
                    topMessages.onNext(Optional.of(StatusMessage.create(getDependencies().resources.getString(R.string.NativeCheckout_Overview_PlaceOrderFailed), 0)));
                    return Observable.empty();
                })
                .onErrorResumeNext(error -> {
                    placingOrder.onNext(false);
                    getDependencies().crashReporter.reportNonFatal(error);
                    topMessages.onNext(Optional.of(StatusMessage.create(getDependencies().resources.getString(R.string.NativeCheckout_Overview_PlaceOrderFailed), 0)));
                    return Observable.empty();
                });
    }

    @Override
    public Observable<CheckoutOverviewComponent> component() {
        NativeCheckoutSessionInterface session = getDependencies().sessionController.currentSession();
        if (session == null) {
            return Observable.empty();
        }
        return Observable.combineLatest(session.getState(), placingOrder, (state, placing) -> CheckoutOverviewComponent.create(
                        getDependencies().resources,
                        state.getCheckout(),
                        formatTotal(state),
                        placing))
                .observeOn(getDependencies().mainThread);
    }

    private String formatTotal(CheckoutState state) {
        Double total = state.getCheckout().getTotals().getGrandTotal();
        return total == null ? "" : getDependencies().storeConfiguration.getCurrencyFormat().format(total);
    }

    /** The checkout step a row of the overview opens. */
    public Observable<Screen> screenRequests() {
        return Observable.merge(
                getBindings().view.clicksForComponent(CheckoutOverviewComponent.addressesRowId).map(o -> (Screen) new Screen.ADDRESSES(false, false)),
                getBindings().view.clicksForComponent(CheckoutOverviewComponent.shippingMethodRowId).map(o -> (Screen) Screen.SHIPPING_METHOD.INSTANCE),
                getBindings().view.clicksForComponent(CheckoutOverviewComponent.paymentMethodRowId).map(o -> (Screen) Screen.PAYMENT_METHOD.INSTANCE));
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(
                getBindings().toolbarNavigationItemClicks.map(o -> (NavigationRequest) BackRequest.INSTANCE),
                placedOrders);
    }

    @Override
    public Observable<Optional<String>> focusRequests() {
        return Observable.empty();
    }

    @Override
    public Observable<Optional<StatusMessage>> topMessages() {
        return topMessages;
    }

    @Override
    public Observable<FormViewModel.SettableField> fieldValueChanges() {
        return Observable.empty();
    }

    @Override
    public Observable<String> scrollChanges() {
        return Observable.empty();
    }

    @Override
    public CharSequence getTitle() {
        return getDependencies().resources.getString(R.string.NativeCheckout_Overview_Title);
    }

    @Override
    public Model unbind() {
        return getModel();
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

    public static class Model {
        public final CartCoordinator.Type cartType;
        public final StoreCheckoutOverview storeCheckoutOverview;
        public final AnalyticsEventsPayload.AnalyticsMetadata analyticsMetadata;

        public Model(CartCoordinator.Type cartType, StoreCheckoutOverview storeCheckoutOverview, AnalyticsEventsPayload.AnalyticsMetadata analyticsMetadata) {
            this.cartType = cartType;
            this.storeCheckoutOverview = storeCheckoutOverview;
            this.analyticsMetadata = analyticsMetadata;
        }
    }

    public static class Bindings {
        public final Observable<Object> toolbarNavigationItemClicks;
        public final FormComponentHostView<CheckoutOverviewComponent> view;
        public final Observable<Boolean> keyboardVisibility;
        public final CheckoutOverviewComponent mountedComponent;

        public Bindings(Observable<Object> toolbarNavigationItemClicks, FormComponentHostView<CheckoutOverviewComponent> view,
                        Observable<Boolean> keyboardVisibility, CheckoutOverviewComponent mountedComponent) {
            this.toolbarNavigationItemClicks = toolbarNavigationItemClicks;
            this.view = view;
            this.keyboardVisibility = keyboardVisibility;
            this.mountedComponent = mountedComponent;
        }
    }

    public static class Dependencies {
        final Resources resources;
        final NativeCheckoutAnalytics nativeCheckoutAnalytics;
        final StoreConfiguration storeConfiguration;
        final ApiService apiService;
        final ImageService imageService;
        final CheckoutCouponsViewModel.Dependencies couponsDependencies;
        final NativeCheckoutSessionController sessionController;
        final Scheduler mainThread;
        final CrashReporter crashReporter;
        final CheckoutCompletionPreferences checkoutCompletionPreferences;
        final ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension> addressExtensionManager;
        final AccountManager accountManager;
        final IStoreRepository storeRepository;
        final Database database;
        final StorefrontApiController storefrontApiController;
        final ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension> ssoExtensionManager;

        @Inject
        public Dependencies(Resources resources, NativeCheckoutAnalytics nativeCheckoutAnalytics, StoreConfiguration storeConfiguration,
                            ApiService apiService, ImageService imageService, CheckoutCouponsViewModel.Dependencies couponsDependencies,
                            NativeCheckoutSessionController sessionController, @Named("mainThread") Scheduler mainThread,
                            CrashReporter crashReporter, CheckoutCompletionPreferences checkoutCompletionPreferences,
                            ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension> addressExtensionManager,
                            AccountManager accountManager, IStoreRepository storeRepository, Database database,
                            StorefrontApiController storefrontApiController,
                            ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension> ssoExtensionManager) {
            this.resources = resources;
            this.nativeCheckoutAnalytics = nativeCheckoutAnalytics;
            this.storeConfiguration = storeConfiguration;
            this.apiService = apiService;
            this.imageService = imageService;
            this.couponsDependencies = couponsDependencies;
            this.sessionController = sessionController;
            this.mainThread = mainThread;
            this.crashReporter = crashReporter;
            this.checkoutCompletionPreferences = checkoutCompletionPreferences;
            this.addressExtensionManager = addressExtensionManager;
            this.accountManager = accountManager;
            this.storeRepository = storeRepository;
            this.database = database;
            this.storefrontApiController = storefrontApiController;
            this.ssoExtensionManager = ssoExtensionManager;
        }
    }
}
