package com.solletix.core.repositories;

import com.solletix.core.models.orders.Order;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/** The order data the screens ask for, as the application module binds it. */
public interface IOrderRepository {

  /** A page of the signed-in account's orders, newest first, on the main thread. */
  Observable<List<Order>> getOrders(String cursor, String size);

  /** The account's orders of a status (such as ready for pickup) at a store, on the main thread. */
  Observable<List<Order>> getPickupOrders(String status, String storeId);

  /** One order with its lines, addresses and totals, on the main thread. */
  Observable<Order> getOrderDetails(String orderId);
}
