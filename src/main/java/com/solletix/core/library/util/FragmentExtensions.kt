package com.solletix.core.library.util

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Key under which a fragment pointer Bundle holds its fragment reference.
 */
const val FRAGMENT_POINTER_KEY = "fragment_pointer"

/**
 * A Bundle that points at this fragment through its fragment manager, so the fragment can be
 * found again with FragmentManager.getFragment(bundle, FRAGMENT_POINTER_KEY).
 */
fun Fragment.fragmentPointer(): Bundle {
    val bundle = Bundle()
    parentFragmentManager.putFragment(bundle, FRAGMENT_POINTER_KEY, this)
    return bundle
}

/**
 * Marks the view as the root of the fragment, the way a fragment container does, so that views
 * inside it can find the fragment.
 */
fun View.makeFindable(fragment: Fragment) {
    setTag(androidx.fragment.R.id.fragment_container_view_tag, fragment)
}

/**
 * The pointer of the fragment that holds this view (see makeFindable).
 */
fun View.viewFragmentPointer(): Bundle = FragmentManager.findFragment<Fragment>(this).fragmentPointer()
