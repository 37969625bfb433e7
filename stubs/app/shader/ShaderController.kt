// Stand-in for the SESL visual-effect shader controller (Samsung's sesl visualeffect library, which
// no registry serves): it holds the effect's RuntimeShader and draws it over the view it is bound to.
package app.shader

import android.graphics.RenderEffect
import android.graphics.RuntimeShader
import android.os.Build
import android.view.View

class ShaderController(
    @JvmField var runtimeShader: RuntimeShader? = null,
) {
    var boundView: View? = null
        private set

    /** Binds [view]; while [enabled], the view draws through the shader as its render effect. */
    fun bindView(view: View?, enabled: Boolean) {
        boundView = view
        val shader = runtimeShader
        if (Build.VERSION.SDK_INT >= 33) {
            view?.setRenderEffect(
                if (enabled && shader != null) RenderEffect.createRuntimeShaderEffect(shader, "uTexture") else null,
            )
        }
    }
}
