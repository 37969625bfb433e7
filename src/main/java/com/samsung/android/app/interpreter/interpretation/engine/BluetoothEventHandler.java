/*
 * Tracks which audio output is connected (BUDS, BUDS_STEM, OTHER_BT_HEADSETS, WIRED or NONE) and
 * publishes changes on mConnectedDeviceSubject. It forwards media-button and wearing events on
 * mMediaButtonPressedSubject. The constructor registers the broadcast receiver and runs a first
 * device check; later checks come from the receiver's delayed callbacks. While the window is
 * active and a device is present, it requests audio focus, connects a MediaBrowserCompat to
 * InterpretDummyMediaService and binds that service, whose connection feeds media events back
 * here. destroy, or both active flags becoming false, disconnects the browser and unbinds the
 * service.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;

import com.samsung.android.bluetooth.SemBluetoothDevice;

import app.bluetooth.BluetoothHeadsetHelper;
import app.bluetooth.Logger3;
import app.bluetooth.ProxyException;
import app.bluetooth.ProxyStateTask;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.utils.AudioUtils;
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;
import com.samsung.android.app.interpreter.voiceframework.util.AudioDeviceUtils;

import executor.TaskPool;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

public class BluetoothEventHandler {
    static final String ACTIVE_DEVICE_CHANGED =
            "android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED";
    static final String EXTRA_VOLUME_STREAM_TYPE =
            "android.media.EXTRA_VOLUME_STREAM_TYPE";
    private static final String TAG = "BluetoothEventHandler";
    /**
     * Metadata keys passed to semGetMetadata after intToBytes packs them into two bytes.
     */
    private static final int STATE_WEARING_L = 518;
    private static final int STATE_WEARING_R = 519;
    /**
     * Byte 3 of a side's metadata equal to this counts as worn in setWearingState; any other value
     * counts as not worn.
     */
    private static final byte WEARING_STATE = (byte) 0x01;
    private final Context mContext;
    private final Subject<ConnectedDevice> mConnectedDeviceSubject;
    private final Subject<MediaEvent> mMediaButtonPressedSubject;
    private final Handler mMainHandler;
    /**
     * The same instance is used for bindService in connectMediaBrowser and unbindService in
     * unbindMediaService, which the platform requires to match.
     */
    ServiceConnection mMediaServiceConnection;
    /**
     * Set by the service connection once binding completes; while null, unbindMediaService neither
     * unbinds nor stops the service.
     */
    InterpretDummyMediaService mService;
    MediaBrowserCompat mBrowser;
    private boolean mInterpreterActiveState = false;
    private boolean mWindowActiveState = false;
    /**
     * Last value published; applyConnectedDevice compares against it so a value is emitted only
     * when it changes.
     */
    private ConnectedDevice mConnectedDevice = ConnectedDevice.NONE;
    BroadcastReceiver mHeadsetEventReceiver;
    /**
     * Starts as an empty CompositeDisposable so unbindMediaService has an object to check and
     * dispose before any broadcast arrives.
     */
    private Disposable mDisposable = new CompositeDisposable();
    /**
     * Set by destroy and read by the service connection, which repeats destroy if binding finishes
     * afterwards.
     */
    boolean mIsDestroyed = false;
    // -128 means no wearing state has been received yet
    private byte mLeft = -128, mRight = -128;

    public BluetoothEventHandler(Context context, Subject<ConnectedDevice> connectedDeviceSubject,
                                 Subject<MediaEvent> mediaButtonPressedSubject) {
        Log.Interpretation.i(TAG, "BluetoothEventReceiver()");
        mConnectedDeviceSubject = connectedDeviceSubject;
        mMediaButtonPressedSubject = mediaButtonPressedSubject;
        mContext = context;
        mMainHandler = new Handler(Looper.getMainLooper());

        // Only logs when the headset proxy future completes; nothing here waits on it.
        BluetoothHeadsetHelper.proxyFuture.thenAccept(proxy -> Log.Interpretation.i(TAG, "headset proxy ready"));

        mMediaServiceConnection = new BluetoothEventHandler$1(this, context);

        mHeadsetEventReceiver = new BluetoothEventHandler$2(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(ACTIVE_DEVICE_CHANGED);
        intentFilter.addAction("android.media.STREAM_DEVICES_CHANGED_ACTION");
        intentFilter.addAction("com.samsung.bluetooth.device.action.META_DATA_CHANGED");

        // RECEIVER_EXPORTED allows broadcasts sent by other apps, including the system, to reach
        // this receiver.
        mContext.registerReceiver(mHeadsetEventReceiver, intentFilter, Context.RECEIVER_EXPORTED);

        // Sets the starting device before any broadcast; the Bluetooth branch of this check
        // finishes asynchronously.
        onAudioDeviceConnectionChanged();
    }

    // Accessors used by the connection, receiver and browser callback classes of this handler.
    public static Context getContext(BluetoothEventHandler handler) {
        return handler.mContext;
    }

    public static boolean isInterpreterActive(BluetoothEventHandler handler) {
        return handler.mInterpreterActiveState;
    }

    public static Handler getMainHandler(BluetoothEventHandler handler) {
        return handler.mMainHandler;
    }

    public static boolean isWindowActive(BluetoothEventHandler handler) {
        return handler.mWindowActiveState;
    }

    public static void setDisposable(BluetoothEventHandler handler, Disposable disposable) {
        handler.mDisposable = disposable;
    }

    public static void forwardOnAudioDeviceConnectionChanged(BluetoothEventHandler handler) {
        handler.onAudioDeviceConnectionChanged();
    }

    public static void forwardAudioDeviceConnectionChangedWired(BluetoothEventHandler handler, boolean isWiredHeadsetConnected, Boolean isBudsConnected) {
        handler.onA2dpConnectionChanged(isWiredHeadsetConnected, isBudsConnected);
    }

    public static void forwardOnMediaButtonPressed(BluetoothEventHandler handler, MediaEvent event) {
        handler.onMediaButtonPressed(event);
    }

    public static void forwardSetWearingState(BluetoothEventHandler handler, BluetoothDevice device) {
        handler.setWearingState(device);
    }

    private void disconnectMediaBrowser() {
        Log.Interpretation.i(TAG, "disconnectMediaBrowser()");
        if (mBrowser != null) {
            // unregisters the client messenger from the media browser service and disconnects
            mBrowser.disconnect();
            mBrowser = null;
        }
    }

    /**
     * The service is unbound and stopped only if the connection delivered it, but the stored
     * subscription is disposed either way.
     */
    private void unbindMediaService(Context context) {
        if (mService != null) {
            context.unbindService(mMediaServiceConnection);
            mService.stopSelf();
            mService = null;
        }

        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Packs the low 16 bits of value into two bytes, least significant first; for example 519
     * (0x0207) gives {0x07, 0x02}. Higher bits are dropped.
     */
    private byte[] intToBytes(int value) {
        byte[] buffer = new byte[2];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) (value & 0xff);
            value = value >> 8;
        }
        return buffer;
    }

    /**
     * True only when the icon-index data is non-null, holds at least two bytes, and begins with
     * 0x15 then 0x05.
     */
    private boolean isStemType(final BluetoothDevice device) {
        boolean stemType = false;
        Log.Interpretation.i(TAG, "isBudsTypeStem()");
        byte[] data = SemBluetoothDevice.semGetManufacturerDeviceIconIndex(device);
        if (data != null && data.length >= 2) {
            Log.Interpretation.i(TAG, "isBudsTypeStem()" + data[1]);
            if (data[0] == 0x15 && data[1] == 0x05) {
                stemType = true;
            }
        }

        return stemType;
    }

    /**
     * Receives the result of the future built in onAudioDeviceConnectionChanged. On false nothing
     * is updated, so the previously published device stays. If the device lookup throws
     * ProxyException, isStemType stays false and BUDS is reported.
     */
    void onBudsConnectionChanged(Boolean isBudsConnected) {
        boolean isStemType = false;
        if (isBudsConnected) {
            try {
                isStemType = isStemType(BluetoothHeadsetHelper.getHighPriorityDevice());
            } catch (ProxyException e) {
                Log.Interpretation.e(TAG, "getHighPriorityDevice" + e.getMessage());
            }
            ConnectedDevice connectedDevice = isStemType ? ConnectedDevice.BUDS_STEM : ConnectedDevice.BUDS;
            updateConnectedDevice(connectedDevice);
            requestAudioFocus(connectedDevice);
        }
    }

    /**
     * isBudsConnected is the Boolean that waitForProxy completed with; false maps to
     * OTHER_BT_HEADSETS. The wired flag reaches only the log here.
     */
    private void onA2dpConnectionChanged(boolean isWiredHeadsetConnected, Boolean isBudsConnected) {
        Log.Interpretation.i(TAG, "connected buds: " + isBudsConnected + ",wired: " + isWiredHeadsetConnected);
        ConnectedDevice device;
        boolean isStemType = false;
        if (isBudsConnected) {
            try {
                isStemType = isStemType(BluetoothHeadsetHelper.getAvailableBudsA2dpDevice());
            } catch (ProxyException e) {
                Log.Interpretation.e(TAG, "getAvailableBudsA2dpDevice" + e.getMessage());
            }

            device = isStemType ? ConnectedDevice.BUDS_STEM : ConnectedDevice.BUDS;
        } else {
            device = ConnectedDevice.OTHER_BT_HEADSETS;
        }
        updateConnectedDevice(device);
        requestAudioFocus(device);

    }

    /**
     * Focus and the media browser are requested only while the window is active and some device is
     * connected; this normally runs on the main thread via requestAudioFocus.
     */
    void requestAudioFocusIfActive(ConnectedDevice device) {
        if (!mWindowActiveState || device == ConnectedDevice.NONE) {
            return;
        }

        AudioUtils.INSTANCE.requestAudioFocus(mContext);
        connectMediaBrowser(mContext);
    }

    /**
     * A repeat of the current device is logged and dropped, so subscribers never see the same
     * value twice in a row.
     */
    void applyConnectedDevice(ConnectedDevice device) {
        Log.Interpretation.i(TAG, "update connected device: " + mConnectedDevice + "->" + device);
        if (mConnectedDevice == device) {
            Log.Interpretation.i(TAG, "current connected device and new connected device are the same");
            return;
        }
        mConnectedDevice = device;
        mConnectedDeviceSubject.onNext(device);
    }

    /**
     * Bluetooth takes precedence over wired: with a Bluetooth headset connected, the wired result
     * is only passed along for logging. If scoProfile is set, the buds check runs now, or is
     * completed by ProxyStateTask on TaskPool.EXECUTOR when the proxy throws. Otherwise the result
     * of waitForProxy decides between buds and other headsets. With neither connection, NONE is
     * published without a focus request.
     */
    private void onAudioDeviceConnectionChanged() {
        Log.Interpretation.i(TAG, "onAudioDeviceConnectionChanged() connectedDevice: " + mConnectedDevice);
        final boolean isBluetoothHeadsetConnected = AudioDeviceUtils.isBluetoothHeadsetConnected(mContext);
        final boolean isWiredHeadsetConnected = AudioDeviceUtils.isWiredHeadsetConnected(mContext);
        Log.Interpretation.i(TAG, "isBluetoothConnected: " + isBluetoothHeadsetConnected + ", isWiredConnected: " + isWiredHeadsetConnected);

        if (isBluetoothHeadsetConnected) {
            boolean isProxyConnected = BluetoothHeadsetHelper.proxyConnected;
            Logger3.debug("BTHeadsetInfo", "isProxyConnected : " + isProxyConnected);
            // For example, with the proxy not yet connected, ProxyStateTask or waitForProxy is
            // given 2000 ms; with it connected, 0 ms.
            long proxyWaitTime = isProxyConnected ? 0 : 2000;
            if (BluetoothHeadsetHelper.scoProfile != null) {
                Log.Interpretation.i(TAG, "sco is already connected.");
                Logger3.debug("BTHeadsetInfo", "isSamsungBudDevice+++ " + proxyWaitTime);
                CompletableFuture<Boolean> future = new CompletableFuture<>();
                if (!BluetoothHeadsetHelper.isBluetoothEnabled()) {
                    Logger3.debug("BTHeadsetInfo", "bluetooth setting is off.");
                    // Bluetooth off completes with FALSE, which makes onBudsConnectionChanged
                    // leave the device unchanged.
                    future.complete(Boolean.FALSE);
                } else {
                    try {
                        BluetoothDevice highPriorityDevice = BluetoothHeadsetHelper.getHighPriorityDevice();
                        boolean isSamsungBudDevice = BluetoothHeadsetHelper.isSamsungBudDevice(highPriorityDevice);
                        future.complete(isSamsungBudDevice);
                        Logger3.debug("BTHeadsetInfo", "isSamsungBudDevice---" + isSamsungBudDevice);
                    } catch (ProxyException e) {
                        Logger3.warn("BTHeadsetInfo", "proxy is not connected. retry waiting " + proxyWaitTime + "ms");
                        TaskPool.EXECUTOR.execute(new ProxyStateTask(proxyWaitTime, future, 3));
                    }
                }
                // The callback runs on whichever thread completes the future, so the later updates
                // reach the main thread through runOnMainThread.
                future.thenAccept(isBudsConnected -> onBudsConnectionChanged(isBudsConnected));
            } else {
                BluetoothHeadsetHelper.waitForProxy(proxyWaitTime).thenAccept(
                        isProxyConnected2 -> onA2dpConnectionChanged(isWiredHeadsetConnected, isProxyConnected2));
            }
        } else if (isWiredHeadsetConnected) {
            ConnectedDevice device = ConnectedDevice.WIRED;
            updateConnectedDevice(device);
            requestAudioFocus(device);
        } else {
            updateConnectedDevice(ConnectedDevice.NONE);
        }
    }

    /**
     * Called on an IO thread from the service connection. Bluetooth devices pass events only while
     * isBudsAudioReady is true; WIRED always passes; NONE drops every event.
     */
    private void onMediaButtonPressed(MediaEvent event) {
        Log.Interpretation.i(TAG, "onMediaButtonPressed " + event);
        if (BluetoothHeadsetHelper.isBudsAudioReady()
                && Arrays.asList(ConnectedDevice.BUDS_STEM, ConnectedDevice.BUDS, ConnectedDevice.OTHER_BT_HEADSETS)
                .contains(mConnectedDevice)) {
            mMediaButtonPressedSubject.onNext(event);
        } else if (mConnectedDevice == ConnectedDevice.WIRED) {
            mMediaButtonPressedSubject.onNext(event);
        }
    }

    private void requestAudioFocus(ConnectedDevice connectedDevice) {
        runOnMainThread(() -> requestAudioFocusIfActive(connectedDevice));
    }

    private void updateConnectedDevice(ConnectedDevice device) {
        runOnMainThread(() -> applyConnectedDevice(device));
    }

    /**
     * Runs inline when already on the main looper; otherwise posts to the main handler, so the
     * work happens later and in posting order.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /**
     * The first pair of readings only primes mLeft and mRight, emitting nothing. Afterwards an
     * event fires only on a transition. NOT_WEARING fires when at least one side was worn and now
     * neither is. WEARING fires when neither was worn and now at least one is. Example: previous
     * [1|0] and current [0|0] gives NOT_WEARING; previous [1|0] and current [0|1] gives no event,
     * but the new values are stored.
     */
    private void setWearingState(BluetoothDevice device) {
        if (device == null) {
            return;
        }

        byte[] currentWearingStateL = SemBluetoothDevice.semGetMetadata(device, intToBytes(STATE_WEARING_L));
        byte[] currentWearingStateR = SemBluetoothDevice.semGetMetadata(device, intToBytes(STATE_WEARING_R));

        // If either side's metadata is missing, the stored values stay untouched and no event is
        // sent.
        if (currentWearingStateL == null || currentWearingStateR == null) {
            return;
        }

        if (mLeft == -128 || mRight == -128) {
            Log.Interpretation.i(TAG, "First SEM_ACTION_META_DATA_CHANGED is ignored." + " left/right=[" + currentWearingStateL[3] + "|" + currentWearingStateR[3] + "]");
            mLeft = currentWearingStateL[3];
            mRight = currentWearingStateR[3];
            return;
        }

        if (mLeft == currentWearingStateL[3] && mRight == currentWearingStateR[3]) {
            return;
        }

        Log.Interpretation.i(TAG, "previous left/right=[" + mLeft + "|" + mRight + "], current left/right=[" + currentWearingStateL[3] + "|" + currentWearingStateR[3] + "]");
        if (mLeft == WEARING_STATE || mRight == WEARING_STATE) {
            if (currentWearingStateL[3] != WEARING_STATE && currentWearingStateR[3] != WEARING_STATE) {
                mMediaButtonPressedSubject.onNext(MediaEvent.NOT_WEARING);
            }
        } else {
            if (currentWearingStateL[3] == WEARING_STATE || currentWearingStateR[3] == WEARING_STATE) {
                mMediaButtonPressedSubject.onNext(MediaEvent.WEARING);
            }
        }

        mLeft = currentWearingStateL[3];
        mRight = currentWearingStateR[3];
    }

    /**
     * Any earlier browser is disconnected first, so only one is held. The service is bound again
     * on every call, with the shared connection.
     */
    public void connectMediaBrowser(Context context) {
        Log.Interpretation.i(TAG, "connectMediaBrowser()");
        disconnectMediaBrowser();
        ComponentName componentName = new ComponentName(context, InterpretDummyMediaService.class);
        mBrowser = new MediaBrowserCompat(context, componentName, new BluetoothEventHandler$3(this), null);
        mBrowser.connect();
        context.bindService(new Intent(context, InterpretDummyMediaService.class), mMediaServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    public void destroy(Context context) {
        Log.Interpretation.i(TAG, "destroy()");
        // Set before teardown so a service connection that completes later calls destroy again;
        // the null check on the receiver keeps a repeat call from unregistering twice.
        mIsDestroyed = true;
        if (mHeadsetEventReceiver != null) {
            context.unregisterReceiver(mHeadsetEventReceiver);
            mHeadsetEventReceiver = null;
        }

        disconnectMediaBrowser();
        unbindMediaService(context);
    }

    /**
     * Teardown happens only on a change to inactive while the window is also inactive; becoming
     * active triggers nothing by itself.
     */
    public void setInterpreterActiveState(boolean interpreterActiveState) {
        if (mInterpreterActiveState == interpreterActiveState) {
            return;
        }
        mInterpreterActiveState = interpreterActiveState;
        if (!interpreterActiveState && !mWindowActiveState) {
            disconnectMediaBrowser();
            unbindMediaService(mContext);
        }
    }

    public void setWindowActiveState(boolean windowActiveState) {
        // No equality check here, so every true call requests focus again for the current device
        // and reconnects the browser and service binding.
        mWindowActiveState = windowActiveState;
        if (windowActiveState) {
            requestAudioFocus(mConnectedDevice);
        } else if (!mInterpreterActiveState) {
            disconnectMediaBrowser();
            unbindMediaService(mContext);
        }
    }
}
