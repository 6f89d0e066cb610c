/*
 * Registers the payments module with React Native. The info provider advertises a single
 * TurboModule entry under NativePaymentsSpec.NAME, and getModule builds a PaymentsModule when the
 * runtime asks for that same name.
 */
package com.elvevo;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class PaymentsPackage extends BaseReactPackage {
  @Override
  public NativeModule getModule(String name, ReactApplicationContext reactContext) {
    // Any other name yields null, so this package supplies no other module; calling equals on name
    // requires it to be non-null.
    return name.equals(NativePaymentsSpec.NAME) ? new PaymentsModule(reactContext) : null;
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return () -> {
      // A new map is built on every provider call, with exactly one entry keyed and named by
      // NativePaymentsSpec.NAME.
      final Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();

      moduleInfos.put(
          NativePaymentsSpec.NAME,
          new ReactModuleInfo(
              NativePaymentsSpec.NAME,
              NativePaymentsSpec.NAME,
              false, // canOverrideExistingModule
              false, // needsEagerInit
              true, // hasConstants
              false, // isCxxModule
              true // isTurboModule
          ));
      return moduleInfos;
    };
  }
}
