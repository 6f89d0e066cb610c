package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solletix.core.views.PopoverView

/**
 * The popover over the cart that offers the bonus products of a promotion. The cart sets the
 * product ids ("promotional_items_ids") and the promotion ("promotion_id"); the cart, as
 * [PopoverView.PopoverController], is told when it closes.
 */
class BonusProductPopoverFragment : PopoverFragment() {

    /** The typed arguments of the bonus popover. */
    class BonusProductArguments(bundle: Bundle?) : Arguments(bundle) {
        val promotionalItemIds: List<String>
            get() = bundle?.getStringArrayList(KEY_PROMOTIONAL_ITEM_IDS) ?: emptyList()
        val promotionId: String?
            get() = bundle?.getString(KEY_PROMOTION_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentArguments(BonusProductArguments(arguments))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = FrameLayout(inflater.context)
        layout.setOnClickListener { removeFragment(false) }
        return layout
    }

    override fun removeFragment(positive: Boolean) {
        val parent = parentFragment
        // Removed before the close callback, so the parent sees the popover gone when it reacts.
        if (parent is PopoverView.PopoverController) {
            parent.removePopoverFragment(this)
            parent.onClosePopover(positive)
        }
    }

    companion object {
        const val KEY_PROMOTIONAL_ITEM_IDS = "promotional_items_ids"
        const val KEY_PROMOTION_ID = "promotion_id"

        fun newInstance(): BonusProductPopoverFragment = BonusProductPopoverFragment()
    }
}
