/*
 * Asks the listening-mode service whether it is running by starting it, binding to it and
 * suspending until the connection callback delivers the state. The caller resumes with the first
 * value of the use case's running state. The connection unbinds itself once that value is read or
 * once the service disconnects.
 */
package com.samsung.android.app.interpreter.interpretation.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.component.ListeningModeService
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object ListeningModeUtils {
    private const val TAG = "ListeningModeUtils"

    suspend fun isListeningModeRunning(context: Context, dispatcher: CoroutineDispatcher = Dispatchers.IO): Boolean {
        return withContext(dispatcher) {
            // Suspends until onServiceConnected resumes it; if the service never connects, the
            // coroutine waits until it is cancelled.
            suspendCancellableCoroutine {
                // Holds the connection so that both callbacks can pass the same instance to
                // unbindService.
                val ref = AtomicReference<ServiceConnection>()
                val serviceConnection = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                        Log.Interpretation.i(TAG, "isListeningModeRunningAsync() onServiceConnected()")
                        val binder = service as ListeningModeService.LocalBinder
                        // blockingFirst waits on the callback's thread until the running state
                        // emits its first value.
                        val runningState = binder.useCase.runningState.blockingFirst()
                        Log.Interpretation.i(TAG, "isListeningModeRunningAsync() : $runningState")
                        it.resume(runningState)
                        context.unbindService(ref.get())
                    }

                    override fun onServiceDisconnected(name: ComponentName?) {
                        Log.Interpretation.i(TAG, "isListeningModeRunningAsync() onServiceDisconnected()")
                        context.unbindService(ref.get())
                    }
                }
                ref.set(serviceConnection)

                val serviceIntent = Intent(context, ListeningModeService::class.java)
                // The service is started before binding, so it stays alive as a started service
                // after the unbind in the callbacks.
                context.startService(serviceIntent)
                context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }
}
