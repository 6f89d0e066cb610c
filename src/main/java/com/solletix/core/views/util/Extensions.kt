/*
 * Extension helpers for the core views. Short fade animations build an animator from
 * DefaultAnimators and start it through a one-item AnimatorSet. The loyalty card toggle runs a
 * shared Rebound spring alongside a scrim colour change and label fades, with the card offset
 * computed by three private layout helpers. Barcode and QR loaders render a bitmap off the main
 * thread, post it to the ImageView and report failures to CrashReporter. The file also has
 * list-to-item mappers that never return an empty list, plus shimmer, text and visibility
 * utilities.
 */
package com.solletix.core.views.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.ColorUtils

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.shimmer.ShimmerFrameLayout
import com.solletix.core.R
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.presentation.DefaultAnimators
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.models.orders.Order
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.helpers.Change
import com.solletix.core.views.CustomerCardView
import com.solletix.core.views.storehub.PickupOrdersItem
import com.solletix.core.views.storehub.RecentOrdersItem
import com.solletix.core.views.storehub.VouchersItem

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.roundToInt

const val QUICK_FADE_DURATION = 100L

fun View.animateQuickFadeOut() {
    animateFadeOut(QUICK_FADE_DURATION)
}

fun View.animateQuickFadeIn() {
    animateFadeIn(QUICK_FADE_DURATION)
}

// fades in and makes the view visible once the animation has ended
fun View.animateQuickFadeInAndVisible() {
    DefaultAnimators.fadeIn(this).setDuration(QUICK_FADE_DURATION).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { visibility = View.VISIBLE }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }.also { it.animate() }
}

/**
 * The view is set to GONE only after the fade ends, so it stays in the layout while it fades.
 */
fun View.animateQuickFadeOutAndGone() {
    DefaultAnimators.fadeOut(this).setDuration(QUICK_FADE_DURATION).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { visibility = View.GONE }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }.also { it.animate() }
}


/**
 * Lowercases the whole string, then title-cases the first character, both in the default locale.
 * For example, "hELLO wORLD" becomes "hello world" and then "Hello world". An empty string is
 * returned unchanged.
 */
fun String.capInitial(): String = lowercase(Locale.getDefault()).let {
    if (it.isNotEmpty()) it.replaceFirstChar { c: Char ->
        if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
    } else it
}

fun CustomerCardView.toggleLoyaltyInfo(
    spring: Spring, toExpand: Boolean, cs: View, showLoyaltyInfo: Boolean = false, showCard: Boolean = false
) {
    // The shared spring drives only the listener of the latest call; earlier ones are removed.
    spring.removeAllListeners()
    spring.addListener(object : SimpleSpringListener() {
        override fun onSpringUpdate(spring: Spring) {
            val value = spring.currentValue.toFloat()
            // The spring value is 0 when expanded and 1 when collapsed. At 0 the card and barcode
            // sit at translation 0, and at 1 they reach the full collapsed offset; values in
            // between interpolate linearly.
            translationY = collapsedCardOffset(showLoyaltyInfo, showCard, 0.4f) * value
            findViewById<ImageView>(R.id.loyalty_card_bar_code_image).translationY =
                CustomerCardView.HIDDEN_CARD_BARCODE_OFFSET_Y * value
        }
    })

    // The spring's end value is set only when this animator runs. This means the spring starts
    // together with the scrim and fades in allAnimator, not when the animator is built.
    val springAnimator = DefaultAnimators.instantAnimator {
        spring.endValue = if (toExpand) 0.0 else 1.0
    }

    // Alpha 76 out of 255 is applied to black, so the scrim moves between fully transparent and a
    // partial dark tint.
    val toColor = ColorUtils.setAlphaComponent(Color.BLACK, 76)
    val fromColor = ColorUtils.setAlphaComponent(Color.BLACK, 0)
    val scrimAnimator = DefaultAnimators.backgroundColor(cs, fromColor, toColor, !toExpand).setDuration(500L)

    // fade logo and the labels
    val loyaltyViewLogo = findViewById<View>(R.id.loyalty_card_logo)
    val fadeLogo = DefaultAnimators.fade(loyaltyViewLogo, toExpand)
    val loyaltyViewTitle = findViewById<View>(R.id.loyalty_card_title_row)
    val fadeTitle = DefaultAnimators.fade(loyaltyViewTitle, toExpand)
    val loyaltyViewBarCodeLabel = findViewById<View>(R.id.loyalty_card_bar_code_text)
    val fadeBarCodeLabel = DefaultAnimators.fade(loyaltyViewBarCodeLabel, toExpand)

    // when expanding, the fade starts slightly delayed
    val startDelay = if (toExpand) 100L else 0L

    // All three label fades share one 250 ms duration. They start at the same moment after the
    // optional delay.
    val fadeAnimator = AnimatorSet().apply {
        this.startDelay = startDelay
        duration = 250L
        playTogether(fadeLogo, fadeTitle, fadeBarCodeLabel)
    }

    val allAnimator = AnimatorSet().apply {
        playTogether(scrimAnimator, springAnimator, fadeAnimator)
    }
    allAnimator.start()
}

/**
 * True only for exactly one element; an empty list gives false.
 */
fun <T> List<T>.isOneSized(): Boolean = this.size == 1

/**
 * An empty list maps to a single placeholder item, so the adapter always has one row to show. The
 * two mappers below follow the same rule.
 */
fun List<Order>.toPickupOrders(): List<PickupOrdersItem> {
    return if (isNotEmpty()) this.map { PickupOrdersItem.PickupOrderItem(it) } else listOf(PickupOrdersItem.NoPickupOrder)
}

fun List<Voucher>.toVouchers(): List<VouchersItem> {
    return if (isNotEmpty()) this.map { VouchersItem.VoucherItem(it) } else listOf(VouchersItem.NoVoucher)
}

fun List<Order>.toRecentOrders(): List<RecentOrdersItem> {
    return if (isNotEmpty()) this.map { RecentOrdersItem.RecentOrderItem(it) } else listOf(RecentOrdersItem.NoRecentOrder)
}

fun ImageView.loadVoucherWideImageAvailable(
    imgService: ImageService,
    voucher: Voucher,
    crashReporter: CrashReporter
): Disposable {
    // The bitmap is 264 dp wide, and its height is the view's current layoutParams height in
    // pixels, read at call time. Encoding runs on the computation scheduler and the bitmap is set
    // on the main thread. The caller owns the returned Disposable and must dispose it when the
    // view goes away.
    return imgService.subscribeToEncodingCodeBitmap(
            voucher.barcode, "code128", ViewUtils.dpToPx(264F), layoutParams.height
        )
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { bitmap -> if (bitmap.isPresent) setImageBitmap(bitmap.get())
                else crashReporter.reportNonFatal(Throwable("Barcode bitmap not available")) },
            { throwable -> crashReporter.reportNonFatal(throwable) }
        )
}

fun ImageView.loadQrOrderWideImageAvailable(
    imgService: ImageService,
    orderId: String,
    crashReporter: CrashReporter
): Disposable {
    // QR codes are rendered as a 280 dp square, whatever the view's layout size.
    return imgService.subscribeToEncodingCodeBitmap(
        orderId, "qr", ViewUtils.dpToPx(280F), ViewUtils.dpToPx(280F)
    ).subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { bitmap -> if (bitmap.isPresent) setImageBitmap(bitmap.get())
            else crashReporter.reportNonFatal(Throwable("Barcode bitmap not available")) },
            { throwable -> crashReporter.reportNonFatal(throwable) }
        )
}

/**
 * The shimmer is started before it is made visible, and the optional container is shown with the
 * same Change flags.
 */
fun ShimmerFrameLayout.showAndStart(container: View?) {
    startShimmer()
    AnimationUtil.changeVisible(this, Change(true, true))

    container?.apply { AnimationUtil.changeVisible(this, Change(true, true)) }
}

/**
 * This is the reverse of showAndStart: the shimmer is stopped first, then it and the optional
 * container are hidden. The container defaults to null, so it can be omitted.
 */
fun ShimmerFrameLayout.stopAndHide(container: View? = null) {
    stopShimmer()
    AnimationUtil.changeVisible(this, Change(false, true))

    container?.apply { AnimationUtil.changeVisible(this, Change(false, true)) }
}

/**
 * The output always has four decimals, rounded by DecimalFormat's default half-even mode, so
 * 12.345678 becomes "12.3457". The comma replacement keeps a dot separator in locales that format
 * decimals with a comma.
 */
fun Double.formatDoubleAsCoordinate(): String = DecimalFormat("0.0000").format(this).replace(",", ".")

private fun View.animateFadeIn(duration: Long) {
    val animator = DefaultAnimators.fadeIn(this).apply {
        this.duration = duration
    }
    animator.animate()
}

private fun View.animateFadeOut(duration: Long) {
    val animator = DefaultAnimators.fadeOut(this).apply {
        this.duration = duration
    }
    animator.animate()
}

/**
 * Wraps a single animator in a new AnimatorSet and starts the set immediately.
 */
private fun Animator.animate() {
    AnimatorSet().apply {
        play(this@animate)
        start()
    }
}

/**
 * The result is the expanded offset minus the difference between the title offset with the
 * membership line at 0 collapse and the title offset without it at the given collapse.
 * toggleLoyaltyInfo passes 0.4.
 */
private fun collapsedCardOffset(showLoyaltyInfo: Boolean, showCard: Boolean, percentageCollapsed: Float) =
    CustomerCardView.APP_BAR_EXPANDED_CARD_OFFSET_Y -
        (titleOffset(showLoyaltyInfo, showCard, true, 0f) -
            titleOffset(showLoyaltyInfo, showCard, false, percentageCollapsed))

private fun titleOffset(
    showLoyaltyInfo: Boolean, showCard: Boolean, showMembershipLevel: Boolean, percentageCollapsed: Float
): Int {
    val loyaltyInfoY = if (showLoyaltyInfo) {
        -loyaltyInfoOffset(showCard, showMembershipLevel, percentageCollapsed)
    } else if (showCard) {
        CustomerCardView.CARD_RESERVED_SPACE + CustomerCardView.DEFAULT_RESERVED_SPACE
    } else 0

    val loyaltyLineY = if (showMembershipLevel) {
        CustomerCardView.LOYALTY_LINE_RESERVED_SPACE + CustomerCardView.LOYALTY_LINE_RESERVED_MARGIN_SPACE
    } else 0
    // The sum is scaled by (1 - percentageCollapsed) and capped at 0, so the result is never
    // positive. For example, a sum of -50 at 0.4 gives -30, and any positive sum gives 0.
    return ((-loyaltyInfoY - loyaltyLineY) * (1f - percentageCollapsed)).coerceAtMost(0f).toInt()
}

private fun loyaltyInfoOffset(showCard: Boolean, showMembershipLevel: Boolean, percentageCollapsed: Float): Int {
    val cardOffset =
        if (showCard) CustomerCardView.DEFAULT_RESERVED_SPACE + CustomerCardView.CARD_RESERVED_SPACE
        else CustomerCardView.DEFAULT_RESERVED_SPACE
    val loyaltyLineOffset = if (showMembershipLevel) 0 else CustomerCardView.LOYALTY_LINE_RESERVED_SPACE
    // The card part is never scaled, but the missing-line part shrinks with collapse. At 0.4, a
    // line space of 20 adds -12 instead of -20.
    return (-cardOffset - loyaltyLineOffset * (1f - percentageCollapsed)).roundToInt()
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE also frees the view's layout space, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * INVISIBLE and GONE both count as not visible.
 */
inline val View.isVisible: Boolean get() = visibility == View.VISIBLE
