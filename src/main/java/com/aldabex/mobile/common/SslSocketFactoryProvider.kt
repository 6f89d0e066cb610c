package com.aldabex.mobile.common

import com.aldabex.mobile.common.network.ModernSSLSocketFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * The platform's TLS context, its sockets narrowed to modern protocols; null when TLS can't be set
 * up, so the platform's default factory stays.
 */
internal object SslSocketFactoryProvider {
    @JvmStatic
    fun getInstance(): SSLSocketFactory? = runCatching {
        ModernSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, null, null) })
    }.onFailure { SDKLogger.e("SslSocketFactoryProvider", "TLS unavailable", it) }.getOrNull()
}

internal class DelegateSupplier<T>(private val delegate: T) : () -> T {
    override fun invoke(): T = delegate
}
