package com.solletix.core.library.realm;

import io.realm.annotations.RealmModule;

/**
 * Library Realm module covering all Realm model classes of this library.
 */
@RealmModule(library = true, allClasses = true)
public class SolletixRealmModule {
}
