/*
 * Hosts the app's single-activity shell, which has a content container, an end-side drawer holding
 * the cart, a bottom slide-over container, a fullscreen overlay container and a dialog slot, all
 * driven by a view model. onCreate injects dependencies, prepares the window and lets the view
 * model decide whether saved state is restored. It then inflates the layout, builds the two
 * presentation contexts and binds the view model. The view model's streams call back into the
 * methods here to open or close the cart, present fragments, and show dialogs and snackbars, while
 * fragment references flow back to it through subjects held here. The subscriptions made in
 * setUpViewModel are collected into one composite that onDestroy disposes.
 */
package com.solletix.core.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.FullscreenOverlayFragment;
import com.solletix.core.fragments.SortingAndFilterListFragment;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.library.analytics.AccessibilityFeaturesTracker;
import com.solletix.core.library.analytics.AccessibilityPropertiesProvider;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.SystemSettingsImpl;
import com.solletix.core.library.presentation.PresentationContext;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.screenorientation.ScreenOrientationManager;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.AccessibilityHelper;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.ui.QABManager;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class MainActivity extends AppCompatActivity {

    public static final int SPLASH_SETUP = 0;
    public static final int BASIC_SETUP = 1;
    public static final String SLIDE_OVER_BUNDLE_KEY = "SLIDE_OVER_BUNDLE_KEY";
    public static final String OVERLAY_BUNDLE_KEY = "OVERLAY_BUNDLE_KEY";
    private static final String DIALOG_TAG = "mainActivity:dialog";

    @Inject StoreTheme storeTheme;
    @Inject Provider<MainActivityViewModel> viewModelProvider;
    @Inject Resources resources;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject ScreenOrientationManager screenOrientationManager;
    @Inject QABManager QABManager;
    @Inject SystemFontScale systemFontScale;
    @Inject AccessibilityFeaturesTracker accessibilityFeaturesTracker;
    @Inject NotificationsApiController notificationsApiController;

    private DrawerLayout drawerLayout;
    private ViewGroup slideOverContainer;
    private ViewGroup overlayContainer;
    private PresentationContext<FragmentInterface> slideOverPresentationContext;
    private PresentationContext<FullscreenOverlayFragment> overlayPresentationContext;

    /**
     * Navigation requests published by the compose overlay rendered in setUpViews, handed to the
     * view model in bind.
     */
    private final PublishSubject<NavigationRequest> QABNavRequests = PublishSubject.create();
    /**
     * A behavior subject, so the view model, bound after this may already have emitted, still
     * receives the latest content fragment; it emits empty after an app-state reset.
     */
    private final BehaviorSubject<Optional<ContentFragment>> contentFragmentSubject = BehaviorSubject.create();
    /**
     * Carries cart fragment changes from setCartFragment; a publish subject does not replay, which
     * is why getCartFragment prepends any fragment already in the drawer.
     */
    private final PublishSubject<Optional<CartFragment>> cartFragmentSubject = PublishSubject.create();
    /**
     * Fed only by the drawer listener built per open request: true when the drawer finishes
     * opening, false when it finishes closing.
     */
    private final PublishSubject<Boolean> cartOpenSubject = PublishSubject.create();
    private final PublishSubject<KeyEvent> keyEventsSubject = PublishSubject.create();

    /**
     * Created in onCreate on the main thread, so posted work runs on the main looper; used for the
     * delayed overlay dismissal and the developer crash.
     */
    private Handler windowHandler;
    /**
     * Pending overlay dismissal created by showFullscreenOverlayFragment; it clears itself once
     * run, so a non-null value means a dismissal is still scheduled.
     */
    private Runnable windowSetupRunnable;
    private MainActivityViewModel viewModel;
    private Disposable disposables;
    private DrawerLayout.SimpleDrawerListener cartDrawerListener;

    public static MainActivity newInstance() {
        return new MainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so storeTheme is already set when setUpWindowForBasicUsage reads it
        // below.
        SolletixApplication.getComponent().inject(this);
        windowHandler = new Handler();

        // Set initial background color
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        // Window features must be requested before any content is added, hence before
        // setContentView and before super.onCreate.
        requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setUpWindowForBasicUsage();
        ThemingEngine.init(this);

        viewModel = viewModelProvider.get();
        // If we shouldn't restore the saved instance state, we pass a null value instead of the savedInstanceState.
        if(savedInstanceState != null && !viewModel.shouldRestoreSavedInstanceState()) {
            // Passing null to super.onCreate keeps the fragment manager from restoring fragments,
            // and also skips restoreInstanceState below.
            savedInstanceState = null;
        }

        super.onCreate(savedInstanceState);

        // Only finds a fragment when super.onCreate restored one into the content container; the
        // behavior subject holds it until the view model binds.
        ContentFragment fragment = (ContentFragment) getSupportFragmentManager().findFragmentById(R.id.content_container);
        if (fragment != null) {
            contentFragmentSubject.onNext(Optional.of(fragment));
        }

        setContentView(R.layout.activity_main);
        setUpViews();

        // Both contexts must exist before restoreInstanceState and setUpViewModel, which skip
        // their work when either is null.
        overlayPresentationContext = PresentationContext.createOverlay(this.overlayContainer, getSupportFragmentManager());
        slideOverPresentationContext = PresentationContext.createBottomSlideOver(this.slideOverContainer, getSupportFragmentManager());

        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

        setUpViewModel();
        // When the view model reports the launch finished, onLaunchDidFinish builds the content
        // fragment and cart.
        viewModel.performLaunch(getIntent());

        // Get token
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(this, token -> notificationsApiController.setToken(token));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra marks intents delivered to an already running activity, so performLaunch can
        // tell them apart from the launch intent passed in onCreate.
        intent.putExtra("ON_RESUME_INTENT_CALLED", true);
        viewModel.performLaunch(intent);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        viewModel.onRestoreInstanceState(savedInstanceState, getSupportFragmentManager());
        if (this.slideOverPresentationContext != null) {
            // getBundle returns null when the key was not saved; the presentation context receives
            // that null as is.
            Bundle fragmentBundle = savedInstanceState.getBundle(SLIDE_OVER_BUNDLE_KEY);
            this.slideOverPresentationContext.onRestoreInstanceState(fragmentBundle);
        }
        if (overlayPresentationContext != null) {
            Bundle fragmentBundle = savedInstanceState.getBundle(OVERLAY_BUNDLE_KEY);
            this.overlayPresentationContext.onRestoreInstanceState(fragmentBundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.analyticsTracker.applicationDidBecomeActive();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Called when the hosted fragments are resumed, not in onResume.
        viewModel.onResume();
    }

    private void onLaunchDidFinish(boolean skipInterval) {
        // The content fragment and cart are built only when the view model emits true; a false
        // emission does nothing.
        if (!skipInterval) {
            return;
        }
        // Start by loading the basic ContentFragment
        ContentFragment fragment = new ContentFragment();
        // commitNow attaches the fragment before it is published, so subscribers get a fragment
        // already in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_container, fragment)
                .commitNow();
        contentFragmentSubject.onNext(Optional.of(fragment));

        setUpCart();
        analyticsTracker.applicationFinishedLoading();

        SystemSettingsImpl systemSettings = new SystemSettingsImpl(getContentResolver());
        // Reads the current accessibility state from system settings, the system font scale and
        // the SDK level.
        AccessibilityPropertiesProvider propertiesProvider = new AccessibilityPropertiesProvider(this, systemFontScale, systemSettings, Build.VERSION.SDK_INT);
        List<String> accessibilityProperties = propertiesProvider.getCurrentProperties();
        // Accessibility properties are reported only when at least one is active.
        if (!accessibilityProperties.isEmpty()) {
            accessibilityFeaturesTracker.eventAccessibilityProperties(accessibilityProperties);
        }
    }

    private void setUpCart() {
        CartFragment cartFragment = new CartFragment();
        setCartFragment(cartFragment);
    }

    private void onResetAppState() {
        // Removing the cart also closes the drawer; the slide-over is dismissed without animation,
        // and the content fragment is told to reset before the subject is cleared.
        setCartFragment(null);
        dismissSlideOverFragment(false);
        // The behavior subject has no value until its first emission, so getValue can be null
        // here.
        if (contentFragmentSubject.getValue() != null) {
            contentFragmentSubject.getValue().ifPresent(ContentFragment::onResetAppState);
            contentFragmentSubject.onNext(Optional.empty());
        }
    }

    private void setUpViewModel() {
        // Without both presentation contexts no subscription is made and disposables stays unset.
        if (slideOverPresentationContext == null || overlayPresentationContext == null) {
            return;
        }
        // The cart stream is computed at this point, so a cart fragment restored by super.onCreate
        // is its first item.
        Disposable mainVMDisposable = viewModel.bind(
                this,
                contentFragmentSubject,
                getCartFragment(),
                slideOverPresentationContext.presentedFragment(),
                overlayPresentationContext.presentedFragment(),
                QABNavRequests
        );

        // Subscribed without a consumer, only so that the stream's work runs; needsSession below
        // is handled the same way.
        Disposable accountUpdateDisposable = viewModel.checkAccountUpdates().subscribe();

        // withLatestFrom drops triggers until its other source has emitted, so the cart stream is
        // seeded with empty; an open request before any cart exists still opens the drawer, with
        // no fragment to notify.
        Disposable openCartDisposable = viewModel.onOpenCart()
                .withLatestFrom(getCartFragment().startWithItem(Optional.empty()), (unit, cartFragmentOptional) -> cartFragmentOptional)
                .subscribe(fragmentOptional -> {
                    if (fragmentOptional.isPresent()) {
                        fragmentOptional.get().onWillAppear();
                    }

                    // One listener is registered per open request, replacing any earlier one. It
                    // emits true when the drawer opens and false when it closes, then removes
                    // itself.
                    if (cartDrawerListener != null) {
                        drawerLayout.removeDrawerListener(cartDrawerListener);
                    }
                    cartDrawerListener = new DrawerLayout.SimpleDrawerListener() {
                        @Override
                        public void onDrawerOpened(View drawerView) {
                            super.onDrawerOpened(drawerView);

                            cartOpenSubject.onNext(true);

                            // The fragment captured here is the one current at the open request,
                            // not any cart set later.
                            if (fragmentOptional.isPresent()) {
                                AccessibilityHelper.Companion.focusAndReadOutView(fragmentOptional.get().getRootLayout());
                                if (fragmentOptional.get().getToolbar() != null) {
                                    fragmentOptional.get().getToolbar().announceForAccessibility(fragmentOptional.get().getToolbar().getTitle());
                                }
                            }
                        }

                        @Override
                        public void onDrawerClosed(View drawerView) {
                            super.onDrawerClosed(drawerView);

                            cartOpenSubject.onNext(false);
                            drawerLayout.removeDrawerListener(this);
                            // A later open request may already have registered a newer listener;
                            // the field is cleared only while it still points at this listener.
                            if (cartDrawerListener == this) {
                                cartDrawerListener = null;
                            }
                        }
                    };
                    drawerLayout.addDrawerListener(cartDrawerListener);
                    openCart();
                });

        // Mirrors the open path; the same seeding lets close requests through before any cart
        // fragment exists.
        Disposable closeCartDisposable = viewModel.onCloseCart()
                .withLatestFrom(getCartFragment().startWithItem(Optional.empty()), (unit, cartFragmentOptional) -> cartFragmentOptional)
                .subscribe(fragmentOptional -> {
                    if (fragmentOptional.isPresent()) {
                        fragmentOptional.get().onWillDisAppear();
                    }

                    closeCart();
                });

        Disposable pushSlideOverFragmentDisposable = viewModel.onPushSlideOverNavigationFragment()
                .subscribe(fragmentOptional -> setSlideOverFragment(fragmentOptional, true));

        Disposable showFullscreenOverlayFragmentDisposable = viewModel.onShowFullscreenOverlayFragment()
                .subscribe(this::showFullscreenOverlayFragment);

        Disposable showDialogDisposable = viewModel.onShowDialog()
                .subscribe(this::showDialog);

        Disposable launchDidFinishDisposable = viewModel.onLaunchDidFinish()
                .subscribe(this::onLaunchDidFinish);

        Disposable resetAppStateDisposable = viewModel.onResetAppState()
                .subscribe(unit -> onResetAppState());

        Disposable needsSessionDisposable = viewModel.needsSession()
                .subscribe();

        // Snackbars are anchored on the overlay container and shown as they arrive.
        Disposable snackbarsDisposable = viewModel.snackbars(overlayContainer)
                .subscribe(Snackbar::show);

        Disposable triggerCrashDisposable = viewModel.onDeveloperCrash()
                .subscribe(navigationRequest -> triggerDeveloperCrash());

        // Each storefront selection reapplies the screen orientation for this activity.
        Disposable changeOrientationDisposable = viewModel.storefrontSelected()
                .subscribe(storefront -> screenOrientationManager.setUpScreenOrientation(MainActivity.this));

        // Every subscription made above is held here and disposed together in onDestroy.
        disposables = new CompositeDisposable(
                mainVMDisposable,
                openCartDisposable,
                closeCartDisposable,
                pushSlideOverFragmentDisposable,
                showFullscreenOverlayFragmentDisposable,
                launchDidFinishDisposable,
                resetAppStateDisposable,
                needsSessionDisposable,
                showDialogDisposable,
                snackbarsDisposable,
                triggerCrashDisposable,
                accountUpdateDisposable,
                changeOrientationDisposable
        );
    }

    private void setUpViews() {
        // Fields are bound first; the local below finds the same drawer view again.
        bindSubviews();

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            drawerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            fixMinDrawerMargin(drawerLayout);
            // The scrim alpha is a fraction scaled to 0–255 and truncated by the cast: 0.6 gives
            // 153, 0.5 gives 127 from 127.5.
            drawerLayout.setScrimColor(ColorUtils.setAlphaComponent(Color.BLACK,
                    (int) (this.storeTheme.getScrimAlpha() * 0xFF)));
            // Locked closed, the drawer cannot be swiped open by the user, while openCart still
            // opens it through openDrawer.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // Keep the drawer from taking focus in touch mode
            drawerLayout.setFocusableInTouchMode(false);
        }


        // QAB Compose View
        ComposeView composeView = findViewById(R.id.compose_overlay);
        // The compose overlay publishes its navigation requests into QABNavRequests, which the
        // view model consumes after bind.
        QABManager.render(composeView, QABNavRequests);
    }

    /**
     * Called from onCreate and again by the delayed overlay dismissal, restoring normal window
     * flags and the status bar color once an overlay is gone.
     */
    public void setUpWindowForBasicUsage() {
        Window window = getWindow();

        // Clear any full-screen flags
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // Make sure we specifically draw the background for system bars
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        
        // Clear any translucent flags
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The flags above are applied even without a theme; only the color step needs storeTheme,
        // which onDestroy sets to null.
        if (storeTheme == null) {
            return;
        }
        @ColorInt
        final int statusBarColor = storeTheme.getColors().statusBarColor();

        // Handle edge-to-edge for Android 15+ (API 35+)
        if (Build.VERSION.SDK_INT >= 35) {
            // For Android 15+, color the decor view behind the status bar
            View decorView = window.getDecorView();
            // The listener reapplies the color on every insets pass and returns the insets
            // unchanged, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
                v.setBackgroundColor(statusBarColor);
                return insets;
            });
        } else {
            // For older versions, use the deprecated method
            window.setStatusBarColor(statusBarColor);
        }
    }

    // The activity can be recreated at any point of its lifecycle, so we save its basic data here for later use
    //  once recreated
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model saves its state first; each presentation context then writes into its own
        // nested bundle under the key read back in restoreInstanceState.
        viewModel.onSaveInstanceState(outState);

        if (this.slideOverPresentationContext != null) {
            Bundle store = new Bundle();
            this.slideOverPresentationContext.onSaveInstanceState(store);
            outState.putBundle(SLIDE_OVER_BUNDLE_KEY, store);
            // Store bottom slideover fragment
        }
        if (overlayPresentationContext != null) {
            Bundle store = new Bundle();
            overlayPresentationContext.onSaveInstanceState(store);
            outState.putBundle(OVERLAY_BUNDLE_KEY, store);
        }

        // Locks the end drawer in its current position, open or closed, so it cannot be swiped out
        // of it.
        if (isCartOpen()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The content fragment, the slide-over and the overlay each get their pause callback here,
        // before the view model's.
        F.ifSomeOptional(contentFragmentSubject.getValue(), ContentFragment::onPause);
        if (this.slideOverPresentationContext != null) {
            this.slideOverPresentationContext.onPause();
            Optional<FragmentInterface> presentedFragment = slideOverPresentationContext.currentPresentedFragment();
            if (F.valueOrNull(presentedFragment) instanceof SortingAndFilterListFragment) {
                // The sorting and filter list is dismissed instead of just hidden.
                this.slideOverPresentationContext.dismiss(false);
            }
        }
        // A still-scheduled overlay dismissal is cancelled and run at once, so the window is
        // restored and the overlay dismissed before pausing, with no delayed run left behind.
        if (this.windowSetupRunnable != null) {
            windowHandler.removeCallbacks(this.windowSetupRunnable);
            this.windowSetupRunnable.run();
        }
        F.ifSome(overlayPresentationContext, PresentationContext::onPause);
        viewModel.onPause();

        analyticsTracker.applicationWillBecomeInactive();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model instance is handed to the application's object watcher after destruction;
        // the references below are then cleared.
        SolletixApplication.getObjectWatcher().watch(viewModel);
        windowHandler.removeCallbacks(this.windowSetupRunnable);
        windowHandler = null;
        windowSetupRunnable = null;
        drawerLayout = null;
        overlayContainer = null;
        slideOverContainer = null;

        // Disposing stops every view model subscription made in setUpViewModel.
        disposables.dispose();
        disposables = null;

        viewModel = null;
        viewModelProvider = null;
        // Completing the cart subject ends every stream built from getCartFragment.
        cartFragmentSubject.onComplete();
        overlayPresentationContext = null;
        slideOverPresentationContext = null;
        storeTheme = null;
        analyticsTracker = null;
    }

    @Override
    public void onBackPressed() {
        // Obtain fragments to easily check their states and check back press inside them before going upper in the
        // fragment stack
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each lookup returns null when its container is empty; the casts assume the fragment type
        // each container holds.
        FragmentInterface slideOverFragment = (FragmentInterface) fragmentManager.findFragmentById(R.id.slide_over_container);
        CartFragment cartFragment = (CartFragment) fragmentManager.findFragmentById(R.id.right_drawer);
        ContentFragment contentFragment = (ContentFragment) fragmentManager.findFragmentById(R.id.content_container);
        FullscreenOverlayFragment overlayFragment = (FullscreenOverlayFragment) fragmentManager.findFragmentById(R.id.overlay_container);
        // When the view model does not consume the back press, the activity finishes after any
        // running shared-element transition.
        if (!viewModel.onInterceptBackPressed(slideOverFragment, cartFragment, contentFragment, overlayFragment)) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is published before normal dispatch; super still decides the return
        // value, so subscribers observe events but cannot consume them.
        keyEventsSubject.onNext(event);
        return super.dispatchKeyEvent(event);
    }

    private void bindSubviews() {
        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.slideOverContainer = findViewById(R.id.slide_over_container);
        this.overlayContainer = findViewById(R.id.overlay_container);
    }

    /**
     * Puts a cart fragment into the right drawer or takes it out; setUpCart and onResetAppState
     * both go through here.
     */
    public void setCartFragment(CartFragment cartFragment) {
        if (cartFragment != null) {
            // commit is asynchronous, so the subject announces the new cart before the transaction
            // has run.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.right_drawer, cartFragment);
            ft.commit();
            cartFragmentSubject.onNext(Optional.of(cartFragment));
        } else {
            // On null the drawer is closed first; the removal and the empty emission happen only
            // when the drawer held a fragment.
            closeCart();
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.right_drawer);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                cartFragmentSubject.onNext(Optional.empty());
            }
        }
    }

    /**
     * Shared by the view model's push stream and dismissSlideOverFragment; an empty Optional means
     * dismiss.
     */
    public void setSlideOverFragment(Optional<FragmentInterface> fragment, boolean animated) {
        if (this.slideOverPresentationContext == null) {
            return;
        }
        if (fragment.isPresent()) {
            this.slideOverPresentationContext.present(fragment.get(), animated);
        } else {
            // The presented fragment is read before dismiss, since dismiss changes what is
            // current.
            Optional<FragmentInterface> presentedFragmentOptional = slideOverPresentationContext.currentPresentedFragment();
            this.slideOverPresentationContext.dismiss(animated);
            // Only an animated dismissal of a checkout while the cart stays open tells the cart
            // fragment it will appear again.
            if (F.valueOrNull(presentedFragmentOptional) instanceof CheckoutContainerFragment && isCartOpen() && animated) {
                // Calls onWillAppear() on the open CartFragment after the checkout is closed
                Fragment cartFragment = getSupportFragmentManager().findFragmentById(R.id.right_drawer);
                if (cartFragment instanceof CartFragment) {
                    ((CartFragment) cartFragment).onWillAppear();
                }
            }
        }
    }

    public void dismissSlideOverFragment(boolean animated) {
        setSlideOverFragment(Optional.empty(), animated);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d("memory", "Trim memory for level: " + Integer.toString(level));
    }

    // Sets the drawer's minimum margin to 0 through reflection
    public static void fixMinDrawerMargin(@NonNull DrawerLayout layout) {
        try {
            // Reflection on a private DrawerLayout field; if the field is absent or inaccessible,
            // the exception is logged and the default margin stays.
            Field mMinDrawer = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            mMinDrawer.setAccessible(true);
            mMinDrawer.set(layout, 0);
            layout.requestLayout();
        } catch (Exception e) {
            Log.e("CartFragment", "Could not force minMargin to 0 for DrawerLayout", e);
        }
    }

    public void openCart() {
        // Gravity.END resolves by layout direction: the right edge in left-to-right layouts, the
        // left edge in right-to-left ones.
        this.drawerLayout.openDrawer(Gravity.END);
    }

    public boolean isCartOpen() {
        return this.drawerLayout.isDrawerOpen(Gravity.END);
    }

    public void closeCart() {
        this.drawerLayout.closeDrawer(Gravity.END);
    }

    public void showFullscreenOverlayFragment(Change<Boolean> show) {
        if (overlayPresentationContext == null) {
            return;
        }
        // A true value presents a new overlay fragment; false acts only while an overlay is
        // presented.
        if (show.value) {
            overlayPresentationContext.present(new FullscreenOverlayFragment(), show.animated);
        } else if (overlayPresentationContext.isPresenting()) {
            // The runnable is created once and reused while pending; it restores the window,
            // dismisses the overlay with the animation flag of the request that created it, then
            // clears itself.
            if (this.windowSetupRunnable == null) {
                this.windowSetupRunnable = () -> {
                    setUpWindowForBasicUsage();
                    overlayPresentationContext.dismiss(show.animated);
                    windowSetupRunnable = null;
                };
            }
            // The dismissal runs 100 ms later on the main looper, unless onPause runs it first.
            F.ifSome(this.windowHandler, handler -> handler.postDelayed(this.windowSetupRunnable, 100));
        }
    }

    public void showDialog(ConfirmationDialogRequest request) {
        // Any dialog under the shared tag is removed first, so the tag names the latest dialog
        // shown.
        hideDialog();
        request.getFragment().show(getSupportFragmentManager(), DIALOG_TAG);
    }

    public void hideDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    public Observable<Optional<CartFragment>> getCartFragment() {
        // When a cart already sits in the drawer, for example one restored after recreation, the
        // stream starts with it and then follows the subject; otherwise it sees only later
        // changes.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.right_drawer);
        if (fragment instanceof CartFragment) {
            return cartFragmentSubject.startWithItem(Optional.of((CartFragment) fragment));
        } else {
            return cartFragmentSubject;
        }
    }

    public Observable<Boolean> getCartIsOpen() {
        // A publish subject, so subscribers see only open and close transitions after they
        // subscribe.
        return this.cartOpenSubject;
    }

    public Observable<KeyEvent> getKeyEvents() {
        return keyEventsSubject;
    }

    private void triggerDeveloperCrash() {
        // Thrown from a posted runnable on the main looper, outside the Rx subscriber, so it
        // surfaces as an uncaught exception on the main thread.
        windowHandler.post(() -> {
            throw new RuntimeException("Crash caused by DeepLink hs://dev/crash");
        });
    }

    public void recreateUI() {
        // Detaching destroys each fragment's view but keeps the instance, and reattaching creates
        // fresh views, so every fragment rebuilds its UI.
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragmentList = manager.getFragments();
        FragmentTransaction detachTransaction = manager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            if (fragment != null && !fragment.isDetached()) {
                detachTransaction.detach(fragment);
            }
        }
        // commitNow applies the detach at once, so the isDetached checks below see the new state.
        detachTransaction.commitNow();
        FragmentTransaction attachTransaction = manager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            if (fragment != null && fragment.isDetached()) {
                attachTransaction.attach(fragment);
            }
        }
        attachTransaction.commitNow();
    }

}
