/*
 * Static holder for a sensor listener that reports sudden changes in the summed three-axis
 * readings to ime, through SimpleIME.commitCorrectedWord. stop clears listening and unregisters
 * the shared listener from sensorManager when one is set. The single ShakeListener instance keeps
 * its last readings and timestamps across stop, so after a later registration its first event is
 * compared with readings from before the stop.
 */
package app.keyboard.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.midavia.all_keyboard_theam.Util.SimpleIME;

/**
 * Detects shake gestures from sensor events and passes their strength to SimpleIME.
 */
public class ShakeDetector {


public static SensorManager sensorManager = null;
public static Context context;

public static boolean listening = false;


public static void stop() {
	listening = false;
	try {
		if (sensorManager != null) {
			sensorManager.unregisterListener(listener);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}


public static SuggestionListener ime;

public static final SensorEventListener listener = new ShakeListener();

public static Boolean enabled;

public static class ShakeListener implements SensorEventListener {


  	public long lastTimestamp = 0L;
    public long lastShakeTime = 0L;

	public ShakeListener() {
	}

	public float lastX = 0,lastY = 0, lastZ = 0;
    @Override
    public void onSensorChanged(SensorEvent event) {
		long timestamp = event.timestamp;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // The first event only seeds the previous values and the shake time. A strong change
        // within 200 ms of that first event is therefore suppressed.
        if (lastTimestamp == 0) {
            try {
                lastTimestamp = timestamp;
                lastShakeTime = timestamp;
                lastX = x;
                lastY = y;
                lastZ = z;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (timestamp - lastTimestamp > 0) {
            try {
                // measure acceleration
                float accelChange = Math.abs(x + y + z - lastX - lastY - lastZ);

                float threshold = 15;

                if (Float.compare(accelChange, threshold) > 0) {
                    try {
                        // at most one shake per 200 ms; sensor timestamps are in nanoseconds
                        if (timestamp - lastShakeTime >= 200000000L) {
                            try {
                                ((SimpleIME) ime).commitCorrectedWord(accelChange);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // This is set on every change over the threshold, even one suppressed by
                        // the 200 ms window. The window therefore runs from the latest strong change.
                        lastShakeTime = timestamp;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                lastX = x;
                lastY = y;
                lastZ = z;
                lastTimestamp = timestamp;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

}
