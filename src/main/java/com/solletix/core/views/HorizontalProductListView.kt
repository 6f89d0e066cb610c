/*
 * Builds a product strip: a header row with a title and a "view all" button, above a horizontally
 * scrolling RecyclerView of product cards. Construction injects dependencies and then lays out the
 * views, using the storefront's image aspect ratio and the caller's margins. bind connects the
 * adapter and the list view model and returns one disposable that the caller must dispose. The
 * product-list display event is sent right away if the view is attached, held until the next
 * attach otherwise, and dropped on detach.
 */
package com.solletix.core.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.adapters.ProductCardListAdapter
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.reactive3.bindings.RxRecyclerView
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.library.util.AccessibilityHelper
import com.solletix.core.library.util.SystemFontScale
import com.solletix.core.ui.IconButton
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import com.solletix.core.viewmodels.ProductCardItemViewModel
import com.solletix.core.views.util.ViewUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

class HorizontalProductListView constructor(
    context: Context, attributeSet: AttributeSet?, marginSpec: MarginSpec
) : LinearLayout(context, attributeSet) {
    lateinit var adapter: ProductCardListAdapter

    val titleTextView = TextView(context, attributeSet)
    val viewAllButton = IconButton(context, attributeSet)
    val recyclerView = RecyclerView(context, attributeSet)
    val containerView = LinearLayout(context, attributeSet)

    private var productListAnalyticsContext: HorizontalProductListViewModel.ProductListAnalyticsContext? =
        null

    @Inject
    lateinit var vmFactory: ProductCardItemViewModel.Factory

    @Inject
    internal lateinit var resources: Resources

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    internal lateinit var storefrontApiController: StorefrontApiController

    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    internal lateinit var themingEngine: ThemingEngine

    @Inject
    internal lateinit var fontScale: SystemFontScale

    init {
        // Injection has to come first because layoutUI reads the injected storefrontApiController,
        // themingEngine, resources and fontScale, and reading them earlier would throw on
        // uninitialized lateinit properties.
        SolletixApplication.getComponent().inject(this)
        layoutUI(marginSpec)

        recyclerView.addOnItemTouchListener(NestedOnItemTouchListener())
    }

    /**
     * Both margins may be null; a null or zero horizontal margin means DEFAULT_MARGIN, and a null
     * vertical margin leaves the header's top padding at leftPadding.
     */
    data class MarginSpec(var horizontalMargin: Int?, var verticalMargin: Int?)

    private fun layoutUI(marginSpec: MarginSpec) {
        val imageAspectRatio = storefrontApiController.getCurrentStorefront()?.getConfiguration()
            ?.getCategoryViewParameters()?.getImage_aspect_ratio()

        val leftPadding = ViewUtils.dpToPx(20f)

        val viewMargin = marginSpec.verticalMargin
        val parentMargin = marginSpec.horizontalMargin

        /**
         * The parent's horizontal margin is halved: 40 gives 20 on each side of the header and 20
         * passed to the adapter, while null or 0 gives DEFAULT_MARGIN.
         */
        val horizontalMargin: Int = if (parentMargin == null || parentMargin == 0) {
            DEFAULT_MARGIN
        } else {
            parentMargin / 2
        }

        /**
         * The header's top padding is leftPadding minus the vertical margin: with leftPadding 60
         * and a margin of 24 it is 36, and a margin larger than leftPadding gives a negative
         * value.
         */
        val verticalOffset = if (viewMargin != null) {
            leftPadding - viewMargin
        } else {
            leftPadding
        }

        /**
         * bind depends on adapter and linearLayoutManager, which are assigned only here.
         */
        this.adapter = ProductCardListAdapter(this.context, imageAspectRatio, horizontalMargin)
        recyclerView.adapter = adapter
        this.linearLayoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = this.linearLayoutManager
        RxRecyclerView.visibleRange(recyclerView, this.linearLayoutManager, null)
        /**
         * With nested scrolling off, the horizontal list does not pass its scroll deltas to a
         * nested-scrolling parent.
         */
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)



        this.orientation = VERTICAL
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        containerView.orientation = HORIZONTAL
        containerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        containerView.setPadding(horizontalMargin, verticalOffset, horizontalMargin, 0)

        containerView.addView(titleTextView)
        containerView.addView(viewAllButton)

        themingEngine.themeView(titleTextView)
        ThemingUtils.style(titleTextView).c(R.string.theme_identifier_class_card_header)
        ThemingUtils.style(viewAllButton).c(R.string.theme_identifier_class_button2_3)

        // View All Button
        viewAllButton.text = resources.getString(R.string.horizontal_product_list_view_all)
        /**
         * The arrow icon is shown only when the font is not scaled up, rotated by -90 degrees.
         */
        if (!fontScale.isFontScaledUp()) {
            viewAllButton.setIcon(resources.getDrawable(R.string.asset_disclosure_arrow_small))
            viewAllButton.setIconRotation(-90f);
        }
        val buttonLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        /**
         * Weight 1 lets the button take the width left over after the title, and END gravity keeps
         * its content at the right edge of the row.
         */
        buttonLayoutParams.weight = 1f
        buttonLayoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        viewAllButton.setLayoutParams(buttonLayoutParams);
        viewAllButton.setHorizontalLayoutGravity(Gravity.END or Gravity.CENTER_VERTICAL);
        viewAllButton.requestLayout();

        addView(containerView);
        addView(recyclerView)

        AccessibilityHelper.ensureMinimumTouchTarget(viewAllButton)
    }

    /**
     * Collects three subscriptions in one CompositeDisposable: scroll-state restoration, the
     * adapter binding and the view model binding. Disposing the returned value ends all three.
     */
    fun bind(
        productListSpec: HorizontalProductListViewModel.ProductListSpec,
        productListAnalyticsContext: HorizontalProductListViewModel.ProductListAnalyticsContext,
        recycleState: Observable<Parcelable>,
        horizontalProductListViewModel: HorizontalProductListViewModel
    ): Disposable {
        val disposable = CompositeDisposable()

        // When the view is already attached, the event is sent now and any pending context is
        // cleared, so onAttachedToWindow does not send a second event for this bind.
        if (isAttachedToWindow) {
            analyticsTracker.eventDidDisplayProductList(productListAnalyticsContext)
            this.productListAnalyticsContext = null;
        } else {
            // Tracked once the view is attached to the window
            this.productListAnalyticsContext = productListAnalyticsContext
        }

        // Each Parcelable emitted by recycleState is applied to the current layout manager, so the
        // list returns to its saved scroll position; nothing happens if no layout manager is set.
        disposable.add(recycleState.subscribe(Consumer {
            recyclerView.layoutManager?.onRestoreInstanceState(it)
        }))

        disposable.add(adapter.bindViewModel(horizontalProductListViewModel))
        disposable.add(
            horizontalProductListViewModel.bind(
                HorizontalProductListViewModel.Bindings(viewAllButton),
                recyclerView,
                adapter,
                this.linearLayoutManager,
                productListAnalyticsContext,
                productListSpec
            )
        )

        titleTextView.text = horizontalProductListViewModel.title
        return disposable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This sends the event held back by bind. The field is not cleared here, but
        // onDetachedFromWindow clears it, so a view that is detached and attached again does not
        // send the event twice.
        this.productListAnalyticsContext?.let { context ->
            analyticsTracker.eventDidDisplayProductList(context)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        productListAnalyticsContext = null;
    }

    companion object {
        fun create(
            context: Context, attributeSet: AttributeSet?, marginSpec: MarginSpec
        ): HorizontalProductListView {
            return HorizontalProductListView(context, attributeSet, marginSpec);
        }

        const val RECENTLY_VIEWED = "recently_viewed_products"
        const val CATEGORY = "category"
        const val RECOMMENDATIONS = "recommended_products"
        const val BONUS_PRODUCTS = "bonus_products"

        /**
         * Computed once, when the companion object is first initialized.
         */
        val DEFAULT_MARGIN = ViewUtils.dpToPx(16f)
    }

    /**
     * Keeps a parent container from taking touch gestures that are mainly horizontal swipes over
     * the list.
     */
    class NestedOnItemTouchListener() : RecyclerView.SimpleOnItemTouchListener() {
        private var preX = 0f
        private var preY = 0f

        private val Y_BUFFER = 10

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                // A touch down always claims the gesture for the list at first.
                MotionEvent.ACTION_DOWN -> rv.parent.requestDisallowInterceptTouchEvent(true)
                // Compares this event with the previous one, not with the start of the gesture. dx
                // 15 and dy 5 keep the claim, dx 3 and dy 12 hand the gesture back to the parent,
                // and dx 3 and dy 8 change nothing.
                MotionEvent.ACTION_MOVE -> if (Math.abs(e.x - preX) > Math.abs(e.y - preY)) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                } else if (Math.abs(e.y - preY) > Y_BUFFER) {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Stored after every action, so the next move is measured only against the latest
            // position.
            preX = e.x
            preY = e.y
            // Returning false means the listener never takes the gesture itself, so the
            // RecyclerView still scrolls normally.
            return false
        }
    }
}
