/*
 * Waits for a Bluetooth profile proxy future held by BluetoothHeadsetHelper and completes the
 * caller's CompletableFuture with a Boolean. Modes 0, 2 and 3 wait for the headset proxy and mode
 * 1 waits for the A2DP proxy. Mode 0 checks whether any device is connected, mode 1 checks the
 * active A2DP device with the bud check, and modes 2 and 3 check the headset device. In each mode
 * a null proxy, a timeout, an interruption or an execution failure completes the future with
 * false, so a caller waiting on it gets an answer instead of hanging.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Behaviour is chosen by mode: modes 0 to 3 expect a CompletableFuture in target. (R8 had also
 * merged material's own date-picker range-error callback into this class as a further mode; that
 * one stays in material, which runs it itself.)
 */
public final class ProxyStateTask implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 3 matches no case, so run returns without
     * touching target.
     */
    public final int mode;
    /**
     * Its unit depends on mode: milliseconds for modes 0, 1 and 3, and seconds for mode 2.
     */
    public final long timeoutMs;
    /**
     * Stored as Object and cast back to CompletableFuture inside each case.
     */
    public final Object target;

    /**
     * Pass mode 0, 1, 2 or 3 here; any other value does nothing.
     */
    public ProxyStateTask(long timeoutMs, CompletableFuture future, int mode) {
        this.mode = mode;
        this.timeoutMs = timeoutMs;
        this.target = future;
    }

    /**
     * Fixes mode 2 with a zero timeout. With a wait of 0, get returns only if the proxy future is
     * already done; otherwise it throws TimeoutException and the result is false.
     */
    public ProxyStateTask(CompletableFuture future) {
        this.mode = 2;
        this.timeoutMs = 0L;
        this.target = future;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                long timeoutMs = this.timeoutMs;
                CompletableFuture future = (CompletableFuture) target;
                try {
                    // Blocks the running thread for up to timeoutMs milliseconds; for example, 500
                    // waits at most half a second.
                    BluetoothHeadset headset = (BluetoothHeadset) BluetoothHeadsetHelper.headsetProxyFuture.get(timeoutMs, TimeUnit.MILLISECONDS);
                    if (headset == null) {
                        Logger3.error("BTHeadsetInfo", "proxy connect fail");
                        future.complete(Boolean.FALSE);
                        return;
                    }
                    // True when the connected-device list holds at least one non-null entry. An
                    // empty list gives false.
                    boolean connected = headset.getConnectedDevices().stream()
                            .anyMatch(java.util.Objects::nonNull);
                    Logger3.info("BTHeadsetInfo", "isBluetoothHeadsetConnected : " + connected);
                    future.complete(connected);
                    return;
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    Logger3.error("BTHeadsetInfo", "mProxyConnectedFuture occur exception : " + e);
                    future.complete(Boolean.FALSE);
                    return;
                }
            }
            case 1: {
                long timeoutMs = this.timeoutMs;
                CompletableFuture future = (CompletableFuture) target;
                try {
                    BluetoothA2dp a2dp = (BluetoothA2dp) BluetoothHeadsetHelper.a2dpProxyFuture.get(timeoutMs, TimeUnit.MILLISECONDS);
                    if (a2dp == null) {
                        Logger3.error("BTHeadsetInfo", "a2dp proxy connect fail");
                        future.complete(Boolean.FALSE);
                        return;
                    }
                    Logger3.info("BTHeadsetInfo", "a2dp proxy connected");
                    // The bud check is applied to the device returned for the A2DP profile, not to
                    // the headset profile.
                    boolean samsungBudDeviceActive = BluetoothHeadsetHelper.isBudDeviceActive(BluetoothHeadsetHelper.getA2dpDevice());
                    Logger3.info("BTHeadsetInfo", "isSamsungBudDeviceActive --- " + samsungBudDeviceActive);
                    future.complete(samsungBudDeviceActive);
                    return;
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    // This branch completes with false without logging the exception.
                    future.complete(Boolean.FALSE);
                    return;
                }
            }
            case 2: {
                long timeoutMs = this.timeoutMs;
                CompletableFuture future = (CompletableFuture) target;
                try {
                    // Here the same field is read as seconds, so a value of 3 waits up to three
                    // seconds rather than three milliseconds.
                    BluetoothHeadset headset = (BluetoothHeadset) BluetoothHeadsetHelper.headsetProxyFuture.get(timeoutMs, TimeUnit.SECONDS);
                    if (headset == null) {
                        Logger3.error("BTHeadsetInfo", "proxy connect fail");
                        future.complete(Boolean.FALSE);
                        return;
                    }
                    Logger3.info("BTHeadsetInfo", "proxy is connected");
                    boolean samsungBudDevice = BluetoothHeadsetHelper.isBudDevice(BluetoothHeadsetHelper.getHeadsetDevice());
                    Logger3.info("BTHeadsetInfo", "isSamsungBudDevice---" + samsungBudDevice);
                    future.complete(samsungBudDevice);
                    return;
                } catch (ExecutionException | InterruptedException | TimeoutException | ProxyException e) {
                    Logger3.error("BTHeadsetInfo", "mProxyConnectedFuture occur exception : " + e);
                    future.complete(Boolean.FALSE);
                    return;
                }
            }
            // Same steps as mode 2, but the wait is measured in milliseconds.
            case 3: {
                long timeoutMs = this.timeoutMs;
                CompletableFuture future = (CompletableFuture) target;
                try {
                    BluetoothHeadset headset = (BluetoothHeadset) BluetoothHeadsetHelper.headsetProxyFuture.get(timeoutMs, TimeUnit.MILLISECONDS);
                    if (headset == null) {
                        Logger3.error("BTHeadsetInfo", "proxy connect fail");
                        future.complete(Boolean.FALSE);
                        return;
                    }
                    Logger3.info("BTHeadsetInfo", "proxy is connected");
                    boolean samsungBudDevice = BluetoothHeadsetHelper.isBudDevice(BluetoothHeadsetHelper.getHeadsetDevice());
                    Logger3.info("BTHeadsetInfo", "isSamsungBudDevice---" + samsungBudDevice);
                    future.complete(samsungBudDevice);
                    return;
                } catch (ExecutionException | InterruptedException | TimeoutException | ProxyException e) {
                    Logger3.error("BTHeadsetInfo", "mProxyConnectedFuture occur exception : " + e);
                    future.complete(Boolean.FALSE);
                    return;
                }
            }
        }
    }
}
