/*
 * Provides the Android authenticator. Its secondary constructors wrap a coroutine scope around an
 * mTLS HTTP client, a network helper, an API client and a key store. A synchronized companion
 * keeps one shared instance. authenticate switches into the scope's context and hands the work to
 * AuthenticateRetryLoop, which reads the flags, TTL and retry count declared here and writes
 * authToken. launchAuthenticate wraps authenticate in callbacks, while certificate and signature
 * read the key store directly.
 */
package com.aldabex.mobile.auth

import android.content.Context
import android.os.Build
import com.aldabex.mobile.auth.keystores.FTRKeyStore
import com.aldabex.mobile.common.BuildUtils
import com.aldabex.mobile.common.MutableListenable
import com.aldabex.mobile.common.network.HttpRestfulClient
import com.aldabex.mobile.common.network.MTLSConfigurator
import com.aldabex.mobile.common.network.NetworkConfiguration
import com.aldabex.mobile.common.network.NetworkHelper
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import kotlin.Result
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

class FTRMobileAuthenticator(
    private val authenticatorSerialScope: CoroutineScope,
    internal val authServerClient: AuthApiClient,
    internal val keysStore: FTRKeyStore,
) : MobileAuthenticator {
    /**
     * Delegates to the constructor below without a scope argument, so that constructor's default
     * scope is used.
     */
    constructor(
        context: Context,
        networkConfiguration: NetworkConfiguration,
        clientCertificate: ByteArray,
    ) : this(context, NetworkHelper(
        networkConfiguration, HttpRestfulClient(
            MtlsConnectionFactory(
                MTLSConfigurator(clientCertificate)
            )
        )
    ))

    /**
     * Without a scope argument, each instance creates its own single-thread context, and
     * AuthApiClient shares that same scope.
     */
    constructor(
        context: Context,
        networkHelper: NetworkHelper,
        coroutineScope: CoroutineScope = CoroutineScope(newSingleThreadContext("FTRMobileAuthenticator"))
    ) : this(
        coroutineScope,
        AuthApiClient(networkHelper, coroutineScope),
        FTRKeyStore.getInstance(context)
    )

    /**
     * True from API level 23 upward, and evaluated once when the object is constructed.
     */
    override var isOSSupported: Boolean = BuildUtils.runningOSVersion() >= Build.VERSION_CODES.M
    override var isAttestationEnabled: Boolean = false
    override var isAuthTokenEnabled: Boolean = false
    override var shouldSendAuthErrors: Boolean = false
    /**
     * Five minutes, or 300000 ms, for each attempt in the retry loop.
     */
    override var challengeTTLMillis: Long = TimeUnit.MINUTES.toMillis(5L)
    /**
     * This counts total attempts, not extra retries, so a value of 2 allows one initial attempt
     * and one retry.
     */
    override var timeoutRetryCount: Int = 2
    override val authToken: MutableListenable<String> = MutableListenable<String>(null)
    internal var job: Deferred<Result<X509Certificate>>? = null

    override suspend fun authenticate(params: AuthenticationParams): Result<X509Certificate> =
        withContext(authenticatorSerialScope.coroutineContext) {
            AuthenticateRetryLoop(this@FTRMobileAuthenticator, params).invokeSuspend()
        }

    override fun launchAuthenticate(
        coroutineScope: CoroutineScope,
        params: AuthenticationParams,
        onSuccess: (X509Certificate) -> Unit,
        onFailure: (Throwable) -> Unit,
        finally: () -> Unit
    ) {
        coroutineScope.launch {
            try {
                // Each result reaches exactly one of the two callbacks.
                authenticate(params).fold(onSuccess, onFailure)
            } finally {
                // Runs after either callback, and also when the coroutine is cancelled or a
                // callback throws.
                `finally`()
            }
        }
    }

    override fun cleanup() {
        keysStore.cleanup()
    }

    @get:Throws(
        CertificateException::class,
        KeyStoreException::class
    )
    override val certificate: X509Certificate? get() =
        keysStore.getCertificate()

    @get:Throws(
        CertificateException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        UnrecoverableKeyException::class,
        SignatureException::class,
        FTRMobileAuthenticationError.InvalidCertificate::class,
    )
    override val signature: FTRDataSignature? get() {
        val certificate = keysStore.getCertificate()
        // A missing certificate is not an error here; only a stored certificate that fails
        // isValid() throws.
        if (certificate != null && !certificate.isValid()) {
            throw FTRMobileAuthenticationError.InvalidCertificate
        }

        val signature = keysStore.createSignature()

        if (signature != null) {
            return FTRDataSignature(signature)
        }

        // Null when the key store produces no signature.
        return null
    }

    companion object {
        private const val TAG = "FTRMobileAuthenticator"

        @Volatile
        private var instance: MobileAuthenticator? = null

        @JvmStatic
        fun getInstance(): MobileAuthenticator? = instance

        @JvmStatic
        fun getInstance(
            context: Context,
            configuration: NetworkConfiguration,
            bs: ByteArray
        ): MobileAuthenticator {
            return synchronized(this) {
                // The first call's arguments decide the instance, and later calls get that
                // instance back unchanged. Until then, getInstance() with no arguments returns
                // null.
                instance ?: FTRMobileAuthenticator(context, configuration, bs).also { instance = it }
            }
        }
    }
}
