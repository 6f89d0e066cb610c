/*
 * Supplies a new GestureDetector on each invoke, with a listener that reports to the given
 * FlowFilter.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.view.GestureDetector

internal class GestureDetectorFactory(
    private val context: Context,
    private val session: FlowFilter,
) : () -> GestureDetector {
    override fun invoke(): GestureDetector =
        GestureDetector(context, GestureEventListener(session))
}
