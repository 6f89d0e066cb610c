package com.solletix.core.library.components.specs.composite

import android.view.View

import com.solletix.core.library.components.specs.Component

/**
 * Wraps this component in ClickableComponent, keeping its view type V.
 */
fun <Self : Component<Self, V>, V : View> Self.clickable() = ClickableComponent(this)
