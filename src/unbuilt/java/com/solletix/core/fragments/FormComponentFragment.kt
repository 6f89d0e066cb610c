package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.solletix.core.R
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.base.FormComponentViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A screen that shows a form built of components under a toolbar. The view model gets the
 * component host view and the toolbar's navigation clicks through its bindings; the toolbar shows
 * the view model's title.
 */
abstract class FormComponentFragment<VM : AttachableI<*, *, *>, C> : ComponentFragment<VM>() {

    /** What a form screen gets from the component. */
    class Dependencies(
        @JvmField val resources: Resources,
        @JvmField val themingEngine: ThemingEngine,
        @JvmField val mainThread: Scheduler
    )

    abstract fun formComponentDependencies(): Dependencies

    lateinit var componentHostView: FormComponentHostView<C>
        private set

    var toolbar: Toolbar? = null
        private set

    private val toolbarNavigationClicks = PublishSubject.create<Any>()

    /** Taps on the toolbar's navigation (back) item. */
    val toolbarNavigationItemClicks: Observable<Any>
        get() = toolbarNavigationClicks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val toolbar = Toolbar(inflater.context)
        toolbar.id = R.id.toolbar
        toolbar.setNavigationIcon(R.drawable.back_arrow)
        toolbar.setNavigationOnClickListener { toolbarNavigationClicks.onNext(Unit) }
        layout.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        componentHostView = FormComponentHostView(inflater.context)
        componentHostView.id = R.id.component_host_view
        layout.addView(componentHostView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        this.toolbar = toolbar
        return layout
    }

    override fun onViewModelAttached(viewModel: VM): Disposable {
        val disposables = CompositeDisposable(super.onViewModelAttached(viewModel))
        (viewModel as? FormComponentViewModel<*>)?.let { toolbar?.title = it.title }
        return disposables
    }

    override fun onDestroyView() {
        toolbar = null
        super.onDestroyView()
    }
}
