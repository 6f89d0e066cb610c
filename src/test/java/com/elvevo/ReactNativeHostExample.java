package com.elvevo;

import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.accessibility.AccessibilitySettingsModule;
import app.places.GooglePlacesModule;
import app.viewmanagers.DefaultViewManager;
import app.viewmanagers.ResponseListViewManager;

import com.NewRelic.SessionReplayReactNativeBlockViewManager;
import com.NewRelic.SessionReplayReactNativeMaskViewManager;
import com.NewRelic.SessionReplayReactNativeUnMaskViewManager;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;
import com.facebook.react.views.view.ReactViewManager;
import com.newrelic.agent.android.R;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.modules.ModuleDefinitionData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Does a React Native host's part without a JavaScript runtime: loads the packages, view managers
 * and Expo modules, creates a view, applies props through a delegate, sends a command and calls
 * the payments module, printing what each returns.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeHostExample {

  /** A response list view manager that prints what its delegate hands it. */
  static class PrintingResponseList extends SimpleViewManager<View> implements app.viewmanagers.ResponseListSetters<View> {
    @Override public String getName() { return "ResponseList"; }
    @Override protected View createViewInstance(ThemedReactContext context) { return new View(context); }
    @Override public void setMaxMessagesCount(View view, int value) { System.out.println("  setMaxMessagesCount(" + value + ")"); }
    @Override public void setTrackActions(View view, boolean value) { System.out.println("  setTrackActions(" + value + ")"); }
    @Override public void setScrollDelay(View view, int value) { System.out.println("  setScrollDelay(" + value + ")"); }
    @Override public void setPlaceholderId(View view, String value) { System.out.println("  setPlaceholderId(" + value + ")"); }
    @Override public void setCustomFilterActive(View view, boolean value) { System.out.println("  setCustomFilterActive(" + value + ")"); }
    @Override public void setCustomSortActive(View view, boolean value) { System.out.println("  setCustomSortActive(" + value + ")"); }
    @Override public void setOverrideDefaultBehavior(View view, boolean value) { System.out.println("  setOverrideDefaultBehavior(" + value + ")"); }
    @Override public void filterResponse(View view, String message) { System.out.println("  filterResponse(" + message + ")"); }
    @Override public void sortResponse(View view, String message) { System.out.println("  sortResponse(" + message + ")"); }
  }

  @Test
  public void run() {
    // Without the native feature-flag library, React Native reads its flags' defaults on the JVM.
    ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
    Context app = ApplicationProvider.getApplicationContext();
    ReactApplicationContext reactContext = new BridgeReactContext(app);
    ThemedReactContext themed = new ThemedReactContext(reactContext, app);

    PaymentsPackage payments = new PaymentsPackage();
    System.out.println("PaymentsPackage modules: " + payments.getReactModuleInfoProvider().getReactModuleInfos().keySet());
    NativeModule module = payments.getModule(NativePaymentsSpec.NAME, reactContext);
    System.out.println("getModule(Payments): " + module.getClass().getName() + " named " + module.getName());

    for (ReactViewManager manager : List.of(new SessionReplayReactNativeBlockViewManager(),
        new SessionReplayReactNativeMaskViewManager(), new SessionReplayReactNativeUnMaskViewManager())) {
      ReactViewGroup view = manager.createViewInstance(themed);
      System.out.println(manager.getName() + " creates " + view.getClass().getSimpleName()
          + " with privacy tag " + view.getTag(R.id.newrelic_privacy));
    }

    SessionReplayReactNativeBlockViewManager blockManager = new SessionReplayReactNativeBlockViewManager();
    ReactViewGroup block = blockManager.createViewInstance(themed);
    new DefaultViewManager(blockManager).setProperty(block, "opacity", 0.25);
    System.out.println("opacity 0.25 through DefaultViewManager: view alpha " + block.getAlpha());

    PrintingResponseList responseList = new PrintingResponseList();
    ResponseListViewManager delegate = new ResponseListViewManager(responseList);
    View list = responseList.createViewInstance(themed);
    System.out.println("ResponseList props {maxMessagesCount: 50, trackActions: null}:");
    delegate.setProperty(list, "maxMessagesCount", 50.0);
    delegate.setProperty(list, "trackActions", null);
    System.out.println("ResponseList command sortResponse(\"newest\"):");
    delegate.receiveCommand(list, "sortResponse", JavaOnlyArray.of("newest"));

    NativePaymentsSpec paymentsModule = (NativePaymentsSpec) module;
    RecordingPromise canPay = new RecordingPromise();
    paymentsModule.canMakePayments("order-1", canPay);
    System.out.println("Payments.canMakePayments: " + canPay);
    RecordingPromise shown = new RecordingPromise();
    paymentsModule.show("order-1", null, shown);
    System.out.println("Payments.show: " + shown);
    RecordingPromise aborted = new RecordingPromise();
    paymentsModule.abort(aborted);
    System.out.println("Payments.abort: " + aborted);

    AccessibilitySettingsModule a11y = new AccessibilitySettingsModule();
    a11y.setAppContext(new AppContext(app, (name, body) -> {
      System.out.println("  event " + name + " " + body);
      return kotlin.Unit.INSTANCE;
    }));
    ModuleDefinitionData a11yDefinition = a11y.definition();
    System.out.println("Expo module " + a11yDefinition.getName() + " events " + a11yDefinition.getEventNames());
    System.out.println("  getMotionSettings: " + a11yDefinition.call("getMotionSettings"));
    System.out.println("  getReduceMotionEnabled: " + a11yDefinition.call("getReduceMotionEnabled"));

    GooglePlacesModule places = new GooglePlacesModule();
    places.setAppContext(new AppContext(app, (name, body) -> kotlin.Unit.INSTANCE));
    ModuleDefinitionData placesDefinition = places.definition();
    ExpoPrintingPromise fetched = new ExpoPrintingPromise();
    placesDefinition.callAsync("fetchPlaceByID", fetched, "place-1");
    System.out.println("Expo module " + placesDefinition.getName() + " fetchPlaceByID before initialize: " + fetched.text);
  }

  static class ExpoPrintingPromise implements expo.modules.kotlin.Promise {
    String text;
    @Override public void resolve(Object value) { text = "resolved " + value; }
    @Override public void reject(String code, String message, Throwable cause) { text = "rejected " + code + ": " + message; }
  }
}
