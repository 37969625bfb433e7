/*
 * Binds to InterpretDummyMediaService for its owning BluetoothEventHandler. On connect it stores
 * the service in the owner. If destroy already ran, it tears the owner down again; otherwise it
 * registers a listener that moves each media event onto an IO-scheduler thread and forwards it to
 * the owner's media-button logic.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;

class BluetoothEventHandler$1 implements ServiceConnection {
    final BluetoothEventHandler owner;

    public BluetoothEventHandler$1(BluetoothEventHandler handler, Context context) {

        super();
        owner = handler;
        this.context = context;
    }
    private final Context context;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        String tag = "BluetoothEventHandler";
        Log.Interpretation.i(tag, "onServiceConnected() : " + (owner.mIsDestroyed));
        owner.mService = ((InterpretDummyMediaService.LocalBinder) service).getService();
        // Binding can complete after destroy() ran with mService still null; calling destroy now
        // lets unbindMediaService unbind and stop the service just delivered.
        if (owner.mIsDestroyed) {
            owner.destroy(context);
        } else {
            owner.mService.setEventListener(this::handleMediaEvent);
        }
    }

    void handleMediaEvent(MediaEvent event) {
        // Events leave the listener's calling thread for the RxJava IO scheduler before reaching
        // the owner.
        io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(() -> BluetoothEventHandler.forwardOnMediaButtonPressed(owner, event));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        String tag = "BluetoothEventHandler";
        Log.Interpretation.i(tag, "onServiceDisconnected()");
    }
}
