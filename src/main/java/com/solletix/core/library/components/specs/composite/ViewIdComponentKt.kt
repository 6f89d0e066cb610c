@file:JvmName("ViewIdComponentKt")

package com.solletix.core.library.components.specs.composite

import android.view.View

import com.solletix.core.library.components.specs.Component

/** Wraps the receiver in a [ViewIdComponent] with the given view id. */
fun <Self : Component<Self, V>, V : View> Self.withId(viewId: Int) = ViewIdComponent(this, viewId)
