package com.solletix.core.repositories;

import android.location.Location;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

/** The device's location, as the application module gives it (fused location provider). */
public interface LocationProvider {

  Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken);

  /** Whether fine or coarse location may be read. */
  boolean isLocationPermissionGranted();
}
