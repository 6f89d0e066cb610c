package com.solletix.core.repositories;

/** The order data the screens ask for, as the application module binds it. */
public interface IOrderRepository {
}
