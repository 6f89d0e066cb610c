package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.viewmodels.StoreHeaderItemViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The title of a section of the store locator list (nearby stores, all stores, results).
 */
class StoreHeaderItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), StoreLocatorItemView<StoreHeaderItemViewModel> {

    init {
        val padding = ViewUtils.dpToPx(16f)
        setPadding(padding, padding, padding, padding / 2)
    }

    override fun bindViewModel(viewModel: StoreHeaderItemViewModel): Disposable {
        text = viewModel.label
        return Disposable.empty()
    }

    override fun asView(): View = this

    companion object {
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup?): StoreHeaderItemView =
            StoreHeaderItemView(inflater.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
    }
}
