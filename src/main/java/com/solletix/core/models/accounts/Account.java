package com.solletix.core.models.accounts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.models.loyalty.LoyaltyInfo;

import java.util.Objects;

/**
 * An account of one storefront: a guest (no handle) or a signed-in customer.
 */
public interface Account {

    @NonNull
    AccountId getId();

    boolean isActive();

    boolean isGuest();

    @Nullable
    String getHandle();

    @NonNull
    String getStorefrontIdentifier();

    @Nullable
    String getCartId();

    @Nullable
    Token getToken();

    @Nullable
    LoyaltyInfo getLoyalty();

    @Nullable
    String getMembershipBarcode();

    @Nullable
    String getMembershipBarcodeType();

    @Nullable
    String getVisitorId();

    @Nullable
    String getUserWishListId();

    /** Whether the account may still be read; a stored account here is a loaded value that no later write invalidates. */
    default boolean isValid() {
        return true;
    }

    /**
     * Identifies an account by storefront and handle; the guest of a storefront has no handle.
     */
    final class AccountId {
        @NonNull public final String storefrontIdentifier;
        @Nullable public final String handle;
        public final boolean isGuest;

        public AccountId(@NonNull String storefrontIdentifier, @Nullable String handle) {
            this.storefrontIdentifier = storefrontIdentifier;
            this.handle = handle;
            this.isGuest = handle == null;
        }

        public static AccountId guestID(@NonNull String storefrontIdentifier) {
            return new AccountId(storefrontIdentifier, null);
        }

        /**
         * The database key: the storefront, then the handle or "guest", e.g. "nl_NL/jane@example.com".
         */
        @NonNull
        public String primaryKeyFromAccountId() {
            return storefrontIdentifier + "/" + (isGuest ? "guest" : handle);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AccountId other = (AccountId) o;
            return storefrontIdentifier.equals(other.storefrontIdentifier) && Objects.equals(handle, other.handle);
        }

        @Override
        public int hashCode() {
            return Objects.hash(storefrontIdentifier, handle);
        }

        /** The OAuth grant type the account's token was obtained with: "guest" or "password". */
        @NonNull
        public String grantType() {
            return isGuest ? "guest" : "password";
        }

        @NonNull
        @Override
        public String toString() {
            return "AccountId(" + primaryKeyFromAccountId() + ")";
        }
    }
}
