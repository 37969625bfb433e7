/*
 * Builds a BluetoothEventHandler only when the BLUETOOTH_CONNECT runtime permission is granted,
 * passing the context and both subjects straight through to it. Without the permission it logs and
 * returns null, so every caller must treat a null result as no Bluetooth handling and must not
 * assume the subjects will receive anything from it.
 */
package com.samsung.android.app.interpreter.interpretation.engine

import android.content.Context
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent
import com.samsung.android.app.interpreter.interpretation.util.PermissionUtils
import io.reactivex.rxjava3.subjects.Subject

object BluetoothEventHandlerFactory {
    private const val TAG = "BluetoothEventHandlerFactory"

    fun create(
        context: Context,
        connectedDeviceSubject: Subject<ConnectedDevice>,
        mediaButtonSubject: Subject<MediaEvent>,
    ): BluetoothEventHandler? {
        val permission = android.Manifest.permission.BLUETOOTH_CONNECT
        if (!PermissionUtils.isGranted(context, permission)) {
            Log.Interpretation.i(
                TAG,
                "skip : permission not granted"
            )
            return null
        }

        return BluetoothEventHandler(context, connectedDeviceSubject, mediaButtonSubject)
    }
}
