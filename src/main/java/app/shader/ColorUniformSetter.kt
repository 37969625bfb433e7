/*
 * Converts a packed ARGB int into the four float components of a shader color uniform. For any
 * other kind, it hands that int and a Bundle to a callback's error method.
 */
package app.shader

import android.graphics.Color
import android.graphics.RuntimeShader
import android.os.Bundle
import app.result.dispatch.RecognitionCallback
import java.util.function.Consumer

// Kinds 0 and 1 set a color uniform; any other kind reports an error to the callback.
class ColorUniformSetter(
    colorValue: Int,
    kind: Int,
    target: Any?,
) : Consumer<Any?> {
    /**
     * Chooses the branch in accept: 0 writes uLightColor, 1 writes uDomainColor, and any other
     * value takes the error-callback path.
     */
    @JvmField val kind: Int = kind
    @JvmField val colorValue: Int = colorValue
    @JvmField val target: Any? = target

    override fun accept(value: Any?) {
        when (this.kind) {
            0 -> {
                val shader = value as RuntimeShader?
                val controller = this.target as ShaderController
                // Color.valueOf splits the int into floats from 0 to 1, so 0xFF804000 gives red
                // about 0.502, green about 0.251, blue 0 and alpha 1.
                val shaderRgba = Color.valueOf(this.colorValue)
                val runtimeShader = controller.runtimeShader
                // If the controller has no shader yet, the color is not stored for later.
                if (null != runtimeShader) {
                    runtimeShader.setFloatUniform("uLightColor", shaderRgba.red(), shaderRgba.green(), shaderRgba.blue(), shaderRgba.alpha())
                }
            }
            1 -> {
                val shader2 = value as RuntimeShader?
                val controller2 = this.target as ShaderController
                val shaderRgba2 = Color.valueOf(this.colorValue)
                val runtimeShader2 = controller2.runtimeShader
                if (null != runtimeShader2) {
                    runtimeShader2.setFloatUniform("uDomainColor", shaderRgba2.red(), shaderRgba2.green(), shaderRgba2.blue(), shaderRgba2.alpha())
                }
            }
            else -> (value as RecognitionCallback).onError(this.colorValue, this.target as Bundle?)
        }
    }
}
