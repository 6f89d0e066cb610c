package com.solletix.core.library.checkout;

import androidx.annotation.Nullable;

import com.solletix.core.models.accounts.Account;

/**
 * Why a checkout ended, and for which account (null when it is not known, e.g. when the app is
 * opened by a checkout-completion deep link).
 */
public class CheckoutCompletionReason {

    public enum Type {
        PAYMENT_SUCCEEDED,
        PAYMENT_FAILED,
        EXTERNAL_PAYMENT,
        COMPLETED_WITHOUT_PAYMENT,
        CANCELLED,
        FAILED;

        /** The lower-case name, as analytics events report it. */
        public String toStringRepresentation() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }

        /** Only a successful payment or a completion without payment places an order. */
        public boolean isSuccess() {
            return this == PAYMENT_SUCCEEDED || this == COMPLETED_WITHOUT_PAYMENT;
        }
    }

    public final Type type;
    @Nullable
    public final Account.AccountId accountId;

    public CheckoutCompletionReason(Type type, @Nullable Account.AccountId accountId) {
        this.type = type;
        this.accountId = accountId;
    }

    @Override
    public String toString() {
        return type.toStringRepresentation();
    }
}
