package com.solletix.core.library.datacore

import com.solletix.core.models.accounts.Token
import com.solletix.core.util.SystemUtilProvider

/**
 * Turns the token endpoint's answer into a [Token] whose expiry is counted from now.
 */
object TokenParser {

    /**
     * expires_in (seconds) becomes the lifetime in millis and an expiry time from the provider's
     * clock; without expires_in both stay unknown. A missing token type is taken as "bearer".
     */
    @JvmStatic
    fun parse(jsonToken: com.solletix.core.jsonmodels.Token, systemUtilProvider: SystemUtilProvider): Token {
        val lifeTimeMillis = jsonToken.expires_in?.let { it * 1000 }
        val expiresAt = lifeTimeMillis?.let { systemUtilProvider.currentTimeMillis() + it }
        return Token(
            jsonToken.access_token,
            jsonToken.refresh_token,
            jsonToken.token_type ?: "bearer",
            lifeTimeMillis,
            expiresAt,
            systemUtilProvider,
        )
    }
}
