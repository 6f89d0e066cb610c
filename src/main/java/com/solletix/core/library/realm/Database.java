/*
 * Abstracts access to a Realm store behind one interface. It covers transaction control, creating
 * and deleting objects, queries, copying objects into and out of the store, checking validity and
 * observing an object as an Rx Observable, so callers never touch Realm transactions directly.
 */
package com.solletix.core.library.realm;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;

import rx.Observable;
import rx.functions.Action1;

public interface Database {

    void beginTransaction();

    void commitTransaction();

    void cancelTransaction();

    <E> E createObject(Class<E> clazz);

    <E> E createObject(Class<E> clazz, Object primaryKey);

    <E extends RealmModel> void delete(E obj);

    void deleteAll(RealmList list);

    void executeTransaction(Action1<Database> action);

    boolean isInTransaction();

    void assertTransaction();

    <E extends RealmModel> RealmQuery<E> where(Class<E> clazz);

    <E extends RealmModel> E copyFromDatabase(E realmObject);

    <E extends RealmModel> E copyToDatabase(E object);

    <E extends RealmModel> boolean isValid(E realmObject);

    <E extends RealmModel> Observable<E> asObservable(E realmObject);
}
