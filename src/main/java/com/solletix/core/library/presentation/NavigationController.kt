package com.solletix.core.library.presentation

import androidx.fragment.app.FragmentManager
import com.solletix.core.fragments.LoadingFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface

/**
 * A stack of screens in the container [containerId] of [fragmentManager]: the top one is shown,
 * those below it are kept (detached) until the stack returns to them. [NavigationEvent]s push onto
 * the stack, replace it, or pop back to its root.
 */
class NavigationController(
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) {

    /** One screen on the stack. */
    class NavigationItem(val fragment: NavigationControllerFragmentInterface, val tag: String)

    /** A change of the stack. [fragments] are the screens pushed or set; null for a pop. */
    class NavigationEvent private constructor(val type: Type, val fragments: List<NavigationControllerFragmentInterface>?) {

        enum class Type { PUSH, SET, POP_TO_ROOT }

        companion object {
            /** Puts [fragment] on top of the stack. */
            @JvmStatic
            fun push(fragment: NavigationControllerFragmentInterface) = NavigationEvent(Type.PUSH, listOf(fragment))

            /** Replaces the whole stack with [fragments], the last one on top. */
            @JvmStatic
            fun set(vararg fragments: NavigationControllerFragmentInterface) = NavigationEvent(Type.SET, fragments.toList())

            /** Goes back to the first screen of the stack. */
            @JvmField
            val POP_TO_ROOT = NavigationEvent(Type.POP_TO_ROOT, null)
        }
    }

    private val items = ArrayList<NavigationItem>()
    private var nextTag = 0

    /** The screens on the stack, bottom first. */
    val navigationItems: List<NavigationItem>
        get() = items.toList()

    fun handle(event: NavigationEvent) {
        when (event.type) {
            NavigationEvent.Type.PUSH -> event.fragments.orEmpty().forEach { push(it) }
            NavigationEvent.Type.SET -> set(event.fragments.orEmpty())
            NavigationEvent.Type.POP_TO_ROOT -> if (items.size > 1) set(listOf(items.first().fragment))
        }
    }

    private fun push(fragment: NavigationControllerFragmentInterface) {
        val transaction = fragmentManager.beginTransaction()
        val top = items.lastOrNull()
        // A loading screen stands for the screen pushed after it, so it goes instead of staying below.
        val replaced = top != null && top.fragment is LoadingFragment
        top?.fragment?.onDisappearTransitionStart()
        top?.let { if (replaced) transaction.remove(it.fragment.asFragment()) else transaction.detach(it.fragment.asFragment()) }
        val item = NavigationItem(fragment, newTag())
        transaction.add(containerId, fragment.asFragment(), item.tag)
        transaction.commitNowAllowingStateLoss()
        if (replaced) items.remove(top)
        items.add(item)
        top?.fragment?.onDisappearTransitionEnd(replaced)
        fragment.onAppearTransitionStart()
        fragment.onAppearTransitionEnd()
    }

    private fun set(fragments: List<NavigationControllerFragmentInterface>) {
        val transaction = fragmentManager.beginTransaction()
        val kept = items.filter { item -> fragments.any { it === item.fragment } }
        val removed = items.filter { item -> kept.none { it === item } }
        removed.forEach {
            it.fragment.onDisappearTransitionStart()
            transaction.remove(it.fragment.asFragment())
        }
        val newItems = fragments.map { fragment -> kept.firstOrNull { it.fragment === fragment } ?: NavigationItem(fragment, newTag()) }
        newItems.forEachIndexed { index, item ->
            val isTop = index == newItems.lastIndex
            val fragment = item.fragment.asFragment()
            when {
                kept.none { it === item } -> {
                    transaction.add(containerId, fragment, item.tag)
                    if (!isTop) transaction.detach(fragment)
                }
                isTop -> transaction.attach(fragment)
                else -> transaction.detach(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
        items.clear()
        items.addAll(newItems)
        removed.forEach { it.fragment.onDisappearTransitionEnd(true) }
        items.lastOrNull()?.fragment?.let {
            it.onAppearTransitionStart()
            it.onAppearTransitionEnd()
        }
    }

    private fun newTag(): String = "NavigationController.$containerId.${nextTag++}"
}
