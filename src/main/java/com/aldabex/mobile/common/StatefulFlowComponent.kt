/*
 * Exposes a component's state as a flow.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.flow.Flow

interface StatefulFlowComponent<out T> {
    val flowState: Flow<T>
}
