/*
 * Keeps the current SessionToken and publishes a key built from it to listeners of the delegated
 * Listenable.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.Listenable
import com.aldabex.mobile.common.MutableListenable

internal class StateHolder(private val listenable: MutableListenable<String?>) : Listenable<String?> by listenable {

    var state: SessionToken = SessionToken()
        private set

    fun setState(token: SessionToken): SessionToken {
        state = token
        val key = token.buildKey()
        // Listeners hear only key changes. A new token with an equal buildKey() result is stored
        // but raises no update.
        if (listenable.value != key) listenable.value = key

        return token
    }

    companion object {
        /**
         * Built on first access by ListenableStateFactory, and lazy's default mode synchronizes
         * that first creation.
         */
        val instance: StateHolder by lazy(ListenableStateFactory)
    }
}
