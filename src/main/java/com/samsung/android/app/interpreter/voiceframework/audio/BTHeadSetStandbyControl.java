/*
 * Keeps one connected Bluetooth headset marked active while running, and pings it by re-sending
 * the active flag every 20 seconds. start creates a single-thread scheduler, looks up a connected
 * device off the caller's thread, and feeds it to deviceChanged; it also registers a receiver for
 * A2DP active-device and headset connection broadcasts. The receiver updates mActiveA2dpDevice and
 * mConnectedHfpDevices, then checkConnectedDevice asynchronously passes the active A2DP device to
 * deviceChanged, which deactivates the old device and activates the new one. stop unregisters,
 * deactivates, cancels the ping, shuts the executor down and clears all device state.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.HashSet;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.bluetooth.BluetoothHeadsetHelper;
import app.bluetooth.Logger3;
import app.bluetooth.NoDeviceException;
import app.bluetooth.ProxyException;

public class BTHeadSetStandbyControl {
    private static final String TAG = "BTHeadSetStandbyControl";
    /**
     * Milliseconds, used as both the initial delay and the period, so the first ping comes 20 s
     * after activation, not at once.
     */
    private static final long PERIODIC_PING_INTERVAL_TIME = 20000L;
    /**
     * Used twice in findConnectedBtDevice, as the helper's timeout and as the get() timeout, so
     * the lookup blocks on get() for at most 2 s.
     */
    private static final long BT_HEADSET_CONNECTION_CHECK_BLOCKING_TIMEOUT = 2000L;
    private static final String ACTIVE_DEVICE_CHANGED = "android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED";

    /**
     * Non-null only between start and stop; deviceChanged treats null as not running, and the ping
     * task runs on this executor.
     */
    private ScheduledExecutorService mExecutor;
    private final Context mContext;
    /**
     * Device currently held active and pinged; set only by deviceChanged and cleared by stop.
     */
    private BluetoothDevice mConnectedBtDevice;
    /**
     * Last device from an active-device broadcast, or null when that broadcast had no device;
     * runCheckConnectedDevice passes it to deviceChanged.
     */
    private BluetoothDevice mActiveA2dpDevice;
    /**
     * Headset devices reported connected since start; checkConnectedDevice uses it to decide
     * whether the active A2DP device may be taken up.
     */
    private final HashSet<BluetoothDevice> mConnectedHfpDevices = new HashSet<>();

    /**
     * Handle of the repeating ping; null means none is scheduled, which isPingScheduled and
     * startPingScheduler rely on.
     */
    private ScheduledFuture<?> mScheduled;

    private final BroadcastReceiver mHeadsetEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "BT Action Changed " + action);
            if (ACTIVE_DEVICE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
                // A null device also passes, so losing the active A2DP device clears
                // mActiveA2dpDevice and lets deviceChanged deactivate the current device.
                if (BluetoothHeadsetHelper.isSamsungDevice(device) || device == null) {
                    Log.i(TAG, "a2dp active changed : " + device);
                    mActiveA2dpDevice = device;
                    checkConnectedDevice();
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // The -1 default makes a missing state match neither branch; intermediate states
                // such as connecting are ignored.
                int connectionState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
                if (connectionState == BluetoothHeadset.STATE_CONNECTED) {
                    BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
                    if (BluetoothHeadsetHelper.isSamsungDevice(btDevice)) {
                        Log.i(TAG, "hfp connected : " + btDevice);
                        mConnectedHfpDevices.add(btDevice);
                        checkConnectedDevice();
                    }
                } else if (connectionState == BluetoothHeadset.STATE_DISCONNECTED) {
                    BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
                    if (BluetoothHeadsetHelper.isSamsungDevice(btDevice)) {
                        Log.i(TAG, "hfp disconnected : " + btDevice);
                        mConnectedHfpDevices.remove(btDevice);
                        checkConnectedDevice();
                    }
                }
            }
        }
    };

    public BTHeadSetStandbyControl(Context context) {
        mContext = context;
    }

    public synchronized boolean isRunning() {
        // True only after start and before stop; a null executor yields false.
        return Optional.ofNullable(mExecutor).map(executor -> !executor.isShutdown()).orElse(false);
    }

    public synchronized void start() {
        Log.i(TAG, "start");
        mExecutor = Executors.newSingleThreadScheduledExecutor();

        // The lookup can block for up to 2 s, so it runs on the common pool; its result reaches
        // the synchronized deviceChanged through handleStartDevice.
        CompletableFuture
                .supplyAsync(this::findConnectedBtDevice)
                .thenAccept(this::handleStartDevice);
        registerBtConnectivityReceiver();
    }

    public synchronized void stop() {
        Log.e(TAG, "stop");
        unregisterBtConnectivityReceiver();
        // Deactivating before the executor shuts down also cancels the ping through deactivate.
        Optional.ofNullable(mConnectedBtDevice).ifPresent(this::deactivate);
        stopPingScheduler();
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
        // Resetting all device state means the next start begins with no current device and an
        // empty headset set.
        mConnectedBtDevice = null;
        mActiveA2dpDevice = null;
        mConnectedHfpDevices.clear();
    }

    private BluetoothDevice findConnectedBtDevice() {
        boolean isConnected = false;
        try {
            // A null result or any of the three exceptions leaves isConnected false, so the method
            // returns null.
            Boolean connected = BluetoothHeadsetHelper.isConnectedAsync(BT_HEADSET_CONNECTION_CHECK_BLOCKING_TIMEOUT)
                    .get(BT_HEADSET_CONNECTION_CHECK_BLOCKING_TIMEOUT, TimeUnit.MILLISECONDS);
            isConnected = Optional.ofNullable(connected).orElse(false);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            Logger3.error("BTHeadsetInfo", "isBluetoothHeadsetConnected Future occur exception : " + e);
        }
        Logger3.debug("BTHeadsetInfo", "isBluetoothHeadsetConnected : " + isConnected);
        Log.i(TAG, "isBtDeviceConnected : " + isConnected);
        if (isConnected) {
            return BTHeadSetStandbyControl.this.getConnectedSamsungBtDevice();
        }
        return null;
    }

    private void handleStartDevice(BluetoothDevice device) {
        if (device != null) {
            deviceChanged(device);
        } else {
            Log.i(TAG, "No Connected Samsung Device");
        }
    }

    /**
     * Returns the helper's connected device only if isSamsungDevice accepts it; a ProxyException
     * or a rejected device yields null.
     */
    private BluetoothDevice getConnectedSamsungBtDevice() {
        try {
            Log.i(TAG, "getConnectedSamsungBtDevice");
            BluetoothDevice btDevice = BluetoothHeadsetHelper.getConnectedDevice();
            if (BluetoothHeadsetHelper.isSamsungDevice(btDevice)) {
                Log.i(TAG, "Samsung Buds Connected " + btDevice);
                return btDevice;
            }
        } catch (ProxyException e) {
            Log.e(TAG, "getConnectedSamsungBtDevice Error : " + e.getMessage());
        }
        Log.i(TAG, "No Samsung Buds Connected!");
        return null;
    }

    private void registerBtConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTIVE_DEVICE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        // Registered without a handler, so onReceive runs on the main thread.
        mContext.registerReceiver(mHeadsetEventReceiver, filter);
    }

    private void unregisterBtConnectivityReceiver() {
        mContext.unregisterReceiver(mHeadsetEventReceiver);
    }

    /**
     * Schedules only when no handle exists; needs mExecutor to be non-null, that is, a call
     * between start and stop.
     */
    private void startPingScheduler() {
        if (mScheduled == null) {
            Log.i(TAG, "register ping scheduler");
            // At a fixed rate, pings run at 20 s, 40 s, 60 s and onward after activation.
            mScheduled = mExecutor.scheduleAtFixedRate(this::ping,
                    PERIODIC_PING_INTERVAL_TIME, PERIODIC_PING_INTERVAL_TIME,
                    TimeUnit.MILLISECONDS);
        } else {
            Log.e(TAG, "Ping Scheduler is already RUNNING");
        }
    }

    private void ping() {
        try {
            ScheduledFuture<?> scheduled = mScheduled;
            BluetoothDevice device = mConnectedBtDevice;
            Log.i(TAG, "ping : " + device);
            // Reads both fields once into locals, so a concurrent stop that nulls them cannot
            // change the values between the check and the call.
            if (scheduled != null && !scheduled.isCancelled() && device != null) {
                Log.i(TAG, "ping target device : " + device);
                BluetoothHeadsetHelper.setDeviceActive(device, true);
            }
        } catch (ProxyException | NoDeviceException e) {
            e.printStackTrace();
        }
    }

    private void stopPingScheduler() {
        Log.i(TAG, "stop ping scheduler : " + mScheduled);
        if (mScheduled != null) {
            // cancel(true) interrupts a running ping, and nulling the handle lets
            // startPingScheduler schedule again.
            mScheduled.cancel(true);
            mScheduled = null;
        }
    }

    private void activate(BluetoothDevice device) {
        try {
            Log.i(TAG, "activate : " + device);
            // If this throws, the exception skips the scheduler start, so no ping is set up for
            // the device.
            BluetoothHeadsetHelper.setDeviceActive(device, true);
            if (!isPingScheduled()) {
                startPingScheduler();
            }
        } catch (ProxyException | NoDeviceException e) {
            Log.e(TAG, "activate Error : " + e.getMessage());
        }
    }

    private boolean isPingScheduled() {
        return mScheduled != null;
    }

    private void deactivate(BluetoothDevice device) {
        try {
            Log.i(TAG, "deactivate : " + device);
            // If this throws, stopPingScheduler is skipped and any existing ping stays scheduled.
            BluetoothHeadsetHelper.setDeviceActive(device, false);
            stopPingScheduler();
        } catch (ProxyException | NoDeviceException e) {
            Log.e(TAG, "deactivate Error : " + e.getMessage());
        }
    }

    /**
     * Cases: current null and new A activates A; current A and new B deactivates A, then activates
     * B; current A and new null only deactivates A; equal devices, or both null, change nothing.
     */
    private synchronized void deviceChanged(final BluetoothDevice newDevice) {
        Log.i(TAG, "deviceChanged current device : " + mConnectedBtDevice + ", new device : " + newDevice);
        if (mExecutor == null) {
            Log.i(TAG, "Not running, device change ignored");
            return;
        }
        if (mConnectedBtDevice == null && newDevice != null) {
            // New Connection
            Log.i(TAG, "New Active Device Connected");
            mConnectedBtDevice = newDevice;
            activate(mConnectedBtDevice);
        } else if (mConnectedBtDevice != null && !mConnectedBtDevice.equals(newDevice)) {
            // Device Changed
            Log.i(TAG, "Active Device Changed : " + mConnectedBtDevice + " , " + newDevice);
            deactivate(mConnectedBtDevice);
            mConnectedBtDevice = newDevice;
            Optional.ofNullable(mConnectedBtDevice).ifPresent(this::activate);
        }
    }

    private void checkConnectedDevice() {
        // With no active A2DP device the check always runs and passes null; otherwise it runs only
        // if no headsets are recorded or the active device is among them, so active A with
        // recorded headsets {B} is skipped.
        if (mActiveA2dpDevice == null) {
            // runAsync moves the synchronized deviceChanged and the Bluetooth calls off the
            // receiver's thread.
            CompletableFuture.runAsync(this::runCheckConnectedDevice);
        } else if (mConnectedHfpDevices.isEmpty() || mConnectedHfpDevices.contains(mActiveA2dpDevice)){
            CompletableFuture.runAsync(this::runCheckConnectedDevice);
        }
    }

    private void runCheckConnectedDevice() {
        // Reads mActiveA2dpDevice when the task runs, not when it was queued, so a later broadcast
        // can change the value used.
        deviceChanged(mActiveA2dpDevice);
    }

    // Entry points used by the Mode* task classes outside this class.
    public static void handleStartDevice(BTHeadSetStandbyControl control, BluetoothDevice device) {
        control.handleStartDevice(device);
    }

    public static void activateDevice(BTHeadSetStandbyControl control, BluetoothDevice device) {
        control.activate(device);
    }

    public static void deactivateDevice(BTHeadSetStandbyControl control, BluetoothDevice device) {
        control.deactivate(device);
    }

    public static void runCheckConnectedDevice(BTHeadSetStandbyControl control) {
        control.runCheckConnectedDevice();
    }

    public static void callPing(BTHeadSetStandbyControl control) {
        control.ping();
    }

    public static BluetoothDevice findConnectedBtDevice(BTHeadSetStandbyControl control) {
        return control.findConnectedBtDevice();
    }

    public static Boolean isNotShutdown(ScheduledExecutorService executor) {
        // Throws NullPointerException for a null executor, unlike isRunning, which maps null to
        // false.
        return !executor.isShutdown();
    }
}
