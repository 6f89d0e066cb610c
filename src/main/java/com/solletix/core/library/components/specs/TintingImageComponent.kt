package com.solletix.core.library.components.specs

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * An image that the theme tints through its selector's foreground color: a drawable resource, or a
 * bitmap shown with [scaleType].
 */
class TintingImageComponent private constructor(
    identifier: String?,
    layout: ComponentLayout?,
    themingSelector: ((Context) -> SimpleSelector<out View>)?,
    @DrawableRes val drawable: Int,
    val bitmap: Bitmap?,
    val scaleType: ImageView.ScaleType
) : Component<TintingImageComponent, AppCompatImageView>(
    identifier,
    ViewConfiguration(ComponentViewClass.TINTING_IMAGE_VIEW),
    layout ?: ComponentLayout.WRAP_CONTENT,
    themingSelector
) {

    constructor(
        identifier: String?,
        layout: ComponentLayout?,
        themingSelector: ((Context) -> SimpleSelector<out View>)?,
        @DrawableRes drawable: Int
    ) : this(identifier, layout, themingSelector, drawable, null, ImageView.ScaleType.CENTER_INSIDE)

    constructor(
        identifier: String?,
        layout: ComponentLayout?,
        themingSelector: ((Context) -> SimpleSelector<out View>)?,
        bitmap: Bitmap?,
        scaleType: ImageView.ScaleType
    ) : this(identifier, layout, themingSelector, 0, bitmap, scaleType)

    override val children: Array<Component<*, *>>?
        get() = null

    override fun update(view: AppCompatImageView, previousComponent: TintingImageComponent?): Disposable? {
        if (previousComponent == null || previousComponent.scaleType != scaleType) view.scaleType = scaleType
        if (previousComponent == null || previousComponent.drawable != drawable || previousComponent.bitmap !== bitmap) {
            if (bitmap != null || drawable == 0) view.setImageBitmap(bitmap) else view.setImageResource(drawable)
        }
        return null
    }
}
