/*
 * Builds a popover that asks about location permission, with a bottom padding chosen by the
 * caller. newInstance stores the chosen Padding's dp value in the arguments under
 * bottom_padding_key, and onViewCreated reads it back and converts it to pixels. When closed, the
 * fragment removes itself through its parent, provided that parent is a
 * PopoverView.PopoverController, and reports the yes or no outcome to it.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solletix.core.R
import com.solletix.core.views.PopoverView

class LocationPermissionPopoverFragment : PopoverFragment(),
    FragmentInterface,
    PopoverView.PopoverController {

    companion object {
        fun newInstance(padding: Padding): LocationPermissionPopoverFragment {
            val localLocationPermissionPopoverFragment = LocationPermissionPopoverFragment()
            val args = Bundle()

            args.putInt("bottom_padding_key", padding.dp)

            localLocationPermissionPopoverFragment.arguments = args
            return localLocationPermissionPopoverFragment
        }
    }

    /** Bottom padding of the popover, in dp **/
    enum class Padding(val dp: Int){
  WITH_PADDING(64),
  NO_PADDING(10);

    }

    /** Typesafe, named arguments **/
    class Arguments(bundle: Bundle?) : PopoverFragment.Arguments(bundle) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentArguments(Arguments(arguments))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(activity)
            .inflate(R.layout.fragment_location_permission_popover, container, false)
    }

    /** "Yes" and "no" close the popover, the parent hearing which; the bottom padding as given. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dp value is converted to pixels by multiplying by the screen density and truncating.
        // For example, WITH_PADDING at density 2.75 gives 176 px, and NO_PADDING at 1.5 gives 15
        // px.
        view.setPadding(0, 0, 0, (requireArguments().getInt("bottom_padding_key") * resources.displayMetrics.density).toInt())
        view.findViewById<View>(R.id.location_permission_popover_yes).setOnClickListener { animatePopOver(false, true) }
        view.findViewById<View>(R.id.location_permission_popover_no).setOnClickListener { animatePopOver(false, false) }
    }

    /**
     * Does nothing if the parent is not a PopoverController. Otherwise the popover is removed
     * before the parent hears the outcome.
     */
    override fun removeFragment(positive: Boolean) {
        val parent = parentFragment
        if (parent is PopoverView.PopoverController) {
            parent.removePopoverFragment(this)
            parent.onClosePopover(positive)
        }
    }
}
