package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.R
import com.solletix.core.viewmodels.StoreNoResultsItemViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The message of the store locator list when a search finds no store.
 */
class StoreNoResultsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), StoreLocatorItemView<StoreNoResultsItemViewModel> {

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = ViewUtils.dpToPx(24f)
        setPadding(padding, padding, padding, padding)
    }

    override fun bindViewModel(viewModel: StoreNoResultsItemViewModel): Disposable {
        text = context.getString(R.string.store_locator_no_results_with_query, viewModel.query)
        return Disposable.empty()
    }

    override fun asView(): View = this

    companion object {
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup?): StoreNoResultsItemView =
            StoreNoResultsItemView(inflater.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
    }
}
