/*
 * Answers account lookups by querying RealmAccount objects through the inherited Realm wrapper: by
 * primary key, by storefront plus active flag, or all at once. It also runs a storefront-wide
 * update inside one transaction, which is committed when the loop ends and cancelled if the action
 * throws.
 */
package com.solletix.core.library.realm;

import com.solletix.core.library.accounts.RealmAccount;
import com.solletix.core.models.accounts.Account;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.functions.Func1;

public class RealmAccountDatabase extends RealmDatabase implements AccountDatabase {
    public RealmAccountDatabase(Realm realm) {
        super(realm);
    }

    @Override
    public RealmAccount find(Account.AccountId accountId) {
        // RealmAccount.primaryKey turns the AccountId into the stored key; findFirst yields null
        // when nothing matches.
        return where(RealmAccount.class).equalTo("primaryKey", RealmAccount.primaryKey(accountId)).findFirst();
    }

    @Override
    public RealmAccount findActive(String storefrontIdentifier) {
        // If several active accounts share a storefront, whichever one the query yields first is
        // returned.
        return where(RealmAccount.class)
            .equalTo("storefrontIdentifier", storefrontIdentifier)
            .equalTo("active", true)
            .findFirst();
    }

    @Override
    public RealmResults<RealmAccount> getAllAccounts() {
        return where(RealmAccount.class).findAll();
    }

    @Override
    public boolean updateForStorefront(String storefrontIdentifier, Func1<RealmAccount, Boolean> action) {
        RealmResults<RealmAccount> realmAccounts = where(RealmAccount.class)
                .equalTo("storefrontIdentifier", storefrontIdentifier)
                .findAll();

        // With no matching accounts, no transaction is opened and false is returned.
        if (realmAccounts.size() > 0) {
            beginTransaction();
            boolean called = false;
            try {
                for (RealmAccount realmAccount : realmAccounts) {
                    // the action is no longer called once it returned true
                    called = called || action.call(realmAccount);
                }
            }
            catch (Exception e) {
                // Cancelling discards every change made by earlier action calls before the
                // exception propagates to the caller.
                cancelTransaction();
                throw e;
            }
            commitTransaction();
            return called;
        }
        else {
            return false;
        }
    }
}
