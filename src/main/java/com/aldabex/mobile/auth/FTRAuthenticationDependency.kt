package com.aldabex.mobile.auth

import com.aldabex.mobile.common.ftrjobmanager.Dependable
import com.aldabex.mobile.common.ftrjobmanager.FTRJobOptions
import kotlinx.coroutines.coroutineScope

/**
 * Satisfied once the device is authenticated; jobs that carry signed data wait on it.
 */
class FTRAuthenticationDependency(
    private val authenticator: MobileAuthenticator,
    private val params: AuthenticationParams,
) : Dependable {
    override val identifier: String = IDENTIFIER

    override suspend fun isSatisfied(options: Map<String, Any?>): Boolean = coroutineScope {
        val ftrAuthenticator = authenticator as? FTRMobileAuthenticator
        if (ftrAuthenticator == null) authenticator.authenticate(params).isSuccess
        else AuthenticationJobWaiter(ftrAuthenticator, params).waitForJob(this).isSuccess
    }

    companion object {
        const val IDENTIFIER = "authentication_dependency"
    }
}

fun <T> FTRJobOptions.Builder<T>.setRequireAuthentication(): FTRJobOptions.Builder<T> = apply {
    addDependencyRequirement(FTRJobOptions.DependencyRequirement(FTRAuthenticationDependency.IDENTIFIER))
}
