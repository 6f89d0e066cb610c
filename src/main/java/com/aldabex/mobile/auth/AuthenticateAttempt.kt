/*
 * Runs one authentication attempt. If the stored certificate passes `isValid()`, the attempt
 * reuses it. Otherwise it fetches an attestation challenge, generates a key pair from that
 * challenge, and builds a certificate request. It submits the request with the key store's chain,
 * then stores the returned certificate. AuthenticateRetryLoop owns retryCounter and increments it
 * before each attempt; on a timeout this attempt reads it to choose between null and failure.
 * Every caught error clears the key store before it is returned as a failure.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.SDKLogger
import java.nio.charset.StandardCharsets
import java.security.cert.X509Certificate
import kotlin.Result
import kotlinx.coroutines.TimeoutCancellationException

class AuthenticateAttempt(
    private val authenticator: FTRMobileAuthenticator,
    private val params: AuthenticationParams,
    private val retryCounter: kotlin.jvm.internal.Ref.IntRef
) {
    /**
     * The result is a success holding the certificate, or a failure holding the caught throwable,
     * or null only when a timeout occurs and retries remain.
     */
    suspend fun invokeSuspend(): Result<X509Certificate>? {
        try {
            // These checks run before the key store is read, so a disabled or unsupported
            // authenticator fails at once, and the generic catch still runs cleanup.
            if (!authenticator.isAttestationEnabled) throw FTRMobileAuthenticationError.AttestationDisabled
            if (!authenticator.isOSSupported) throw OSNotSupported

            val certificate = authenticator.keysStore.getCertificate()

            if (certificate != null && certificate.isValid()) {
                // A token is requested only when tokens are enabled and none is held, so an
                // existing token skips the network call.
                if (authenticator.isAuthTokenEnabled && authenticator.authToken.value.isNullOrEmpty()) {
                    val authTokenApiResponse = runCatching {
                        authenticator.authServerClient.submitCertificate(
                            params.userId,
                            params.siteId,
                            params.sdkVer,
                            certificate
                        )
                    }
                    val error = authTokenApiResponse.exceptionOrNull()
                    if (error != null) {
                        // Only this error aborts the attempt: it is rethrown into the outer catch,
                        // which clears the key store and returns a failure.
                        if (error == UnrecoverableAuthTokenError) throw error
                        // A failed token request still leaves a usable certificate
                        SDKLogger.e("FTRMobileAuthenticator", error.message, error, true)
                        return Result.success(certificate)
                    }
                    authTokenApiResponse.getOrNull()?.let { authenticator.authToken.value = it.token }
                }
                return Result.success(certificate)
            }

            val attestationChallengeApiResponse = authenticator.authServerClient.submitKeyRequest(
                params.userId,
                params.siteId
            )
            val attestationChallenge = attestationChallengeApiResponse.responseBody
            // An empty challenge ends the attempt before any key is generated.
            if (attestationChallenge.isEmpty()) throw AttestationChallengeError("Unable to retrieve attestation challenge")

            // The key pair is generated before the chain is loaded, and that chain is sent to the
            // server with the request.
            val keyPair = authenticator.keysStore.generateKeyPair(attestationChallenge.toByteArray(StandardCharsets.UTF_8))
            val certificateChain = authenticator.keysStore.loadCertificateChain()

            val issuer = DistinguishedName().apply {
                commonName = params.commonName
                serialNumber = params.userId
                country = params.countryName
                emailAddress = params.email
                state = params.stateOrProvince
                locality = params.localityName
                organization = params.organizationName
                organizationalUnit = params.organizationUnitName
            }

            val certificateMaker = CertRequestBuilder().apply {
                version = 3
            }.setSubject(issuer).apply {
                this.keyPair = keyPair
                extensions = listOf(
                    SubjectAltNameExtension(),
                    BasicConstraintsExtension(),
                    KeyCounter()
                )
            }

            val certificateRequest = certificateMaker.build()
            val attestationApiResponse: CertificateResponse = authenticator.authServerClient.submitAttestation(
                params.userId,
                params.siteId,
                params.sdkVer,
                certificateRequest,
                certificateChain
            )
            val certificateResponse = attestationApiResponse
            authenticator.keysStore.storeCertificate(certificateResponse.certificate)

            // The returned token replaces any token already held, whenever tokens are enabled.
            if (authenticator.isAuthTokenEnabled) {
                authenticator.authToken.value = certificateResponse.token
            }
            return Result.success(certificateResponse.certificate)
        } catch (e: TimeoutCancellationException) {
            authenticator.keysStore.cleanup()
            // A null result lets the retry loop start another attempt
            if (retryCounter.element < authenticator.timeoutRetryCount) {
                return null
            }
            return Result.failure(e)
        } catch (throwable: Throwable) {
            authenticator.keysStore.cleanup()
            return Result.failure(throwable)
        }
    }
}
