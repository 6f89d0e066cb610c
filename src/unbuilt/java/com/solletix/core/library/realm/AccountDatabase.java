package com.solletix.core.library.realm;

import com.solletix.core.library.accounts.RealmAccount;
import com.solletix.core.models.accounts.Account;

import io.realm.RealmResults;

import rx.functions.Func1;

/**
 * Account lookups and per-storefront updates on top of the generic database operations.
 */
public interface AccountDatabase extends Database {

    RealmAccount find(Account.AccountId accountId);

    /**
     * Returns the first active account of the storefront, or null if there is none.
     */
    RealmAccount findActive(String storefrontIdentifier);

    RealmResults<RealmAccount> getAllAccounts();

    /**
     * Within a transaction, calls the given action on the accounts of a storefront until
     * one call returns true.
     *
     * @return true if the action returned true for any account or false otherwise
     */
    boolean updateForStorefront(String storefrontIdentifier, Func1<RealmAccount, Boolean> action);
}
