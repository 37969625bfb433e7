/*
 * Writes one float, fixed at construction, into a uniform of the owner's current RuntimeShader.
 * The kind picks the uniform name: 0 is uLightIntensity, 1 uDomainStrength, 2 uLightScale and 3
 * uStretch. The shader is read from the owner each time accept runs, so the owner must already
 * hold one.
 */
package app.shader

import android.graphics.RuntimeShader
import java.util.function.Consumer

// Sets one float uniform, chosen by kind, on the controller's current shader.
class FloatUniformSetter(
    @JvmField val owner: ShaderController,
    @JvmField val value: Float,
    @JvmField val kind: Int,
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        val shader = value as RuntimeShader?
        when (this.kind) {
            0 -> {
                val runtimeShader = this.owner.runtimeShader
                // With no shader on the owner, the value is not kept anywhere.
                if (null != runtimeShader) {
                    runtimeShader.setFloatUniform("uLightIntensity", this.value)
                }
            }
            1 -> {
                val runtimeShader2 = this.owner.runtimeShader
                if (null != runtimeShader2) {
                    runtimeShader2.setFloatUniform("uDomainStrength", this.value)
                }
            }
            2 -> {
                val runtimeShader3 = this.owner.runtimeShader
                if (null != runtimeShader3) {
                    runtimeShader3.setFloatUniform("uLightScale", this.value)
                }
            }
            3 -> {
                val runtimeShader4 = this.owner.runtimeShader
                if (null != runtimeShader4) {
                    runtimeShader4.setFloatUniform("uStretch", this.value)
                }
            }
            else -> {
                // Every kind other than 0 to 3, negative ones included, lands here and sets
                // uDomainDeltaRatio.
                val runtimeShader5 = this.owner.runtimeShader
                if (null != runtimeShader5) {
                    runtimeShader5.setFloatUniform("uDomainDeltaRatio", this.value)
                }
            }
        }
    }
}
