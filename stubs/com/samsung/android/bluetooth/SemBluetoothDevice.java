// Stand-in for Samsung's BluetoothDevice extensions (semGetMetadata,
// semGetManufacturerDeviceIconIndex), which only Samsung's framework has. The callers keep the
// call; here it reaches the stock API: metadata keys are read with BluetoothDevice.getMetadata
// when the platform allows it, and a device without Samsung manufacturer data has no icon index.
package com.samsung.android.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class SemBluetoothDevice {
    private SemBluetoothDevice() {
    }

    /**
     * The key is a little-endian metadata id (two bytes); the stock getMetadata takes it as int.
     */
    public static byte[] semGetMetadata(BluetoothDevice device, byte[] key) {
        if (device == null || key == null || key.length == 0) {
            return null;
        }
        int id = 0;
        for (int i = key.length - 1; i >= 0; i--) {
            id = (id << 8) | (key[i] & 0xff);
        }
        try {
            return device.getMetadata(id);
        } catch (RuntimeException e) {
            // getMetadata needs BLUETOOTH_PRIVILEGED; an app without it reads no metadata.
            return null;
        }
    }

    /**
     * Samsung devices carry an icon index in their manufacturer data; other devices have none.
     */
    public static byte[] semGetManufacturerDeviceIconIndex(BluetoothDevice device) {
        return null;
    }
}
