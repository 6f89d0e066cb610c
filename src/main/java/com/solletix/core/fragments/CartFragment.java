/*
 * Hosts the shopping cart screen. A CartViewModel built once in onCreate is bound to the cart
 * views in each onViewCreated, and its bindings are released in onDestroyView. Every subscription
 * made while the view exists goes into one CompositeDisposable, including removal of a pre-draw
 * listener, so a single dispose tears them all down. The empty-state layout combines three inputs:
 * the view model's empty flag, the promotions drawer's visibility, and the bottom of the first
 * list row, which that listener publishes before each frame. Back presses go first to the
 * configuration sheet, then to the promotion popovers, then to the view model. The fragment also
 * serves as host for its child popovers and supplies web view extensions for the cart item being
 * configured.
 */
package com.solletix.core.fragments;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.adapters.RecyclerViewAdapter;
import com.solletix.core.library.reactive3.bindings.RxToolbar;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.AccessibilityHelper;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.FragmentExtensionsKt;
import com.solletix.core.library.util.Tuple3;
import com.solletix.core.library.webviewadvancedextensions.GetProductConfigurationAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.UpdateProductConfigurationAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtension;
import com.solletix.core.models.StatusMessage;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.cart.Promotion;
import com.solletix.core.ui.IconButton;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.util.ContentSize;
import com.solletix.core.util.ContentSizeCalculator;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.util.TopSnappedSmoothScroller;
import com.solletix.core.viewmodels.HasFragmentViewModel;
import com.solletix.core.viewmodels.cart.BonusProductPopoverController;
import com.solletix.core.viewmodels.cart.CartViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.BonusProductDetailNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.views.CartItemRecyclerView;
import com.solletix.core.views.CartPromotionsDrawerItemView;
import com.solletix.core.views.CartPromotionsDrawerView;
import com.solletix.core.views.CartTotalsView;
import com.solletix.core.views.ConfigurationSheetPageView;
import com.solletix.core.views.PopoverView;
import com.solletix.core.views.util.AnimationUtil;
import com.solletix.core.views.util.bottomsheet.DimmableViewTranformer;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Popovers, the bottom sheet and web content call back into this fragment through these
 * interfaces. Several of those callbacks reach views through recyclerView, so they depend on the
 * view being bound.
 */
public class CartFragment extends FragmentWithAccessibleToolbar implements HasFragmentViewModel, FragmentInterface, CartPromotionPopoverFragmentHost, OnSheetDismissedListener, PopoverView.PopoverController, ContentExtensionFragmentAdvancedExtensionsClient {

    /**
     * These fields are bound in onCreateView and released through unbinder in onDestroyView.
     * Between those calls they hold views of the fragment_cart layout.
     */
    @BindView(R.id.cart_fragment) LinearLayout cartFragment;
    @BindView(R.id.bottom_sheet) BottomSheetLayout configurationSheetLayout;
    @BindView(R.id.message_layout) LinearLayout messageLayout;
    @BindView(R.id.message_container) ViewGroup messageContainer;
    @BindView(R.id.message_text_view) TextView messageTextView;
    @BindView(R.id.empty_container) RelativeLayout emptyContainer;
    @BindView(R.id.non_empty_container) LinearLayout nonEmptyContainer;
    @BindView(R.id.cart_items) CartItemRecyclerView recyclerView;
    @BindView(R.id.empty_cart)LinearLayout emptyCartMessage;
    @BindView(R.id.checkout_button) IconButton checkoutButton;
    @BindView(R.id.checkout_container) ViewGroup checkoutContainer;
    @BindView(R.id.cart_toolbar) Toolbar toolbar;
    @BindView(R.id.cart_totals) CartTotalsView cartTotalsView;
    @BindView(R.id.body_layout) FrameLayout mainContent;

    /**
     * These fields are filled by the application component in onCreate, before cartFactory is
     * used.
     */
    @Inject Resources resources;
    @Inject ThemingEngine themingEngine;
    @Inject CartViewModel.Factory cartFactory;
    /**
     * This scheduler defers message changes in onViewCreated and is also handed to the bonus
     * product popover controller.
     */
    @Inject @Named("mainThread") Scheduler mainThread;
    @Inject CrashReporter crashReporter;
    /**
     * This calculator turns the fragment's own width and height into the configuration sheet's
     * peek translation.
     */
    @Inject ContentSizeCalculator bottomSheetSizeCalculator;
    @Inject StoreTheme storeTheme;
    @Inject StoreConfiguration storeConfiguration;

    Unbinder unbinder;

    /**
     * Because the backing subject is a BehaviorSubject, a late subscriber gets the latest value at
     * once. That value is the view model after onViewCreated and empty after onDestroyView.
     */
    @Override
    public Observable<Optional<CartViewModel>> getFragmentViewModel() {
        return viewModelSubject;
    }

    /**
     * Created once per fragment instance, so the same view model outlives view destruction and is
     * rebound to each new view.
     */
    private CartViewModel viewModel;
    private BehaviorSubject<Optional<CartViewModel>> viewModelSubject = BehaviorSubject.create();


    /**
     * A new container is created in each onViewCreated and nulled in onDestroyView, so a recreated
     * view never reuses a disposed container.
     */
    private CompositeDisposable subs;
    /**
     * Stays null until the first configuration sheet is shown. It then holds that sheet page's
     * binding plus a watcher action, and it is cleared on dismissal or before a new sheet is
     * shown.
     */
    private CompositeDisposable sheetViewModelDisposable;

    /**
     * A single instance is reused for every in-app promotion popover; only its arguments change
     * per display.
     */
    CartPromotionPopoverFragment popoverFragment = new CartPromotionPopoverFragment();
    EmptyCartState emptyCartState = new EmptyCartState();
    /**
     * Carries the bottom, in pixels, of the first list row measured in nonEmptyContainer's
     * coordinates, or 0 while the list has no children.
     */
    PublishSubject<Integer> promotionDrawerBottomSubject = PublishSubject.create();
    /**
     * Receives true from onWillAppear and false from onWillDisAppear. As a PublishSubject it does
     * not replay a value emitted before the bonus controller subscribes.
     */
    PublishSubject<Boolean> isCartOpen = PublishSubject.create();

    /**
     * Assigned at the end of onViewCreated and used to scroll the list back to position 0.
     */
    TopSnappedSmoothScroller smoothScroller;
    BonusProductPopoverController bonusProductPopoverController;
    BonusProductPopoverFragment bonusProductPopoverFragment;

    // Held as a field so the same instance can be removed from the ViewTreeObserver later.
    ViewTreeObserver.OnPreDrawListener onPreDrawListener;

    /**
     * Kept so onDismissed can remove the exact listener instance added in showConfigurationSheet.
     */
    private BottomSheetLayout.OnSheetStateChangeListener sheetStateChangeListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the next line, which reads the injected cartFactory.
        SolletixApplication.getComponent().inject(this);
        viewModel = cartFactory.create(LayoutInflater.from(getContext()));
        bonusProductPopoverController = new BonusProductPopoverController(mainThread);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cart, container, false);
        // Binding must happen before bindSubviews, which reads the bound fields.
        unbinder = ButterKnife.bind(this, view);
        bindSubviews();
        // A clickable root consumes taps on its empty areas instead of letting them reach views
        // behind it.
        cartFragment.setClickable(true);

        Drawable backArrow = getContext().getResources().getDrawable(R.drawable.back_arrow, null);
        if(backArrow != null) {
            toolbar.setNavigationIcon(backArrow);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The recycler is bound to the view model before its adapter is handed to viewModel.bind
        // below.
        recyclerView.bindViewModel(viewModel);

        //Bind
        subs = new CompositeDisposable();

        // The tuple's first value is the visible title and its second is the spoken content
        // description.
        Disposable titleSubscription = viewModel.getTitleInfo().subscribe(tuple -> {
            toolbar.setTitle(tuple.first);
            toolbar.setContentDescription(tuple.second);
        });
        subs.add(titleSubscription);


        // combineLatest emits only after all three sources have emitted. The seeds (drawer hidden,
        // bottom 0) let the empty state render as soon as showEmptyState emits.
        // distinctUntilChanged keeps the per-frame pre-draw values from re-running the handler
        // while the height is unchanged.
        Disposable emptyStateSubscription = Observable.combineLatest(
                viewModel.showEmptyState(),
                viewModel.getPromotionsDrawerViewModel().visibility().startWithItem(false).distinctUntilChanged(),
                promotionDrawerBottomSubject.startWithItem(0).distinctUntilChanged(),
                Tuple3::create)
                .subscribe(tuple -> this.emptyCartState.handleEmptyStateChange(tuple.first, tuple.second, tuple.third));

        subs.add(emptyStateSubscription);


        // When the promotions drawer becomes visible, the list scrolls to position 0 so the drawer
        // is in view. The seeded false does nothing, so it never touches smoothScroller, which is
        // assigned only at the end of this method.
        Disposable scrollSubscription = viewModel.getPromotionsDrawerViewModel().visibility()
                .startWithItem(false)
                .subscribe((visible) -> {
                    if (visible) {
                        smoothScroller.setTargetPosition(0);
                        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                    }
                });
        subs.add(scrollSubscription);

        Disposable totalsSubscription = cartTotalsView.bindViewModel(viewModel.getCartTotalsViewModel());
        subs.add(totalsSubscription);

        // Each signal from the totals view starts a transition on checkoutContainer, so its next
        // layout change is animated.
        Disposable transitionSubscription = cartTotalsView.beginDelayedTransition()
            .subscribe(o -> TransitionManager.beginDelayedTransition(checkoutContainer, defaultTransition()));
        subs.add(transitionSubscription);

        // The view model receives the adapter, toolbar navigation clicks, checkout clicks and a
        // supplier of a fragment pointer. The returned disposable joins subs so it ends with the
        // view.
        subs.add(
            viewModel.bind(
                this,
                (RecyclerViewAdapter) recyclerView.getAdapter(),
                RxToolbar.Companion.navigationItemClicks(toolbar),
                RxView.clicks(checkoutButton),
                () -> FragmentExtensionsKt.fragmentPointer(this)
            )
        );

        // The delay runs each message change on the main thread scheduler a millisecond later, so
        // handleMessageChange never runs inside the emitting call.
        Disposable messageSubscription = viewModel.getMessage().delay(1, TimeUnit.MILLISECONDS, mainThread).subscribe(this::handleMessageChange);
        subs.add(messageSubscription);
        subs.add(getMessageSubscription());
        // Each tap carries the index of a promotion in the drawer.
        subs.add(viewModel.inAppMessageTaps().subscribe(this::handleNonConsumablePromotionEvent));

        // The controller's inputs are wired only when the build supports free bonus products. The
        // bonusState subscriptions below are made in either case.
        if(storeConfiguration.buildSupportsFeatureFreeBonusProducts()) {
            subs.add(bonusProductPopoverController.bind(viewModel.getPromotionalItems(),
                    isCartOpen,
                    viewModel.getPromotionalItemIdsInCart(),
                    viewModel.bonusProductPromotionTaps()));
        }

        // replay(1).refCount shares one upstream subscription among the three subscribers below,
        // and each later subscriber receives the latest state.
        Observable<BonusProductPopoverController.State> bonusState = bonusProductPopoverController.reduce().replay(1).refCount();

        subs.add(
                bonusState
                        .filter(state -> state.getHasPromotionalItems() && state.getDisplayPopover())
                        .subscribe((state) -> handlePromotionFragmentEvent(state.getPromotionalItems()))
        );

        // Deduplicating on displayMessage means addBonusProductPromotion runs once per switch to
        // true, not on every state that repeats it.
        subs.add(
                bonusState
                        .distinctUntilChanged(BonusProductPopoverController.State::getDisplayMessage)
                        .filter((state) -> state.getHasPromotionalItems() && state.getDisplayMessage() && state.getPromotionalItems() != null)
                        .subscribe(state -> viewModel.getPromotionsDrawerViewModel().addBonusProductPromotion())
        );

        // This runs for every matching state without deduplication, so removeBonusProductPromotion
        // can be called many times in a row.
        subs.add(
                bonusState.filter((state) -> !state.getHasPromotionalItems() || !state.getDisplayMessage())
                        .subscribe(state -> {
                            viewModel.getPromotionsDrawerViewModel().removeBonusProductPromotion();
                        })
        );

        // The view model is published only after all bindings exist, so subscribers to
        // getFragmentViewModel see a fully bound cart.
        viewModelSubject.onNext(Optional.of(viewModel));

        //Setup Recyclerview listener
        onPreDrawListener = () -> {
            Rect rect = new Rect();
            int itemHeight = 0;
            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                recyclerView.getChildAt(0).getDrawingRect(rect);
                this.nonEmptyContainer.offsetDescendantRectToMyCoords(recyclerView.getChildAt(0), rect);
                itemHeight = rect.bottom;
            }
            promotionDrawerBottomSubject.onNext(itemHeight);
            return true;
        };

        // The observer is captured once so the same instance is checked and cleaned up on dispose.
        // isAlive is checked because calling remove on a dead ViewTreeObserver throws.
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
        subs.add(Disposable.fromAction(() -> {
            if(viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(onPreDrawListener);
            }
        }));
        // The cast requires the recycler to use a LinearLayoutManager.
        smoothScroller = new TopSnappedSmoothScroller(getContext(), (LinearLayoutManager) recyclerView.getLayoutManager());
    }

    /**
     * The icons are loaded once per view. The error icon is used only when the style class equals
     * the error identifier; any other value, including an empty optional, gets the success icon.
     * Each style class is then passed to the observer that styles messageLayout.
     */
    private Disposable getMessageSubscription() {
        ImageView icon = messageLayout.findViewById(R.id.message_icon);

        Drawable errorIcon = resources.getDrawable(R.string.asset_message_error_icon);
        Drawable successIcon = resources.getDrawable(R.string.asset_message_success_icon);

        String errorStyleClass = resources.getString(R.string.theme_identifier_state_error);

        Observer observer = com.solletix.core.library.reactive.bindings.RxView.applyStyleClass(messageLayout, themingEngine);

        return viewModel.getStyleClassForMessage()
                .doOnNext(optionalStyleClass -> {
                    if(Objects.equals(optionalStyleClass.getValueOrNull(), errorStyleClass)) {
                        icon.setImageDrawable(errorIcon);
                    } else {
                        icon.setImageDrawable(successIcon);
                    }
                })
                .subscribe(observer::onNext);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    /**
     * The toolbar is registered with the application's object watcher. subs is disposed before
     * unbinding, so no subscriber writes to views after they are released. Emitting empty tells
     * getFragmentViewModel subscribers the view model is no longer bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SolletixApplication.getObjectWatcher().watch(toolbar);
        subs.dispose();
        unbinder.unbind();
        subs = null;
        viewModelSubject.onNext(Optional.empty());
    }

    /**
     * Returns early when no view model exists. recyclerView is null before the view is bound or
     * after unbinding, so the scroll to the top is skipped then. Emits true on isCartOpen in
     * either view state.
     */
    public void onWillAppear() {
        if(viewModel == null) {
            return;
        }
        viewModel.onWillAppear();
        if(recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        isCartOpen.onNext(true);
    }

    /**
     * Mirrors onWillAppear: the view model is notified, and false is emitted on isCartOpen.
     */
    public void onWillDisAppear() {
        if(viewModel == null) {
            return;
        }
        viewModel.onWillDisappear();
        isCartOpen.onNext(false);
    }

    /**
     * Fills the empty-state texts, icon and checkout label from the Resources wrapper. The icon
     * falls back to a placeholder asset.
     */
    private void bindSubviews() {
        TextView primaryText = emptyCartMessage.findViewById(R.id.empty_text_primary);
        TextView secondaryText = emptyCartMessage.findViewById(R.id.empty_text_secondary);
        ImageView emptyIcon = emptyCartMessage.findViewById(R.id.empty_icon);

        primaryText.setText(resources.getString(R.string.cart_empty_primary_text));
        secondaryText.setText(resources.getString(R.string.cart_empty_secondary_text));
        emptyIcon.setImageDrawable(resources.getDrawable(R.string.asset_empty_state_logo, R.string.asset_placeholder));
        checkoutButton.setText(resources.getString(R.string.checkout_button_text));
    }

    /**
     * With a message, messageLayout is measured at its current width with unbounded height. It is
     * then placed just above its container, so an animated transition slides it down. For example,
     * a measured height of 48 starts at top -48 and bottom 0, and ends at top 0 and bottom 48.
     * With no message, the layout's height is left as it was and only the container collapses.
     */
    private void handleMessageChange(Change<Optional<StatusMessage>> change) {
        StatusMessage message = change.value.getValueOrNull();

        ViewGroup.LayoutParams messageLayoutParams = this.messageLayout.getLayoutParams();
        if(message != null) {
            this.messageTextView.setText(message.text);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(this.messageLayout.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            this.messageLayout.measure(widthSpec, heightSpec);
            messageLayoutParams.height = this.messageLayout.getMeasuredHeight();
            this.messageLayout.setTop(-messageLayoutParams.height);
            this.messageLayout.setBottom(0);
        }
        // The bounds set above are applied before beginDelayedTransition, because that call
        // captures these positions as the starting values.
        this.messageLayout.layout(this.messageLayout.getLeft(), this.messageLayout.getTop(), this.messageLayout.getRight(), this.messageLayout.getBottom());

        // Only animated changes transition. checkoutContainer is excluded here, and cart_items
        // children are excluded by defaultTransition.
        if(change.animated) {
            Transition transition = defaultTransition();
            transition.excludeTarget(checkoutContainer, true);
            TransitionManager.beginDelayedTransition(nonEmptyContainer, transition);
        }
        // Height 0 hides the message container. Otherwise WRAP_CONTENT, together with the
        // 0..height bounds, gives the transition its end state.
        ViewGroup.LayoutParams messageContainerLayoutParams = messageContainer.getLayoutParams();
        if (message == null) {
            messageContainerLayoutParams.height = 0;
        } else {
            messageContainerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.messageLayout.setTop(0);
            this.messageLayout.setBottom(messageLayoutParams.height);
        }
        messageContainer.setLayoutParams(messageContainerLayoutParams);
    }

    /**
     * The "quantity" tag is what handlePromotionFragmentEvent looks up to remove this dialog.
     */
    public void showQuantityDialog(ProductCartItemViewModel.ChangeQuantityEvent event) {
        CartQuantityDialogFragment.newInstance(event).show(getChildFragmentManager(), "quantity");
    }

    /**
     * Earlier sheet subscriptions are cleared before the showing check. So a call made while a
     * sheet is already up clears them and returns without showing a new sheet.
     */
    public void showConfigurationSheet(ConfigurationSheetPageViewModel configurationSheetPageViewModel) {
        if (sheetViewModelDisposable != null) {
            sheetViewModelDisposable.clear();
        }
        if (configurationSheetLayout.isSheetShowing()) {
            return;
        }

        // Inflated without attaching; showWithSheetView adds it to the layout.
        LinearLayout confSheet = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.cart_configuration_sheet, configurationSheetLayout, false);

        TextView titleView = confSheet.findViewById(R.id.configuration_sheet_title);
        titleView.setText(configurationSheetPageViewModel.getTitle());

        ConfigurationSheetPageView sheetPage = confSheet.findViewById(R.id.cart_configuration_sheet_page);
        Disposable attributesSubscription = sheetPage.bindViewModel(configurationSheetPageViewModel);

        // The peek height is calculated from this fragment's own width and height.
        View view = getView();
        // Without a view, the peek translation keeps its previous value.
        if(view != null) {
            ContentSize size = bottomSheetSizeCalculator.calculateContentSize(view.getWidth(), view.getHeight());
            configurationSheetLayout.setPeekSheetTranslation(size.getHeight());
        }

        configurationSheetLayout.addOnSheetDismissedListener(this);

        // The scrim dims the content behind the sheet using the store theme's alpha.
        configurationSheetLayout.showWithSheetView(confSheet, new DimmableViewTranformer(storeTheme.getScrimAlpha()));

        // Each time the sheet settles in the peeked state, accessibility focus moves to it and its
        // content is read out.
        sheetStateChangeListener = sheetState -> {
            if (sheetState.equals(BottomSheetLayout.State.PEEKED)) {
                AccessibilityHelper.Companion.focusAndReadOutView(confSheet);
            }
        };
        configurationSheetLayout.addOnSheetStateChangeListener(sheetStateChangeListener);


        // Clearing this container (on dismiss or before the next sheet) disposes the page binding.
        // It also runs the action that registers the page view model and sheet view with the
        // object watcher.
        sheetViewModelDisposable = new CompositeDisposable();
        sheetViewModelDisposable.addAll(
                attributesSubscription,
                Disposable.fromAction(() -> {
                    SolletixApplication.getObjectWatcher().watch(configurationSheetPageViewModel);
                    SolletixApplication.getObjectWatcher().watch(confSheet);
                })
        );
    }

    /**
     * Besides clearing the sheet subscriptions, removes the state listener so a later sheet starts
     * without it.
     */
    @Override
    public void onDismissed(BottomSheetLayout bottomSheetLayout) {
        sheetViewModelDisposable.clear();
        if (sheetStateChangeListener != null) {
            configurationSheetLayout.removeOnSheetStateChangeListener(sheetStateChangeListener);
            sheetStateChangeListener = null;
        }
    }

    /**
     * Maps the cart's emptiness and the drawer's visibility to one of three layouts. A non-empty
     * cart is NON_EMPTY regardless of promotions. An empty cart with a visible drawer is
     * EMPTY_WITH_PROMOTIONS, and otherwise it is EMPTY.
     */
    class EmptyCartState {
        public static final int EMPTY =  0;
        public static final int NON_EMPTY =  1;
        public static final int EMPTY_WITH_PROMOTIONS =  2;

        void handleEmptyStateChange(Change<Boolean> empty, Boolean promotions, Integer drawerBottom) {
            int targetState = targetState(!empty.value, promotions);

            // The empty message is offset below the drawer only when promotions are shown; in the
            // other states it sits at 0.
            positionEmptyMessage(targetState == EMPTY_WITH_PROMOTIONS ? drawerBottom : 0);

            // nonEmptyContainer stays visible unless the state is EMPTY, and emptyContainer unless
            // it is NON_EMPTY. Both are visible with promotions, so the drawer shows above the
            // empty message.
            AnimationUtil.changeVisible(nonEmptyContainer, new Change<>(targetState != EMPTY, empty.animated));
            AnimationUtil.changeVisible(emptyContainer, new Change<>(targetState != NON_EMPTY, empty.animated));

            if (targetState != NON_EMPTY) {
                // A listener that always returns true makes the empty container swallow touches
                // while it is visible. Null restores normal touch handling.
                emptyContainer.setOnTouchListener((v, motionEvent) -> true);
            } else {
                emptyContainer.setOnTouchListener(null);
            }
        }

        /**
         * Moves the container's top to bottom and lifts the message by half of it. For example,
         * bottom 161 gives y 161, and integer division yields a translation of -80.
         */
        private void positionEmptyMessage(int bottom) {
            CartFragment.this.emptyContainer.setY(bottom);
            CartFragment.this.emptyCartMessage.setTranslationY(-Math.round(bottom / 2));
        }

        private int targetState(boolean showNonEmpty, boolean showEmptyWithPromotions) {
            if(showNonEmpty) {
                return NON_EMPTY;
            } else if(showEmptyWithPromotions) {
                return EMPTY_WITH_PROMOTIONS;
            }
            return EMPTY;
        }
    }

    /**
     * The popover is placed over the drawer item on screen, so the list must be at its top first.
     * If it is scrolled, the popover is shown only after a smooth scroll reaches idle at offset 0.
     * If the scroll stops anywhere else, no popover appears. The listener removes itself in both
     * cases.
     */
    private void handleNonConsumablePromotionEvent(Integer index) {
        if(recyclerView.computeVerticalScrollOffset() != 0) {
            // Add a scroll listener which transitions to the popover once the recycler view is
            // finished scrolling
            RecyclerView.OnScrollListener scrollListener =  new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if(newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return;
                    }
                    if(recyclerView.computeVerticalScrollOffset() != 0) {
                        recyclerView.removeOnScrollListener(this);
                        return;
                    }
                    transitionToInAppMessagePopover(index);
                    recyclerView.removeOnScrollListener(this);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
            smoothScroller.setTargetPosition(0);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);

        } else {
            transitionToInAppMessagePopover(index);
        }
    }

    /**
     * Expects the drawer to be laid out at adapter position 0 and index to lie within
     * drawerPromotions. The item's rect, mapped into cartFragment's coordinates, tells the popover
     * where to draw itself.
     */
    private void transitionToInAppMessagePopover(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("Promotion_Drawer_Index", index);
        bundle.putString("Promotion_ID", viewModel.getPromotionsDrawerViewModel().drawerPromotions().get(index).getPromotionId());

        Rect locationRect = new Rect();
        CartPromotionsDrawerView promotionsDrawerView = (CartPromotionsDrawerView) recyclerView.getLayoutManager().findViewByPosition(0);
        CartPromotionsDrawerItemView itemView = (CartPromotionsDrawerItemView) promotionsDrawerView.findViewByPosition(index);
        itemView.getDrawingRect(locationRect);
        cartFragment.offsetDescendantRectToMyCoords(itemView, locationRect);
        bundle.putParcelable("Promotion_View_Dimensions", locationRect);
        popoverFragment.setArguments(bundle);
        // Replacing the contents of cart_message_popover removes whatever popover was there,
        // including a bonus product popover.
        getChildFragmentManager().beginTransaction().replace(R.id.cart_message_popover, popoverFragment).commit();
    }

    /**
     * Does nothing while a bonus popover is already attached; otherwise a new instance is created
     * each time. An open quantity dialog is removed first, so the two never overlap.
     */
    private void handlePromotionFragmentEvent(CartServerStatePromotionalItems promotionalItems) {
        if(bonusProductPopoverFragment != null && bonusProductPopoverFragment.isAdded()) {
            return;
        }
        bonusProductPopoverFragment = BonusProductPopoverFragment.Companion.newInstance();

        // Hide quantity fragment if displayed
        if(getChildFragmentManager().findFragmentByTag("quantity") != null) {
            Fragment quantityFragment = getChildFragmentManager().findFragmentByTag("quantity");
            getChildFragmentManager().beginTransaction().remove(quantityFragment).commit();
        }

        ArrayList<String> bonusProductIds = new ArrayList<>();
        // The list passed as promotional_items_ids is filled only by the add calls in this lambda.
        F.ifSome(promotionalItems.getItemIds(), ids -> F.map(ids, id -> bonusProductIds.add(id.getItemId())));

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("promotional_items_ids", bonusProductIds);
        bundle.putString("promotion_id", promotionalItems.getPromotionalItemId());
        bonusProductPopoverFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.cart_message_popover, bonusProductPopoverFragment).commit();
    }

    /**
     * Precedence is the open sheet, then the promotion popover (which decides for itself), then
     * the bonus popover, then the view model. Each earlier case consumes the press.
     */
    @Override
    public boolean onInterceptBackPressed() {
        if(configurationSheetLayout.isSheetShowing()) {
            configurationSheetLayout.dismissSheet();
            return true;
        }
        if(popoverFragment.isAdded()) {
            return popoverFragment.onInterceptBackPressed();
        }

        if(bonusProductPopoverFragment != null && bonusProductPopoverFragment.isAdded()) {
            removePopoverFragment(bonusProductPopoverFragment);
            return true;
        }

        return viewModel.onInterceptBackPressed();
    }

    /**
     * Excluding the cart_items children keeps list rows out of the layout transitions started in
     * this fragment.
     */
    private Transition defaultTransition() {
        return new AutoTransition().excludeChildren(R.id.cart_items, true);
    }

    public void hideConfigurationSheet() {
        configurationSheetLayout.dismissSheet();
    }

    @Override
    public Promotion promotion(String promotionId) {
       // Reads the view model from the subject rather than the field, so it uses the value last
       // published by onViewCreated.
       return viewModelSubject.getValue().get().getPromotionsDrawerViewModel().promotionForId(promotionId);
    }

    @Override
    public void promotionVisibility(int position, int visibility) {
        // Like getPromotionImageDrawable, this finds the drawer as the view at adapter position 0
        // and the item by position inside it.
        CartPromotionsDrawerView promotionsDrawerView = (CartPromotionsDrawerView) recyclerView.getLayoutManager().findViewByPosition(0);
        CartPromotionsDrawerItemView itemView = (CartPromotionsDrawerItemView) promotionsDrawerView.findViewByPosition(position);
        itemView.setVisibility(visibility);
    }

    @Override
    public void removePopoverFragment(Fragment popoverFragment) {
        getChildFragmentManager().beginTransaction().remove(popoverFragment).commit();
    }

    @Override
    public Drawable getPromotionImageDrawable(int position) {
        CartPromotionsDrawerView promotionsDrawerView = (CartPromotionsDrawerView) recyclerView.getLayoutManager().findViewByPosition(0);
        CartPromotionsDrawerItemView itemView = (CartPromotionsDrawerItemView) promotionsDrawerView.findViewByPosition(position);
        return itemView.getImageDrawable();
    }

    @Override
    public void onError() {

    }


    @Override
    public void onClosePopover(boolean positiveClick) {

    }

    @Override
    public void popoverNavigationRequest(NavigationRequest navigationRequest) {
        // Bonus product detail requests close the bonus popover first. Every request, of any type,
        // is then forwarded to the view model.
        if(bonusProductPopoverFragment != null && navigationRequest instanceof BonusProductDetailNavigationRequest) {
            removePopoverFragment(bonusProductPopoverFragment);
        }
        viewModel.bonusProductPopoverNavigationRequests(navigationRequest);
    }

    public View getRootLayout() {
       return cartFragment;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public List<WebViewAdvancedExtension> getAdditionalAdvancedExtensions() {
       // Missing state is reported as non-fatal and yields an empty list rather than an exception.
       if(viewModel == null) {
           crashReporter.reportNonFatal(new Throwable("cannot getAdditionalAdvancedExtensions when viewModel == null"));
           return Collections.emptyList();
       }
       ProductCartItem productCartItem = viewModel.getLatestProductCartItemUnderConfiguration();
       if(productCartItem == null) {
           crashReporter.reportNonFatal(new Throwable("cannot getAdditionalAdvancedExtensions when cartItem == null"));
           return Collections.emptyList();
       }
       // The two extensions read the configured item and send updates back through the view model.
       return Arrays.asList(
               new GetProductConfigurationAdvancedExtension(productCartItem),
               new UpdateProductConfigurationAdvancedExtension(viewModel)
       );
    }

    @Override
    public List<String> getDefaultAdvancedExtensionBlockList() {
        // The addProductToCart extension name is blocked by default.
        return Collections.singletonList("addProductToCart");
    }

    @Override
    public Fragment asFragment() {
        return this;
    }
}
