/*
 * Packs five unrelated actions into one Consumer, with kind choosing what accept runs and first
 * and second holding that action's arguments. Their expected types differ per kind, so a kind
 * paired with the wrong arguments fails with a ClassCastException when accept runs.
 */
package app.shader

import android.graphics.PointF
import android.graphics.RuntimeShader
import android.os.Bundle
import app.bluetooth.LogRecord
import app.result.dispatch.RecognitionCallback
import com.samsung.android.app.interpreter.voiceframework.audio.TtsAudioLoader
import com.samsung.phoebus.audio.generate.RecorderWorker
import java.util.Locale
import java.util.function.BiConsumer
import java.util.function.Consumer

// Runs one of several unrelated actions, chosen by kind, with the two captured objects.
class MultiActionConsumer(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (this.kind) {
            0 -> {
                val shader = value as RuntimeShader?
                val controller = this.first as ShaderController
                // The point's x and y fill the two-component uLightPosition uniform, so
                // PointF(120f, 40f) sets 120 and 40.
                val pos = this.second as PointF
                val runtimeShader = controller.runtimeShader
                if (null != runtimeShader) {
                    runtimeShader.setFloatUniform("uLightPosition", pos.x, pos.y)
                }
            }
            1 -> (value as RecognitionCallback).onLocaleChanged(this.first as Locale?, this.second as Bundle?)
            // Kinds 2 and 3 pass the captured objects and the incoming value to static helpers.
            // Any kind above 3 sends the LogRecord's full tag and the value, as a String, to the
            // captured BiConsumer.
            2 -> TtsAudioLoader.notifyLoaded(this.first as BiConsumer<String, Long>, this.second as String?, value as Int?)
            3 -> RecorderWorker.deliverToConsumer(this.first as RecorderWorker, this.second as Consumer<Any?>, value as Consumer<Any?>)
            else -> (this.first as BiConsumer<Any?, Any?>).accept((this.second as LogRecord).fullTag(), value as String?)
        }
    }
}
