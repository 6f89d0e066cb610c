/*
 * Extension that wraps any component in a ViewFlagsComponent; the JvmName fixes the class name
 * Java callers use.
 */
@file:JvmName("ViewFlagsComponentKt")

package com.solletix.core.library.components.specs.composite

import android.view.View

import com.solletix.core.library.components.specs.Component

fun <Self : Component<Self, V>, V : View> Self.withViewFlags(
    enabled: Boolean? = null,
    selected: Boolean? = null,
) =
    ViewFlagsComponent<Self, V>(
        this,
        enabled,
        selected,
    )
