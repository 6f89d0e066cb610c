package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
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
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A screen that shows a form built of components under a toolbar. The view model gets the
 * component host view and the toolbar's navigation clicks through its bindings. When it is a
 * [FormComponentViewModel], its component tree is shown in the host view, and its title, focus
 * requests, field values and top message are applied.
 */
abstract class FormComponentFragment<VM : AttachableI<*, *, *>, C : Any> : ComponentFragment<VM>() {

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

    private var topMessageView: TextView? = null

    private val toolbarNavigationClicks = PublishSubject.create<Any>()

    private val mountedComponentSubject = BehaviorSubject.create<C>()

    /** The component trees shown in the host view, each once it is mounted. */
    val mountedComponents: Observable<C>
        get() = mountedComponentSubject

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
        val topMessageView = TextView(inflater.context)
        topMessageView.id = R.id.form_top_message
        topMessageView.visibility = View.GONE
        layout.addView(topMessageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        componentHostView = FormComponentHostView(inflater.context)
        componentHostView.id = R.id.component_host_view
        componentHostView.themingEngine = formComponentDependencies().themingEngine
        layout.addView(componentHostView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        this.toolbar = toolbar
        this.topMessageView = topMessageView
        return layout
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewModelAttached(viewModel: VM): Disposable {
        val disposables = CompositeDisposable(super.onViewModelAttached(viewModel))
        val formViewModel = viewModel as? FormComponentViewModel<C> ?: return disposables
        val mainThread = formComponentDependencies().mainThread
        toolbar?.title = formViewModel.title
        disposables.add(formViewModel.component().observeOn(mainThread).subscribe {
            componentHostView.setComponent(it)
            mountedComponentSubject.onNext(it)
        })
        disposables.add(formViewModel.focusRequests().observeOn(mainThread).subscribe { componentHostView.focusField(it.getValueOrNull()) })
        disposables.add(formViewModel.fieldValueChanges().observeOn(mainThread).subscribe { componentHostView.setFieldValue(it.fieldId, it.value) })
        disposables.add(formViewModel.topMessages().observeOn(mainThread).subscribe { message ->
            topMessageView?.let { view ->
                view.text = message.getValueOrNull()?.text
                view.visibility = if (message.isPresent) View.VISIBLE else View.GONE
            }
        })
        return disposables
    }

    override fun onDestroyView() {
        componentHostView.clear()
        toolbar = null
        topMessageView = null
        super.onDestroyView()
    }
}
