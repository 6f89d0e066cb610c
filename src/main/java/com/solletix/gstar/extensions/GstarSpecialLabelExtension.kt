/*
 * Shows a product's labels as a vertical stack of text views over a product image. install must
 * run first: it keeps the extension point's context and situation and adds an empty vertical
 * container, placed at the bottom-start and wrapping its content in the detail-item situation, or
 * full width along the bottom otherwise. bindViewModel then subscribes to the product stream and,
 * for each product emitted, rebuilds that container with one coloured, styled TextView per label.
 * The container, context and situation are the state the two calls share.
 */
package com.solletix.gstar.extensions

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.solletix.core.extensions.ProductImageAnnotationsExtension
import com.solletix.core.extensions.ProductImageAnnotationsExtensionPoint
import com.solletix.core.extensions.ProductImageAnnotationsExtensionPoint.Situation
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.HasProductAnnotationViewModel
import com.solletix.core.views.ProductAnnotationLayout
import com.solletix.core.views.util.ViewUtils.dpToPx
import io.reactivex.rxjava3.disposables.Disposable

class GstarSpecialLabelExtension : ProductImageAnnotationsExtension {
    /**
     * Set in install and read on every product emission, so install has to run before
     * bindViewModel delivers anything.
     */
    private lateinit var context: Context
    private lateinit var viewSituation: Situation
    private var calloutLabel: TextView? = null

    /**
     * Cleared and refilled on each product, so it only ever holds the latest product's labels.
     */
    private lateinit var bottomLabels: LinearLayout

    override fun install(extensionPoint: ProductImageAnnotationsExtensionPoint?) {
        if (extensionPoint != null) {
            this.context = extensionPoint.context
        }
        if (extensionPoint != null) {
            this.viewSituation = extensionPoint.viewSituation
        }

        bottomLabels = LinearLayout(context).also {
            it.orientation = LinearLayout.VERTICAL

            // Detail items get a content-wrapping box lifted 6dp off the bottom; any other
            // situation gets a full-width strip flush with the bottom.
            it.layoutParams = if (viewSituation == Situation.DETAIL_ITEM) {
                ProductAnnotationLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT)
                        .also {
                            it.gravity = Gravity.START or Gravity.BOTTOM
                            it.setMargins(0, 0, 0, dpToPx(6F))
                        }
            } else {
                ProductAnnotationLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT)
                        .also {
                            it.gravity = Gravity.BOTTOM
                            it.setMargins(0, 0, 0, dpToPx(0F))
                        }
            }
        }
        // Nothing is added when the extension point is null.
        extensionPoint?.addAnnotation(bottomLabels)
    }

    /**
     * Returns null when any link of the view model chain is null; otherwise the caller owns the
     * returned subscription and must dispose it.
     */
    override fun bindViewModel(viewModel: HasProductAnnotationViewModel?): Disposable? {
        return viewModel?.productAnnotationViewModel?.productInfoObservable?.doOnNext { product ->
            bottomLabels.removeAllViews()
            bottomLabels.visibility = View.VISIBLE

            product.labels.forEach { label ->
                TextView(context).let { labelView ->
                    val textColor = label.textColor
                    val backgroundColor = label.backgroundColor

                    // Custom colours apply only when both are set; if either is missing, both fall
                    // back to the defaults below.
                    if (textColor != null && backgroundColor != null) {
                        labelView.setTextColor(textColor)
                        labelView.setBackgroundColor(backgroundColor)
                    } else {
                        labelView.setTextColor(-0xcfcfd0)
                        // White with alpha 191 of 255, so the image shows through slightly.
                        labelView.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 191))
                    }

                    labelView.text = label.displayText
                    // A label whose id is "callout" gets its own style; every other label gets the
                    // bottom style.
                    if (label.id == "callout") {
                        ThemingUtils.style(labelView).c(Position.callout.styleID)
                    } else {
                        ThemingUtils.style(labelView).c(Position.bottom.styleID)
                    }

                    // Only the detail-item branch sets this, giving a 10dp start inset; other
                    // situations keep 0.
                    var calloutMargin = 0
                    with(labelView) {
                        // gravity here is the TextView's text gravity, set as a side effect before
                        // the branch yields its layout params.
                        layoutParams = if (viewSituation == Situation.DETAIL_ITEM) {
                            gravity = Gravity.START
                            calloutMargin = dpToPx(10F)
                            LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ).also {
                                it.setMargins(calloutMargin, dpToPx(3F), 0, dpToPx(0F))
                            }
                        } else {
                            gravity = Gravity.CENTER
                            // Outside detail items, a callout wraps its text with a 3dp gap below
                            // it, while ordinary labels span the full width.
                            if (label.id == "callout") {
                                LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                ).also {
                                    it.setMargins(0, dpToPx(0F), 0, dpToPx(3F))
                                }
                            } else {
                                LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                ).also {
                                    it.setMargins(0, dpToPx(0F), 0, dpToPx(0F))
                                }
                            }
                        }

                        // setPadding takes pixels, so this is 8px on each side regardless of
                        // screen density.
                        setPadding(8, 8, 8, 8)
                        // Views are added in the order of product.labels, so the first label ends
                        // up on top.
                        bottomLabels.addView(labelView)
                    }
                }
            }

        }?.subscribe()

    }
}
