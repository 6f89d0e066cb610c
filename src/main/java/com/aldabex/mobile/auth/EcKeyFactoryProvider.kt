/*
 * Each call returns a new elliptic-curve KeyFactory, and instance is one shared provider.
 */
package com.aldabex.mobile.auth

import java.security.KeyFactory

class EcKeyFactoryProvider : Function0<KeyFactory> {

    companion object {
        val instance: EcKeyFactoryProvider = EcKeyFactoryProvider()
    }

    override fun invoke(): KeyFactory {
        return KeyFactory.getInstance("EC")
    }
}
