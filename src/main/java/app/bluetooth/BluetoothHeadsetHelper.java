package app.bluetooth;

import android.app.ActivityThread;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Holds the headset (HFP) and A2DP profile proxies of the default Bluetooth adapter and answers
 * questions about the connected headset: whether it is a Samsung (Galaxy Buds) device, which
 * device to use, and opening or closing its SCO audio link for the microphone.
 *
 * The proxies are requested once, when the class is first used, with the application context.
 * Samsung devices are told apart by their advertised name ("Galaxy ..." / "Samsung ...";
 * Buds by "Buds" in the name).
 */
public final class BluetoothHeadsetHelper {

    private static final String TAG = "BTHeadsetInfo";

    /** Completes with the headset proxy once it is connected. */
    public static volatile CompletableFuture<BluetoothHeadset> headsetProxyFuture = new CompletableFuture<>();

    /** Completes with the A2DP proxy once it is connected. */
    public static volatile CompletableFuture<BluetoothA2dp> a2dpProxyFuture = new CompletableFuture<>();

    /** Completes with true once the headset proxy is connected. */
    public static volatile CompletableFuture<Boolean> proxyFuture = new CompletableFuture<>();

    /** Whether the headset proxy is connected now. */
    public static volatile boolean proxyConnected;

    /** The connected headset proxy (the profile that carries SCO audio), null while not connected. */
    public static volatile BluetoothHeadset scoProfile;

    /** Who asked for SCO audio and has not released it yet. */
    private static final Set<Object> scoOwners = new HashSet<>();

    private static BluetoothDevice scoDevice;

    private static final BluetoothProfile.ServiceListener LISTENER = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.HEADSET) {
                BluetoothHeadset headset = (BluetoothHeadset) proxy;
                scoProfile = headset;
                proxyConnected = true;
                headsetProxyFuture.complete(headset);
                proxyFuture.complete(Boolean.TRUE);
                Logger3.info(TAG, "headset proxy connected");
            } else if (profile == BluetoothProfile.A2DP) {
                a2dpProxyFuture.complete((BluetoothA2dp) proxy);
                Logger3.info(TAG, "a2dp proxy connected");
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            // A later reconnect completes fresh futures.
            if (profile == BluetoothProfile.HEADSET) {
                proxyConnected = false;
                scoProfile = null;
                headsetProxyFuture = new CompletableFuture<>();
                proxyFuture = new CompletableFuture<>();
                Logger3.info(TAG, "headset proxy disconnected");
            } else if (profile == BluetoothProfile.A2DP) {
                a2dpProxyFuture = new CompletableFuture<>();
                Logger3.info(TAG, "a2dp proxy disconnected");
            }
        }
    };

    static {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Context context = ActivityThread.currentApplication();
        if (adapter == null || context == null) {
            Logger3.warn(TAG, "no bluetooth adapter or application, proxies not requested");
        } else {
            adapter.getProfileProxy(context, LISTENER, BluetoothProfile.HEADSET);
            adapter.getProfileProxy(context, LISTENER, BluetoothProfile.A2DP);
        }
    }

    private BluetoothHeadsetHelper() {
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isSamsungDevice(BluetoothDevice device) {
        String name = nameOf(device);
        return name != null && (name.startsWith("Galaxy") || name.startsWith("Samsung")
                || name.startsWith("SAMSUNG"));
    }

    public static boolean isBudDevice(BluetoothDevice device) {
        String name = nameOf(device);
        return isSamsungDevice(device) && name.contains("Buds");
    }

    public static boolean isSamsungBudDevice(BluetoothDevice device) {
        return isBudDevice(device);
    }

    /** A Buds device whose A2DP (media audio) link is connected. */
    public static boolean isBudDeviceActive(BluetoothDevice device) {
        BluetoothA2dp a2dp = a2dpProxyFuture.getNow(null);
        return a2dp != null && isBudDevice(device)
                && a2dp.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
    }

    /** The first device connected through the headset profile, or null when none is. */
    public static BluetoothDevice getConnectedDevice() throws ProxyException {
        List<BluetoothDevice> devices = connectedDevices(headset());
        return devices.isEmpty() ? null : devices.get(0);
    }

    public static BluetoothDevice getConnectedHeadset() throws ProxyException {
        return getConnectedDevice();
    }

    public static BluetoothDevice getHeadsetDevice() throws ProxyException {
        return getConnectedDevice();
    }

    /** Among the connected headsets, a Buds device first, else the first one; null when none. */
    public static BluetoothDevice getHighPriorityDevice() throws ProxyException {
        List<BluetoothDevice> devices = connectedDevices(headset());
        for (BluetoothDevice device : devices) {
            if (isBudDevice(device)) {
                return device;
            }
        }
        return devices.isEmpty() ? null : devices.get(0);
    }

    /** The A2DP device that is playing, else the first connected one; null when none or no proxy. */
    public static BluetoothDevice getA2dpDevice() {
        BluetoothA2dp a2dp = a2dpProxyFuture.getNow(null);
        if (a2dp == null) {
            return null;
        }
        List<BluetoothDevice> devices = connectedDevices(a2dp);
        for (BluetoothDevice device : devices) {
            if (a2dp.isA2dpPlaying(device)) {
                return device;
            }
        }
        return devices.isEmpty() ? null : devices.get(0);
    }

    /** The first Buds device connected through A2DP, or null when none is. */
    public static BluetoothDevice getAvailableBudsA2dpDevice() throws ProxyException {
        BluetoothA2dp a2dp = a2dpProxyFuture.getNow(null);
        if (a2dp == null) {
            throw new ProxyException();
        }
        for (BluetoothDevice device : connectedDevices(a2dp)) {
            if (isBudDevice(device)) {
                return device;
            }
        }
        return null;
    }

    public static boolean isConnected() {
        try {
            return getConnectedDevice() != null;
        } catch (ProxyException e) {
            return false;
        }
    }

    public static boolean isBudsConnected() {
        try {
            return isBudDevice(getHighPriorityDevice());
        } catch (ProxyException e) {
            return false;
        }
    }

    /** Buds are connected through the headset profile and their media link is up. */
    public static boolean isBudsAudioReady() {
        try {
            BluetoothDevice device = getHighPriorityDevice();
            return isBudDevice(device) && isBudDeviceActive(device);
        } catch (ProxyException e) {
            return false;
        }
    }

    /** Waits up to timeoutMs (off the caller's thread) for the proxy, then tells whether a headset is connected. */
    public static CompletableFuture<Boolean> isConnectedAsync(long timeoutMs) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                BluetoothHeadset headset = headsetProxyFuture.get(timeoutMs, TimeUnit.MILLISECONDS);
                boolean connected = !connectedDevices(headset).isEmpty();
                Logger3.info(TAG, "isBluetoothHeadsetConnected : " + connected);
                return connected;
            } catch (Exception e) {
                Logger3.error(TAG, "mProxyConnectedFuture occur exception : " + e);
                return Boolean.FALSE;
            }
        });
    }

    /** Waits up to waitMs for the headset proxy, then tells whether the connected headset is a Buds device. */
    public static CompletableFuture<Boolean> waitForProxy(long waitMs) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                BluetoothHeadset headset = headsetProxyFuture.get(waitMs, TimeUnit.MILLISECONDS);
                if (headset == null) {
                    Logger3.error(TAG, "proxy connect fail");
                    return Boolean.FALSE;
                }
                boolean samsungBudDevice = isBudDevice(getHeadsetDevice());
                Logger3.info(TAG, "isSamsungBudDevice---" + samsungBudDevice);
                return samsungBudDevice;
            } catch (Exception e) {
                Logger3.error(TAG, "mProxyConnectedFuture occur exception : " + e);
                return Boolean.FALSE;
            }
        });
    }

    /** Makes the device the active one for all audio, or clears the active device. */
    public static void setDeviceActive(BluetoothDevice device, boolean active)
            throws ProxyException, NoDeviceException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        try {
            boolean done = active
                    ? adapter.setActiveDevice(device, BluetoothAdapter.ACTIVE_DEVICE_ALL)
                    : adapter.removeActiveDevice(BluetoothAdapter.ACTIVE_DEVICE_ALL);
            Logger3.info(TAG, "setDeviceActive " + device + " " + active + " : " + done);
        } catch (RuntimeException e) {
            Logger3.error(TAG, "setDeviceActive failed : " + e);
        }
    }

    /**
     * Opens the SCO (voice) audio link to the device for owner. Returns whether the link was asked
     * for; the link stays while any owner holds it.
     */
    public static synchronized boolean connectSco(Object owner, BluetoothDevice device)
            throws NoDeviceException, ProxyException {
        if (device == null) {
            throw new NoDeviceException();
        }
        BluetoothHeadset headset = headset();
        scoOwners.add(owner);
        if (device.equals(scoDevice) && headset.isAudioConnected(device)) {
            return true;
        }
        if (scoDevice != null && !scoDevice.equals(device)) {
            headset.stopVoiceRecognition(scoDevice);
        }
        scoDevice = device;
        return headset.startVoiceRecognition(device);
    }

    /** Releases owner's hold on the SCO link; the link closes when no owner is left. */
    public static synchronized void disconnectSco(Object owner) throws NoDeviceException, ProxyException {
        scoOwners.remove(owner);
        if (!scoOwners.isEmpty()) {
            return;
        }
        BluetoothDevice device = scoDevice;
        if (device == null) {
            throw new NoDeviceException();
        }
        scoDevice = null;
        headset().stopVoiceRecognition(device);
    }

    private static BluetoothHeadset headset() throws ProxyException {
        BluetoothHeadset headset = headsetProxyFuture.getNow(null);
        if (headset == null) {
            throw new ProxyException();
        }
        return headset;
    }

    private static List<BluetoothDevice> connectedDevices(BluetoothProfile proxy) {
        try {
            List<BluetoothDevice> devices = proxy.getConnectedDevices();
            return devices == null ? Collections.emptyList() : devices;
        } catch (SecurityException e) {
            Logger3.error(TAG, "no permission to list devices : " + e);
            return Collections.emptyList();
        }
    }

    private static String nameOf(BluetoothDevice device) {
        if (device == null) {
            return null;
        }
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }
}
