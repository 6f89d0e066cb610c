/*
 * Stand-in for Play services' fused location provider (play-services-location), which answers
 * only through Google Play services, absent under Robolectric: a Robolectric shadow of
 * LocationServices (named in src/test/resources/robolectric.properties) whose fused client answers
 * getCurrentLocation and getLastLocation with the device's last GPS fix, as Robolectric's location
 * manager holds it (a test gives it with ShadowLocationManager.simulateLocation), or fails as
 * Play services does without the fine or coarse location permission. Its other calls throw.
 */
package com.solletix.stubs.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {

  @Implementation
  protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
        new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
          switch (method.getName()) {
            case "getCurrentLocation":
            case "getLastLocation":
              if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                  && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return Tasks.forException(new SecurityException("No location permission"));
              }
              return Tasks.forResult(context.getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER));
            case "toString":
              return "fused location stand-in";
            default:
              throw new UnsupportedOperationException(method.getName() + " is not in the fused location stand-in");
          }
        });
  }
}
