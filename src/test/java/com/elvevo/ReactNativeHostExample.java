package com.elvevo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import app.accessibility.AccessibilitySettingsModule;
import app.colors.ColorSchemesKt;
import app.input.events.FocusedInputTextEvent;
import app.insets.KeyboardUtils;
import app.insets.MotionEventDeduplicator;
import app.insets.ScreenUtils;
import app.insets.ViewUtilsKt;
import app.logging.RuntimeLogger;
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

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import util.SpriteMesh;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does a React Native host's part without a JavaScript runtime: loads the packages, view managers
 * and Expo modules, creates a view, applies props through a delegate, sends a command, calls
 * the payments module and the library's helpers (colour schemes, insets, events, logging), printing
 * what each returns.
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

    for (int seed : new int[] {0xFF3366CC, 0xFFE0457B}) {
      for (boolean dark : new boolean[] {false, true}) {
        Map<String, String> colors = ColorSchemesKt.toColorMap(ColorSchemesKt.createScheme(seed, dark));
        System.out.printf("ColorSchemes seed #%06X %s: %d roles, primary %s, onPrimary %s, surface %s, tertiary %s%n", seed & 0xFFFFFF,
            dark ? "dark" : "light", colors.size(), colors.get("primary"), colors.get("onPrimary"), colors.get("surface"), colors.get("tertiary"));
      }
    }
    System.out.println("  isDarkMode: " + ColorSchemesKt.isDarkMode(app) + ", isDynamicColorAvailable: " + ColorSchemesKt.isDynamicColorAvailable());

    // ScrollStateEmitter's state map and FocusedInputTextEvent's payload are WritableNativeMaps, which
    // need React Native's native library (README); the parts that run without it:
    System.out.println("SpriteMesh: scroll offsets 630 px and 1575 px at density 2.625 are "
        + SpriteMesh.INSTANCE.pixelsToDp(630, 2.625f) + " and " + SpriteMesh.INSTANCE.pixelsToDp(1575, 2.625f) + " dp");
    FocusedInputTextEvent textEvent = new FocusedInputTextEvent(1, 42, "jeans");
    System.out.println("FocusedInputTextEvent for view 42: " + textEvent.getEventName() + ", coalescing key " + textEvent.getCoalescingKey());

    showSystemBars();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout content = new FrameLayout(activity);
    InputOverKeyboard input = new InputOverKeyboard(activity);
    content.addView(input);
    activity.setContentView(content);
    reactContext.onHostResume(activity);
    ThemedReactContext activityContext = new ThemedReactContext(reactContext, activity);
    System.out.println("ScreenUtils: safe area " + ScreenUtils.INSTANCE.getSafeAreaInsets(reactContext) + ", window height "
        + ScreenUtils.INSTANCE.getScreenHeight(reactContext) + " px, display " + ScreenUtils.INSTANCE.getScreenWidth(reactContext) + "x"
        + ScreenUtils.INSTANCE.getScreenHeightPixels(reactContext) + " px, portrait phone " + ScreenUtils.INSTANCE.isPortraitPhone(reactContext));
    System.out.println("ViewUtils: input's content view " + activity.getResources().getResourceEntryName(ViewUtilsKt.findContentView(input, activityContext).getId())
        + ", input inside it " + ViewUtilsKt.isDescendantOf(input, content));
    input.requestFocus();
    KeyboardUtils.INSTANCE.showKeyboard(input);
    InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
    System.out.println("KeyboardUtils: over a 300 px keyboard isImeVisible " + KeyboardUtils.INSTANCE.isImeVisible(input) + ", getImeHeight "
        + KeyboardUtils.INSTANCE.getImeHeight(input) + ", keyboard shown in the activity's own window " + KeyboardUtils.INSTANCE.isKeyboardShownInActivity(activityContext)
        + ", after showKeyboard the input method shows " + shadowOf(imm).isSoftInputVisible());
    boolean[] hidden = {false};
    KeyboardUtils.INSTANCE.hideKeyboard(input, () -> { hidden[0] = true; return kotlin.Unit.INSTANCE; });
    System.out.println("  hideKeyboard: input method shows " + shadowOf(imm).isSoftInputVisible() + ", callback run " + hidden[0] + " (it waits for the hide animation's end)");
    KeyboardUtils.INSTANCE.hideKeyboard(content, () -> { hidden[0] = true; return kotlin.Unit.INSTANCE; });
    System.out.println("  hideKeyboard on a view without the keyboard: callback run " + hidden[0]);

    MotionEventDeduplicator deduplicator = new MotionEventDeduplicator();
    MotionEvent down = MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
    MotionEvent up = MotionEvent.obtain(100, 180, MotionEvent.ACTION_UP, 10f, 10f, 0);
    System.out.println("MotionEventDeduplicator: down " + deduplicator.isNewEvent(down) + ", down again " + deduplicator.isNewEvent(down)
        + ", up " + deduplicator.isNewEvent(up) + ", down after up " + deduplicator.isNewEvent(down));

    ShadowLog.setLoggable("TRuntime.Cart", Log.DEBUG);
    RuntimeLogger.debug("Cart", "%d items", 3);
    RuntimeLogger.debugArgs("Cart", "%s x %d", "jeans", 2);
    RuntimeLogger.debug("Search", "query %s", "shirt");
    RuntimeLogger.info("Search", "%d results", 12);
    RuntimeLogger.warn("Cart", "voucher %s expired", "SPRING");
    RuntimeLogger.error("Cart", "100% off refused", new IllegalStateException("voucher"));
    System.out.println("RuntimeLogger (debug enabled for TRuntime.Cart only):");
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      if (item.tag.startsWith("TRuntime.")) {
        System.out.println("  " + "??VDIWEA".charAt(item.type) + " " + item.tag + ": " + item.msg + (item.throwable == null ? "" : " (" + item.throwable + ")"));
      }
    }
  }

  /** Robolectric's window shows no system bars unless its (non-public) system UI is told to: a status bar and three-button navigation. */
  static void showSystemBars() {
    try {
      Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
      Method forDisplay = systemUi.getMethod("systemUiForDefaultDisplay");
      Method setBehavior = systemUi.getMethod("setBehavior", Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"),
          Class.forName("org.robolectric.shadows.SystemUi$NavigationBarBehavior"));
      Field statusBar = systemUi.getField("STANDARD_STATUS_BAR");
      Field navigationBar = systemUi.getField("THREE_BUTTON_NAVIGATION");
      for (AccessibleObject member : List.of(forDisplay, setBehavior, statusBar, navigationBar)) member.setAccessible(true);
      setBehavior.invoke(forDisplay.invoke(null), statusBar.get(null), navigationBar.get(null));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** An input whose window holds a shown keyboard 300 px high, as a device's input method gives it (Robolectric's gives none). */
  static class InputOverKeyboard extends EditText {
    InputOverKeyboard(Context context) { super(context); }
    @Override public WindowInsets getRootWindowInsets() {
      return new WindowInsets.Builder(super.getRootWindowInsets()).setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300))
          .setVisible(WindowInsets.Type.ime(), true).build();
    }
  }

  static class ExpoPrintingPromise implements expo.modules.kotlin.Promise {
    String text;
    @Override public void resolve(Object value) { text = "resolved " + value; }
    @Override public void reject(String code, String message, Throwable cause) { text = "rejected " + code + ": " + message; }
  }
}
