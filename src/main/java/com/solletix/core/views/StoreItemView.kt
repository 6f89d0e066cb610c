/*
 * Card tile for one store in a store locator list. onFinishInflate caches the child views, and
 * bindViewModel then feeds the view model's streams into them, collecting every subscription in
 * one CompositeDisposable that it returns for the caller to dispose. Touch events pass through
 * handleTouchEvent, which moves a single Rebound spring between 0 and 1. The spring listener
 * scales the card and lowers its shadow, and a release within 3 seconds calls viewModel.handleTap.
 * onFinishInflate must run before bindViewModel, or the view fields stay null and the safe calls
 * skip every update.
 */
package com.solletix.core.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.solletix.core.R
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.StoreListItemViewModel
import com.solletix.core.viewmodels.helpers.Change
import com.solletix.core.views.util.AnimationUtil
import com.jakewharton.rxbinding.view.RxView

import hu.akarnokd.rxjava3.interop.RxJavaInterop

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class StoreItemView(context: Context, attributeSet: AttributeSet) : CardView(context, attributeSet), StoreLocatorItemView<StoreListItemViewModel>{
    var springSystem: SpringSystem = SpringSystem.create()
    var spring: Spring
    /**
     * Press duration in milliseconds, measured from startTime on ACTION_UP; a press from 1000 to
     * 3500 gives 2500, which still counts as a tap.
     */
    var estimatedTime = 0L
    var startTime = 0L
    var storeImage: ImageView? = null
    var officialLogo: ImageView? = null
    var placeHolderLogo: ImageView? = null
    var transparentLayer: FrameLayout? = null
    var storeName: TextView? = null
    var address: TextView? = null
    var opening: TextView? = null
    var distance: TextView? = null
    var dot: ImageView? = null
    var storeDetailsContainer: LinearLayout? = null
    /**
     * Resting shadow used by the spring; at value 0 the elevation is 12, and at value 1 it is 12 -
     * 12 = 0, which is raised to 3.
     */
    var shadowDistance = 12f
    private val springEndValue = 1.0


    init {
        spring = springSystem.createSpring()
        spring.setCurrentValue(0.0)
        spring.setEndValue(0.0)
        // Starts at rest at 0, with tension 200 and friction 24 setting how fast and how bouncy
        // the press animation runs.
        spring.springConfig = SpringConfig(200.0, 24.0)

        // Press animation: shrink the tile and lower its shadow (never below 3) while pressed
        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(newSpring: Spring) {
                val value = newSpring.currentValue.toFloat()
                // At value 0 the scale is 1; at value 1 it is 0.95, so a full press shrinks the
                // card by 5%.
                val scaleValue = 1 - 0.05f * value
                scaleY = scaleValue
                scaleX = scaleValue
                // A tile whose elevation is 0 is left flat and gets no shadow change.
                if (elevation != 0f) {
                    val elevationValue =
                        if (shadowDistance - shadowDistance * value > 3) shadowDistance - shadowDistance * value else 3f
                    setTileElevation(elevationValue)
                }

            }
        })
    }

    private fun setTileElevation(elevation: Float) {
        ViewCompat.setElevation(this, elevation)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        storeImage = findViewById(R.id.store_image)
        officialLogo = findViewById(R.id.official_logo)
        placeHolderLogo = findViewById(R.id.place_holder_logo)
        transparentLayer = findViewById(R.id.transparent_layer)
        storeName = findViewById(R.id.store_name)
        address = findViewById(R.id.address)
        opening = findViewById(R.id.opening)
        distance = findViewById(R.id.distance)
        dot = findViewById(R.id.dot)
        storeDetailsContainer = findViewById(R.id.store_details_container)
        // Starting elevation is 20, but once the spring has moved, a release settles it at
        // shadowDistance (12).
        ViewCompat.setElevation(this, 20.0f)
    }


    @SuppressLint("CheckResult")
    override fun bindViewModel(viewModel: StoreListItemViewModel): CompositeDisposable {
        // Collects every subscription made below so one dispose call unbinds the whole tile.
        val disposable = CompositeDisposable()
        officialLogo?.setImageDrawable(viewModel.resources.getDrawable(R.string.asset_store_locator_official_store_logo))
        placeHolderLogo?.setImageDrawable(viewModel.resources.getDrawable(R.string.asset_store_locator_official_store_logo))
        // Set once per bind, not from a stream.
        distance?.visibility = if (viewModel.storeDetailsVisibility()) View.VISIBLE else View.GONE
        viewModel.getStoreName().subscribe { storeName?.text = it }.addTo(disposable)
        viewModel.getStoreAddress().subscribe { address?.text = it }.addTo(disposable)

        // Give the address a second line when the store name fits on one line
        val preDrawlistener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removes itself on the first pre-draw, so the check runs once per bind, after
                // layout has filled in lineCount.
                this@StoreItemView.storeName?.viewTreeObserver?.removeOnPreDrawListener(this)
                if (storeName?.lineCount == 1) {
                    address?.maxLines = 2
                } else {
                    address?.maxLines = 1
                }
                return true
            }
        }
        // Each bind registers a new listener; it is not held in the returned disposable.
        storeName?.viewTreeObserver?.addOnPreDrawListener(preDrawlistener)


        // When isOpen is empty, the label text and style classes are left as they were.
        if (viewModel.isOpen().isPresent) {
            opening?.text =
                if (viewModel.isOpen().get()) viewModel.resources.getString(R.string.store_locator_store_open_label) else viewModel.resources.getString(
                    R.string.store_locator_store_closed_label
                )
            // When open, the close-label class is removed and the open-label class added, and the
            // reverse when closed; themeIfNeeded then applies the result.
            val removeStyleId =
                if (viewModel.isOpen().get()) R.string.theme_identifier_id_view_store_locator_close_label else R.string.theme_identifier_id_view_store_locator_open_label
            val addStyleId =
                if (viewModel.isOpen().get()) R.string.theme_identifier_id_view_store_locator_open_label else R.string.theme_identifier_id_view_store_locator_close_label
            ThemingUtils.addStyleClass(opening, viewModel.resources.getString(addStyleId))
            ThemingUtils.removeStyleClass(opening, viewModel.resources.getString(removeStyleId))
            ThemingUtils.themeIfNeeded(viewModel.themingEngine, opening)
        }

        viewModel.openTextVisible().subscribe { opening?.visibility = if (it) View.VISIBLE else View.GONE }
            .addTo(disposable)

        viewModel.dotVisible().subscribe {
            dot?.visibility = if (it) View.VISIBLE else View.GONE
        }.addTo(disposable)

        // RxView.touches emits RxJava 1 events, so its Subscription is wrapped as an RxJava 3
        // Disposable to join the same composite.
        RxJavaInterop.toV3Disposable(RxView.touches(this).subscribe {
            if(handleTouchEvent(it)) {
                viewModel.handleTap()
            }
        }).addTo(disposable)

        // Only present values reach the text, so an empty distance keeps the previous text.
        viewModel.getDistance().filter { it.isPresent() }.subscribe {
            distance?.text = it.get()
        }.addTo(disposable)

        // On an image error the tile is cleared: the placeholder logo is shown and the overlays
        // are hidden.
        viewModel.getImage(resources).subscribe({
            // On success the placeholder is hidden, and the overlay and official logo are shown
            // only for official stores.
            AnimationUtil.updateImage(storeImage, it)
            placeHolderLogo?.visibility = View.GONE
            if (viewModel.isOfficialStore()) {
                AnimationUtil.changeVisible(transparentLayer, Change(true, true))
                AnimationUtil.changeVisible(officialLogo, Change(true, true))
            } else {
                AnimationUtil.changeVisible(transparentLayer, Change(false, false))
                AnimationUtil.changeVisible(officialLogo, Change(false, false))
            }
        }, {
            storeImage?.setImageDrawable(null)
            placeHolderLogo?.visibility = View.VISIBLE
            AnimationUtil.changeVisible(transparentLayer, Change(false, false))
            AnimationUtil.changeVisible(officialLogo, Change(false, false))
        })
            .addTo(disposable)

        return disposable
    }

    /**
     * The card itself is the view handed to callers.
     */
    override fun asView(): View = this

    // Drives the press spring; returns true for a tap released within 3 seconds
    private fun handleTouchEvent(event: MotionEvent?):Boolean {
        // A null event counts as no tap.
        if (event == null) return false
        // Press starts: record the time and drive the spring toward 1, shrinking the card.
        if (event.action == MotionEvent.ACTION_DOWN) {
            startTime = System.currentTimeMillis()
            spring.endValue = springEndValue
        }
        if (event.action == MotionEvent.ACTION_UP) {
            estimatedTime = System.currentTimeMillis() - startTime
            spring.endValue = 0.0
            // The spring is released on every up, but only a release under 3000 ms reports a tap.
            return estimatedTime < 3000
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture releases the spring without a tap; moves and other actions
            // return false.
            spring.endValue = 0.0
        }
        return false
    }

    companion object {
        /**
         * Inflated without attaching to parent; the cast requires the layout's root to be a
         * StoreItemView, or it throws ClassCastException.
         */
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup?): StoreItemView {
            val view = inflater.inflate(R.layout.store_item, parent, false)
            return view as StoreItemView
        }
    }

}
