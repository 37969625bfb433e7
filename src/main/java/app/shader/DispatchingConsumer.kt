/*
 * Routes a value by kind. Kind 0 binds a View to the host's shader controller using the enabled
 * flag, and other kinds pass the target, the flag and a Boolean to a static Bluetooth forwarding
 * method.
 */
package app.shader

import android.view.View
import com.samsung.android.app.interpreter.interpretation.engine.BluetoothEventHandler
import java.util.function.Consumer

// Kind 0 hands the view to the host's shader controller; any other kind forwards to the Bluetooth handler.
class DispatchingConsumer(
    @JvmField val target: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val kind: Int,
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (this.kind) {
            0 -> {
                val view = value as View
                val host = this.target as ShaderHost
                val controller = host.controller()
                // If the host has no controller, the view is not bound.
                if (null != controller) {
                    controller.bindView(view, this.enabled)
                }
            }
            else -> BluetoothEventHandler.forwardAudioDeviceConnectionChangedWired(this.target as BluetoothEventHandler, this.enabled, value as Boolean?)
        }
    }
}
