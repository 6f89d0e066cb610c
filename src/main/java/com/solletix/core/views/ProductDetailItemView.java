/*
 * Shows one product's detail page, which switches between a main page (state 0: full-height
 * annotated gallery and action bar) and a secondary page (any other state: description stack above
 * a shrunken gallery). onFinishInflate injects the dependencies, looks up the child views and
 * loads the image-annotation extensions. bindViewModel then wires the view model's streams into
 * the children and returns one CompositeDisposable that owns its subscriptions and listener
 * registrations. updateViewState records the page in `state`, which onMeasure reads to re-apply
 * the pixel-based container heights, measuring a second time when they change. A performance trace
 * is started on binding and stopped on the first fully-loaded signal.
 */
package com.solletix.core.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.google.firebase.perf.metrics.Trace;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.adapters.GalleryAdapter;
import com.solletix.core.extensions.ProductImageAnnotationsExtension;
import com.solletix.core.extensions.ProductImageAnnotationsExtensionPoint;
import com.solletix.core.library.analytics.FirebasePerformanceHelper;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.datasources.purchasecontext.BonusProductPurchaseContext;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.reactive.bindings.RxTransition;
import com.solletix.core.library.reactive.bindings.RxView;
import com.solletix.core.library.reactive3.helpers.WithIndex;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.AccessibilityHelper;
import com.solletix.core.library.util.FragmentExtensionsKt;
import com.solletix.core.library.util.StatefulColorUtils;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.transitions.ProductDetailItemTransitions;
import com.solletix.core.ui.IconButton;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.viewmodels.ProductDetailItemViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.views.gallery.GalleryView;
import com.solletix.core.views.productdescription.ProductDescriptionStackView;
import com.solletix.core.views.util.AnimationUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

// This view has two states: the main page (0) and the secondary page (any other value)
public class ProductDetailItemView extends LinearLayout implements ProductImageAnnotationsExtensionPoint {

    /**
     * Upper bound of the favorite button's scale: the toggle normalizes the current overshoot
     * (scaleX − 1) against 0.4 when it picks the spring velocity.
     */
    public static final float MAX_FAVORITE_BUTTON_SCALE = 1.4f;
    /**
     * Largest velocity given to favoriteSpring on a toggle; the normalized factor computed from
     * the current scale multiplies it.
     */
    public static final float MAX_FAVORITE_SPRING_VELOCITY = 10f;

    /**
     * Set by the application component in onFinishInflate and null before it, so nothing that uses
     * these four fields may run earlier than inflation.
     */
    @Inject ThemingEngine themingEngine;
    @Inject ExtensionProvider extensionProvider;
    @Inject LottieManager lottieManager;
    @Inject PerformanceTracker performanceTracker;

    /**
     * Its listener copies each value into the favorite button's scaleX and scaleY, so a value of 1
     * means normal size; the constructor and onDetachedFromWindow both set it to 1.
     */
    private final Spring favoriteSpring = SpringSystem.create().createSpring();
    private BuyProductView buyProductView;
    /**
     * 0 is the main page and any other value the secondary page; it starts at 0, onMeasure reads
     * it, and only the end of updateViewState writes it.
     */
    private int state;
    private ScrollView scrollView;
    private ViewGroup mainPageContainer;
    private View productInfoViewContainer;
    private ProductInfoView productInfoView;
    private ProductAnnotationLayout annotationLayout;
    private GalleryView galleryView;
    private GalleryAdapter galleryAdapter;
    private IconButton moreInfoButton;
    private IconButton favoriteButton;
    private LottieAnimationView favoriteLottieView;
    private LottieAnimationView notificationLottieView;
    private ViewGroup secondaryPageContainer;
    private ProductDescriptionStackView descriptionStackView;
    private View actionBar;
    /**
     * Minimum height of the product info container, taken from the view model in bindViewModel and
     * applied only while on the main page.
     */
    private int productInfoViewReservedHeight;
    private ProductDetailItemTransitions transitions;
    /**
     * Starts as false, turns true when an animated state change begins and follows the
     * transition's running flag afterwards; the view model receives it in bindViewModel.
     */
    private BehaviorSubject<Boolean> transitionRunningSubject;

    private ExtensionManager<ProductImageAnnotationsExtensionPoint, ProductImageAnnotationsExtension> extensionManager;
    private ViewGroup annotatedImageContainer;
    /**
     * Null once the trace has been stopped or its binding disposed; bindViewModel creates a new
     * one in that case before starting it.
     */
    private Trace productFullyLoadedTrace;

    public ProductDetailItemView(Context context) {
        this(context, null);
    }

    public ProductDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ProductDetailItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Tension 80 and friction 16; the current value 1 keeps the button at normal size until a
        // toggle gives the spring velocity.
        favoriteSpring.setSpringConfig(new SpringConfig(80, 16));
        favoriteSpring.setCurrentValue(1);
    }

    /**
     * Only builds the trace object from the detailed-product-loaded key; bindViewModel is what
     * calls start on it.
     */
    public void createAndStartTrace() {
        productFullyLoadedTrace = performanceTracker.newTrace(FirebasePerformanceHelper.TraceType.DETAILED_PRODUCT_LOADED.getKey());
    }

    public static ProductDetailItemView newInstance(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller adds the view itself; the cast holds only while the
        // layout's root element is this class.
        return (ProductDetailItemView) inflater.inflate(R.layout.product_detail_item, parent, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must come before createAndStartTrace and the ExtensionManager constructor, since both
        // read injected fields.
        SolletixApplication.getComponent().inject(this);
        createAndStartTrace();
        transitions = new ProductDetailItemTransitions();
        transitionRunningSubject = BehaviorSubject.createDefault(false);
        extensionManager = new ExtensionManager<>(extensionProvider);

        // Must precede loadExtensions: the extensions receive this view, and its addAnnotation and
        // removeAnnotation go through annotationLayout, which is set here.
        bindSubviews();

        extensionManager.loadExtensions(this);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Puts the spring back at 1, so a view attached again starts at normal size instead of in
        // the middle of a bounce.
        favoriteSpring.setCurrentValue(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // adjust layout specs, which need the measured heights in absolute pixels
        if (updateMainContainerLayoutSpec(state) || updateGalleryContainerLayoutSpec(state)) {
            // The container heights depend on measured sizes (the scroll view's height, or 16% of
            // this view's height) that exist only after the first pass, so a second pass runs when
            // either height changed. Because || short-circuits, a changed main container skips the
            // gallery update in this pass, leaving it to a later measure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override public ThemingEngine getThemingEngine() { return themingEngine; }

    @Override public void addAnnotation(View view) { annotationLayout.addAnnotation(view); }

    @Override public void removeAnnotation(View view) { annotationLayout.removeAnnotation(view); }

    @Override public ProductImageAnnotationsExtensionPoint.Situation getViewSituation() {
        return ProductImageAnnotationsExtensionPoint.Situation.DETAIL_ITEM;
    }

    /**
     * A fresh empty list each time: this view reports no areas that annotations have to avoid.
     */
    @Override public List<Rect> getObstructingViews() { return new ArrayList<>(); }


    private void bindSubviews() {
        scrollView = findViewById(R.id.detail_item_scroll_view);
        mainPageContainer = findViewById(R.id.detail_item_main_page_container);
        annotatedImageContainer = findViewById(R.id.annotated_image_container);
        galleryView = findViewById(R.id.gallery);
        annotationLayout = findViewById(R.id.product_annotation_container);
        productInfoViewContainer = findViewById(R.id.product_info_view_container);
        productInfoView = findViewById(R.id.product_info_view);
        AccessibilityHelper.Companion.focusAndReadOutView(productInfoView);

        secondaryPageContainer = findViewById(R.id.detail_item_secondary_page_container);
        descriptionStackView = findViewById(R.id.description_stack);
        actionBar = findViewById(R.id.detail_item_action_bar);
        moreInfoButton = findViewById(R.id.detail_item_more_info_button);
        favoriteButton = findViewById(R.id.detail_item_toggle_favorite_button);

        AccessibilityHelper.Companion.ensureMinimumTouchTarget(favoriteButton);
        AccessibilityHelper.Companion.ensureMinimumTouchTarget(moreInfoButton);
        buyProductView = findViewById(R.id.buy_product);
        favoriteLottieView = findViewById(R.id.favorite_animation_view);
        notificationLottieView = findViewById(R.id.notification_animation_view);
    }

    /**
     * Each call makes a new CompositeDisposable, a new GalleryAdapter and, when needed, a new
     * trace. Disposing the result ends the subscriptions added here and removes the spring and
     * Lottie end listeners that were registered on subscribe.
     */
    public Disposable bindViewModel(ProductDetailItemViewModel viewModel, Observable<Integer> topBarBottomScreenY) {
        CompositeDisposable disposable = new CompositeDisposable();


        // The trace is null after an earlier binding stopped it or its disposal cleared it, so
        // each binding times its own load.
        if (productFullyLoadedTrace == null) {
            createAndStartTrace();
        }
        productFullyLoadedTrace.start();

        // One reused buffer for getLocationInWindow; each scroll change maps to the product info
        // view's current y position in the window.
        final int[] productInfoViewLocation = new int[2];
        final io.reactivex.rxjava3.core.Observable<Integer> scrollYObservable = RxView.scrollChanged(scrollView)
                .map(unit -> {
                    productInfoView.getLocationInWindow(productInfoViewLocation);
                    return productInfoViewLocation[1];
                });

        // The fragment is looked up only when the view model calls the supplier, not while
        // binding.
        final Supplier fragmentSupplier = () -> FragmentExtensionsKt.viewFragmentPointer(ProductDetailItemView.this);

        disposable.add(viewModel.bind(this, scrollYObservable,
                com.jakewharton.rxbinding4.view.RxView.clicks(moreInfoButton),
                com.jakewharton.rxbinding4.view.RxView.clicks(favoriteButton),
                transitionRunningSubject, topBarBottomScreenY, fragmentSupplier));

        final GalleryViewModel galleryViewModel = viewModel.getGalleryViewModel();
        galleryAdapter = new GalleryAdapter(getContext(), false);

        final Resources resources = viewModel.getResources();
        moreInfoButton.setText(resources.getString(R.string.detail_item_more_info_button_text));
        moreInfoButton.setIcon(resources.getDrawable(R.string.asset_detail_more_info_button_icon));
        final StateListDrawable favoritesStateDrawable = new StateListDrawable();
        favoritesStateDrawable.addState(StatefulColorUtils.CHECKED_STATE_SET,
                resources.getDrawable(R.string.asset_favorites_checked_icon, R.string.asset_menu_favorites_icon_selected));
        favoritesStateDrawable.addState(StatefulColorUtils.UNCHECKED_STATE_SET,
                resources.getDrawable(R.string.asset_favorites_unchecked_icon, R.string.asset_menu_favorites_icon_deselected));
        favoriteButton.setIcon(favoritesStateDrawable);
        // Bonus-product purchases hide the favorite button, but its favorite stream and icons are
        // still bound below.
        if (viewModel.getProductPurchaseContext() instanceof BonusProductPurchaseContext) {
            favoriteButton.setVisibility(View.GONE);
        }

        // Added to the spring when isFavoriteObservable is subscribed; disposing that subscription
        // removes every listener on the spring.
        SimpleSpringListener listener = new SimpleSpringListener() {
            @Override public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                favoriteButton.setScaleX(value);
                favoriteButton.setScaleY(value);
            }
        };

        favoriteLottieView.setImageAssetDelegate(lottieManager);
        notificationLottieView.setImageAssetDelegate(lottieManager);

        // Both animations stay hidden until played, and their end listeners hide them again.
        favoriteLottieView.setVisibility(INVISIBLE);
        notificationLottieView.setVisibility(INVISIBLE);
        AnimatorListenerAdapter favoriteAnimationEndListener = new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                favoriteLottieView.setVisibility(INVISIBLE);
            }
        };

        AnimatorListenerAdapter notificationAnimationEndListener = new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                notificationLottieView.setVisibility(INVISIBLE);
            }
        };

        // The end listener is added on subscribe and removed on dispose, so binding again does not
        // stack listeners; the composition is set only when the optional holds one.
        disposable.add(lottieManager.getComposition("lottie/lottie_favorites.json")
                .doOnSubscribe((subscription) ->
                        favoriteLottieView.addAnimatorListener(favoriteAnimationEndListener))
                .doOnDispose(() ->
                        favoriteLottieView.removeAnimatorListener(favoriteAnimationEndListener))
                .subscribe(optional -> optional.ifPresent(favoriteLottieView::setComposition)));

        disposable.add(lottieManager.getComposition("lottie/lottie_notify.json")
                .doOnSubscribe((subscription) ->
                        notificationLottieView.addAnimatorListener(notificationAnimationEndListener))
                .doOnDispose(() ->
                        notificationLottieView.removeAnimatorListener(notificationAnimationEndListener))
                .subscribe(optional -> optional.ifPresent(notificationLottieView::setComposition)));

        // tuple.second is the favorite flag, and tuple.first is compared with 0 to tell the first
        // emission, which only sets the checked state and description, from later toggles, which
        // also bounce the button.
        Observable<Tuple<Integer, Boolean>> isFavoriteObservable =
                viewModel.isFavorite()
                        .lift(new WithIndex<>())
                        .doOnNext(tuple -> {
                            boolean isFavorite = tuple.second;
                            favoriteButton.setChecked(isFavorite);
                            AccessibilityHelper.State state = tuple.second ? AccessibilityHelper.State.CHECKED : AccessibilityHelper.State.NOT_CHECKED;
                            favoriteButton.setContentDescription(AccessibilityHelper.Companion.contentDescriptionWithState(resources, R.string.content_description_favorite_button, state));
                            if (tuple.first != 0) { // if not initial
                                // The factor is one minus the normalized overshoot of the current
                                // scale above 1, measured against 0.4, and it multiplies the
                                // velocity of 10; the spring listener then applies each update to
                                // the button's scale.
                                float sign = (1 - AnimationUtil.normalize(favoriteButton.getScaleX() - 1, MAX_FAVORITE_BUTTON_SCALE - 1));
                                this.favoriteSpring.setVelocity(sign * MAX_FAVORITE_SPRING_VELOCITY);
                                // The heart animation plays only when a later emission turns the
                                // flag on, never on removal or on the first value.
                                if (isFavorite) {
                                    favoriteLottieView.setVisibility(VISIBLE);
                                    favoriteLottieView.playAnimation();
                                }
                            }
                        })
                        .doOnSubscribe((subscription) ->
                                this.favoriteSpring.addListener(listener));

        // Subscribed only for its side effects, with no error callback.
        disposable.add(isFavoriteObservable.doOnDispose(favoriteSpring::removeAllListeners).subscribe());
        disposable.add(galleryAdapter.bindViewModel(galleryViewModel));
        disposable.add(galleryView.bindViewModel(galleryViewModel));
        disposable.add(galleryView.bindAdapter(galleryAdapter));
        disposable.add(productInfoView.bindViewModel(viewModel.productInfoViewModel));
        disposable.add(descriptionStackView.bindViewModel(viewModel.getDescriptionStackViewModel()));

        // Each request animates scrollY from its current value to the requested offset over 600
        // ms, starting only after pending layout changes have been drawn.
        disposable.add(viewModel.scrollRequests()
                .subscribe(offset -> {
                    // Layout changes made in the same frame, such as a state change, animate as
                    // bounds changes over the same 600 ms as the scroll.
                    beginDelayedChangeBounds();

                    final View childView = scrollView.getChildAt(0);
                    final int startOffset = scrollView.getScrollY();
                    final ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(scrollView, "scrollY", startOffset, offset);
                    scrollAnimator.setInterpolator(new DecelerateInterpolator());
                    scrollAnimator.setDuration(600);
                    // While the animator runs, a touch listener that returns true swallows touches
                    // on the scroll view and parents are asked not to intercept, so a drag cannot
                    // fight the animation; the end callback undoes both.
                    scrollAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            scrollView.setOnTouchListener(null);
                            scrollView.requestDisallowInterceptTouchEvent(false);
                        }

                        @Override public void onAnimationStart(Animator animation) {
                            final OnTouchListener listener = (v, event) -> true;
                            scrollView.setOnTouchListener(listener);
                            scrollView.requestDisallowInterceptTouchEvent(true);
                        }
                    });

                    // if the childView's height will change, we must wait for it to finish
                    // its drawing and then begin the scroll animation
                    final int initialHeight = childView.getHeight();
                    // A listener is added for each request, and it removes itself once it has
                    // started the animator.
                    childView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override public boolean onPreDraw() {
                            // The animator starts once the child's height differs from the height
                            // captured before the layout change, or at once when the layout left
                            // that height as it was. Until then the scroll is pinned to the start
                            // offset each frame.
                            if (childView.getHeight() != initialHeight || childView.getMeasuredHeight() == initialHeight) {
                                scrollAnimator.start();
                                childView.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            // there may be a scroll update between unregistering and the next draw
                            // so we make sure here that we disallow an "illegal" scroll position
                            final int maxScrollY = childView.getHeight() - scrollView.getHeight();
                            // Example: with a child 2000 px tall and a scroll view 800 px tall the
                            // maximum is 1200, so a start offset of 1500 is held at 1200.
                            scrollView.setScrollY(Math.min(startOffset, maxScrollY));
                            // Returning true lets every frame draw while the listener waits.
                            return true;
                        }
                    });

                }));

        disposable.add(buyProductView.bindViewModel(viewModel.buyProductViewModel));
        AccessibilityHelper.Companion.focusAndReadOutView(buyProductView);

        // Must be set before the updateViewState call below, which applies it as the minimum
        // height when the state is 0.
        this.productInfoViewReservedHeight = viewModel.getProductInfoViewReservedHeight();
        // Re-applies the current page without animation, so a newly bound view matches `state`.
        updateViewState(new Change<>(state, false));

        // The extensions bind to the same view model, and their subscription is disposed together
        // with the rest.
        disposable.add(extensionManager.callSubscription(extension -> extension.bindViewModel(viewModel)));

        // Errors are ignored; the id goes onto the trace only while one exists.
        disposable.add(viewModel.getEntityId().subscribe(entityId -> {
            if (productFullyLoadedTrace != null) {
                productFullyLoadedTrace.putAttribute("id", entityId);
            }
        }, throwable -> {}));
        // take(1) means the first emission stops the trace whatever its value, since isLoaded is
        // never read; if the binding is disposed first, the field is cleared without stop being
        // called.
        disposable.add(viewModel.isProductFullyLoaded().take(1).doOnDispose(() -> productFullyLoadedTrace = null).subscribe(isLoaded -> {
            if (productFullyLoadedTrace != null) {
                productFullyLoadedTrace.stop();
                productFullyLoadedTrace = null;
            }
        }, throwable -> {}));

        return disposable;

    }

    public void updateViewState(Change<Integer> viewStateChange) {
        // beginDelayedTransition has to run before the visibility and size changes below so the
        // transition captures and animates them; the subject turns true at once, and the running
        // stream's first emission is skipped while its later ones are forwarded.
        if (viewStateChange.animated) {
            final Transition transition = transitions.getStateChangeTransition(viewStateChange.value);
            // Captured before the secondary branch may overwrite it with the 2048 px height, so
            // the listener receives the height from before this call.
            final int initialRuntimeLayoutHeight = secondaryPageContainer.getLayoutParams().height;
            transition.addListener(new ProductDetailItemTransitions.RestoringAnimationListener(secondaryPageContainer, initialRuntimeLayoutHeight));
            transitionRunningSubject.onNext(true);
            RxTransition.isRunning(transition).skip(1).subscribe(transitionRunningSubject::onNext);
            TransitionManager.beginDelayedTransition(this, transition);
        }

        if (viewStateChange.value == 0) {
            // Main page: the info container keeps its reserved minimum height, and annotations and
            // the action bar show while the description page is gone.
            productInfoViewContainer.setMinimumHeight(productInfoViewReservedHeight);
            secondaryPageContainer.setVisibility(GONE);
            annotationLayout.setVisibility(VISIBLE);
            actionBar.setVisibility(VISIBLE);
        } else {
            actionBar.setVisibility(GONE);
            productInfoViewContainer.setMinimumHeight(0);
            secondaryPageContainer.setVisibility(View.VISIBLE);
            annotationLayout.setVisibility(GONE);
            if (viewStateChange.animated) {
                final ViewGroup.LayoutParams layoutParams = secondaryPageContainer.getLayoutParams();
                // 1 << 11 is 2048 px, set only for an animated change into the secondary page.
                layoutParams.height = 1 << 11; // max fake height before transition in
                secondaryPageContainer.setLayoutParams(layoutParams);
            }
        }
        // Return values are ignored here; `state` is written last, and onMeasure re-applies both
        // specs for it on the next pass.
        updateMainContainerLayoutSpec(viewStateChange.value);
        updateGalleryContainerLayoutSpec(viewStateChange.value);

        this.state = viewStateChange.value;
    }

    /*
     The main and gallery container layout spec updates adjust heights which must be expressed
     in pixels, not as a percentage of the container.
     So, we execute them 'after' the size of the whole container is known.
     */
    public boolean updateMainContainerLayoutSpec(int viewState) {
        // On the main page the container is exactly as tall as the scroll view's measured height
        // (0 before the scroll view is measured), so it fills one screen; otherwise it wraps its
        // content. Returns true only when the height actually changed, which tells onMeasure to
        // measure again.
        final ViewGroup.LayoutParams layoutParams = mainPageContainer.getLayoutParams();
        final int initialHeight = layoutParams.height;
        if (viewState == 0) {
            layoutParams.height = scrollView.getMeasuredHeight();
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (initialHeight != layoutParams.height) {
            mainPageContainer.setLayoutParams(layoutParams);
            return true;
        }
        return false;
    }

    public int getDescriptionStackViewOffset() {
        // Distance in pixels from the top of the scroll view's content to the top of the
        // description stack.
        return getRelativeTop(descriptionStackView, scrollView);
    }

    private int getRelativeTop(View myView, View upperView) {
        // Adds up getTop along the parent chain. Example: the stack at top 40 inside a container
        // at top 300 that sits directly in the scroll view gives 340. upperView must be an
        // ancestor; otherwise the walk reaches a parent that is not a View and the cast throws.
        if (myView.getParent() == upperView)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent(), upperView);
    }

    private boolean updateGalleryContainerLayoutSpec(int viewState) {
        // The main page lets the annotated image fill its parent. The secondary page shrinks it to
        // 16% of this view's measured height, e.g. 1500 px gives 240 px. Returns true only when
        // the height changed.
        final ViewGroup.LayoutParams layoutParams = annotatedImageContainer.getLayoutParams();
        final int initialHeight = layoutParams.height;
        if (viewState == 0) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = (int) (getMeasuredHeight() * 0.16);
        }
        if (initialHeight != layoutParams.height) {
            annotatedImageContainer.setLayoutParams(layoutParams);
            return true;
        }
        return false;
    }

    public void beginDelayedChangeBounds() {
        // Shares the 600 ms duration and the decelerating curve with the scroll animator in
        // bindViewModel, so bounds changes and scrolling move together.
        final ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new DecelerateInterpolator());
        changeBounds.setDuration(600);
        TransitionManager.beginDelayedTransition(this, changeBounds);
    }

    public void notificationRegistered() {
        // The end listener that hides this animation again is attached only while a binding is
        // live.
        notificationLottieView.setVisibility(VISIBLE);
        notificationLottieView.playAnimation();
        buyProductView.notificationConfirmationAnimation();
    }

    public void setInitialProductForTracking(boolean isInitial) {
        // Has no effect once the trace has been stopped or cleared, since the field is then null.
        if (productFullyLoadedTrace != null) {
            productFullyLoadedTrace.putAttribute("initial_product", String.valueOf(isInitial));
        }
    }
}
