package com.solletix.core.models.accounts;

import androidx.annotation.Nullable;

import com.solletix.core.jsonmodels.Account;
import com.solletix.core.jsonmodels.Address;

import java.util.List;
import java.util.Map;

/**
 * The personal details and address of an account, as the account form edits them.
 */
public interface AccountInfo {
    @Nullable String getFirstName();

    @Nullable String getLastName();

    @Nullable String getTelephone();

    @Nullable String getStreet();

    @Nullable String getHouseNumber();

    @Nullable String getHouseNumberAddition();

    @Nullable String getPostalCode();

    @Nullable String getCity();

    @Nullable String getState();

    /** The country code, e.g. "NL". */
    @Nullable String getCountry();

    @Nullable String getCompany();

    @Nullable Map<String, Object> getAccountCustomProperties();

    @Nullable Map<String, Object> getAddressCustomProperties();

    @Nullable String getEmail();

    @Nullable List<String> getUserSegments();

    @Nullable String getWishListId();

    /** Customer ids to pass to analytics, by name; null when there are none. */
    @Nullable Map<String, String> getCustomerIdsForAnalytics();

    /**
     * Turns account details into the account JSON the account endpoint is patched with.
     */
    final class AccountAdapter {
        private final Account account;

        public AccountAdapter(AccountInfo info) {
            account = new Account();
            account.setFirst_name(info.getFirstName());
            account.setLast_name(info.getLastName());
            account.setCustom(info.getAccountCustomProperties());
            Address address = new Address();
            address.setFirst_name(info.getFirstName());
            address.setLast_name(info.getLastName());
            address.setTelephone(info.getTelephone());
            address.setCompany(info.getCompany());
            address.setStreet(info.getStreet());
            address.setHouse_number(info.getHouseNumber());
            address.setAddition(info.getHouseNumberAddition());
            address.setPostal_code(info.getPostalCode());
            address.setCity(info.getCity());
            address.setState(info.getState());
            address.setCountry_id(info.getCountry());
            address.setCustom(info.getAddressCustomProperties());
            account.setAddress(address);
        }

        /**
         * The checkout address becomes the new account's address, under the names given at sign-up.
         */
        public AccountAdapter(AccountPatchAfterCreate prefill, @Nullable String firstName, @Nullable String lastName) {
            account = new Account();
            account.setFirst_name(firstName);
            account.setLast_name(lastName);
            Address address = prefill.getAddress();
            if (address.getFirst_name() == null) address.setFirst_name(firstName);
            if (address.getLast_name() == null) address.setLast_name(lastName);
            account.setAddress(address);
        }

        public Account getAccount() {
            return account;
        }
    }
}
