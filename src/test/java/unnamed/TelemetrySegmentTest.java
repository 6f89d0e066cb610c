package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;

import com.aldabex.mobile.fortersdk.SdkSettingsHolder;
import com.aldabex.mobile.fortersdk.SensorType;
import com.aldabex.mobile.fortersdk.TrackingSdk;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.solletix.stubs.telemetry.TelemetryReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

/**
 * A tracking segment recorded through the device-signal SDK's bridge (TrackingSdk, its window
 * callback for touch, the engine's sensors) reaches the stand-in receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelemetrySegmentTest {

    @Test
    public void aTrackingSegmentCarriesItsSensorAndTouchSamplesToTheReceiver() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);

        // The engine is one per process; a start that an earlier test's app made is not this one.
        TrackingSdk.sdkCore.initialized = false;
        try (TelemetryReceiver receiver = TelemetryReceiver.start()) {
            SdkSettingsHolder holder = new SdkSettingsHolder("app-token");
            holder.settings.endpoint = receiver.url();
            holder.settings.touchSegmentDurationMillis = 100;
            TrackingSdk.initialize(activity, holder);
            // The bridge's lifecycle callbacks take the activity's resume.
            controller.start().resume().visible();
            // The engine opens and closes its INIT segment at the start.
            JsonObject init = receiver.next(20_000);
            assertNotNull(init);
            assertEquals("INIT", init.getAsJsonObject("payload").get("seg_name").getAsString());

            TrackingSdk.beginTracking("user-7");
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0.5f, 1.5f, 9.75f}).setTimestamp(1L).build());
            // Touches go through the window callback that the bridge put in place.
            Window.Callback window = activity.getWindow().getCallback();
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12f, 24f, 0));
            // The engine's touch check (every 100 ms here) runs on the looper clock.
            ShadowSystemClock.advanceBy(Duration.ofMillis(200));
            TrackingSdk.endTracking();

            // A user id also sends a USERID segment; the first touch sends a TOUCH segment; the
            // tracking segment is mode 1.
            JsonObject segment = null;
            boolean touchSegment = false;
            while (segment == null || !touchSegment) {
                JsonObject next = receiver.next(20_000);
                assertNotNull(next);
                JsonObject nextPayload = next.getAsJsonObject("payload");
                touchSegment |= new JsonPrimitive("TOUCH").equals(nextPayload.get("seg_name"));
                if (nextPayload.get("mode").getAsInt() == 1) {
                    segment = next;
                }
            }
            assertEquals("app-token", segment.get("app_token").getAsString());
            assertEquals("user-7", segment.get("user_id").getAsString());
            assertEquals(2, segment.get("cnt_motion").getAsInt());
            JsonObject payload = segment.getAsJsonObject("payload");
            JsonArray motion = payload.getAsJsonArray("motion");
            assertEquals(MotionAction.DOWN.code, motion.get(0).getAsJsonArray().get(2).getAsInt());
            assertEquals(12.0, motion.get(1).getAsJsonArray().get(4).getAsDouble(), 0.0);
            JsonArray accelerometerSample = payload.getAsJsonArray("accelerometer").get(0).getAsJsonArray();
            assertEquals(9.75, accelerometerSample.get(3).getAsDouble(), 0.0);
        }
    }

    @Test
    public void disablingASensorTypeUnregistersEverySensorOfThatType() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // A device with two accelerometers, e.g. a wake-up one beside the plain one.
        Sensor first = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor second = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(first);
        shadowOf(sensors).addSensor(second);

        TrackingSdk.sdkCore.initialized = false;
        try (TelemetryReceiver receiver = TelemetryReceiver.start()) {
            SdkSettingsHolder holder = new SdkSettingsHolder("app-token");
            holder.settings.endpoint = receiver.url();
            TrackingSdk.initialize(activity, holder);
            controller.start().resume().visible();
            BiometricSensorManager manager = TrackingSdk.sdkCore.biometricSensorManager;
            assertTrue(shadowOf(sensors).hasListener(manager, first) && shadowOf(sensors).hasListener(manager, second));

            manager.disableSensors(SensorType.ACCELEROMETER);
            assertFalse(shadowOf(sensors).hasListener(manager, first));
            assertFalse(shadowOf(sensors).hasListener(manager, second));
            controller.pause().stop();
        }
    }

    @Test
    public void aValueThatFailsToEncodeLeavesNoTextForTheNextEncode() {
        EventBuffer buffer = new EventBuffer();
        HashMap<String, Object> failing = new HashMap<>();
        failing.put("values", new float[]{9.75f});
        assertNull(buffer.encode(failing));
        HashMap<String, Object> next = new HashMap<>();
        next.put("mode", 1);
        assertEquals("{\"mode\":1}", buffer.encode(next));
    }

    @Test
    public void aRequestWithNonAsciiTextReachesTheReceiverIntact() throws Exception {
        try (TelemetryReceiver receiver = TelemetryReceiver.start()) {
            ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(gzipped)) {
                gzip.write("{}".getBytes());
            }
            RetryPolicyBuilder builder = new RetryPolicyBuilder();
            builder.url = receiver.url();
            NetworkManager network = new NetworkManager(new RetryPolicy(builder));
            network.handler.sendMessage(Message.obtain(network.handler, 1, new NetworkRequest(network.endpoint,
                    "{\"app_token\":\"app-token\",\"user_id\":\"Zo\u00eb\",\"payload\":\""
                            + Base64.getEncoder().encodeToString(gzipped.toByteArray()) + "\"}")));
            JsonObject segment = receiver.next(20_000);
            network.thread.quit();
            assertNotNull(segment);
            assertEquals("Zo\u00eb", segment.get("user_id").getAsString());
        }
    }
}
