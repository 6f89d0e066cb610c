package com.solletix.core.models.api.responses;

import androidx.annotation.NonNull;

import com.solletix.core.library.reactive.helpers.RequestOnSubscribe.HttpErrorThrowable;

/**
 * The result of activating an account: {@link #type} is {@link #SUCCESS}, {@link #TOKEN_EXPIRED},
 * {@link #NOT_IMPLEMENTED} (the server has no activation) or {@link #UNKNOWN}.
 */
public final class AccountActivationResponse {
    public static final int UNKNOWN = -1;
    public static final int SUCCESS = 0;
    public static final int TOKEN_EXPIRED = 1;
    public static final int NOT_IMPLEMENTED = 2;

    public static final AccountActivationResponse INSTANCE_SUCCESS = new AccountActivationResponse(SUCCESS);
    public static final AccountActivationResponse INSTANCE_UNKNOWN = new AccountActivationResponse(UNKNOWN);

    public final int type;

    private AccountActivationResponse(int type) {
        this.type = type;
    }

    /**
     * 404 and 501 mean the server does not offer activation; 400, 401, 403 and 410 mean the
     * activation token is no longer valid; anything else is unknown.
     */
    @NonNull
    public static AccountActivationResponse fromHttpError(@NonNull HttpErrorThrowable error) {
        switch (error.code()) {
            case 404:
            case 501:
                return new AccountActivationResponse(NOT_IMPLEMENTED);
            case 400:
            case 401:
            case 403:
            case 410:
                return new AccountActivationResponse(TOKEN_EXPIRED);
            default:
                return INSTANCE_UNKNOWN;
        }
    }
}
