/*
 * Receives the broadcasts the owner registers for and turns each one into one of two actions.
 * Metadata-change broadcasts update the earbud wearing state, but only while the interpreter or
 * its window is active. Every other action schedules a re-check of the connected audio device,
 * except stream-device changes for a stream type other than 3. That re-check waits 500 ms, then
 * runs on the main thread, and its subscription is handed to the owner for later disposal.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.interpreter.common.log.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

class BluetoothEventHandler$2 extends BroadcastReceiver {

    public BluetoothEventHandler$2(BluetoothEventHandler handler) {

        super();
        owner = handler;
    }
    BluetoothEventHandler owner;

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = "BluetoothEventHandler";
        String action = intent.getAction();
        Log.Interpretation.i(tag, "onReceive() : " + action);
        if ("android.media.STREAM_DEVICES_CHANGED_ACTION".equals(action)) {
            int type = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -(1));
            Log.Interpretation.i(tag, "type : " + type);
            // A missing stream-type extra reads as -1 and is dropped here like any type other than
            // 3.
            if (type != 3) {
                return;
            }
        }
        if ("com.samsung.bluetooth.device.action.META_DATA_CHANGED".equals(action)) {
            if (BluetoothEventHandler.isInterpreterActive(owner)|| BluetoothEventHandler.isWindowActive(owner)) {

                // The device may be null; setWearingState returns without doing anything in that
                // case.
                BluetoothDevice bluetoothDevice = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                BluetoothEventHandler.forwardSetWearingState(owner, bluetoothDevice);

            } else {
                Log.Interpretation.i(tag, "SEM_ACTION_META_DATA_CHANGED is ignored due to inactive states.");
            }
        } else {

            Completable delayedCheck = Completable.complete().delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            Disposable observer = delayedCheck.subscribe(this::notifyAudioDeviceChanged);
            // setDisposable overwrites the owner's previous subscription, so unbindMediaService
            // disposes only the most recent pending check.
            BluetoothEventHandler.setDisposable(owner, observer);

        }
    }

    void notifyAudioDeviceChanged() {
        BluetoothEventHandler.forwardOnAudioDeviceConnectionChanged(owner);
    }
}
