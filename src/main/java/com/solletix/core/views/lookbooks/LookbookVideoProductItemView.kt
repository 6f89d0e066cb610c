/*
 * Shows a product card in a lookbook video that cross-fades between a shimmering skeleton, the
 * loaded product layout and an error row. Which layer shows follows the loading, loaded or failed
 * status in the bound view model's image stream. Touches drive a spring that shrinks the card
 * slightly and lowers its elevation while pressed. A release inside the card, while loaded, is
 * forwarded to the view model as a card click, together with the favorite button's clicks.
 * onFinishInflate must run before bindViewModel, which reads the bound views; the returned
 * disposable owns every subscription.
 */
package com.solletix.core.views.lookbooks

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.shimmer.ShimmerFrameLayout
import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.R2
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.library.util.AccessibilityHelper
import com.solletix.core.library.util.StatefulColorUtils
import com.solletix.core.ui.IconButton
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel
import com.solletix.core.views.ProductInfoView
import com.solletix.core.views.ProductLoadingErrorView
import com.solletix.core.views.ProductSkeletonView
import com.solletix.core.views.util.AnimationUtil
import com.solletix.core.views.util.ViewUtils
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.touches

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

/**
 * Defaults to the cardViewStyle attribute, so cards created from code still get CardView theming.
 */
class LookbookVideoProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle) : CardView(context, attrs, defStyleAttr) {

    /**
     * Both are filled by the injection in init, before onFinishInflate reads them.
     */
    @Inject internal lateinit var resources: Resources
    @Inject internal lateinit var themingEngine: ThemingEngine

    private val clicks = PublishSubject.create<Unit>() // card clicks, only emitted once the product has loaded

    @BindView(R2.id.itemImage) lateinit var itemImage: ImageView
    @BindView(R2.id.productItemLoadingLayout) lateinit var productItemLoadingLayout: ShimmerFrameLayout
    @BindView(R2.id.productItemLoadedLayout) lateinit var productItemLoadedLayout: RelativeLayout
    @BindView(R2.id.productItemInfoView) lateinit var productInfoView: ProductInfoView

    @BindView(R2.id.favoriteButton) lateinit var favoriteButton: IconButton

    /**
     * cardSpring is created in init, while favoriteSpring is only created in onFinishInflate;
     * until then every favoriteSpring?. call does nothing.
     */
    private var cardSpring: Spring? = null
    private var favoriteSpring: Spring? = null
    /**
     * Gates card clicks, since only LOADED lets a touch release emit; handleState sets it and
     * resetState puts it back to LOADING.
     */
    private var state: State = State.LOADING

    enum class State {
        LOADING,
        LOADED,
        FAILED
    }

    init {
        // Injection runs first so that the injected fields exist before anything later reads them.
        SolletixApplication.getComponent().inject(this)
        initializeSprings()
    }

    /**
     * The error view only joins the card's hierarchy when onFinishInflate adds it.
     */
    private val productItemErrorView : ProductLoadingErrorView = ProductLoadingErrorView.newInstance(LayoutInflater.from(context), FrameLayout(context))

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must come first, because every @BindView field is lateinit and is read below.
        ButterKnife.bind(this, this)

        val stateListDrawable = StateListDrawable()
        favoriteSpring = SpringSystem.create().createSpring()
        // Has lower tension than the card spring (80 against 400), so the favorite bounce is
        // slower. Starting at 1.0 is the button's natural scale.
        favoriteSpring?.setSpringConfig(SpringConfig(80.0, 16.0))
        favoriteSpring?.setCurrentValue(1.0)

        // The drawable picks the icon from the button's checked state, which bindViewModel drives
        // from isFavorite.
        stateListDrawable.addState(
                StatefulColorUtils.CHECKED_STATE_SET,
                resources.getDrawable(R.string.asset_favorites_checked_icon,
                        R.string.asset_menu_favorites_icon_selected))
        stateListDrawable.addState(
                StatefulColorUtils.UNCHECKED_STATE_SET,
                resources.getDrawable(R.string.asset_favorites_unchecked_icon,
                        R.string.asset_menu_favorites_icon_deselected))
        favoriteButton.icon = stateListDrawable
        ThemingUtils.style(favoriteButton).c(R.string.theme_identifier_class_button2_2)
        ThemingUtils.style(favoriteButton.iconView).c(R.string.theme_identifier_class_button_icon)
        ThemingUtils.style(favoriteButton).id(R.string.theme_identifier_id_default_favorite_button)
        themingEngine.themeView(favoriteButton)

        addView(productItemErrorView)
        // The params are FrameLayout params because CardView is a FrameLayout and addView created
        // them; vertical centring puts the error row in the card's middle.
        val params = productItemErrorView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER_VERTICAL
        productItemErrorView.layoutParams = params

        val errorLinearLayout = productItemErrorView.findViewById<LinearLayout>(R.id.error_linear_layout)
        errorLinearLayout.setGravity(Gravity.CENTER_VERTICAL)
        // Puts the icon and text side by side, with the text start-aligned and the icon inset 30
        // dp.
        errorLinearLayout.orientation = LinearLayout.HORIZONTAL

        val errorText = productItemErrorView.findViewById<TextView>(R.id.error_text)
        errorText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        val errorIcon = productItemErrorView.findViewById<ImageView>(R.id.error_icon)
        val errorIconParams = errorIcon.layoutParams as LinearLayout.LayoutParams
        errorIconParams.marginStart = ViewUtils.dpToPx(30f)
        errorIcon.layoutParams = errorIconParams

        // These alphas match State.LOADING, the initial state, so a first handleState(LOADING)
        // finds nothing to fade.
        productItemLoadedLayout.alpha = 0f
        productItemLoadingLayout.alpha = 1f
        productItemErrorView.alpha = 0f

        productItemLoadingLayout.setShimmer(ProductSkeletonView.DEFAULT_SHIMMER)

        AccessibilityHelper.ensureMinimumTouchTarget(favoriteButton)
    }

    /**
     * Every subscription goes into one CompositeDisposable that the caller owns. Disposing it
     * stops image, touch and favorite updates and detaches the favorite spring listener.
     */
    fun bindViewModel(viewModel: LookbookVideoProductItemViewModel): Disposable {
        val disposable = CompositeDisposable()

        viewModel.image
                .subscribe({
                    // At most one branch runs per emission; if no predicate holds, the state is
                    // unchanged but the drawable is still set.
                    when {
                        it.imageIsLoading() -> handleState(State.LOADING)
                        it.imageLoaded() -> handleState(State.LOADED)
                        it.imageLoadingFailed() -> handleState(State.FAILED)
                    }
                    itemImage.setImageDrawable(it.drawable)
                }).addTo(disposable)

        productInfoView.bindViewModel(viewModel.productInfoViewModel).addTo(disposable)

        // Maps each touch to a target scale for cardSpring: 0.975 while pressed inside the card
        // and 1.0 otherwise. Taps on skeleton or error cards still animate but emit no click.
        touches()
                .map {
                    return@map when (it.action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_BUTTON_PRESS -> 0.975
                        MotionEvent.ACTION_MOVE -> {
                            // the event location is relative to this view,
                            // so the x-coordinate might be outside of the view bounds
                            if (eventInView(it)) 0.975 else 1.0
                        }
                        MotionEvent.ACTION_CANCEL,
                        MotionEvent.ACTION_HOVER_EXIT -> 1.0
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_BUTTON_RELEASE -> {
                            // The click is emitted as a side effect inside map, before the spring
                            // receives its 1.0 target.
                            if (eventInView(it) && state == State.LOADED)
                                clicks.onNext(Unit) // Send click event
                            1.0
                        }
                        else -> 1.0
                    }
                }.subscribe({
                    // Overshoot clamping lets the spring settle on 0.975 or 1.0 without bouncing
                    // past it.
                    cardSpring?.setEndValue(it)
                }).addTo(disposable)

        // share() lets the view model and the bounce subscription below use one click listener. A
        // second direct clicks() subscription would replace the button's listener and starve the
        // first.
        val favoriteButtonClicks = favoriteButton.clicks().share()
        viewModel.bindView(clicks, favoriteButtonClicks).addTo(disposable)

        favoriteButtonClicks.subscribe {
            // The push scales with how far scaleX currently sits above 1, multiplied by 6; the
            // spring then pulls the scale back to 1.0.
            val velocity = (1f - AnimationUtil.normalize(favoriteButton.scaleX - 1f, 0.39999998f)) * 6f
            favoriteSpring?.setVelocity(velocity.toDouble())
        }.addTo(disposable)

        // Copies the favorite spring's value into both scale axes.
        val springListener = object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                favoriteButton.scaleX = spring.currentValue.toFloat()
                favoriteButton.scaleY = spring.currentValue.toFloat()
            }
        }

        viewModel.isFavorite()
                .doOnSubscribe { favoriteSpring?.addListener(springListener) }
                .doOnDispose { favoriteSpring?.removeAllListeners() }
                .subscribe {
                    // Toggling checked switches the state-list icon set up in onFinishInflate.
                    favoriteButton.checked = it
                }.addTo(disposable)

        return disposable
    }

    /**
     * Restores transforms and the loading state but leaves the layer alphas as they are; the next
     * image emission fades them.
     */
    fun resetState() {
        alpha = 1f
        translationX = 0f
        // Guarded because this may run before onFinishInflate has bound the views.
        if (::itemImage.isInitialized) itemImage.setImageDrawable(null)
        scaleX = 1f
        scaleY = 1f
        cardSpring?.setCurrentValue(1.0)
        state = State.LOADING
    }

    private fun initializeSprings() {
        val springSystem = SpringSystem.create()
        // Stiff tension with light friction makes the press response quick.
        val config = SpringConfig(400.0, 15.0)
        cardSpring = springSystem.createSpring()
        cardSpring?.setSpringConfig(config)
        cardSpring?.setCurrentValue(1.0)
        cardSpring?.setOvershootClampingEnabled(true)

        cardSpring?.addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                val springValue = spring.currentValue.toFloat()
                scaleX = springValue
                scaleY = springValue
                // Elevation follows the press: the value is clamped to [0.97, 1], 0.97 is
                // subtracted and the result is multiplied by 100 to give dp. At rest 1.0 gives 3
                // dp, and fully pressed 0.975 gives 0.5 dp.
                ViewUtils.dpToPxF(
                        springValue
                                .coerceAtMost(1f)
                                .coerceAtLeast(0.97f)
                                .minus(0.97f)
                                .times(100f)
                ).apply { z = this }
            }
        })
    }

    private fun handleState(state: State) {
        // State is recorded before fading, so the touch handler gates clicks on the newest state
        // while fades still run.
        this.state = state

        when(state) {
            // animate between the following states
            State.LOADING -> {
                optionalFade(productItemLoadedLayout, false)
                optionalFade(productItemErrorView, false)
                optionalFade(productItemLoadingLayout, true)
            }
            State.LOADED -> {
                optionalFade(productItemLoadingLayout, false)
                optionalFade(productItemErrorView, false)
                optionalFade(productItemLoadedLayout, true)
            }
            State.FAILED -> {
                optionalFade(productItemLoadedLayout, false)
                optionalFade(productItemLoadingLayout, false)
                optionalFade(productItemErrorView, true)
            }
        }
    }

    /** Whether the touch event, in this view's coordinates, lies inside the view. */
    private fun eventInView(event: MotionEvent): Boolean =
            event.x >= 0f && event.x <= width && event.y >= 0f && event.y <= height

    /** Stops the layer's running fade, then fades it in or out, unless it already is at that alpha. */
    private fun optionalFade(view: View, visible: Boolean) {
        val target = if (visible) 1f else 0f
        // Without the cancel, a fade still running toward the other target could finish after this
        // call and leave the wrong layer showing.
        view.animate().cancel()
        if (view.alpha == target) return
        // Each layer fades over 200 ms.
        view.animate().alpha(target).setDuration(200L).start()
    }
}
