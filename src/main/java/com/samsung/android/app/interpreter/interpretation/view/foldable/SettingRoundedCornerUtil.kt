/*
 * Rounds the corners of the settings screen's main LinearLayout and CoordinatorLayout and paints
 * those corners in the interpretation background color. The corner offset setter is reached by
 * reflection and only logs on failure, while the corner masks and the color go through Samsung
 * view extensions.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

import android.annotation.SuppressLint
import com.samsung.android.view.semSetRoundedCornerColor
import com.samsung.android.view.semSetRoundedCorners
import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.Extensions.dpToPx
import com.samsung.android.app.interpreter.interpretation.R

object SettingRoundedCornerUtil {
    private const val TAG = "SettingRoundedCornerUtil"
    /**
     * A missing method or a failed invoke is logged and skipped, which leaves the offset unchanged
     * while the masks and color are still applied afterwards.
     */
    private fun View.semSetRoundedCornerOffset(offset: Int) {
        try {
            @SuppressLint("PrivateApi")
            val viewClass = Class.forName("android.view.View")
            val setOffsetMethod =
                viewClass.getDeclaredMethod("semSetRoundedCornerOffset", Int::class.java)
            setOffsetMethod.invoke(this, offset)
        } catch (e: Exception) {
            Log.Interpretation.e(TAG, "error $e")
        }
    }

    private fun View.setRoundedCornerToView(corners: Int) = run {
        semSetRoundedCornerOffset(10.dpToPx())
        semSetRoundedCorners(corners)
        // The same corners value is passed here, so the color applies to exactly the corners that
        // were rounded.
        semSetRoundedCornerColor(
            corners,
            context.getColor(R.color.interpretation_background_color)
        )
    }

    fun setRoundedCorner(activity: Activity) {
        // The non-null assertion throws NullPointerException if the current layout lacks this
        // view, so call this only after the settings layout is set.
        activity.findViewById<LinearLayout>(R.id.setting_main_layout)!!
            .setRoundedCornerToView(15)
        activity.findViewById<CoordinatorLayout>(R.id.setting_main_coordinatorlayout)!!
            .setRoundedCornerToView(12)
    }
}
