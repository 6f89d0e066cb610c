/*
 * Abstract React Native module spec, registered under the name TrueSheetModule, declaring the
 * asynchronous methods JavaScript calls to present, resize and dismiss sheets and to handle back
 * presses. Every method is abstract and reports its outcome through the Promise it receives, so a
 * subclass supplies all behavior.
 */
package com.pelvenex.truesheet;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import annotations.TurboModuleMethod;

public abstract class NativeTrueSheetModuleSpec extends ReactContextBaseJavaModule implements TurboModule {

    public static final String NAME = "TrueSheetModule";

    public NativeTrueSheetModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * JavaScript numbers reach native code as double, so sheet references and detent indexes are
     * typed double here.
     */
    @ReactMethod
    @TurboModuleMethod
    public abstract void presentByRef(double sheetRef, double index, boolean moveToTop, Promise promise);

    @ReactMethod
    @TurboModuleMethod
    public abstract void resizeByRef(double sheetRef, double index, Promise promise);

    @ReactMethod
    @TurboModuleMethod
    public abstract void handleBackPress(double sheetRef, Promise promise);

    @ReactMethod
    @TurboModuleMethod
    public abstract void dismissByRef(double sheetRef, boolean popStack, Promise promise);

    @ReactMethod
    @TurboModuleMethod
    public abstract void dismissStackByRef(double groupRef, boolean animated, Promise promise);

    @ReactMethod
    @TurboModuleMethod
    public abstract void dismissAll(boolean animated, Promise promise);
}
