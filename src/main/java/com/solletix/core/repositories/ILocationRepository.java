package com.solletix.core.repositories;

/** The location data the screens ask for, as the application module binds it. */
public interface ILocationRepository {
}
