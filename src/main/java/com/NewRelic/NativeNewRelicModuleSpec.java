/*
 * Declares the native module contract that JavaScript calls. It is an abstract React bridge module
 * that is also a TurboModule, and every operation is abstract and marked both @ReactMethod and
 * @TurboModuleMethod, so one concrete subclass serves whichever bridge the app runs. The only
 * concrete behaviour is naming the module. All methods return void, and the three that produce a
 * value (startInteraction, currentSessionId and isAgentStarted) hand it back through a Promise.
 * Structured input arrives as ReadableMap or ReadableArray, and every JavaScript number arrives as
 * double.
 */
package com.NewRelic;

import annotations.TurboModuleMethod;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeNewRelicModuleSpec extends ReactContextBaseJavaModule
    implements TurboModule {
  /**
   * JavaScript looks the module up by this exact string, so renaming it breaks the lookup on the
   * script side unless both sides change together.
   */
  public static final String NAME = "NRMModularAgent"; 

  public NativeNewRelicModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * opts is an untyped map, so the subclass alone decides which keys the agent honours; nothing
   * here validates token, region or opts.
   */
  @ReactMethod
  @TurboModuleMethod
  public abstract void startAgent(String token, String appVersionKey, String region, ReadableMap opts); 

  /**
   * No result can be returned directly because the method is void; the subclass must resolve or
   * reject the promise, or the JavaScript promise never settles.
   */
  @ReactMethod
  @TurboModuleMethod
  public abstract void startInteraction(String actionName, Promise promise);

  @ReactMethod
  @TurboModuleMethod
  public abstract void endInteraction(String actionId);

  @ReactMethod
  @TurboModuleMethod
  public abstract void recordHandledException(ReadableMap rnerror);

  @ReactMethod
  @TurboModuleMethod
  public abstract void recordMetric(String name, String category, double value, String countUnit, String valueUnit); 

  @ReactMethod
  @TurboModuleMethod
  public abstract void recordBreadcrumb(String name, ReadableMap attributes);

  @ReactMethod
  @TurboModuleMethod
  public abstract void recordCustomEvent(String eventType,
    String eventName,
    ReadableMap attributes);

  @ReactMethod
  @TurboModuleMethod
  public abstract void incrementAttribute(String name, double value);

  @ReactMethod
  @TurboModuleMethod
  public abstract void logAttributes(ReadableMap attributes);

  @ReactMethod
  @TurboModuleMethod
  public abstract void setUserId(String userId);

  @ReactMethod
  @TurboModuleMethod
  public abstract void removeAttribute(String name);

  @ReactMethod
  @TurboModuleMethod
  public abstract void removeAllAttributes();

  @ReactMethod
  @TurboModuleMethod
  public abstract void recordStack(String exceptionName,
              String version,
              String stackString,
              boolean isFatal,
              String cause);

  @ReactMethod
  @TurboModuleMethod
  public abstract void recordJavascriptError(String name,
              String message,
              String stackString,
              boolean isFatal,
              ReadableMap jsEngine);

  @ReactMethod
  @TurboModuleMethod
  public abstract void setJSAppVersion(String version);

  @ReactMethod
  @TurboModuleMethod
  public abstract void setInteractionName(String name);


  @ReactMethod
  @TurboModuleMethod
  public abstract void crashNow(String message);

  @ReactMethod
  @TurboModuleMethod
  public abstract void currentSessionId(Promise promise); 

  @ReactMethod
  @TurboModuleMethod
  public abstract void noticeNetworkFailure(String path, String method, double startTime, double endTime, String failure);

  /**
   * responseCode, times and byte counts come in as double; an implementation that needs int or
   * long must narrow them, e.g. 200.0 becomes 200, and a cast truncates any fractional part.
   */
  @ReactMethod
  @TurboModuleMethod
  public abstract void noticeHttpTransaction(String url, String method, double responseCode, double startTime, double endTime, double bytesSent, double bytesReceived, String responseBody);

  /**
   * Units are carried only by the parameter names (seconds here, megabytes and a plain count
   * below), and this class does no conversion.
   */
  @ReactMethod
  @TurboModuleMethod
  public abstract void setMaxEventBufferTime(double maxBufferTimeInSeconds);

  @ReactMethod
  @TurboModuleMethod
  public abstract void setMaxOfflineStorageSize(double megabytes);

  @ReactMethod
  @TurboModuleMethod
  public abstract void setMaxEventPoolSize(double maxSize);


  @ReactMethod
  @TurboModuleMethod
  public abstract void addHTTPHeadersTrackingFor(ReadableArray requestHeaderKeySet);

  @ReactMethod
  @TurboModuleMethod
  public abstract void networkRequestEnabled(boolean enabled);

  @ReactMethod
  @TurboModuleMethod
  public abstract void networkErrorRequestEnabled(boolean enabled);

  @ReactMethod
  @TurboModuleMethod
  public abstract void httpResponseBodyCaptureEnabled(boolean enabled);

  @ReactMethod
  @TurboModuleMethod
  public abstract void analyticsEventEnabled(boolean enabled);

  @ReactMethod
  @TurboModuleMethod
  public abstract void shutdown();

  @ReactMethod
  @TurboModuleMethod
  public abstract void isAgentStarted(Promise promise);

  @ReactMethod
  @TurboModuleMethod  
  public abstract void recordReplay();

  @ReactMethod
  @TurboModuleMethod
  public abstract void pauseReplay();

  /**
   * One setter per value type lets the subclass store each attribute with its JavaScript type
   * without inspecting the value at runtime.
   */
  @ReactMethod
  @TurboModuleMethod
  public abstract void setStringAttribute(String key, String value);
  
  @ReactMethod
  @TurboModuleMethod
  public abstract void setBoolAttribute(String key, boolean value);

  @ReactMethod
  @TurboModuleMethod
  public abstract void setNumberAttribute(String key, double value);
}
