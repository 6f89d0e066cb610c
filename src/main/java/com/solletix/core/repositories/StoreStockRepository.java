package com.solletix.core.repositories;

import android.location.Location;

import androidx.annotation.Nullable;

import com.solletix.core.models.storelocator.StoreAvailability;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The stock of products in the physical stores. Its implementation (LiveStoreStockRepository,
 * bound by the application module) asks the API; the request names the product and where to
 * look.
 */
public interface StoreStockRepository {

  /** The product's stock in each store the request finds, in the API's order. */
  Observable<List<StoreAvailability>> getStoreAvailability(StoreAvailabilityRequestParams params);

  /**
   * A store availability request for one product: near an address, else near a location, else
   * anywhere; optionally within a distance (km) of it.
   */
  final class StoreAvailabilityRequestParams {
    private final String productId;
    @Nullable private final String address;
    @Nullable private final Location location;
    @Nullable private final Integer maxDistance;

    public StoreAvailabilityRequestParams(
        String productId, @Nullable String address, @Nullable Location location, @Nullable Integer maxDistance) {
      this.productId = productId;
      this.address = address;
      this.location = location;
      this.maxDistance = maxDistance;
    }

    public String getProductId() {
      return productId;
    }

    @Nullable
    public String getAddress() {
      return address;
    }

    @Nullable
    public Location getLocation() {
      return location;
    }

    @Nullable
    public Integer getMaxDistance() {
      return maxDistance;
    }
  }
}
