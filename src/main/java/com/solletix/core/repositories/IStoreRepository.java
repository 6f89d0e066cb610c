package com.solletix.core.repositories;

/** The store data the screens ask for, as the application module binds it. */
public interface IStoreRepository {
}
