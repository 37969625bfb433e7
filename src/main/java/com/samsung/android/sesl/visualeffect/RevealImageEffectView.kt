/*
 * Inflates a layout with main and sub image containers and holds the reveal shape and the easing
 * interpolator. In init it builds two mask shaders, one circular and one rounded-box, and sets the
 * duration to 2000. Each shader samples in_src and multiplies it by a mask taken from a signed
 * distance to a shape centered at in_maskCenter. The mask is 0 inside the shape and 1 outside,
 * smoothed over in_blur, so pixels inside the shape are cleared.
 */
package com.samsung.android.sesl.visualeffect

import com.samsung.android.app.interpreter.interpretation.R

import effecttypes.ShapeType

import shader.ShaderProgram
import roundboxshader.RoundBoxShaderProgram

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Subclass that fills in the duration and the view references, all assigned in its init.
 */
class RevealImageEffectView(context: Context?, attrs: AttributeSet?) : EffectView(context, attrs, 0) {
    lateinit var mainImageContainer: FrameLayout
    lateinit var subImageContainer: FrameLayout
    lateinit var mainImage: ImageView
    lateinit var subImage: ImageView

    /**
     * The default is circular; this value is only stored here.
     */
    var shape: ShapeType = ShapeType.Circular
    /**
     * A Bézier easing through (0.22, 0.5) and (0.2, 1.0): it starts fast and settles slowly toward
     * the end.
     */
    var interpolator: Interpolator = PathInterpolator(0.22f, 0.5f, 0.2f, 1.0f)


    /**
     * In the circle shader the distance is divided by the radius, so the blur is relative. With
     * radius 100 and blur 0.2, smoothstep runs from d=-0.1 to d=0.1, so the mask ramps from 0 at
     * 90 px to 1 at 110 px from the center.
     */
    init {
        // Mask shaders for the circular and rounded-box reveal
        ShaderProgram("\n            uniform shader in_src;\n            uniform half in_radius;\n            uniform vec2 in_maskCenter;\n            uniform half in_blur;\n        \n            float soften(float d, float blur) {\n                float blurHalf = blur * 0.5;\n                return smoothstep(-blurHalf, blurHalf, d);\n            }\n\n            float subtract(float outer, float inner) {\n                return max(outer, -inner);\n            }\n        \n            float sdCircle(vec2 p, float r) {\n                return (length(p)-r) / r;\n            }\n\n            float circleRing(vec2 p, float radius) {\n                float thicknessHalf = radius * 0.25;\n\n                float outerCircle = sdCircle(p, radius + thicknessHalf);\n                float innerCircle = sdCircle(p, radius);\n\n                return subtract(outerCircle, innerCircle);\n            }\n            vec4 main(vec2 p) {\n                half4 src = in_src.eval(p);\n                half mask = soften(sdCircle(p - in_maskCenter, in_radius), in_blur);\n    \n                return src * mask;\n            }\n            ")
        // The box has half-extents radius*in_screenRadio by radius, with the corner radius capped
        // at radius. The distance here is not normalized, so the blur is in pixels. For example,
        // radius 100, ratio 2 and corner 20 give a 200x100 half-size box, and a blur of 10 ramps
        // the mask from 5 px inside the edge to 5 px outside.
        RoundBoxShaderProgram("\n            uniform shader in_src;\n            uniform half in_radius;\n            uniform half in_cornerRadius;\n            uniform half in_screenRadio;\n            uniform vec2 in_maskCenter;\n            uniform half in_blur;\n        \n            float soften(float d, float blur) {\n                float blurHalf = blur * 0.5;\n                return smoothstep(-blurHalf, blurHalf, d);\n            }\n\n            float subtract(float outer, float inner) {\n                return max(outer, -inner);\n            }\n        \n            float sdCircle(vec2 p, float r) {\n                return (length(p)-r) / r;\n            }\n            \n            float sdRoundBox(vec2 p, float boxSize, float cornerRadius) {\n                float radius = min(boxSize, cornerRadius);\n                vec2 q = abs(p) - vec2(boxSize * in_screenRadio, boxSize) + radius;\n                return min(max(q.x, q.y), 0.0) + length(max(q, 0.0)) - radius;\n            }\n\n            float circleRing(vec2 p, float radius) {\n                float thicknessHalf = radius * 0.25;\n\n                float outerCircle = sdRoundBox(p, radius + thicknessHalf, in_cornerRadius);\n                float innerCircle = sdRoundBox(p, radius, in_cornerRadius);\n\n                return subtract(outerCircle, innerCircle);\n            }\n            vec4 main(vec2 p) {\n                half4 src = in_src.eval(p);\n                half mask = soften(sdRoundBox(p - in_maskCenter, in_radius, in_cornerRadius), in_blur);\n    \n                return src * mask;\n            }\n            ")

        // This replaces the base default of 0.
        duration = 2000L
        // Inflates into this view, so the lookups that follow find the children, and
        // requireViewById throws if any id is missing.
        LayoutInflater.from(this.context).inflate(R.layout.revealimageeffectview, this)
        mainImageContainer = requireViewById(R.id.main_image_container)
        mainImage = requireViewById(R.id.main_image)
        subImageContainer = requireViewById(R.id.sub_image_container)
        subImage = requireViewById(R.id.sub_image)
    }
}
