package com.solletix.core.views

import android.view.View
import com.solletix.core.viewmodels.StoreListItemViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A row of the store locator list (a section header, a store, the no-results message), shown by
 * binding it to the row's view model.
 */
interface StoreLocatorItemView<T : StoreListItemViewModel> : Viewable<View> {

    /** Shows the view model until the returned disposable is disposed. */
    fun bindViewModel(viewModel: T): Disposable
}
