/*
 * Stores a token's fields as nullable columns embedded in the account row and turns them back into
 * a Token on read.
 */
package com.solletix.core.library.room.entities.account

import androidx.room.ColumnInfo
import com.solletix.core.models.accounts.Token
import com.solletix.core.util.SystemUtilProvider

data class RoomToken(
    @ColumnInfo(name = "access_token") val accessToken: String?,
    @ColumnInfo(name = "refresh_token") val refreshToken: String?,
    val type: String?,
    @ColumnInfo(name = "expires_at") val expiresAt: Long?,
    @ColumnInfo(name = "life_time_millis") val lifeTimeMillis: Long?
) {
    /**
     * Rebuilt on each access. A missing access token or type yields null even if other columns are
     * set, while the refresh token and both times may stay null.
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
