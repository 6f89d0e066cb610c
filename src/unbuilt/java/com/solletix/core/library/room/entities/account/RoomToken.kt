package com.solletix.core.library.room.entities.account

import com.solletix.core.models.accounts.Token
import com.solletix.core.util.SystemUtilProvider

internal data class RoomToken(
    val accessToken: String?,
    val refreshToken: String?,
    val type: String?,
    val expiresAt: Long?,
    val lifeTimeMillis: Long?
) {
    /**
     * Requires both access token and type; refresh token and timing fields may be null in the
     * returned token.
     */
    val token: Token?
        get() =
            if (this.accessToken == null || this.type == null) {
                null
            } else {
                Token(
                    this.accessToken,
                    this.refreshToken,
                    this.type,
                    lifeTimeMillis,
                    this.expiresAt,
                    SystemUtilProvider.ANDROID)
            }
}
