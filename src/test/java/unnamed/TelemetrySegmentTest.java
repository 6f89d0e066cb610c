package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solletix.stubs.telemetry.TelemetryReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** A tracking segment recorded from sensor and touch input reaches the stand-in receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelemetrySegmentTest {

    @Test
    public void aTrackingSegmentCarriesItsSensorAndTouchSamplesToTheReceiver() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);

        try (TelemetryReceiver receiver = TelemetryReceiver.start()) {
            QuagoSettings settings = new QuagoSettings("app-token");
            settings.endpoint = receiver.url();
            QuagoManager manager = new QuagoManager();
            manager.initialize(activity, activity.getApplication(), settings);
            // The engine opens and closes its INIT segment at the start.
            JsonObject init = receiver.next(20_000);
            assertNotNull(init);
            assertEquals("INIT", init.getAsJsonObject("payload").get("seg_name").getAsString());

            manager.beginTracking("user-7");
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0.5f, 1.5f, 9.75f}).setTimestamp(1L).build());
            long now = SystemClock.uptimeMillis();
            manager.eventRecorder.recordMotion(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
            manager.eventRecorder.recordMotion(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12f, 24f, 0));
            // What the SDK's endTracking sends.
            manager.workHandler.sendEmptyMessage(9);

            // A user id also sends a USERID segment first; the tracking segment is mode 1.
            JsonObject segment = receiver.next(20_000);
            while (segment != null && segment.getAsJsonObject("payload").get("mode").getAsInt() != 1) {
                segment = receiver.next(20_000);
            }
            assertNotNull(segment);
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
}
