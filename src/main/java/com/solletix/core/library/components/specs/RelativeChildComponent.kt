/*
 * Wraps another component and attaches RelativeLayout rules to its layout params, one for each
 * non-null property. On mount, rules are added to the params handed in before the wrapped
 * component is mounted with them. On update, the base update runs first; then rules that are new
 * or changed relative to the previous component are added and the params are reassigned to the
 * view. Int properties name an anchor view for their rule, Boolean properties add a rule only when
 * true, and null leaves the rule untouched.
 */
package com.solletix.core.library.components.specs

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.solletix.core.library.components.ComponentParent
import com.solletix.core.library.components.MountContext
import com.solletix.core.library.theming.ThemingEngine

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Int properties become the anchor argument of addRule, so above = 5 adds ABOVE against the view
 * with id 5. For Boolean properties, false and null act the same: neither adds a rule in mount or
 * in update.
 */
class RelativeChildComponent<Wrapped : Component<Wrapped, V>, V : View>(
    component: Wrapped,
    val above: Int? = null,
    val alignBaseline: Boolean? = null,
    val alignBottom: Boolean? = null,
    val alignLeft: Boolean? = null,
    val alignParentBottom: Boolean? = null,
    val alignPrentLeft: Boolean? = null,
    val alignParentRight: Boolean? = null,
    val alignParentTop: Boolean? = null,
    val alignRight: Boolean? = null,
    val alignTop: Boolean? = null,
    val below: Int? = null,
    val centerHorizontal: Boolean? = null,
    val centerInParent: Boolean? = null,
    val centerVertical: Boolean? = null,
    val leftOf: Int? = null,
    val rightOf: Int? = null,
    val alignStart: Boolean? = null,
    val alignEnd: Boolean? = null,
    val alignParentStart: Boolean? = null,
    val alignParentEnd: Boolean? = null,
    val startOf: Int? = null,
    val endOf: Int? = null
) : CompositeComponent<RelativeChildComponent<Wrapped, V>, Wrapped, V>(component) {

    /**
     * mount only adds rules and never removes one, so params that already carry rules keep them
     * alongside the new ones. The as? cast means params of any other type, or null, skip every
     * rule, while super.mount is still called with them unchanged.
     */
    override fun mount(
        parent: ComponentParent?,
        context: MountContext?,
        layoutParams: ViewGroup.LayoutParams?,
        engine: ThemingEngine?
    ): MountResult {
        (layoutParams as? RelativeLayout.LayoutParams)?.apply {
            // Each addRule call writes its own rule slot, so the order of these blocks does not
            // change the resulting params.
            above?.let {
                addRule(RelativeLayout.ABOVE, it)
            }
            alignBaseline?.let {
                // The single-argument addRule form stores RelativeLayout.TRUE as the rule's value.
                if (it)
                    addRule(RelativeLayout.ALIGN_BASELINE)
            }
            alignBottom?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_BOTTOM)
            }
            alignLeft?.let {
                if (it) {
                    addRule(RelativeLayout.ALIGN_LEFT)
                }
            }
            alignParentBottom?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            alignPrentLeft?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            alignParentRight?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            alignParentTop?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            alignRight?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_RIGHT)
            }
            alignTop?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_TOP)
            }
            below?.let {
                addRule(RelativeLayout.BELOW, it)
            }
            centerHorizontal?.let {
                if (it)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            centerInParent?.let {
                if (it)
                    addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            centerVertical?.let {
                if (it)
                    addRule(RelativeLayout.CENTER_VERTICAL)
            }
            leftOf?.let {
                addRule(RelativeLayout.LEFT_OF, it)
            }
            rightOf?.let {
                addRule(RelativeLayout.RIGHT_OF, it)
            }
            alignStart?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_START)
            }
            alignEnd?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_END)
            }
            alignParentStart?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_PARENT_START)
            }
            alignParentEnd?.let {
                if (it)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            startOf?.let {
                addRule(RelativeLayout.START_OF, it)
            }
            endOf?.let {
                addRule(RelativeLayout.END_OF, it)
            }
        }
        // The same params object that just received the rules is handed on to the wrapped
        // component's mount.
        return super.mount(parent, context, layoutParams, engine)
    }

    /**
     * Unlike mount, update reads the params from the view itself and casts them without a null or
     * type check, so the view must already hold RelativeLayout.LayoutParams when this runs.
     */
    override fun update(view: V, previousComponent: RelativeChildComponent<Wrapped, V>?): Disposable {
        // The base update runs before any rule is touched.
        val result = super.update(view, previousComponent)
        // Only rules that are new or differ from the previous component are applied
        (view.layoutParams as RelativeLayout.LayoutParams).apply {
            above?.let {
                // For Int rules, changed is true when there is no previous component, when its
                // value was null, or when it differs. For example, above = 5 after 5 is skipped,
                // while above = 5 after 3 or after null is added again.
                val changed = previousComponent == null || previousComponent.above?.let { previousValue -> previousValue != it } ?: true
                if (changed)
                    addRule(RelativeLayout.ABOVE, it)
            }
            alignBaseline?.let {
                // For Boolean rules, the rule is added only when the current value is true and the
                // previous component is absent or held something else. For example, true after
                // true is skipped, true after null or false is added, and false is never added.
                val changed = (previousComponent == null || previousComponent.alignBaseline != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_BASELINE)
            }
            alignBottom?.let {
                val changed = (previousComponent == null || previousComponent.alignBottom != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_BOTTOM)
            }
            alignLeft?.let {
                val changed = (previousComponent == null || previousComponent.alignLeft != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_LEFT)
            }
            alignParentBottom?.let {
                val changed = (previousComponent == null || previousComponent.alignParentBottom != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            alignPrentLeft?.let {
                val changed = (previousComponent == null || previousComponent.alignPrentLeft != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            alignParentRight?.let {
                val changed = (previousComponent == null || previousComponent.alignParentRight != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            alignParentTop?.let {
                val changed = (previousComponent == null || previousComponent.alignParentTop != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            alignRight?.let {
                val changed = (previousComponent == null || previousComponent.alignRight != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_RIGHT)
            }
            alignTop?.let {
                val changed = (previousComponent == null || previousComponent.alignTop != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_TOP)
            }
            below?.let {
                val changed = previousComponent == null || previousComponent.below?.let { previousValue -> previousValue != it } ?: true
                if (changed)
                    addRule(RelativeLayout.BELOW, it)
            }
            centerHorizontal?.let {
                val changed = (previousComponent == null || previousComponent.centerHorizontal != it) && it
                if (changed)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            centerInParent?.let {
                val changed = (previousComponent == null || previousComponent.centerInParent != it) && it
                if (changed)
                    addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            centerVertical?.let {
                val changed = (previousComponent == null || previousComponent.centerVertical != it) && it
                if (changed)
                    addRule(RelativeLayout.CENTER_VERTICAL)
            }
            leftOf?.let {
                val changed = previousComponent == null || previousComponent.leftOf?.let { previousValue -> previousValue != it } ?: true
                if (changed)
                    addRule(RelativeLayout.LEFT_OF, it)
            }
            rightOf?.let {
                val changed = previousComponent == null || previousComponent.rightOf?.let { previousValue -> previousValue != it } ?: true
                if (changed)
                    addRule(RelativeLayout.RIGHT_OF, it)
            }
            // Start and end rules follow the same checks as their left and right counterparts and
            // are written to their own slots.
            alignStart?.let {
                val changed = (previousComponent == null || previousComponent.alignStart != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_START)
            }
            alignEnd?.let {
                val changed = (previousComponent == null || previousComponent.alignEnd != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_END)
            }
            alignParentStart?.let {
                val changed = (previousComponent == null || previousComponent.alignParentStart != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_PARENT_START)
            }
            alignParentEnd?.let {
                val changed = (previousComponent == null || previousComponent.alignParentEnd != it) && it
                if (changed)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            startOf?.let {
                val changed = previousComponent == null || previousComponent.startOf?.let { previousValue -> previousValue != it } ?: true
                if (changed)
                    addRule(RelativeLayout.START_OF, it)
            }
            endOf?.let {
                val changed = previousComponent == null || previousComponent.endOf?.let { previousValue -> previousValue != it } ?: true
                if (changed)
                    addRule(RelativeLayout.END_OF, it)
            }
            // Reassigning the params to the view, even though it is the same object, makes the
            // view request a new layout that picks up the edited rules.
            view.layoutParams = this
        }
        // The rules add no disposable of their own; only the base update's result is returned.
        return result
    }

}
