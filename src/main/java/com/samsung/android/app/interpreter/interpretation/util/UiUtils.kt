/*
 * View helpers: unit conversion through display metrics, layout sizing, locale-specific resources,
 * configuration checks and click throttling.
 */
package com.samsung.android.app.interpreter.interpretation.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.compose.animation.core.CubicBezierEasing
import java.util.Locale

object UiUtils {

    val ONE_EASING = CubicBezierEasing(0.22f, 0.25f, 0.0f, 1f)

    @JvmStatic
    fun convertDpToPx(context: Context, dp: Float): Float {
        // Scales by display density, e.g. 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    @JvmStatic
    fun convertSpToPx(context: Context, sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }

    @JvmStatic
    fun updateLayoutHeight(view: View, height: Int) {
        // Reassigning layoutParams, not only mutating them, makes the view request a new layout.
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    /**
     * Widths below 589 always give 1.0. A 700 by 500 screen gives 0.86, and 700 by 400 gives 1.0.
     * A width of 1200 gives 840/1200 = 0.7, keeping content about 840 wide.
     */
    fun getContentViewWidthRatio(screenWidth: Int, screenHeight: Int): Float {
        return when {
            screenWidth < 480 -> 1.0f
            screenWidth < 589 -> 1.0f
            screenWidth < 960 -> if (screenHeight > 411) 0.86f else 1.0f
            else -> (840 / screenWidth.toFloat())
        }
    }

    fun getResourcesInLocale(context: Context, locale: Locale): Resources {
        val config = Configuration(context.resources.configuration).apply {
            setLocale(locale)
        }
        val configuredContext = context.createConfigurationContext(config)
        return configuredContext.resources
    }

    fun isDarkModeEnabled(context: Context): Boolean = (context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * A null intent yields false; otherwise the result is true only when the launched-from-history
     * flag is set.
     */
    fun isLaunchedFromRecentAppsScreen(intent: Intent?): Boolean = intent != null && (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0

    fun Configuration.isPortrait(): Boolean = orientation == Configuration.ORIENTATION_PORTRAIT

    fun View.setOnSingleClickListener(throttleTime: Int = 700, onClicked: (v: View) -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                val interval = now - lastClickTime

                // Drops clicks closer than throttleTime ms to the last handled one. With 700,
                // clicks at 1000 and 1500 run only the first, and the first click passes because
                // lastClickTime starts at 0.
                if (interval in 0..<throttleTime) {
                    return
                }

                onClicked(v)
                // Taken after the handler returns, so the window counts from the end of a slow
                // handler.
                lastClickTime = System.currentTimeMillis()
            }
        })
    }

    fun Activity.setStatusBarVisibility(config: Configuration) {
        val smallestWidthDp = config.smallestScreenWidthDp
        // Only configurations with a smallest width of 479 dp or less change status bar
        // visibility.
        if (smallestWidthDp > 479) {
            return
        }

        // Landscape hides the status bar but lets a swipe show it briefly; any other orientation
        // shows it.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.insetsController?.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.insetsController?.show(WindowInsets.Type.statusBars())
        }
    }

    const val MAX_TEXT_SCALE = 1.30f
}
