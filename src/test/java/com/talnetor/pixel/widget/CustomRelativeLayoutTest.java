/*
 * Checks that CustomRelativeLayout turns against the device's rotation, which it reads from
 * accelerometer events that Robolectric sends to registered listeners, and that it stops turning
 * once detached. The sensor is added to the activity's shadow SensorManager before the layout is
 * built, and the fields keep it for the send helpers.
 */
package com.talnetor.pixel.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CustomRelativeLayoutTest {

    private Sensor accelerometer;
    private ShadowSensorManager sensors;

    private void send(float... gravity) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, gravity).build());
    }

    /** Sends the accelerometer's gravity reading of an upright device turned by degrees. */
    private void turn(int degrees) {
        double a = Math.toRadians(degrees);
        // Gravity seen by an upright device turned by angle a is x = -9.81·sin a and y = 9.81·cos
        // a. For example, 90 degrees gives about (-9.81, 0).
        send((float) (-9.81 * Math.sin(a)), (float) (9.81 * Math.cos(a)), 0);
    }

    @Test
    public void turnsAgainstTheDeviceWhileAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        CustomRelativeLayout layout =
                new CustomRelativeLayout(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(layout);

        turn(0);
        assertEquals(0f, layout.getRotation(), 0f);
        turn(90);
        assertEquals(-90f, layout.getRotation(), 0f);
        // At 45 degrees the rotation stays at -90, and so does a flat reading with gravity only on
        // z. In both cases the layout keeps its last quarter-turn value.
        turn(45);
        assertEquals(-90f, layout.getRotation(), 0f);
        send(0, 0, 9.81f); // lying flat
        assertEquals(-90f, layout.getRotation(), 0f);
        turn(270);
        assertEquals(-270f, layout.getRotation(), 0f);
        turn(180);
        assertEquals(-180f, layout.getRotation(), 0f);

        // Replacing the content detaches the layout, so a later reading must no longer change its
        // rotation.
        activity.setContentView(new View(activity));
        turn(0);
        assertEquals(-180f, layout.getRotation(), 0f);
    }
}
