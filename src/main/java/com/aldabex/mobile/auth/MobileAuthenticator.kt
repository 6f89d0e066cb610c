/*
 * Declares the authenticator contract: the current auth token as a listenable value, the stored
 * certificate and a data signature read through throwing getters, and tunable settings. It offers
 * two ways to authenticate: one launches in a scope and reports through callbacks, and one
 * suspends and returns a Result.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.Listenable
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope

interface MobileAuthenticator {
    val authToken: Listenable<String>

    @get:Throws(CertificateException::class, KeyStoreException::class)
    val certificate: X509Certificate?

    @get:Throws(
        CertificateException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        UnrecoverableKeyException::class,
        SignatureException::class,
        FTRMobileAuthenticationError.InvalidCertificate::class,
    )
    val signature: FTRDataSignature?

    fun cleanup()

    var shouldSendAuthErrors: Boolean
    var challengeTTLMillis: Long
    var timeoutRetryCount: Int

    var isAttestationEnabled: Boolean
    var isAuthTokenEnabled: Boolean
    var isOSSupported: Boolean

    fun launchAuthenticate(
        coroutineScope: CoroutineScope,
        params: AuthenticationParams,
        onSuccess: (X509Certificate) -> Unit,
        onFailure: (Throwable) -> Unit,
        onComplete: () -> Unit
    )

    /**
     * The suspending form returns its outcome as a Result rather than through callbacks, and
     * failures are held inside that Result.
     */
    suspend fun authenticate(params: AuthenticationParams): Result<X509Certificate>
}
