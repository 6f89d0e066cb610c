package com.solletix.core.models.accounts;

import androidx.annotation.NonNull;

/**
 * Ways to sign in or create an account besides the single sign-on providers.
 */
public final class SsoMethod {

    /** The app's own account forms, listed among the single sign-on providers by these ids. */
    public enum Type {
        HS_LOGIN("hs_login"),
        HS_ACCOUNT_CREATION("hs_account_creation");

        private final String id;

        Type(String id) {
            this.id = id;
        }

        @NonNull
        public String getId() {
            return id;
        }
    }

    private SsoMethod() {
    }
}
