/*
 * Turns the dual-screen display on and off for One UI versions below 60101 by calling
 * DeviceStateManager through reflection. enable builds a DeviceStateRequest and passes it to
 * requestState, and disable calls cancelStateRequest. Each call looks up the classes, the system
 * service and the methods afresh and keeps no state between calls. Any failure is logged rather
 * than thrown, so callers get no signal that the request failed.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

import android.content.Context

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor

// DeviceStateManager is not public API, so it is reached through reflection.
class RefDualScreenEnabler : DualScreenEnabler {
    override fun enable() {

        try {
            Log.Interpretation.i(TAG, "enable")
            val deviceStateManagerClass = Class.forName("android.hardware.devicestate.DeviceStateManager")

            val deviceStateRequestClass = Class.forName("android.hardware.devicestate.DeviceStateRequest")
            val executor = Executor::class.java
            val requestCallbackClass = Class.forName("android.hardware.devicestate.DeviceStateRequest\$Callback")

            // The constructor is looked up with primitive int parameters so that it matches a
            // two-int signature; boxed Integer types would not match.
            val deviceStateRequestConstructor = deviceStateRequestClass.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            // Setting this lets reflection call the constructor even when it is not public.
            deviceStateRequestConstructor.isAccessible = true

            val mContext: Context = CommonContextHolder.getApplicationContext()

            val deviceStateManagerInstance =
                mContext.getSystemService(deviceStateManagerClass)

            // Both int arguments are 4, the same value that SepDualScreenEnabler passes to
            // setForcedDefaultDisplayDevice on enable.
            val deviceStateRequestInstance =
                deviceStateRequestConstructor.newInstance(4, 4)

            val methodRequestStateMain = deviceStateManagerClass.getDeclaredMethod(
                "requestState", deviceStateRequestClass, executor, requestCallbackClass
            )
            methodRequestStateMain.isAccessible = true
            // The executor and callback are passed as null, so no completion callback arrives and
            // failure shows only as an exception.
            methodRequestStateMain.invoke(
                deviceStateManagerInstance,
                deviceStateRequestInstance,
                null,
                null
            )

            Log.Interpretation.i(TAG, "requestState")

        } catch (e : InvocationTargetException) {
            // InvocationTargetException wraps an exception thrown inside the invoked method, so
            // the message of its target is logged instead of the wrapper's.
            Log.Interpretation.e(TAG, "turnOnDualScreen: ${e.targetException.message}")
        } catch (e: Exception) {
            // Lookup failures, such as a missing class or method on a device without this API, are
            // logged here and enable returns normally.
            Log.Interpretation.e(TAG, "turnOnDualScreen: ${e.message}")
        }

    }

    override fun disable() {
        try {
            Log.Interpretation.i(TAG, "disable")
            val deviceStateManagerClass = Class.forName("android.hardware.devicestate.DeviceStateManager")
            val mContext: Context = CommonContextHolder.getApplicationContext()

            val deviceStateManagerInstance =
                mContext.getSystemService(deviceStateManagerClass)

            val methodCancelStateRequest =
                deviceStateManagerClass.getDeclaredMethod("cancelStateRequest")
            methodCancelStateRequest.isAccessible = true
            methodCancelStateRequest.invoke(deviceStateManagerInstance)
            Log.Interpretation.i(TAG, "cancelStateRequest")
        }catch (e: InvocationTargetException) {
            // Failures are handled the same way as in enable: the message of the wrapped target is
            // logged, and disable never throws.
            Log.Interpretation.e(TAG, "turnOffDualScreen: ${e.targetException.message}")
        } catch (e: Exception) {
            Log.Interpretation.e(TAG, "turnOffDualScreen: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "RefDualScreenEnabler"
    }
}
