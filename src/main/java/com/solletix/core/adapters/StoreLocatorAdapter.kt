/*
 * Shows a store locator list in a RecyclerView: each row's model decides its layout, and every row
 * is wrapped in the same view-holder class. When a holder binds, it connects its view to the row
 * model and forwards that model's successful taps into one subject shared by the whole adapter.
 * Callers subscribe to listViewTaps to learn which row model was tapped, without touching
 * individual views.
 */
package com.solletix.core.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.solletix.core.viewmodels.StoreListItemViewModel
import com.solletix.core.views.StoreHeaderItemView
import com.solletix.core.views.StoreItemView
import com.solletix.core.views.StoreLocatorItemView
import com.solletix.core.views.StoreNoResultsItemView

import hu.akarnokd.rxjava3.interop.RxJavaInterop

import io.reactivex.rxjava3.subjects.PublishSubject

import org.apache.commons.lang3.NotImplementedException

import rx.Subscription
import rx.subscriptions.CompositeSubscription

class StoreLocatorAdapter(val context: Context) : RecyclerViewAdapter<StoreListItemViewModel, StoreLocatorItemView<out StoreListItemViewModel>>() {

    /**
     * Taken once from the context's system service and reused for every view this adapter creates.
     */
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * One subject is shared by every holder this adapter creates, so a single subscriber receives
     * the model of whichever row was tapped.
     */
    val listViewTaps = PublishSubject.create<StoreListItemViewModel>()

    class StoreItemViewHolder(itemView: StoreLocatorItemView<out StoreListItemViewModel>, var listItemClicks: PublishSubject<StoreListItemViewModel>) :
        RecyclerViewAdapter.ViewHolder<StoreListItemViewModel, StoreLocatorItemView<out StoreListItemViewModel>>(itemView) {

        // Two RxJava 3 disposables are converted to v1 subscriptions and collected in one
        // CompositeSubscription, so unsubscribing the returned value tears down both the view
        // binding and the tap forwarding.
        override fun bindViewModel(): Subscription {
            val subscription = CompositeSubscription()
            // The cast drops the out projection, which would otherwise forbid passing a model into
            // the view's bindViewModel.
            val view = getItemView() as StoreLocatorItemView<StoreListItemViewModel>

            // Bind the view and model
            subscription.add(RxJavaInterop.toV1Subscription(view.bindViewModel(this.model!!)))

            // Bind the list item click
            subscription.add(
                RxJavaInterop.toV1Subscription(
                    this.model?.successfulTaps()?.subscribe {
                        // Reads this.model when the tap arrives, so the subject receives whatever
                        // model the holder holds at that moment.
                        this.listItemClicks.onNext(this.model)
                    }
                )
            )

            return subscription
        }
    }

    override fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewAdapter.ViewHolder<StoreListItemViewModel, StoreLocatorItemView<out StoreListItemViewModel>> {

        // Type 0 gives the header, 1 a store row and 3 the no-results row; any other value, 2
        // included, throws NotImplementedException.
        val view = when (viewType) {
            0 -> StoreHeaderItemView.newInstance(inflater, parent)
            1 -> StoreItemView.newInstance(inflater, parent)
            3 -> StoreNoResultsItemView.newInstance(inflater, parent)
            else -> throw NotImplementedException("Cannot create viewHolder for type $viewType")
        }

        // Every view type gets the same holder class and the same shared tap subject.
        return StoreItemViewHolder(view, this.listViewTaps)
    }

    override fun getItemViewType(position: Int): Int {
        // The row model's own viewType picks the layout, so a model must report 0, 1 or 3 or view
        // creation throws.
        return viewModel!!.getObject(position).viewType
    }

    override fun onViewDetachedFromWindow(holder: RecyclerViewAdapter.ViewHolder<StoreListItemViewModel, StoreLocatorItemView<out StoreListItemViewModel>>) {
        // do nothing
    }
}
