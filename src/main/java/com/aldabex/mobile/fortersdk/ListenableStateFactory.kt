/*
 * Creates the StateHolder singleton, whose listenable key starts out as null.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.MutableListenable

internal object ListenableStateFactory : () -> StateHolder {
    override fun invoke(): StateHolder = StateHolder(MutableListenable(null as String?))
}
