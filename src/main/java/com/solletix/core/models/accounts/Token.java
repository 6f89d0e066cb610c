package com.solletix.core.models.accounts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.util.SystemUtilProvider;

import java.util.Objects;

/**
 * An OAuth access token of an account, with the refresh token that renews it. The token expires
 * at {@link #expiresAt} (epoch millis) after a lifetime of {@link #lifeTimeMillis}; either may be
 * unknown (null).
 */
public class Token {
    @NonNull public final String accessToken;
    @Nullable public final String refreshToken;
    @NonNull public final String type;
    @Nullable public final Long lifeTimeMillis;
    @Nullable public final Long expiresAt;
    private final SystemUtilProvider systemUtilProvider;

    public Token(@NonNull String accessToken, @Nullable String refreshToken, @NonNull String type,
                 @Nullable Long lifeTimeMillis, @Nullable Long expiresAt, SystemUtilProvider systemUtilProvider) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.type = type;
        this.lifeTimeMillis = lifeTimeMillis;
        this.expiresAt = expiresAt;
        this.systemUtilProvider = systemUtilProvider;
    }

    /**
     * @return the milliseconds until the token expires (negative once expired), or null when the
     * expiry is unknown
     */
    @Nullable
    public Long remainingLifeTimeMillis() {
        if (expiresAt == null) {
            return null;
        }
        return expiresAt - systemUtilProvider.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Token token = (Token) o;
        return accessToken.equals(token.accessToken) && Objects.equals(refreshToken, token.refreshToken)
                && type.equals(token.type) && Objects.equals(expiresAt, token.expiresAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, refreshToken, type, expiresAt);
    }
}
