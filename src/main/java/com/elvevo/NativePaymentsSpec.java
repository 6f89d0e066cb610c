/*
 * Declares the abstract React Native module contract, registered under the name "Payments". A
 * concrete subclass supplies the four JavaScript-callable operations, and each one reports back
 * through a Promise.
 */
package com.elvevo;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativePaymentsSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * PaymentsPackage matches on this value both to build the module and to describe it in its
   * module info.
   */
  public static final String NAME = "Payments";

  public NativePaymentsSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void canMakePayments(String requestId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void show(String requestId, ReadableMap jsDetails, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void complete(String requestId, Promise promise);

  /**
   * Unlike the other three operations, abort takes no request id.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void abort(Promise promise);
}
