/*
 * Shows a swipeable pager of product details and connects it to a view model that drives the cart
 * button, back button, top info bar and a notify-me popover. onCreate gets the view model from the
 * injected provider, and onViewCreated binds every view stream into viewDisposables, which
 * onDestroyView clears. viewModelSubject carries the view model while a view exists and an empty
 * Optional after that. showConfigurationSheet opens a bottom sheet whose subscriptions live in
 * sheetViewModelDisposable until the sheet is dismissed. Back presses go first to the popover,
 * then to the sheet, then to the view model.
 */
package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.adapters.ProductDetailAdapter;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.CartProductsDatasource;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.datasources.purchasecontext.BonusProductPurchaseContext;
import com.solletix.core.library.reactive.bindings.RxViewPager;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.FragmentExtensionsKt;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.GetProductConfigurationAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.UpdateProductConfigurationAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtension;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.util.ContentSize;
import com.solletix.core.util.ContentSizeCalculator;
import com.solletix.core.util.Optional;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.ProductDetailItemViewModel;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.ConfigurationSheetView;
import com.solletix.core.views.PopoverView;
import com.solletix.core.views.ProductDetailTopBar;
import com.solletix.core.views.util.bottomsheet.DimmableViewTranformer;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

@SuppressWarnings("CheckReturnValue")
public class ProductDetailFragment
        extends FragmentWithAccessibleToolbar
        implements NavigationControllerFragmentInterface, OnSheetDismissedListener, PopoverView.PopoverController, ContentExtensionFragmentAdvancedExtensionsClient {

    /**
     * Each get() builds a view model, and onCreate calls it once per fragment instance.
     */
    @Inject
    Provider<ProductDetailViewModel> viewModelProvider;
    @Inject
    StoreTheme storeTheme;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ContentSizeCalculator bottomSheetSizeCalculator;
    @Inject
    AddProductToCartAdvancedExtension.Dependencies addProductToCartAdvancedExtensionDependencies;

    private ProductDetailAdapter adapter;
    private FrameLayout menuBackButton;
    private BottomSheetLayout configurationSheetLayout;
    private ProductDetailTopBar productInfoTopBar;
    private ProductDetailViewModel viewModel;
    private ViewPager viewPager;
    private CompositeDisposable viewDisposables;

    /**
     * Summary of the notify-me product's configuration, such as "Size: M, Color: Red"; it stays
     * empty until the summary chain in onViewCreated has produced a value.
     */
    private String latestConfiguration = "";
    /**
     * Kept so onDismissed can remove the same listener it added.
     */
    private BottomSheetLayout.OnSheetStateChangeListener sheetStateChangeListener = null;
    private NotifyMePopoverFragment notifyMePopOverFragment;
    /**
     * Null until the first sheet is shown; after that it holds the bindings of the latest sheet.
     */
    private Disposable sheetViewModelDisposable;

    /**
     * Replays its latest value to each new subscriber, so late observers still learn whether a
     * view model is available.
     */
    private final BehaviorSubject<Optional<ProductDetailViewModel>> viewModelSubject = BehaviorSubject.create();


    /**
     * Injects at once and stores the spec, start index and recently-viewed flag in the arguments,
     * which ProductDetailViewModel reads back.
     */
    public static ProductDetailFragment newInstance(
            DetailedProductDatasourceFactory.Spec spec,
            int initialIndex,
            boolean isFromRecentlyViewed) {
        ProductDetailFragment result = new ProductDetailFragment();
        SolletixApplication.getComponent().inject(result);
        result.setArguments(
                ProductDetailViewModel.bundle(
                        spec,
                        initialIndex,
                        isFromRecentlyViewed)
        );
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment rebuilt by the system through its no-argument constructor skips newInstance,
        // so its injected fields are still null here.
        if(viewModelProvider == null) {
            SolletixApplication.getComponent().inject(this);
        }
        viewModel = viewModelProvider.get();
        viewModel.onCreate(this, savedInstanceState);
        // Created once per fragment; clear() in onDestroyView disposes its contents but leaves it
        // usable for the next view.
        viewDisposables = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_product_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentExtensionsKt.makeFindable(view, this);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ThemingUtils.style(toolbar).c(R.string.theme_identifier_class_transparent_toolbar);
        toolbar.inflateMenu(R.menu.essentials_menu);

        menuBackButton = view.findViewById(R.id.back_button);
        configurationSheetLayout = view.findViewById(R.id.detail_configuration_sheet_layout);

        viewPager = view.findViewById(R.id.product_detail_pager);
        adapter = new ProductDetailAdapter(viewModel, getActivity().getLayoutInflater());
        viewPager.setAdapter(adapter);
        // Runs when viewDisposables is cleared, so the adapter stops recycling and the pager lets
        // go of it along with the view.
        viewDisposables.add(Disposable.fromAction(() -> {
            adapter.setRecyclingEnabled(false);
            viewPager.setAdapter(null);
        }));

        viewDisposables.add(
                viewModel.collectionChanges().subscribe(change -> adapter.notifyDataSetChanged())
        );

        // Set before bind so that startWithItem(getCurrentItem()) emits the start index instead of
        // page 0.
        viewPager.setCurrentItem(viewModel.getInitialIndex());
        productInfoTopBar = view.findViewById(R.id.product_detail_info_topbar);
        CartButton cartButton = view.findViewById(R.id.cart_open_cart_button);
        cartButton.backgroundEnabled(true);
        cartButton.setCartHeight();
        // Bonus-product purchases hide the cart button.
        if (viewModel.getProductPurchaseContext() instanceof BonusProductPurchaseContext) {
            cartButton.setVisibility(View.GONE);
        }

        // Page selections are turned into one-page ranges, so selecting page 3 gives Range(3, 1);
        // scroll state starts at 0, and the two layout streams give window y-positions.
        Disposable d =
                viewModel.bind(
                        this,
                        cartButton,
                        RxViewPager.pageSelected(viewPager).startWithItem(viewPager.getCurrentItem()).map(i -> new Range(i, 1)),
                        RxView.clicks(menuBackButton),
                        RxViewPager.pageSelected(viewPager).startWithItem(viewPager.getCurrentItem()),
                        RxViewPager.scrollState(viewPager).startWithItem(0),
                        com.solletix.core.library.reactive.bindings.RxView.layoutChanges(productInfoTopBar.getProductInfoView()).map(new Function<com.solletix.core.library.reactive.bindings.RxView.LayoutChange, Integer>() {
                            // One array per mapper, reused on each layout change;
                            // getLocationInWindow fills it with x then y, and only y is returned.
                            int[] loc = new int[2];
                            @Override
                            public Integer apply(com.solletix.core.library.reactive.bindings.RxView.LayoutChange layoutChange) {
                                productInfoTopBar.getProductInfoView().getLocationInWindow(loc);
                                return loc[1];
                            }
                        }),
                        com.solletix.core.library.reactive.bindings.RxView.layoutChanges(productInfoTopBar).map(new Function<com.solletix.core.library.reactive.bindings.RxView.LayoutChange, Integer>() {
                            int[] loc = new int[2];
                            @Override
                            public Integer apply(com.solletix.core.library.reactive.bindings.RxView.LayoutChange layoutChange) {
                                productInfoTopBar.getLocationInWindow(loc);
                                // Bottom edge of the top bar in window coordinates: a bar at y 40
                                // that is 120 pixels high gives 160.
                                return loc[1] + productInfoTopBar.getHeight();
                            }
                        })
                );
        viewDisposables.add(d);

        // Keeps a readable summary of the selected configuration for the notify-me popover
        PublishSubject<List<ConfigurableItem>> productConfigurationSubject = PublishSubject.create();
        // switchMap drops the configuration stream of the previous product as soon as a new
        // notify-me product arrives.
        viewDisposables.add(
                viewModel.notifyMePopup()
                        .switchMap(product -> product.newConfigurator().getConfigurableItems())
                        .subscribe(productConfigurationSubject::onNext));

        viewDisposables.add(productConfigurationSubject
                .map((Function<List<ConfigurableItem>, List<Observable<Tuple<String, String>>>>) configurableItems -> {
                    List<Observable<Tuple<String, String>>> result = new ArrayList<>();
                    for (ConfigurableItem item : configurableItems) {
                        // An item without a value gets a null value string, which the summary below
                        // leaves out.
                        result.add(item.getValueString().map(optionalString -> Tuple.create(item.getTitle(), optionalString.getValueOrNull())));
                    }
                    return result;
                })
                .switchMap(observables -> Observable.combineLatest(observables, items -> {
                    return StringUtils.join(F.mapNull(Arrays.asList(items), item -> {
                        // A pair with two strings is written as "title: value", so ("Size", "M")
                        // gives "Size: M", and the parts are joined with ", ".
                        if (item instanceof Tuple && ((Tuple<?,?>)item).first instanceof String && ((Tuple<?,?>)item).second instanceof String) {
                            Tuple<String, String> configurationItem = (Tuple) item;
                            return String.format("%s: %s", configurationItem.first, configurationItem.second);
                        }
                        return null;
                    }, null), ", ");
                })).subscribe(selectedConfiguration -> {
                    latestConfiguration = selectedConfiguration;
                }));

        // Reads latestConfiguration as it stands when the event arrives, so the popover gets
        // whatever summary the chain above has produced by then.
        viewDisposables.add(viewModel.notifyMePopup().subscribe(this::handleNotifyMePopupEvents));

        Disposable topBarDisposable = viewModel.getTopBarVisibility().subscribe(this::updateTopBarVisibility);
        viewDisposables.add(topBarDisposable);

        // The top bar's own view model comes from the fragment's view model, and the binding ends
        // with the view.
        Disposable disposable = productInfoTopBar.bindViewModel(viewModel.topBarProductInfoViewModel);
        viewDisposables.add(disposable);

        // Published only after all bindings exist, so observers never see a view model whose view
        // is half wired.
        viewModelSubject.onNext(Optional.of(viewModel));
    }

    /**
     * Passes id, SKU, name and configuration summary to the popover through its arguments, puts it
     * in the container with the child fragment manager, and logs the opening; the field keeps it
     * so back presses can close it.
     */
    private void handleNotifyMePopupEvents(ActionableProduct actionableProduct) {
        notifyMePopOverFragment = NotifyMePopoverFragment.Companion.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("Actionable_Product_ID", actionableProduct.getEffectiveProduct().getId());
        bundle.putString("Actionable_Product_SKU", actionableProduct.getEffectiveProduct().getSku());
        bundle.putString("Actionable_Product_NAME", actionableProduct.getEffectiveProduct().getName());
        bundle.putString("Actionable_Product_Configuration", latestConfiguration);
        notifyMePopOverFragment.setArguments(bundle);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.product_detail_container , notifyMePopOverFragment)
                .commit();

        analyticsTracker.eventOpenedNotifyMePopover(actionableProduct.getEffectiveProduct().getSku(),
                                                    actionableProduct.getEffectiveProduct().getName());
    }

    @Override
    public void onClosePopover(boolean userAccepted) {
        // Only an accepted popover marks the page at the current pager position as registered.
        if (userAccepted) {
            int currentItemPos = viewPager.getCurrentItem();
            adapter.getViewAtPosition(currentItemPos).notificationRegistered();
        }
    }

    @Override
    public void onError() {
        viewModel.showNotifyMeErrorDialog();
    }

    @Override
    public void onDestroyView() {
        // Clearing runs the adapter teardown and ends the pager, top bar and notify-me
        // subscriptions; the empty Optional then tells observers the view model is gone.
        productInfoTopBar = null;
        viewDisposables.clear();
        viewModelSubject.onNext(Optional.empty());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completing the subject ends every getFragmentViewModel stream when the fragment itself
        // is destroyed.
        viewModelSubject.onComplete();
        SolletixApplication.getObjectWatcher().watch(this);
    }

    @Override
    public Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel() {
        // New subscribers get the current Optional at once because the subject is a
        // BehaviorSubject.
        return viewModelSubject;
    }

    @Override
    public boolean onInterceptBackPressed() {
        // An added popover is closed first, then a showing sheet is dismissed; only when neither
        // applies does the view model decide.
        if (notifyMePopOverFragment != null && notifyMePopOverFragment.isAdded()) {
            notifyMePopOverFragment.animatePopOver(false, false);
            return true;
        } else if (configurationSheetLayout.isSheetShowing()) {
            configurationSheetLayout.dismissSheet();
            return true;
        } else {
            // getValue() is null before onViewCreated ever ran, which counts as not handled.
            return viewModelSubject.getValue() != null && viewModelSubject.getValue().isPresent() && viewModelSubject.getValue().get().onInterceptBackPressed();
        }
    }

    /**
     * The transition callbacks need no work on this screen.
     */
    @Override
    public void onAppearTransitionStart() {
    }

    @Override
    public void onAppearTransitionEnd() {
    }

    @Override
    public void onDisappearTransitionStart() {
    }

    @Override
    public void onDisappearTransitionEnd(boolean finished) {
    }

    @Override
    public Observable<Boolean> shouldDisplayBottomNavigation() {
        // Bottom navigation is never shown over product details.
        return Observable.just(false);
    }

    @Override
    public void applyBottomInset(int pixels) {
        // Intentionally left blank.
    }

    @Override
    public void applyBottomNavigationTranslationY(float translationY) {
        // Intentionally left blank.
    }

    @Override
    public Observable<Optional<Integer>> bottomAccessoryViewHeight() {
        // No bottom accessory view, so its height is always empty.
        return Observable.just(Optional.empty());
    }

    @Override
    public Observable<Boolean> handleReset() {
        // Reports the reset request as not handled.
        return Observable.just(false);
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public void popoverNavigationRequest(NavigationRequest navigationRequest) {
        // Intentionally left blank.
    }

    @Override
    public void removePopoverFragment(Fragment popoverFragment) {
        // Called by the popover to take itself out of the child fragment manager.
        getChildFragmentManager().beginTransaction().remove(popoverFragment).commit();
    }

    @SuppressWarnings("WeakerAccess")
    public void updateTopBarVisibility(Change<Boolean> topBarVisible) {
        // true maps to alpha 1 and false to alpha 0; animated changes fade over 150 ms, others
        // jump at once.
        float opacity = topBarVisible.value ? 1f : 0f;
        if (topBarVisible.animated) {
            productInfoTopBar.animate().alpha(opacity).setDuration(150);
        }
        else {
            productInfoTopBar.setAlpha(opacity);
        }
    }


    public void showConfigurationSheet(ConfigurationSheetViewModel viewModel) {
        // Releases the previous sheet's bindings and runs its watcher action before anything else.
        if(sheetViewModelDisposable != null) {
            sheetViewModelDisposable.dispose();
        }
        // A sheet already on screen stays, and no new one is built.
        if(configurationSheetLayout.isSheetShowing()) {
            return;
        }

        ConfigurationSheetView sheetView = (ConfigurationSheetView)getActivity().getLayoutInflater()
                .inflate(R.layout.configuration_sheet, configurationSheetLayout, false);

        Disposable bindViewModelDisposable = sheetView.bindViewModel(viewModel);

        View view = getView();
        if (view != null) {
            // The peek height comes from the calculator using the fragment view's size; without a
            // view the sheet keeps its default peek.
            ContentSize size = bottomSheetSizeCalculator.calculateContentSize(view.getWidth(), view.getHeight());
            configurationSheetLayout.setPeekSheetTranslation(size.getHeight());
        }

        // Registers this fragment so onDismissed can release the sheet's subscriptions.
        configurationSheetLayout.addOnSheetDismissedListener(this);

        // Once the sheet reaches PEEKED, accessibility focus moves into it.
        sheetStateChangeListener = state -> {
            if (state.equals(BottomSheetLayout.State.PEEKED)) {
                sheetView.requestFocusForAccessibility();
            }
        };

        configurationSheetLayout.addOnSheetStateChangeListener(sheetStateChangeListener);

        // The dimming behind the sheet uses the store theme's scrim alpha.
        configurationSheetLayout.showWithSheetView(sheetView, new DimmableViewTranformer(storeTheme.getScrimAlpha()));

        // take(1) dismisses the sheet on the first close-during-buy-flow event and then ends the
        // subscription.
        Disposable verifyDisposable = viewModel
                .onCloseDuringBuyFlow()
                .take(1)
                .subscribe(scroll -> {
                    configurationSheetLayout.dismissSheet();
                });

        // One dispose releases the view binding and the buy-flow listener and hands the sheet's
        // view model and view to the object watcher.
        sheetViewModelDisposable = new CompositeDisposable(
                bindViewModelDisposable,
                verifyDisposable,
                Disposable.fromAction(() -> {
                    SolletixApplication.getObjectWatcher().watch(viewModel);
                    SolletixApplication.getObjectWatcher().watch(sheetView);
                })
        );
    }

    /**
     * True only when the stored spec is a cart-products spec; a missing spec is null, and
     * instanceof on null is false.
     */
    public boolean isCartProductDetailFragment() {
        Bundle arguments = getArguments();
        DetailedProductDatasourceFactory.Spec spec = arguments.getParcelable("product_datasource_spec_identifier");
        return spec instanceof CartProductsDatasource.Spec;
    }

    @Override
    public void onDismissed(BottomSheetLayout bottomSheetLayout) {
        // Assumes a sheet was shown, since only showConfigurationSheet registers this listener.
        sheetViewModelDisposable.dispose();
        if (sheetStateChangeListener != null) {
            configurationSheetLayout.removeOnSheetStateChangeListener(sheetStateChangeListener);
            sheetStateChangeListener = null;
        }
    }

    @NotNull
    @Override
    public List<WebViewAdvancedExtension> getAdditionalAdvancedExtensions() {
        // Gives no extensions until onCreate has set a view model or while no page is current;
        // otherwise all three are bound to the current page's view model at call time.
        if (viewModel == null) {
            return Collections.emptyList();
        }
        ProductDetailItemViewModel currentItemViewModel = viewModel.getCurrentItemViewModel();
        if (currentItemViewModel == null) {
            return Collections.emptyList();
        }
        return Arrays.asList(
            new GetProductConfigurationAdvancedExtension(currentItemViewModel),
            new UpdateProductConfigurationAdvancedExtension(currentItemViewModel),
            new AddProductToCartAdvancedExtension(addProductToCartAdvancedExtensionDependencies, currentItemViewModel)
        );
    }

    @NotNull
    @Override
    public List<String> getDefaultAdvancedExtensionBlockList() {
        // The add-to-cart extension name is blocked by default.
        return Collections.singletonList("addProductToCart");
    }
}
