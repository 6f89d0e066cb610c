package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.viewmodels.ConfirmationDialogViewModel
import com.solletix.core.viewmodels.StorefrontItemViewModel
import com.solletix.core.viewmodels.StorefrontPickerViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject

/**
 * Lets the user choose the storefront (country and language) of the shop: a list of the
 * storefronts, of which one is selected, and a done button that applies the choice.
 */
class StorefrontPickerFragment : ComponentFragment<StorefrontPickerViewModel>() {

    @Inject
    lateinit var storeFrontController: StorefrontApiController

    @Inject
    lateinit var apiService: ApiService

    @JvmField
    @Inject
    var resources: Resources? = null

    @Inject
    lateinit var androidPreferences: Preferences

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private val toolbarNavigationClicks = PublishSubject.create<Any>()
    private val itemClicks = PublishSubject.create<Int>()
    private val doneClicks = PublishSubject.create<Unit>()
    private val confirmationViewModels = PublishSubject.create<ConfirmationDialogViewModel>()
    private var recyclerView: RecyclerView? = null

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<*, *, *, StorefrontPickerViewModel>? {
        return AnyAttachable.Detached(
            StorefrontPickerViewModel.Dependencies(storeFrontController, apiService, androidPreferences, accountManager, resources),
            Unit,
            ::StorefrontPickerViewModel
        )
    }

    override fun viewModelBindings(): StorefrontPickerViewModel.Bindings {
        return StorefrontPickerViewModel.Bindings(toolbarNavigationClicks, itemClicks, doneClicks, confirmationViewModels)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val toolbar = Toolbar(inflater.context)
        toolbar.id = R.id.toolbar
        toolbar.setNavigationIcon(R.drawable.back_arrow)
        toolbar.setNavigationOnClickListener { toolbarNavigationClicks.onNext(Unit) }
        layout.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.id = R.id.storefront_list
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        layout.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val done = Button(inflater.context)
        done.id = R.id.storefront_done_button
        done.setText(R.string.storefront_picker_done)
        done.setOnClickListener { doneClicks.onNext(Unit) }
        layout.addView(done, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        this.recyclerView = recyclerView
        return layout
    }

    override fun onViewModelAttached(viewModel: StorefrontPickerViewModel): Disposable {
        val adapter = StorefrontAdapter(viewModel)
        recyclerView?.adapter = adapter
        return CompositeDisposable(
            super.onViewModelAttached(viewModel),
            viewModel.collectionChanges().subscribe { adapter.notifyDataSetChanged() },
            viewModel.scrollToSelectedItem().subscribe { position -> recyclerView?.scrollToPosition(position) },
            viewModel.onShowConfirmationDialog().subscribe { request ->
                val dialog = (request as ConfirmationDialogRequest).fragment
                // The message names the storefront chosen.
                (0 until viewModel.objectCount).map { viewModel.getObject(it) }.firstOrNull { it.isSelected }
                    ?.let { dialog.setMessageArguments(adapter.label(it)) }
                dialog.show(childFragmentManager, CONFIRMATION_DIALOG_TAG)
                confirmationViewModels.onNext(dialog.viewModel)
            }
        )
    }

    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    /** One row per storefront: its country and language; the selected one is marked. */
    private inner class StorefrontAdapter(private val viewModel: StorefrontPickerViewModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = ViewUtils.dpToPx(16f)
            row.setPadding(padding, padding, padding, padding)
            val holder = object : RecyclerView.ViewHolder(row) {}
            row.setOnClickListener { itemClicks.onNext(holder.bindingAdapterPosition) }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = viewModel.getObject(position)
            val row = holder.itemView as TextView
            row.text = label(item)
            row.isSelected = item.isSelected
            row.isActivated = item.isSelected
            row.setBackgroundColor(if (item.isSelected) 0xFFDDDDDD.toInt() else 0)
        }

        override fun getItemCount(): Int = viewModel.objectCount

        /** "Country (Language)", or "Other (Language)" for the fallback, named in their own language. */
        fun label(item: StorefrontItemViewModel): String {
            val storefront = item.storefront ?: return item.getId() ?: ""
            val locale = Locale(storefront.language ?: "", storefront.countries?.getOrNull(item.countryIndex) ?: "")
            val country = if (item.fallbackId != null) resources?.getString(R.string.AccountSettingsView_Storefronts_Other) else locale.getDisplayCountry(locale)
            return "$country (${locale.getDisplayLanguage(locale)})"
        }
    }

    companion object {
        private const val CONFIRMATION_DIALOG_TAG = "TAG_CONFIRMATION_DIALOG"
    }
}
