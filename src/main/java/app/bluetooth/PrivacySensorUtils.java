package app.bluetooth;

import android.hardware.SensorPrivacyManager;

import java.util.ArrayList;

/**
 * The microphone privacy switch: the platform's SensorPrivacyManager, the sensor asked about, and
 * the listeners registered for its changes.
 */
public final class PrivacySensorUtils {
    public static final ArrayList registeredListeners = new ArrayList();
    public static final Class sensorPrivacyManagerClass = SensorPrivacyManager.class;
    public static final int sensorType = SensorPrivacyManager.Sensors.MICROPHONE;

    private PrivacySensorUtils() {
    }
}
