/*
 * Keeps the cart screen's list and banners in sync with the cart coordinator and the promotions
 * drawer. Each change from these sources is folded into an immutable State: index-keyed view-model
 * maps grouped by origin and flattened into one list. The old and new lists are diffed to produce
 * the adapter's collection events. bind wires the fragment's clicks, per-row events and
 * configuration sheets to the coordinator, analytics and one navigation subject, and disposing its
 * result clears the fragment references. Status messages put short-lived drawer confirmations
 * ahead of product and voucher issue errors.
 */
package com.solletix.core.viewmodels.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.adapters.RecyclerViewAdapter;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.datasources.CartProductsDatasource;
import com.solletix.core.library.debug.ObjectWatcher;
import com.solletix.core.library.reactive3.helpers.WithIndex;
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsMovedEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent;
import com.solletix.core.library.reactive3.helpers.collection.RxCollection;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems;
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState;
import com.solletix.core.library.room.entities.cart.VoucherInfoCache;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.util.DiffResultParser;
import androidx.recyclerview.widget.DiffUtil;
import com.solletix.core.library.util.EqualityDiffUtilCallback;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.FnUtils;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.library.webviewadvancedextensions.ExternalConfigurationChangeProcessor;
import com.solletix.core.models.StatusMessage;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.checkout.OrderList;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.base.CollectionViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionInSlideOverRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NativeCheckoutRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.WebCheckoutNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.validation.constraints.NotNull;

import kotlin.Unit;

import org.apache.commons.lang3.NotImplementedException;

public class CartViewModel implements CollectionViewModel<CartItemViewModel>, FragmentViewModel, ExternalConfigurationChangeProcessor {

    private final Resources resources;
    private final StoreConfiguration storeConfiguration;
    private final CrashReporter crashReporter;
    private final CartCoordinator cartCoordinator;
    private final ProductCartItemViewModel.Factory cartItemViewModelFactory;
    private final CartTotalsViewModel cartTotalsViewModel;
    private final ConfigurationSheetPageViewModel.Factory pageViewModelFactory;
    /**
     * Pairs the cart item being reconfigured with its sheet page view model; handleCartItemEvent
     * emits into it and two subscriptions made in bind consume it, so items published while
     * unbound are lost.
     */
    private final PublishSubject<Tuple<ProductCartItem, ConfigurationSheetPageViewModel>> configurationSheetPageViewModelSubject = PublishSubject.create();
    /**
     * Fed only by the state subscription below with diff results; collectionChanges and
     * getPromotionalItemIdsInCart both read from it.
     */
    private final PublishSubject<CollectionChangeEvent> collectionChangesSubject;
    private final PromotionsDrawerViewModel promotionsDrawerViewModel;
    private final SectionDividerCartItemViewModel voucherSectionDividerVM;
    private final AnalyticsTracker analyticsTracker;
    private final Scheduler mainThread;
    /**
     * Created once in the constructor, but also added to every bind's disposable, so disposing a
     * bind stops all further state updates.
     */
    private final Disposable cartItemChangesSub;
    private final PublishSubject<NavigationRequest> navigationRequests;
    /**
     * A BehaviorSubject, so an opening signalled by onWillAppear before bind still reaches the
     * view-cart analytics subscription made in bind.
     */
    private final BehaviorSubject<Object> cartOpened;
    private final ObjectWatcher refWatcher;
    /**
     * Set by bind and nulled when its disposable is disposed; handleCartItemEvent and
     * userDidChangeProductConfiguration dereference it.
     */
    private CartFragment fragment;
    private Supplier<Bundle> cartFragmentPointerSupplier;
    /**
     * Cached shared message stream built lazily by getMessage; reset on unbind so the next caller
     * builds a fresh one.
     */
    private Observable<Change<Optional<StatusMessage>>> messageObservable;
    /**
     * Disposable of the most recent bind; onExternalConfigurationChange adds to it, so that method
     * needs an active bind.
     */
    private CompositeDisposable latestBindDisposables;
    /**
     * Latest snapshot from the scan below; the adapter-facing getters and bind's subscriptions
     * read it at emission time.
     */
    private State currentState;
    /**
     * Recorded whenever a configuration sheet is published, so external configuration changes
     * target the latest item shown in a sheet.
     */
    private String latestCartItemUnderConfigurationUuid = null;

    /**
     * Only NATIVE changes the request in checkoutNavigationRequest; EXTERNAL, WEB and a null
     * method all keep the web checkout request.
     */
    public enum Checkout {
        NATIVE("native"), EXTERNAL("external"), WEB("web");

        public String value;

        Checkout(String value) {
            this.value = value;
        }
    }

    public CartViewModel(
            Resources resources,
            StoreConfiguration storeConfiguration,
            CartCoordinator cartCoordinator,
            ProductCartItemViewModel.Factory cartItemViewModelFactory,
            CartTotalsViewModel cartTotalsViewModel,
            PromotionsDrawerViewModel.Factory promotionsDrawerFactory,
            ConfigurationSheetPageViewModel.Factory pageViewModelFactory,
            AnalyticsTracker analyticsTracker,
            LayoutInflater inflater,
            Scheduler mainThread,
            CrashReporter crashReporter
    ) {

        this.resources = resources;
        this.storeConfiguration = storeConfiguration;
        this.cartCoordinator = cartCoordinator;
        this.cartItemViewModelFactory = cartItemViewModelFactory;
        this.cartTotalsViewModel = cartTotalsViewModel;
        this.pageViewModelFactory = pageViewModelFactory;
        this.analyticsTracker = analyticsTracker;
        this.mainThread = mainThread;
        this.crashReporter = crashReporter;

        collectionChangesSubject = PublishSubject.create();

        promotionsDrawerViewModel = promotionsDrawerFactory.create(inflater, cartCoordinator);
        voucherSectionDividerVM = new SectionDividerCartItemViewModel(resources);

        // The seed snapshot is built straight from the coordinator's current products and
        // vouchers, with the drawer row present when the drawer is visible now.
        currentState = new State(promotionsDrawerViewModel.isVisible(), null);

        // Each source is tagged with the origin constant that selects its branch in State.apply.
        // Server updates carry a ServerUpdatedEvent under the voucher origin, so the state is
        // rebuilt and the voucher rows are filtered again by their current issues. Incoming
        // StateEvents have a null state; scan swaps in the previous snapshot's apply result. The
        // seed has no events, so nothing is emitted at subscribe time. Example: the drawer turns
        // visible, giving an insert at Range(0, 1); apply puts the drawer at key 0, and the diff
        // reports one row inserted at position 0.
        cartItemChangesSub = Observable.merge(
                // insert or remove promotion drawer
                promotionsDrawerViewModel.visibility()
                        .map(visible -> visible
                                ? new ItemsInsertedEvent(new Range(0, 1))
                                : new ItemsRemovedEvent(new Range(0, 1))
                        )
                        .map(event -> Tuple.create(Collections.<CollectionChangeEvent>singletonList(event), ORIGIN_PROMOTION_DRAWER)),
                // apply product changes
                cartCoordinator.productCollectionChanges()
                        .map(event -> Tuple.create(Collections.<CollectionChangeEvent>singletonList(event), ORIGIN_PRODUCT)),
                cartCoordinator.voucherCollectionChanges()
                        .map(event -> Tuple.create(Collections.<CollectionChangeEvent>singletonList(event), ORIGIN_VOUCHER)),
                // apply server state changes
                cartCoordinator.serverStateChanges()
                        .map(unit -> Tuple.<List<CollectionChangeEvent>, Integer>create(Collections.singletonList(new ServerUpdatedEvent()), ORIGIN_VOUCHER))
        )
                .map(tuple -> new StateEvent(null, tuple.first, tuple.second))
                .startWithItem(new StateEvent(currentState, Collections.<CollectionChangeEvent>emptyList(), ORIGIN_SELF))
                .scan((state, event) -> state.state.apply(event.events, event.origin))
                .subscribe(state -> {
                    // The snapshot is replaced before the diff events go out, so adapter callbacks
                    // that call getObjectCount or getObject already see the new rows.
                    currentState = state.state;
                    if (state.events != null) {
                        for (CollectionChangeEvent event : state.events) {
                            collectionChangesSubject.onNext(event);
                        }
                    }
                });
        navigationRequests = PublishSubject.create();
        cartOpened = BehaviorSubject.create();
        refWatcher = SolletixApplication.getObjectWatcher();
    }


    // ViewModel
    public Observable<String> getTitle() {
        // A count of zero selects the empty-cart title; any other count is formatted into the
        // regular title.
        return cartCoordinator.getProductCount()
                .map(count -> count == 0
                        ? resources.getString(R.string.cart_title_empty)
                        : resources.getString(R.string.cart_title, count)
                );
    }

    /**
     * The first element is the visible title and the second its accessibility text; both use the
     * same zero-or-count choice as getTitle.
     */
    public Observable<Tuple<String, String>> getTitleInfo() {
        return cartCoordinator.getProductCount()
                .map(count -> Tuple.create(
                        count == 0 ? resources.getString(R.string.cart_title_empty) : resources.getString(R.string.cart_title, count),
                        count == 0 ? resources.getString(R.string.cart_title_empty_accessibility) : resources.getString(R.string.cart_title_accessibility, count)
                ));
    }

    public CartTotalsViewModel getCartTotalsViewModel() {
        return cartTotalsViewModel;
    }

    /**
     * issues maps each affected item to an issue code, and the distinct codes decide the wording,
     * while the number of affected items picks singular or plural. Example: {a:1, b:1} gives the
     * restricted-stock plural with 2; {a:3} gives the sold-out singular; {a:1, b:3} gives the
     * combined message with 2. A null first code is treated as no issues.
     */
    private Observable<Optional<String>> getProductErrorMessage() {
        return cartCoordinator.getProductItemIssues().map(issues -> {
            Set<Integer> issueSet = new HashSet<>(issues.values());
            Integer issue = F.first(issueSet);
            if (issue == null) {
                return Optional.<String>empty();
            }

            if (issueSet.size() == 1) {
                if (issue == 1) {
                    if (issues.size() > 1) {
                        return Optional.of(resources.getString(R.string.cart_error_restricted_stock_plural, issues.size()));
                    } else {
                        return Optional.of(resources.getString(R.string.cart_error_restricted_stock_singular, issues.size()));
                    }
                }
                // treat every other issue as "not available"
                if (issues.size() > 1) {
                    return Optional.of(resources.getString(R.string.cart_error_sold_out_plural, issues.size()));
                } else {
                    return Optional.of(resources.getString(R.string.cart_error_sold_out_singular, issues.size()));
                }
            }

            return Optional.of(resources.getString(R.string.cart_error_combined_sold_out_restricted_stock, issues.size()));
        }).distinctUntilChanged();
    }

    /**
     * Only issue code 1 is handled, giving the rejected-voucher text. Any other single code, or
     * several distinct codes, throws inside map, which ends this stream with an error.
     */
    private Observable<Optional<String>> getVoucherErrorMessage() {
        return cartCoordinator.getVoucherItemIssues().map(issues -> {
            Set<Integer> issueSet = new HashSet<>(issues.values());
            Integer issue = F.first(issueSet);
            if (issue == null) {
                return Optional.<String>empty();
            }

            if (issueSet.size() == 1) {
                if (issue != 1) {
                    throw new IllegalStateException("Could not handle issue with code " + issue);
                }
                return Optional.of(resources.getString(R.string.cart_error_voucher_rejected));
            }

            throw new IllegalArgumentException("Cannot handle multiple issue types: " + issueSet);
        });
    }

    /**
     * Both inputs start with empty, so combineLatest emits an (empty, empty) pair at once, and
     * skip drops it. After that, a voucher message takes precedence over a product message.
     */
    private Observable<Optional<String>> getErrorMessage() {
        return Observable.combineLatest(
                getProductErrorMessage().startWithItem(Optional.empty()),
                getVoucherErrorMessage().startWithItem(Optional.empty()),
                (productMsg, voucherMsg) -> voucherMsg.isNotPresent() ? productMsg : voucherMsg
        ).skip(1); // skip initial empty value
    }

    public Observable<Integer> inAppMessageTaps() {
        return promotionsDrawerViewModel.inAppMessageTaps();
    }

    /**
     * withLatestFrom drops taps that arrive before isCartUpToDate has emitted, and the filter
     * drops taps while the cart is not up to date.
     */
    public Observable<Boolean> bonusProductPromotionTaps() {
        return promotionsDrawerViewModel.bonusProductPromotionTap()
                .withLatestFrom(cartCoordinator.isCartUpToDate(), (s, isCartUpToDate) -> isCartUpToDate)
                .filter(isCartUpToDate -> isCartUpToDate);
    }

    public Observable<Optional<CartServerStatePromotionalItems>> getPromotionalItems() {
        return cartCoordinator.getPromotionalItems();
    }

    /**
     * Cached until unbind. While a drawer message is present it is shown as is; when the drawer
     * stream falls back to empty, switchMap re-subscribes to the issue errors, wrapped as type 0.
     * WithIndex numbers the emissions, so the Change flag is false only for the first one.
     * replay(1).refCount() shares one upstream and hands the last value to late subscribers.
     */
    public Observable<Change<Optional<StatusMessage>>> getMessage() {
        if (messageObservable != null) {
            return messageObservable;
        }
        messageObservable = getVoucherDrawerMessage().startWithItem(Optional.empty()).switchMap(drawerMsg -> {
            if (drawerMsg.isPresent()) {
                return Observable.just(drawerMsg);
            } else {
                return getErrorMessage().map(msg -> Optional.ofNullable(StatusMessage.create(msg.getValueOrNull(), 0)));
            }
        })
                .distinctUntilChanged()
                .lift(new WithIndex<>())
                .map((tuple) -> new Change<>(tuple.second, tuple.first != 0))
                .replay(1)
                .refCount();
        return messageObservable;
    }

    /**
     * An applied voucher yields a type 1 confirmation after a 1000 ms delay, while a
     * non-applicable tap yields a type 0 error at once. Each message becomes "message, then empty
     * 6000 ms later", and switchOnNext drops a pending clear when a newer message arrives.
     * Example: a tap at 0 s shows the error, an applied voucher at 2 s shows the confirmation at 3
     * s, and it clears at 9 s.
     */
    private Observable<Optional<StatusMessage>> getVoucherDrawerMessage() {
        return Observable.switchOnNext(
                Observable.merge(
                        promotionsDrawerViewModel.getAppliedVoucherChanges().map(voucher -> {
                            return Optional.of(StatusMessage.create(resources.getString(R.string.cart_message_voucher_added_confirmation), 1));
                        }).delay(1000, TimeUnit.MILLISECONDS, mainThread),
                        promotionsDrawerViewModel.nonApplicableVoucherTaps().map(unit -> Optional.of(StatusMessage.create(resources.getString(R.string.cart_error_voucher_non_applicable), 0)))
                ).map(msg -> Observable.concat(
                        Observable.just(msg),
                        Observable.<Optional<StatusMessage>>just(Optional.empty()).delay(6000l, TimeUnit.MILLISECONDS, mainThread)
                ))
        );
    }

    /**
     * Empty messages are filtered out, so the style changes only when a new message is shown: type
     * 0 maps to the error theme identifier and any other type to empty.
     */
    public Observable<Optional<String>> getStyleClassForMessage() {
        return getMessage().filter(msg -> {
            return msg != null && msg.value.isPresent();
        })
                .map(msg -> {
                    if (msg.value.get().type == 0) {
                        return Optional.of(resources.getString(R.string.theme_identifier_state_error));
                    }
                    return Optional.<String>empty();
                })
                .distinctUntilChanged()
                // always emit empty value initially
                .startWithItem(Optional.empty());

    }

    /**
     * Product count is read synchronously from the coordinator on each product change; the
     * startWith item forces an evaluation at subscribe time, and its Change flag is false.
     * Vouchers do not count toward emptiness.
     */
    public Observable<Change<Boolean>> showEmptyState() {
        return cartCoordinator.productCollectionChanges()
                .map(Optional::of)
                .startWithItem(Optional.empty())
                .lift(new WithIndex<>())
                .map(tuple -> new Change<>(cartCoordinator.getProductItemCount() == 0, tuple.first != 0));
    }

    // CollectionViewModel
    @Override
    public int getObjectCount() {
        // Guards calls made before the first snapshot exists.
        if (currentState == null) {
            return 0;
        }
        return currentState.getObjectCount();
    }

    @Override
    public CartItemViewModel getObject(int index) {
        // Index is a position in the flattened list of drawer, products, divider and visible
        // vouchers; there is no bounds check.
        return currentState.getObject(index);
    }

    /**
     * position is the coordinator's voucher index; the adapter wraps that voucher's local state
     * together with its cached voucher info.
     */
    private VoucherInfoCache.Companion.Adapter getVoucherInfo(int position) {
        VoucherCartItemLocalState voucherState = cartCoordinator.getVoucher(position).getLocalState();
        return new VoucherInfoCache.Companion.Adapter(voucherState.getVoucherInfoCache(), voucherState);
    }


    /**
     * Each call replaces the fragment, pointer supplier and latest disposable, so only the newest
     * binding receives callbacks. Every subscription made here, plus the constructor's state
     * subscription and a cleanup action, goes into the returned disposable.
     */
    public Disposable bind(CartFragment fragment, RecyclerViewAdapter<?, ?> adapter, Observable<Object> dismissClicks, Observable<Unit> checkoutButtonClicks, Supplier<Bundle> cartFragmentPointerSupplier) {
        this.fragment = fragment;
        this.cartFragmentPointerSupplier = cartFragmentPointerSupplier;
        CompositeDisposable disposable = new CompositeDisposable();
        latestBindDisposables = disposable;
        disposable.add(cartItemChangesSub);

        // Analytics is logged before the back request is published.
        disposable.add(dismissClicks.doOnNext(v -> analyticsTracker.eventNavigationBarBackButtonTapped()).subscribe(v -> navigationRequests.onNext(BackRequest.INSTANCE)));

        // The request is built per click, so the store's checkout settings are read anew each
        // time.
        disposable.add(checkoutButtonClicks
                .map(__ -> checkoutNavigationRequest())
                .doOnNext(checkoutNavigationRequest -> analyticsTracker.eventProceedToCheckout())
                .subscribe(navigationRequests::onNext));

        // switchMap follows only the newest sheet. For each configuration event, removal analytics
        // is logged with the item's old state before the configurator is updated. Then the first
        // actionable product is taken, and userDidChangeProductConfiguration logs the add, hides
        // the sheet and merges duplicates. take(1) limits this to one completion per event.
        disposable.add(configurationSheetPageViewModelSubject
                .switchMap(tuple -> tuple.second
                        .configurationEvents()
                        .map(event -> Tuple.create(tuple.first, event))
                )
                .doOnNext(tuple -> userWillChangeProductConfiguration(tuple.first))
                .doOnNext(tuple -> tuple.first.getProductConfigurator().updateConfiguration(tuple.second.item, tuple.second.option))
                .switchMap(tuple -> tuple.first.getProductConfigurator().getActionableProduct().take(1).map(actionableProduct -> Tuple.create(tuple.first, actionableProduct)))
                .subscribe(tuple -> userDidChangeProductConfiguration(tuple.first, tuple.second))
        );

        // The UUID is recorded before switching to the sheet's navigation requests, which are then
        // forwarded to the screen.
        disposable.add(configurationSheetPageViewModelSubject
                .doOnNext(tuple -> latestCartItemUnderConfigurationUuid = tuple.first.getUUID())
                .switchMap(tuple -> tuple.second.navigationRequests())
                .subscribe(navigationRequests::onNext));

        // item events come from the view models held by the current state
        disposable.add(cartCoordinator.productCollectionChanges()
                .map(Optional::of)
                .startWithItem(Optional.empty())
                .map(unused -> currentState.getProductViewModels())
                .switchMap(list -> Observable.merge(F.map(list, ProductCartItemViewModel::getEvents)))
                .subscribe(this::handleCartItemEvent));

        // Same pattern as product events: on each voucher change, the current voucher view models
        // are read from the snapshot. Their delete clicks are re-merged, and a clicked id is
        // looked up in the coordinator and removed.
        disposable.add(cartCoordinator.voucherCollectionChanges()
                .map(Optional::of)
                .startWithItem(Optional.empty())
                .map(unused -> currentState.getVoucherViewModels())
                .switchMap(this::deleteVoucherClickIds)
                .subscribe(clickedId -> cartCoordinator.remove(cartCoordinator.getVoucher(clickedId)))
        );

        // Recomputed from the coordinator on each voucher change, starting with the ids present
        // when bound, and handed to the drawer.
        Observable<List<String>> voucherIds = cartCoordinator.voucherCollectionChanges()
                .map(Optional::of)
                .startWithItem(Optional.empty())
                .map(__ -> getCurrentVoucherIds());

        disposable.add(promotionsDrawerViewModel.bindCartViewModel(voucherIds));
        // The same applied-voucher stream also drives the delayed confirmation message in
        // getVoucherDrawerMessage.
        disposable.add(promotionsDrawerViewModel.getAppliedVoucherChanges().subscribe(cartCoordinator::addVoucher));

        // Each opening builds the order list once and pairs it with the latest totals for the
        // view-cart event. Reopening cancels a build still in progress, and if totals have not
        // emitted yet, that opening is not reported.
        disposable.add(cartOpened
                .switchMap(v -> OrderList.Companion.createItems(cartCoordinator, cartItemViewModelFactory, mainThread)
                        .take(1)
                        .withLatestFrom(cartCoordinator.getTotals(), (orderList, totals) -> {
                            return Tuple.create(OrderList.OrderListItemSerializable.Companion.create(orderList), totals);
                        })
                )
                .subscribe(tuple -> {
                    analyticsTracker.eventViewCart(tuple.first, tuple.second);
                })
        );

        // report cart updates to analytics whenever the server state changes
        disposable.add(cartCoordinator.serverStateChanges().switchMap(serverState -> OrderList.Companion.createItems(cartCoordinator, cartItemViewModelFactory, mainThread)
                .take(1)
                .withLatestFrom(cartCoordinator.getTotals(), (orderList, totals) -> {
                    // Same pairing as the view-cart event, repeated for every server state change;
                    // a newer change cancels a build still in progress.
                    return Tuple.create(OrderList.OrderListItemSerializable.Companion.create(orderList), totals);
                })
        ).subscribe(tuple -> analyticsTracker.eventCartUpdated(tuple.first, tuple.second)));

        // Runs on dispose and drops the fragment and supplier references; handlers that read
        // fragment after this point see null.
        disposable.add(Disposable.fromAction(() -> {
            this.fragment = null;
            this.cartFragmentPointerSupplier = null;
            messageObservable = null;
            latestBindDisposables = null;
        }));

        // Adapter positions index the flattened list, so drawer, divider and voucher rows are
        // ignored. A product row is translated to its coordinator index, ignoring promotions,
        // before navigating. Example: with the drawer visible, tapping position 1 opens the first
        // product.
        disposable.add(adapter.clickEvents().subscribe(index -> {
            CartItemViewModel cartViewModel = currentState.effectiveCartItems.get(index);
            if (cartViewModel instanceof ProductCartItemViewModel) {
                ProductCartItemViewModel productCartViewModel = (ProductCartItemViewModel) cartViewModel;

                if (!productCartViewModel.shouldBlockPdvNavigation()) {
                    int productItemIndex = cartCoordinator.getProductIndexIgnorePromotions(productCartViewModel.getCartItem());
                    navigationRequests.onNext(new ProductDetailNavigationRequest(CartProductsDatasource.Spec.DEFAULT_CART, productItemIndex));
                }
            }
        }));

        return disposable;
    }

    /**
     * The web request with a completion observer is the default, and it is replaced only when the
     * build supports native checkout and the configured method is NATIVE.
     */
    private NavigationRequest checkoutNavigationRequest() {
        NavigationRequest navigationRequest = new WebCheckoutNavigationRequest(cartCoordinator, checkoutCompletionObserver());

        if (storeConfiguration.getBuildSupportsNativeCheckout()) {
            Checkout checkoutMethod = storeConfiguration.getCheckoutMethod();
            if (checkoutMethod != null) {
                switch (checkoutMethod) {
                    case NATIVE: navigationRequest = NativeCheckoutRequest.INSTANCE; break;
                    case WEB:
                    default: break;
                }
            }
        }

        return navigationRequest;
    }

    /**
     * Any onNext clears the whole cart, and errors are reported as non-fatal.
     */
    private Observer<Object> checkoutCompletionObserver() {
        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                cartCoordinator.clear();
            }

            @Override
            public void onError(Throwable e) {
                crashReporter.reportNonFatal(e);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Handles the three per-row event kinds; other event types are ignored.
     */
    private void handleCartItemEvent(ProductCartItemViewModel.Event event) {
        if (event instanceof ProductCartItemViewModel.RemoveEvent) {
            // The removal is requested before the view check. The returned consumer receives false
            // from the undo action and true from any other dismissal.
            Consumer<Boolean> confirm = FnUtils.once(cartCoordinator.removeWithUndo(event.item));
            View view = fragment.getView();
            // Without a view no snackbar is shown, so confirm is never invoked for this removal.
            if (view == null) {
                return;
            }
            Snackbar snackbar = Snackbar.make(view, resources.getString(R.string.cart_remove_undo_snackbar_text), Snackbar.LENGTH_LONG);
            snackbar.setAction(resources.getString(R.string.cart_remove_undo_snackbar_action), (v) -> {
                try {
                    confirm.accept(false);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            });
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    // Tapping the action also dismisses the snackbar with DISMISS_EVENT_ACTION;
                    // excluding it keeps an undo tap from also sending a confirmation.
                    if (event != DISMISS_EVENT_ACTION) {
                        try {
                            confirm.accept(true);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
            });

            // The snackbar view's minimum height comes from a dimension resource, converted to
            // whole pixels by the int cast.
            snackbar.getView().setMinimumHeight((int) resources.getDimension(R.dimen.snackbar_minimum_height));

            // Theming is applied before show.
            ThemingUtils.makeThemable(fragment.getContext(), snackbar);
            snackbar.show();
        } else if (event instanceof ProductCartItemViewModel.ChangeQuantityEvent) {
            ProductCartItemViewModel.ChangeQuantityEvent quantityEvent = (ProductCartItemViewModel.ChangeQuantityEvent) event;
            // A restricted stock value is applied directly, for example 3 available sets the
            // quantity to 3; otherwise the user picks a quantity in a dialog.
            Integer restrictedToQuantity = quantityEvent.restrictedStock;
            if (restrictedToQuantity != null) {
                cartCoordinator.setItemQuantity(event.item, restrictedToQuantity);
            } else {
                fragment.showQuantityDialog(quantityEvent);
            }
        } else if (event instanceof ProductCartItemViewModel.ChangeConfigurationEvent) {
            // The sheet gets the item's own configurator. It is published to the subject before
            // being shown, so bind's subscriptions already follow this sheet when its events
            // start.
            ConfigurationSheetPageViewModel pageViewModel = pageViewModelFactory.create(((ProductCartItemViewModel.ChangeConfigurationEvent) event).configurableItem,
                    event.item.getProductConfigurator(), false, false, true);
            configurationSheetPageViewModelSubject.onNext(Tuple.create(event.item, pageViewModel));
            fragment.showConfigurationSheet(pageViewModel);
        }
    }

    /**
     * DiffUtil results may contain moves. Each move is split into a removal at its source range
     * followed by an insertion at its target range, and concatMap keeps that order.
     */
    @Override
    public Observable<CollectionChangeEvent> collectionChanges() {
        return collectionChangesSubject
                .concatMap(event -> {
                    if (event instanceof ItemsMovedEvent) {
                        ItemsMovedEvent movedEvent = (ItemsMovedEvent) event;
                        return Observable.just(
                                new ItemsRemovedEvent(movedEvent.getRange()),
                                new ItemsInsertedEvent(movedEvent.getToRange())
                        );
                    } else {
                        return Observable.just(event);
                    }
                });
    }

    /**
     * Ids are listed in coordinator order and include vouchers hidden from the list because their
     * issue is 1.
     */
    private List<String> getCurrentVoucherIds() {
        List<String> oldIds = new ArrayList<>(cartCoordinator.getVoucherItemCount());
        for (int i = 0; i < cartCoordinator.getVoucherItemCount(); i++) {
            oldIds.add(cartCoordinator.getVoucher(i).getLocalState().getVoucherId());
        }
        return oldIds;
    }

    /**
     * Each delete click is mapped to the id of the voucher whose row was tapped.
     */
    private Observable<String> deleteVoucherClickIds(List<VoucherCartItemViewModel> viewModels) {
        List<Observable<String>> deleteTaps = new ArrayList<>(viewModels.size());
        for (VoucherCartItemViewModel viewModel : viewModels) {
            deleteTaps.add(viewModel.deleteButtonClicks().map(unit -> viewModel.getVoucherId()));
        }
        return Observable.merge(deleteTaps);
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests.map(request -> {
            if (cartFragmentPointerSupplier != null && request instanceof ContentExtensionInSlideOverRequest) {
                ((ContentExtensionInSlideOverRequest)request).setAdvancedExtensionsClientFragmentPointer(cartFragmentPointerSupplier.get());
                ((ContentExtensionInSlideOverRequest)request).getConfiguration().setSource("cart");
            }
            return request;
        });
    }

    /**
     * Lets the bonus-product popover publish requests into the same stream, which
     * onInterceptBackPressed also feeds.
     */
    public void bonusProductPopoverNavigationRequests(NavigationRequest navigationRequest) {
        navigationRequests.onNext(navigationRequest);
    }

    /**
     * Recomputed from the current snapshot on every diff event, so one change producing several
     * events emits several identical lists, and nothing is emitted before the first change.
     */
    public Observable<List<String>> getPromotionalItemIdsInCart() {
        return collectionChangesSubject.map(movesEvent -> {
            List<String> promotionalItemIds = new ArrayList<>();
            for (CartItemViewModel cartItemViewModel : currentState.effectiveCartItems) {
                if (cartItemViewModel instanceof ProductCartItemViewModel) {
                    ProductCartItemViewModel productCartViewModel = (ProductCartItemViewModel) cartItemViewModel;
                    if (productCartViewModel.getPromotionalId() != null) {
                        promotionalItemIds.add(productCartViewModel.getPromotionalId());
                    }
                }
            }
            return promotionalItemIds;
        });
    }

    @Override
    public void onResume() {
        // Server-state loading runs only while the screen is resumed and is stopped again in
        // onPause.
        cartCoordinator.beginLoadingServerState();
    }

    @Override
    public void onPause() {
        cartCoordinator.endLoadingServerState();
    }

    /**
     * The drawer is told first, then a server update is forced, then the opening is signalled for
     * view-cart analytics.
     */
    public void onWillAppear() {
        promotionsDrawerViewModel.onCartOpened();
        cartCoordinator.triggerServerStateUpdate(true);
        cartOpened.onNext(new Object());
    }

    public void onWillDisappear() {
        // Issues are soft-resolved in the coordinator when the cart screen is about to disappear.
        cartCoordinator.softResolveIssues();
    }

    /**
     * Back is always consumed here and routed through the navigation stream instead.
     */
    public boolean onInterceptBackPressed() {
        navigationRequests.onNext(BackRequest.INSTANCE);
        return true;
    }

    public PromotionsDrawerViewModel getPromotionsDrawerViewModel() {
        return promotionsDrawerViewModel;
    }

    /**
     * Logged as a removal so that, together with the add in userDidChangeProductConfiguration, a
     * reconfiguration appears as remove plus add; items without local state are skipped.
     */
    private void userWillChangeProductConfiguration(ProductCartItem item) {
        if (item.getLocalState() != null) {
            analyticsTracker.eventRemoveProductFromCart(item.getLocalState(), item.getLocalState().getQuantity(), cartCoordinator.serverCartId());
        }
    }

    /**
     * The new product is applied only when present. The sheet is hidden and duplicates are merged
     * last, since the new configuration may now equal another cart line.
     */
    private void userDidChangeProductConfiguration(ProductCartItem item, Optional<ActionableProduct> actionableProduct) {
        actionableProduct.ifPresent(item::configurationDidChange);

        if (item.getLocalState() != null) {
            analyticsTracker.eventAddProductToCart(item.getLocalState(), item.getLocalState().getQuantity(), cartCoordinator.serverCartId());
        }

        fragment.hideConfigurationSheet();
        cartCoordinator.mergeDuplicates(item);
    }

    /**
     * Resolves the recorded UUID through the coordinator at call time; null when no sheet has been
     * opened yet.
     */
    public ProductCartItem getLatestProductCartItemUnderConfiguration() {
        if (latestCartItemUnderConfigurationUuid == null) {
            return null;
        }
        return cartCoordinator.getProductItem(latestCartItemUnderConfigurationUuid);
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    /**
     * Follows the same will/did sequence as the sheet path, for the item last shown in a sheet.
     * The completion subscription goes into the latest bind's disposable, so this must run while
     * bound.
     */
    @Override
    public void onExternalConfigurationChange(Map<String, String> configuration) {
        ProductCartItem latestProductCartItem = getLatestProductCartItemUnderConfiguration();
        if (latestProductCartItem == null) {
            return;
        }
        ProductConfigurator configurator = latestProductCartItem.getProductConfigurator();
        if (configurator == null) {
            return;
        }

        userWillChangeProductConfiguration(latestProductCartItem);
        latestProductCartItem.onExternalConfigurationChange(configuration);

        latestBindDisposables.add(configurator.getActionableProduct().take(1)
                .subscribe(actionableProduct -> userDidChangeProductConfiguration(latestProductCartItem, actionableProduct))
        );
    }

    /**
     * Used both ways: incoming events carry a null state and the raw source events, while scan
     * results carry the new snapshot and its diff events. origin holds one of the ORIGIN_
     * constants.
     */
    private class StateEvent {
        final State state;
        final List<? extends CollectionChangeEvent> events;
        final int origin;

        private StateEvent(State state, List<? extends CollectionChangeEvent> events, int origin) {
            this.state = state;
            this.events = events;
            this.origin = origin;
        }
    }

    /**
     * Immutable snapshot. cartItems keeps the drawer, product and voucher groups in insertion
     * order, and each group is a TreeMap keyed by coordinator index, so its values iterate in
     * index order. The flattened list is computed once, in the constructor.
     */
    class State {
        private final boolean drawerVisible;
        private final LinkedHashMap<Integer, Map<Integer, CartItemViewModel>> cartItems;
        private final List<CartItemViewModel> effectiveCartItems;

        public State(boolean drawerVisible, Map<Integer, Map<Integer, CartItemViewModel>> newCartItems) {
            this.drawerVisible = drawerVisible;

            // Without maps to copy, the snapshot is built directly from the coordinator's current
            // items.
            if (newCartItems == null) {
                cartItems = new LinkedHashMap<>();
                Map<Integer, CartItemViewModel> promotionsIndexToViewModel = new TreeMap<>();
                Map<Integer, CartItemViewModel> productsIndexToViewModel = new TreeMap<>();
                Map<Integer, CartItemViewModel> vouchersIndexToViewModel = new TreeMap<>();

                cartItems.put(ORIGIN_PROMOTION_DRAWER, promotionsIndexToViewModel);
                cartItems.put(ORIGIN_PRODUCT, productsIndexToViewModel);
                cartItems.put(ORIGIN_VOUCHER, vouchersIndexToViewModel);

                if (drawerVisible) {
                    promotionsIndexToViewModel.put(0, promotionsDrawerViewModel);
                }

                for (int i = 0; i < cartCoordinator.getProductItemCount(); i++) {
                    productsIndexToViewModel.put(i, cartItemViewModelFactory.create(cartCoordinator.getProduct(i)));
                }

                for (int i = 0; i < cartCoordinator.getVoucherItemCount(); i++) {
                    vouchersIndexToViewModel.put(i, new VoucherCartItemViewModel(getVoucherInfo(i), resources));
                }
            } else {
                // Copied so the new snapshot never shares maps with the one it came from.
                cartItems = copyCartItems(newCartItems);
            }
            effectiveCartItems = createEffectiveCartItems();
        }

        public CartItemViewModel getObject(int index) {
            return getEffectiveCartItems().get(index);
        }

        public int getObjectCount() {
            return getEffectiveCartItems().size();
        }

        /**
         * Works on copies: every event is applied to the group chosen by origin, a new snapshot is
         * built, and the old and new flattened lists are diffed. The returned events are the diff
         * results, not the input events.
         */
        public StateEvent apply(List<? extends CollectionChangeEvent> events, int origin) {
            boolean drawerVisible = this.drawerVisible;
            Map<Integer, Map<Integer, CartItemViewModel>> newCartItems = copyCartItems(cartItems);

            for (CollectionChangeEvent event : events) {
                switch (origin) {
                    // The drawer row lives only at key 0; any event other than an insert or a
                    // removal throws.
                    case ORIGIN_PROMOTION_DRAWER:
                        Map<Integer, CartItemViewModel> promotionItems = newCartItems.get(ORIGIN_PROMOTION_DRAWER);
                        if (event instanceof ItemsInsertedEvent) {
                            promotionItems.put(0, promotionsDrawerViewModel);
                            drawerVisible = true;
                        } else if (event instanceof ItemsRemovedEvent) {
                            promotionItems.remove(0);
                            drawerVisible = false;
                        } else {
                            throw new IllegalArgumentException("cannot handle event");
                        }
                        break;
                    case ORIGIN_PRODUCT:
                        Map<Integer, CartItemViewModel> productItems = newCartItems.get(ORIGIN_PRODUCT);
                        // The collection helper updates the index-keyed map for the event; any
                        // failure is printed, and the map is kept as it ended up.
                        try {
                            RxCollection.Companion.applyChanges(productItems, null).accept(event);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        // Inserted indices get fresh view models built from the coordinator's
                        // products at those indices.
                        if (event instanceof ItemsInsertedEvent) {
                            Range insertedRange = ((ItemsInsertedEvent) event).getRange();
                            for (int i = insertedRange.getLocation(); i <= insertedRange.getMax(); i++) {
                                productItems.put(i, cartItemViewModelFactory.create(cartCoordinator.getProduct(i)));
                            }
                        }
                        break;
                    case ORIGIN_VOUCHER:
                        Map<Integer, CartItemViewModel> voucherItems = newCartItems.get(ORIGIN_VOUCHER);

                        // Removed voucher view models are handed to the object watcher before they
                        // leave the map.
                        if (refWatcher != null && event instanceof ItemsRemovedEvent) {
                            Range removedRange = ((ItemsRemovedEvent) event).getRange();
                            for (int i = removedRange.getLocation(); i <= removedRange.getMax(); i++) {
                                refWatcher.watch(voucherItems.get(i));
                            }
                        }

                        try {
                            RxCollection.Companion.applyChanges(voucherItems, null).accept(event);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        if (event instanceof ItemsInsertedEvent) {
                            Range insertedRange = ((ItemsInsertedEvent) event).getRange();
                            for (int i = insertedRange.getLocation(); i <= insertedRange.getMax(); i++) {
                                // As for products, new voucher rows are built from the
                                // coordinator's vouchers at the inserted indices.
                                voucherItems.put(i, new VoucherCartItemViewModel(getVoucherInfo(i), resources));
                            }
                        }
                        break;
                    // The seed event changes nothing.
                    case ORIGIN_SELF:
                        break;
                    default:
                        throw new NotImplementedException("event not handled");
                }
            }

            State newState = new State(drawerVisible, newCartItems);

            // View models are carried across snapshots by reference, so unchanged rows compare
            // equal and only real changes appear in the diff, including moves.
            List<? extends CollectionChangeEvent> changeEvents = DiffResultParser.getChanges(DiffUtil.calculateDiff(new EqualityDiffUtilCallback(getEffectiveCartItems(), newState.getEffectiveCartItems())));

            return new StateEvent(newState, changeEvents, origin);
        }

        List<ProductCartItemViewModel> getProductViewModels() {
            // Unchecked cast; the product group holds only product view models.
            return (List) new ArrayList<>(cartItems.get(ORIGIN_PRODUCT).values());
        }

        List<VoucherCartItemViewModel> getVoucherViewModels() {
            // Unchecked cast; the voucher group holds only voucher view models.
            return (List) new ArrayList<>(cartItems.get(ORIGIN_VOUCHER).values());
        }

        List<CartItemViewModel> getEffectiveCartItems() {
            return effectiveCartItems;
        }

        /**
         * Order is drawer, products, then the divider followed by vouchers whose current issue is
         * not 1; the divider is added only if at least one voucher is shown. Example: two products
         * and vouchers with issues [1, 0] give product, product, divider, second voucher.
         */
        private List<CartItemViewModel> createEffectiveCartItems() {
            List<CartItemViewModel> newCartItems = new ArrayList<>();

            newCartItems.addAll(cartItems.get(ORIGIN_PROMOTION_DRAWER).values());
            newCartItems.addAll(cartItems.get(ORIGIN_PRODUCT).values());

            boolean headingInserted = false;

            Map<Integer, CartItemViewModel> vouchers = cartItems.get(ORIGIN_VOUCHER);
            // The snapshot's voucher group must match the coordinator's voucher count, because
            // rows are fetched by coordinator index below.
            if (vouchers.size() != cartCoordinator.getVoucherItemCount()) {
                throw new IllegalStateException("Mismatch between state and coordinator voucher count");
            }
            for (int i = 0; i < cartCoordinator.getVoucherItemCount(); i++) {
                if (cartCoordinator.getVoucher(i).getCurrentIssue() != 1) {
                    if (!headingInserted) {
                        headingInserted = true;
                        newCartItems.add(voucherSectionDividerVM);
                    }
                    newCartItems.add(vouchers.get(i));
                }
            }

            return newCartItems;
        }

        /**
         * New outer and inner maps hold the same view-model instances, which keeps rows equal for
         * the diff.
         */
        private LinkedHashMap<Integer, Map<Integer, CartItemViewModel>> copyCartItems(Map<Integer, Map<Integer, CartItemViewModel>> copyFrom) {
            LinkedHashMap<Integer, Map<Integer, CartItemViewModel>> copy = new LinkedHashMap<>();
            for (Map.Entry<Integer, Map<Integer, CartItemViewModel>> entry : copyFrom.entrySet()) {
                copy.put(entry.getKey(), new TreeMap<>(entry.getValue()));
            }
            return copy;
        }
    }

    /**
     * Carries no data; used only to trigger a rebuild under the voucher origin.
     */
    private class ServerUpdatedEvent implements CollectionChangeEvent {
    }

    /**
     * Source-only retention, so it is absent from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChangeOrigin {
    }

    /**
     * Each origin value except ORIGIN_SELF is also the key of its group in State.cartItems;
     * ORIGIN_SELF marks the seed event.
     */
    static final int ORIGIN_SELF = -1;
    static final int ORIGIN_PROMOTION_DRAWER = 0;
    static final int ORIGIN_PRODUCT = 1;
    static final int ORIGIN_VOUCHER = 2;

    /**
     * Holds the injected dependencies; create adds only the per-screen inflater.
     */
    public static class Factory {

        @NotNull
        private final StoreConfiguration storeConfiguration;
        private final Resources resources;
        private final CartCoordinator cartCoordinator;
        private final ProductCartItemViewModel.Factory cartItemViewModelFactory;
        private final CartTotalsViewModel cartTotalsViewModel;
        private final ConfigurationSheetPageViewModel.Factory pageViewModelFactory;
        private final AnalyticsTracker analyticsTracker;
        private final Scheduler mainThread;
        private final CrashReporter crashReporter;
        private final PromotionsDrawerViewModel.Factory promotionsDrawerFactory;

        @Inject
        public Factory(
                Resources resources,
                CartCoordinator cartCoordinator,
                ProductCartItemViewModel.Factory cartItemViewModelFactory,
                CartTotalsViewModel cartTotalsViewModel,
                CartPromotionsDrawerViewModel.Factory promotionsDrawerFactory,
                ConfigurationSheetPageViewModel.Factory pageViewModelFactory,
                StoreConfiguration storeConfiguration,
                AnalyticsTracker analyticsTracker,
                @Named("mainThread") Scheduler mainThread,
                CrashReporter crashReporter
        ) {
            this.resources = resources;
            this.cartCoordinator = cartCoordinator;
            this.cartItemViewModelFactory = cartItemViewModelFactory;
            this.cartTotalsViewModel = cartTotalsViewModel;
            this.pageViewModelFactory = pageViewModelFactory;
            this.storeConfiguration = storeConfiguration;
            this.analyticsTracker = analyticsTracker;
            this.mainThread = mainThread;
            this.crashReporter = crashReporter;
            this.promotionsDrawerFactory = promotionsDrawerFactory;
        }

        /**
         * Each call builds a new view model, and its constructor subscribes to the coordinator and
         * drawer at once.
         */
        public CartViewModel create(LayoutInflater inflater) {
            return new CartViewModel(
                    resources,
                    storeConfiguration,
                    cartCoordinator,
                    cartItemViewModelFactory,
                    cartTotalsViewModel,
                    promotionsDrawerFactory,
                    pageViewModelFactory,
                    analyticsTracker,
                    inflater,
                    mainThread,
                    crashReporter
            );
        }
    }
}
