/*
 * Builds a vertical product tile: an aspect-ratio frame that stacks the product image, an
 * annotation overlay and an optional favorite toggle, with a product info view below it. The
 * constructor builds the view tree and lays it out for one of four view contexts. It then calls
 * initialize(), which injects dependencies, styles the favorite button, reads the storefront's
 * category parameters and loads annotation extensions. bindViewModel wires the view model's image,
 * favorite, product-info and extension streams to these children and returns one
 * CompositeDisposable; the caller disposes it to unbind, which also resets the image. The
 * obstructingViews list is shared with the annotation layout: the favorite button's rect is added
 * after the first layout of a bind, and the list is cleared on detach.
 */
package com.solletix.core.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.google.firebase.perf.metrics.Trace;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.extensions.ProductImageAnnotationsExtension;
import com.solletix.core.extensions.ProductImageAnnotationsExtensionPoint;
import com.solletix.core.extensions.ProductInfoViewExtensionPoint;
import com.solletix.core.jsonmodels.Category_view;
import com.solletix.core.library.analytics.FirebasePerformanceHelper;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.datasources.purchasecontext.BonusProductPurchaseContext;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.reactive3.helpers.WithIndex;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.util.AccessibilityHelper;
import com.solletix.core.library.util.StatefulColorUtils;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.ui.AspectFrameLayout;
import com.solletix.core.ui.IconButton;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.helpers.CatalogProductLoadingState;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.ProductImageDrawableChange;
import com.solletix.core.views.util.AnimationUtil;
import com.solletix.core.views.util.ViewUtils;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * ui element with a product image thumbnail and the product info below it
 */
public class ProductItemView extends LinearLayout implements ProductImageAnnotationsExtensionPoint, Viewable<ProductItemView> {

    /**
     * The four ViewContext values choose the layout params, the theming class and the Situation
     * handed to the info and annotation views; any other int makes infoSituation, layoutForContext
     * and getViewSituation throw IllegalStateException.
     */
    public static final int PDV_DESCRIPTION_PRODUCTS = 0;

    public static final int CATEGORY = 1;

    public static final int LOOK_DETAIL = 2;

    public static final int HORIZONTAL_LIST = 3;



    /**
     * Source-retained int-def that lets lint restrict viewContext parameters to the four constants
     * above; nothing checks it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PDV_DESCRIPTION_PRODUCTS, CATEGORY, LOOK_DETAIL, HORIZONTAL_LIST })
    public @interface ViewContext {}

    /**
     * Injected fields stay null until initialize() runs inject, so constructor code that runs
     * before initialize() must not touch them.
     */
    @Inject ThemingEngine themingEngine;
    @Inject Resources resources;
    @Inject StorefrontApiController storefrontApiController;

    // layout
    private int CATEGORY_MARGIN_HORIZONTAL = -1;
    /**
     * Aspect ratio given to the frame in every context except LOOK_DETAIL; it stays 1 unless
     * storefront category parameters supply an image aspect ratio, in which case it holds that
     * ratio's reciprocal. CATEGORY_MARGIN_HORIZONTAL above starts at -1, meaning not yet computed.
     */
    private float IMAGE_ASPECT = 1;

    /**
     * Only the value "one" changes how the category margin is computed.
     */
    private String parentLayoutType;

    private ProductImageView imageContainer;
    public ProductAnnotationLayout annotationLayout;
    private ProductInfoView productInfoView;
    private AspectFrameLayout aspectFrameLayout;

    // state
    private final @ViewContext
    int viewContext;
    /**
     * When false, favoriteButton and favoriteSpring stay null, and every use of them below is
     * guarded by this flag.
     */
    private boolean showFavoriteButton;
    /**
     * Assigned in bindViewModel, so it is null before the first bind.
     */
    private Observable<ProductImageDrawableChange> imageLoaded;

    /**
     * Rects in the annotation layout's coordinate space; this same list instance is passed to the
     * annotation layout's constructor.
     */
    private List<Rect> obstructingViews;

    private IconButton favoriteButton;
    /**
     * Drives the favorite button's scale; it rests at 1, the normal size.
     */
    private Spring favoriteSpring;

    private ExtensionManager<ProductImageAnnotationsExtensionPoint, ProductImageAnnotationsExtension> extensionManager;
    @Inject ExtensionProvider extensionProvider;
    @Inject PerformanceTracker performanceTracker;
    /**
     * Only used in the CATEGORY context; it is started in bindViewModel, then stopped and nulled
     * once the product is fully loaded, so later attribute writes check it for null.
     */
    private Trace productFullyLoadedTrace;

    public ProductItemView(Context context
            , @Nullable AttributeSet attrs
            , int defStyleAttr, int defStyleRes
            , @ViewContext int viewContext
            , String parentLayoutType,
            boolean showFavoriteButton) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.parentLayoutType = parentLayoutType;
        this.viewContext = viewContext;
        this.showFavoriteButton = showFavoriteButton;

        // set up the vertical layout of image (sub)view and text info view
        setOrientation(VERTICAL);

        // Created before the annotation layout, so getObstructingViews() hands that layout a
        // non-null list.
        obstructingViews = new ArrayList<>();


        // fill aspect ratio of image thumbnail
        aspectFrameLayout = new AspectFrameLayout(context);
        addView(aspectFrameLayout);
        // add the image container view and give it afull size like a stacked view
        imageContainer = new ProductImageView(context);
        aspectFrameLayout.addView(imageContainer);
        // The params that addView generated are read back and widened to fill the frame, so the
        // image and the overlay share one box.
        ViewGroup.LayoutParams imageContainerLP = imageContainer.getLayoutParams();
        imageContainerLP.width = imageContainerLP.height = LayoutParams.MATCH_PARENT;
        imageContainer.setLayoutParams(imageContainerLP);

        // stack description, tags etc on top of the image

        this.annotationLayout = new ProductAnnotationLayout(context, getViewSituation(),getObstructingViews());
        // Added after the image so it draws above it. INVISIBLE keeps it in layout until
        // bindViewModel sees the image stop loading.
        aspectFrameLayout.addView(annotationLayout);
        ViewGroup.LayoutParams annotationLayoutLP = annotationLayout.getLayoutParams();
        annotationLayoutLP.width = annotationLayoutLP.height = LayoutParams.MATCH_PARENT;
        annotationLayout.setLayoutParams(annotationLayoutLP);
        annotationLayout.setVisibility(View.INVISIBLE);

        ProductInfoViewExtensionPoint.Situation situation = infoSituation(viewContext);



        productInfoView = new ProductInfoView(context, situation);
        productInfoView.setContentHorizontalGravity(Gravity.CENTER_HORIZONTAL);

        addView(productInfoView);
        // The cast holds because the info view was just added to this LinearLayout; the 8dp top
        // margin separates the text from the image.
        LayoutParams productInfoViewLP = (LayoutParams) productInfoView.getLayoutParams();
        productInfoViewLP.topMargin = ViewUtils.dpToPx(8);
        productInfoView.setLayoutParams(productInfoViewLP);
        // Stays hidden until the image-loading subscription in bindViewModel fades it in.
        productInfoView.setVisibility(View.INVISIBLE);

        ThemingUtils.setIsThemingRoot(this, true);
        ThemingUtils.style(this).c("product_item_view");

        // context (of product view): category, crossselling etc
        layoutForContext(viewContext);
        // The button is added to the frame last, so it sits above both the image and the overlay
        // in the top-end corner, 40dp square with 4dp margins. Its icon and theming wait for
        // setUpFavoriteButton because they need injected resources.
        if (showFavoriteButton) {

            int iconDimension = ViewUtils.dpToPx(40);
            int margin = ViewUtils.dpToPx(4);
            favoriteButton = new IconButton(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iconDimension, iconDimension);
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.setMargins(margin, margin, margin, margin);
            favoriteButton.setLayoutParams(lp);
            // In category lists the button is hidden from accessibility services.
            if(viewContext == CATEGORY){
                favoriteButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            aspectFrameLayout.addView(favoriteButton);

            AccessibilityHelper.Companion.ensureMinimumTouchTarget(favoriteButton);
        }

        setId(R.id.product_item_view);
        // Must run last: it uses aspectFrameLayout, favoriteButton and the layout params that
        // layoutForContext set.
        initialize();
    }

    /**
     * Gives the button a spring with tension 80 and friction 16 that rests at scale 1. A
     * checked/unchecked StateListDrawable means setChecked alone swaps the icon. Requires the
     * injected resources and themingEngine, so only initialize() calls it.
     */
    private void setUpFavoriteButton() {
        favoriteSpring = SpringSystem.create().createSpring();
        // Configure the spring to use the specified values for tension and friction.
        favoriteSpring.setSpringConfig(new SpringConfig(80, 16));
        favoriteSpring.setCurrentValue(1);
        StateListDrawable stateListDrawable = new StateListDrawable();

        stateListDrawable.addState(StatefulColorUtils.CHECKED_STATE_SET, resources.getDrawable(R.string.asset_favorites_checked_icon, R.string.asset_menu_favorites_icon_selected));
        stateListDrawable.addState(StatefulColorUtils.UNCHECKED_STATE_SET, resources.getDrawable(R.string.asset_favorites_unchecked_icon, R.string.asset_menu_favorites_icon_deselected));

        favoriteButton.setIcon(stateListDrawable);
        ThemingUtils.style(favoriteButton).c(R.string.theme_identifier_class_button2_2);
        ThemingUtils.style(favoriteButton.getIconView()).c(R.string.theme_identifier_class_button_icon);
        ThemingUtils.style(favoriteButton).id(R.string.theme_identifier_id_default_favorite_button);
        themingEngine.themeView(favoriteButton);
    }

    /**
     * Convenience constructors delegate with zero default style attribute and resource.
     */
    public ProductItemView(Context context, @ViewContext int viewContext, String parentLayoutType, boolean showFavoriteButton) {
        this(context, null, 0, 0, viewContext, parentLayoutType, showFavoriteButton);
    }

    public ProductItemView(Context context, @Nullable AttributeSet attrs, @ViewContext int viewContext, String parentLayoutType, boolean showFavoriteButton) {
        this(context, attrs, 0, 0, viewContext, parentLayoutType, showFavoriteButton);
    }

    public ProductItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, @ViewContext int viewContext, String parentLayoutType, boolean showFavoriteButton) {
        this(context, attrs, defStyleAttr,0, viewContext, parentLayoutType, showFavoriteButton);
    }


    /**
     * The parentView argument is not used; the view is built without a parent.
     */
    public static ProductItemView newInstance(Context parent, ViewGroup parentView, @ViewContext int viewContext, String parentLayoutType, boolean showFavoriteButton) {
        return new ProductItemView(parent, viewContext, parentLayoutType, showFavoriteButton);
    }


    /**
     * Maps a view context to the info view's Situation. Note that PDV_DESCRIPTION_PRODUCTS maps to
     * DETAIL_DESCRIPTION_PRODUCT here, while getViewSituation maps it to ASSOCIATED_PRODUCT for
     * annotations.
     */
    public static ProductInfoViewExtensionPoint.Situation infoSituation(@ViewContext int viewContext) {
        switch (viewContext) {
            case PDV_DESCRIPTION_PRODUCTS:
                return ProductInfoViewExtensionPoint.Situation.DETAIL_DESCRIPTION_PRODUCT;
            case CATEGORY:
                return ProductInfoViewExtensionPoint.Situation.LIST_ITEM;
            case LOOK_DETAIL:
                return ProductInfoViewExtensionPoint.Situation.LOOK_DETAIL;
            case HORIZONTAL_LIST:
                return ProductInfoViewExtensionPoint.Situation.HORIZONTAL_LIST_ITEM;

            default:
                throw new IllegalStateException("unrecognized viewContext:" + viewContext);
        }

    }

    /**
     * Sets this view's params and edits the info view's and frame's params for the context, then
     * applies the matching theming classes. The first three contexts build fresh
     * MarginLayoutParams for this view. HORIZONTAL_LIST reuses the current params, which are still
     * null in a view that has no parent yet, so the null check below then leaves them unset.
     */
    private void layoutForContext(@ViewContext int viewContext) {
        ViewGroup.LayoutParams selfLP = null;
        ViewGroup.MarginLayoutParams selfMarginLP;

        // Both casts rely on these children having been added to this LinearLayout before this
        // method runs.
        LayoutParams productInfoViewLP = (LayoutParams) productInfoView.getLayoutParams();
        LayoutParams aspectFrameLayoutLP = (LayoutParams) aspectFrameLayout.getLayoutParams();
        switch (viewContext) {
            case PDV_DESCRIPTION_PRODUCTS:
                // Description products use a fixed 116dp width with zero vertical margins.
                selfMarginLP = new ViewGroup.MarginLayoutParams(ViewUtils.dpToPx(116), LayoutParams.WRAP_CONTENT);
                selfMarginLP.bottomMargin = ViewUtils.dpToPx(0);
                selfMarginLP.topMargin = ViewUtils.dpToPx(0);
                selfLP = selfMarginLP;
                productInfoViewLP.width = LayoutParams.WRAP_CONTENT;
                productInfoViewLP.height = LayoutParams.WRAP_CONTENT;
                productInfoViewLP.gravity = Gravity.CENTER_HORIZONTAL;
                aspectFrameLayoutLP.width = LayoutParams.MATCH_PARENT;
                aspectFrameLayoutLP.height = LayoutParams.WRAP_CONTENT;

                ThemingUtils.style(this).c(R.string.theme_identifier_context_associated_product);
                ThemingUtils.style(productInfoView).c(R.string.theme_identifier_class_view_situation_list_item);
                break;
            case CATEGORY:
                selfMarginLP = new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                selfMarginLP.bottomMargin = ViewUtils.dpToPx(10);
                selfMarginLP.topMargin = ViewUtils.dpToPx(10);
                selfLP = selfMarginLP;
                productInfoViewLP.width = LayoutParams.MATCH_PARENT;
                productInfoViewLP.height = LayoutParams.WRAP_CONTENT;
                aspectFrameLayoutLP.width = LayoutParams.MATCH_PARENT;
                aspectFrameLayoutLP.height = LayoutParams.WRAP_CONTENT;

                ThemingUtils.style(this).c(R.string.theme_identifier_context_category_list_product);
                ThemingUtils.style(productInfoView).c(R.string.theme_identifier_class_view_situation_list_item);
                break;
            case LOOK_DETAIL:
                selfLP = new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                productInfoViewLP.width = LayoutParams.WRAP_CONTENT;
                productInfoViewLP.height = LayoutParams.WRAP_CONTENT;
                productInfoViewLP.gravity = Gravity.CENTER_HORIZONTAL;
                // Look-detail images are a fixed 142dp wide and centered; initialize() then makes
                // the frame square.
                aspectFrameLayoutLP.width = ViewUtils.dpToPx(142);
                aspectFrameLayoutLP.height = LayoutParams.WRAP_CONTENT;
                aspectFrameLayoutLP.gravity = Gravity.CENTER_HORIZONTAL;

                ThemingUtils.style(this).c(R.string.theme_identifier_context_look_detail_product);
                ThemingUtils.style(productInfoView).c(R.string.theme_identifier_class_view_situation_list_item);
                break;
            case HORIZONTAL_LIST:
                // Here the frame fills the height and sizes its width through the aspect ratio,
                // unlike the other contexts, which fix or fill the width.
                selfLP = getLayoutParams();
                productInfoViewLP.width = LayoutParams.MATCH_PARENT;
                productInfoViewLP.height = LayoutParams.WRAP_CONTENT;
                aspectFrameLayoutLP.width = LayoutParams.WRAP_CONTENT;
                aspectFrameLayoutLP.height = LayoutParams.MATCH_PARENT;
                aspectFrameLayoutLP.gravity = Gravity.CENTER_HORIZONTAL;

                ThemingUtils.style(this).c(R.string.theme_identifier_context_horizontal_list);
                ThemingUtils.style(productInfoView).c(R.string.theme_identifier_class_view_situation_list_item);
                break;
            default:
                throw new IllegalStateException("unrecognized viewContext:" + viewContext);
        }
        if (selfLP != null) {
            setLayoutParams(selfLP);
        }
        // Setting the edited params again is what applies the new width, height and gravity.
        productInfoView.setLayoutParams(productInfoViewLP);
        aspectFrameLayout.setLayoutParams(aspectFrameLayoutLP);
    }

    /**
     * Order matters: inject runs first because every step below uses injected fields. The
     * MarginLayoutParams cast for CATEGORY relies on layoutForContext having set
     * MarginLayoutParams for that context.
     */
    protected void initialize() {
        SolletixApplication.getComponent().inject(this);
        if (showFavoriteButton) {
            setUpFavoriteButton();
        }
        this.extensionManager = new ExtensionManager<>(extensionProvider);
        initializeCategoryAppearanceParamsIfNeeded(storefrontApiController, parentLayoutType);
        // Margins apply only once they are computed; with no current storefront the value stays -1
        // and this is skipped.
        if (viewContext == CATEGORY && (CATEGORY_MARGIN_HORIZONTAL >= 0)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            layoutParams.setMarginStart(CATEGORY_MARGIN_HORIZONTAL);
            layoutParams.setMarginEnd(CATEGORY_MARGIN_HORIZONTAL);
            setLayoutParams(layoutParams);
        }
        if (viewContext == LOOK_DETAIL) {
            // Look-detail tiles are always square, ignoring storefront parameters.
            aspectFrameLayout.setAspectRatio(1f);
        } else {
            aspectFrameLayout.setAspectRatio(IMAGE_ASPECT);
        }
        // Passes this view as the extension point, so extensions can add or remove annotations
        // through it.
        extensionManager.loadExtensions(this);
        ThemingUtils.themeIfNeeded(themingEngine, this);
    }

    public View getImageContainer() {
        return imageContainer;
    }

    /**
     * Subscribes the children to the view model and returns every subscription in one
     * CompositeDisposable; disposing it resets the image, detaches the spring listeners and stops
     * the bindings. Each call adds a new one-shot layout listener and, for CATEGORY, starts a new
     * trace.
     */
    public Disposable bindViewModel(ProductItemViewModel viewModel) {

        // hide info and price at first
        productInfoView.setAlpha(0f);

        // Kept so imageLoaded() returns the same stream the view binds to.
        this.imageLoaded = viewModel.getImage();

        // Bonus-product purchase contexts get no favorite button.
        if(viewModel.getProductPurchaseContext() instanceof BonusProductPurchaseContext){
            if (showFavoriteButton) {
                favoriteButton.setVisibility(GONE);
            }
        } else {
            if (showFavoriteButton) {
                // One-shot listener: after the next layout the button has its final position, so
                // its rect is converted and added to the obstructing views, overlap is recomputed,
                // and the listener removes itself.
                addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        addFavoriteButtonToObstructingViews();
                        annotationLayout.avoidOverlap();
                        removeOnLayoutChangeListener(this);
                    }
                });
            }
        }

        // distinctUntilChanged on change.value drops repeated images. The button goes transparent
        // on subscribe and becomes opaque once an image is loaded, fading over 500ms when the
        // change is animated. Every change is forwarded to the image container.
        Disposable image = imageLoaded
                .distinctUntilChanged(change -> change.value)
                .doOnDispose(() -> {
                    imageContainer.reset();
                })
                .doOnSubscribe(disposable -> {
                    if (showFavoriteButton) {
                        favoriteButton.setAlpha(0f);
                    }
                })
                .subscribe(change -> {

                    if (change.getProductImageDrawable().imageLoaded() && showFavoriteButton) {
                        if (change.animated) {
                            favoriteButton.animate().setDuration(500).alpha(1f).start();
                        } else {
                            favoriteButton.setAlpha(1);
                        }
                    }

                    imageContainer.change(change);
                });


        // A second subscription to the same stream, which fires only when the loading flag flips;
        // when loading ends, the overlay and info view are made visible, animated if the change
        // says so.
        Disposable imageLoadingChange = imageLoaded
                .distinctUntilChanged(productImageDrawableChange -> productImageDrawableChange.getProductImageDrawable().imageIsLoading())
                .subscribe(change -> {
                    if (!change.getProductImageDrawable().imageIsLoading()) {
                        AnimationUtil.changeVisible(annotationLayout, new Change<>(true, change.animated), 0, 200);
                        AnimationUtil.changeVisible(productInfoView, new Change<>(true, change.animated), 0, 200);
                    }
                });

        // Empty observables complete at once, so these placeholders are already-finished
        // disposables, and the composite below can be built the same way when there is no favorite
        // button.
        Disposable favoriteState = Observable.empty().subscribe();
        Disposable favoriteTap = Observable.empty().subscribe();

        if (showFavoriteButton) {
            // Copies the spring's value straight into the button's X and Y scale.
            SimpleSpringListener springListener = new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float value = (float) spring.getCurrentValue();
                    favoriteButton.setScaleX(value);
                    favoriteButton.setScaleY(value);
                }

            };
            Observable<Boolean> isFavorite = viewModel.isFavorite();
            // WithIndex wraps each value in a tuple whose second element is the favorite boolean
            // used below. The spring listener is attached on subscribe, and all listeners are
            // removed on dispose.
            favoriteState = isFavorite
                    .lift(new WithIndex<>())
                    .doOnSubscribe(disposable -> {
                        favoriteSpring.addListener(springListener);
                    })
                    .doOnDispose(() -> {
                        favoriteSpring.removeAllListeners();
                    })
                    .subscribe(isFavoriteTuple -> {
                        // Each emission updates the spoken checked state and the checked drawable
                        // state together.
                        AccessibilityHelper.State newState = isFavoriteTuple.second ? AccessibilityHelper.State.CHECKED : AccessibilityHelper.State.NOT_CHECKED;
                        String label = AccessibilityHelper.Companion.contentDescriptionWithState(resources, R.string.content_description_favorite_button, newState);
                        favoriteButton.setContentDescription(label);
                        favoriteButton.setChecked(isFavoriteTuple.second);
                    });


            // withLatestFrom ignores taps until both the entity id and the product have emitted,
            // then pairs each tap with their latest values.
            Observable<Tuple<String, Product>> product = RxView.clicks(favoriteButton)
                        .withLatestFrom(viewModel.getEntityId(),
                                viewModel.getProduct(), (click, entityId, clickedProduct) -> new Tuple<>(entityId, clickedProduct));

            favoriteTap = product
                        .subscribe(tup -> {
                            viewModel.toggleFavorite(tup.second);
                            // The kick depends on how far the button's scale currently is from 1,
                            // through AnimationUtil.normalize over a range of about 0.4, and is
                            // multiplied by 6. Because the spring rests at 1, the button swells
                            // and settles back.
                            float velocity = 1f - AnimationUtil.normalize((float) favoriteButton.getScaleX() - 1f, 0.39999998f);
                            favoriteSpring.setVelocity(velocity * 6f);
                        });
        }

        Disposable productInfoSubscription = productInfoView.bindViewModel(viewModel.productInfoViewModel);

        Disposable moo = extensionManager.callSubscription(e -> e.bindViewModel(viewModel));

        // Disposing this composite ends every binding made above, including the placeholders.
        CompositeDisposable bindings = new CompositeDisposable(image, productInfoSubscription, moo, favoriteState, favoriteTap, imageLoadingChange);

        // Category tiles also time how long a product takes to load fully: the trace starts here,
        // its id attribute is set from the entity id while it runs, and it stops on the first
        // fully loaded state. Errors from both streams are swallowed.
        if (viewContext == CATEGORY) {
            Disposable trackImage = viewModel.trackImage().subscribe();
            productFullyLoadedTrace = performanceTracker.newTrace(FirebasePerformanceHelper.TraceType.CATEGORY_PRODUCT_LOADED.getKey());
            productFullyLoadedTrace.start();

            Disposable productFullyLoadedTraceDisposable = viewModel.isCatalogProductFullyLoaded()
                    .filter(CatalogProductLoadingState::isFullyLoaded)
                    .subscribe((o) -> {
                        if (productFullyLoadedTrace != null) {
                            productFullyLoadedTrace.stop();
                            productFullyLoadedTrace = null;
                        }
                    }, error -> {});

            Disposable productEntityId = viewModel.getEntityId()
                    .subscribe((s) -> {
                        if (productFullyLoadedTrace != null) {
                            productFullyLoadedTrace.putAttribute("id", s.toString());
                        }
                    }, error -> {});

            bindings.add(productFullyLoadedTraceDisposable);
            bindings.add(productEntityId);
            bindings.add(trackImage);

        }
        return bindings;
    }

    /**
     * Resets the image and clears the obstructing rects, which the next bind's layout listener
     * adds back. It hides the overlay and info view again so the next bind can reveal them.
     */
    @Override
    protected void onDetachedFromWindow() {
        imageContainer.reset();
        obstructingViews.clear();
        annotationLayout.setVisibility(View.INVISIBLE);
        productInfoView.setVisibility(View.INVISIBLE);
        super.onDetachedFromWindow();
    }

    /**
     * Returns null until bindViewModel has run.
     */
    public Observable<ProductImageDrawableChange> imageLoaded() {
        return imageLoaded;
    }

    @Override
    public ThemingEngine getThemingEngine() {
        return themingEngine;
    }

    @Override
    public void addAnnotation(View annotation) {
        annotationLayout.addAnnotation(annotation);
    }

    @Override
    public void removeAnnotation(View annotation) {
        annotationLayout.removeAnnotation(annotation);
    }

    /**
     * Situation reported to annotation extensions; it differs from infoSituation only for
     * PDV_DESCRIPTION_PRODUCTS.
     */
    @Override
    public Situation getViewSituation() {
        switch (viewContext) {
            case PDV_DESCRIPTION_PRODUCTS:
                return Situation.ASSOCIATED_PRODUCT;
            case CATEGORY:
                return Situation.LIST_ITEM;
            case LOOK_DETAIL:
                return Situation.LOOK_DETAIL;
            case HORIZONTAL_LIST:
                return Situation.HORIZONTAL_LIST_ITEM;
            default:
                throw new IllegalStateException("unrecognized viewContext:" + viewContext);
        }
    }

    /**
     * Callers must give the rect in the annotation layout's coordinates, as
     * addFavoriteButtonToObstructingViews does.
     */
    public void addObstructingViews(Rect rect) {
        obstructingViews.add(rect);
    }

    @Override
    public List<Rect> getObstructingViews() {
        return obstructingViews;
    }

    /**
     * Computes the category margin and image aspect from the current storefront. With no category
     * parameters it uses 50dp and 1. Example on a 1080px-wide screen: a column ratio of 0.8 with
     * parent type "one" gives (int)(1080 × 0.2 × 0.5) = 108px; any other parent type gives
     * (int)(1080 × 0.03) = 32px. An image aspect ratio of 1.5 gives IMAGE_ASPECT ≈ 0.667.
     */
    private void initializeCategoryAppearanceParamsIfNeeded(StorefrontApiController storefrontApiController, String parentLayoutType) {
        if (CATEGORY_MARGIN_HORIZONTAL >= 0) {
            // already initialized
            return;
        }
        Storefront currentStorefront = storefrontApiController.getCurrentStorefront();
        if (currentStorefront == null) {
            // no storefront available yet
            return;
        }
        Category_view categoryViewParameters = currentStorefront.getConfiguration().getCategoryViewParameters();
        if (categoryViewParameters == null) {
            CATEGORY_MARGIN_HORIZONTAL = ViewUtils.dpToPx(50);
            IMAGE_ASPECT = 1;
            return;
        }
        Double columnWidthToScreensizeRatio = categoryViewParameters.getColumn_width_to_screensize_ratio();
        int screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
        if (parentLayoutType != null && parentLayoutType.equals("one")) {
            // scale margin to screen size and column width ratio
            CATEGORY_MARGIN_HORIZONTAL = (int) (screenWidth * (1 - columnWidthToScreensizeRatio) * 0.5);
        } else {
            // scale margin to screen size
            CATEGORY_MARGIN_HORIZONTAL = (int) (screenWidth * 0.03);
        }
        // invert!
        IMAGE_ASPECT = (float) (1 / categoryViewParameters.getImage_aspect_ratio());
    }

    /**
     * Example: a 120px button laid out at left 168, top 12 in the frame has the drawing rect
     * (0,0,120,120) when it is not scrolled; moving it into frame coordinates gives
     * (168,12,288,132), and the second offset moves it into the overlay's space before it is
     * stored.
     */
    private void addFavoriteButtonToObstructingViews() {
        Rect toRect = new Rect();
        // Create a rect which allocates the 'allowed' area
        favoriteButton.getDrawingRect(toRect);
        // Transform the rect to local coordinates on aspectFrameLayout
        aspectFrameLayout.offsetDescendantRectToMyCoords(favoriteButton, toRect);
        // In order to use the rect to avoid overlapping we need the rect to be relative to the coordinate space of the annotation layout.
        aspectFrameLayout.offsetRectIntoDescendantCoords(annotationLayout, toRect);
        addObstructingViews(toRect);
    }

    /**
     * For category tiles with a computed margin M, rowType 0 keeps M on both sides, 1 halves the
     * end margin and 2 halves the start margin; any other value behaves like 0. Example: M = 32
     * and rowType 1 gives start 32 and end 16.
     */
    public void updateMargins(int rowType) {
        if (viewContext == CATEGORY && (CATEGORY_MARGIN_HORIZONTAL >= 0)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            int marginStart = CATEGORY_MARGIN_HORIZONTAL;
            int marginEnd = CATEGORY_MARGIN_HORIZONTAL;
            switch (rowType) {
                case 0:
                    break;
                case 1: // halve the end margin
                    marginEnd = (int) (CATEGORY_MARGIN_HORIZONTAL * 0.5);
                    break;
                case 2:// halve the start margin
                    marginStart = (int) (CATEGORY_MARGIN_HORIZONTAL * 0.5);
                    break;
            }
            layoutParams.setMarginStart(marginStart);
            layoutParams.setMarginEnd(marginEnd);
            setLayoutParams(layoutParams);
            requestLayout();
        }
    }

    public AspectFrameLayout getAspectFrameLayout() {
        return aspectFrameLayout;
    }

    public ProductInfoView getProductInfoView() {
        return productInfoView;
    }

    /**
     * Records the position only while a category trace is still running; call it after
     * bindViewModel, otherwise it does nothing.
     */
    public void setPositionForTracking(int position){
        if(productFullyLoadedTrace != null){
            productFullyLoadedTrace.putAttribute("index", String.valueOf(position));
        }
    }

    /**
     * Returns this view itself for the Viewable interface.
     */
    @Override
    public ProductItemView asView() {
        return this;
    }
}
