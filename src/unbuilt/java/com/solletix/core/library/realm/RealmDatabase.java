/*
 * Implements the database abstraction by delegating each operation to the single Realm instance
 * given at construction. Every object, query and transaction therefore belongs to that instance.
 */
package com.solletix.core.library.realm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import rx.Observable;
import rx.functions.Action1;

public class RealmDatabase implements Database {

    private final Realm realm;

    public RealmDatabase(Realm realm) {
        this.realm = realm;
    }

    @Override
    public void beginTransaction() {
        realm.beginTransaction();
    }

    @Override
    public void commitTransaction() {
        realm.commitTransaction();
    }

    @Override
    public void cancelTransaction() {
        realm.cancelTransaction();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E> E createObject(Class<E> clazz) {
        // The double cast lets callers pass any class, while Realm requires a RealmModel subtype;
        // a non-model class passes the compiler and is left for Realm to reject at run time.
        return (E) realm.createObject((Class<? extends RealmModel>) (Class<?>) clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return (E) realm.createObject((Class<? extends RealmModel>) (Class<?>) clazz, primaryKeyValue);
    }

    @Override
    public <E extends RealmModel> void delete(E obj) {
        RealmObject.deleteFromRealm(obj);
    }

    @Override
    public void deleteAll(RealmList list) {
        list.deleteAllFromRealm();
    }

    @Override
    public void executeTransaction(Action1<Database> transactionAction) {
        // If a transaction is already open, the action joins it, because Realm does not allow
        // nested beginTransaction calls. Otherwise Realm's executeTransaction opens a transaction,
        // commits it on return and cancels it if the action throws.
        if (realm.isInTransaction()) {
            transactionAction.call(this);
        }
        else {
            realm.executeTransaction(realm -> transactionAction.call(this));
        }
    }

    @Override
    public boolean isInTransaction() {
        return realm.isInTransaction();
    }

    @Override
    public void assertTransaction() {
        if (!isInTransaction()) {
            // This is thrown as an Error, so ordinary catch (Exception) blocks do not absorb it.
            throw new AssertionError("Database should be in a transaction");
        }
    }

    @Override
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return realm.where(clazz);
    }

    @Override
    public <E extends RealmModel> E copyFromDatabase(E realmObject) {
        // Returns an unmanaged copy detached from the Realm, which stays readable after the Realm
        // closes but no longer reflects later changes.
        return realm.copyFromRealm(realmObject);
    }

    @Override
    public <E extends RealmModel> E copyToDatabase(E object) {
        // This must run inside a transaction; the result is the managed object, not the argument
        // passed in.
        return realm.copyToRealm(object);
    }

    @Override
    public <E extends RealmModel> boolean isValid(E realmObject) {
        return RealmObject.isValid(realmObject);
    }

    @Override
    public <E extends RealmModel> Observable<E> asObservable(E realmObject) {
        return RealmObject.asObservable(realmObject);
    }
}
