package com.samsung.android.app.interpreter.interpretation.view.base

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity

/**
 * Base class for AppCompatActivity. It limits the fontScale.
 *
 * If the font size setting is over MAX_FONT_SCALE(1.3),
 * then fontScale is fixed to MAX_FONT_SCALE(1.3).
 */
open class BaseAppCompatActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context?) {
        val configuration = newBase?.resources?.configuration?.let { Configuration(it) }
        // Without a context or a configuration, there is nothing to cap, so the context is
        // attached unchanged.
        if (newBase == null || configuration == null) {
            super.attachBaseContext(newBase)
            return
        }

        // A system scale of 1.5 is capped to 1.3 and the resources are rebuilt from it. A scale of
        // 1.2 keeps the original context.
        if (configuration.fontScale > MAX_FONT_SCALE) {
            //fixed to MAX_FONT_SCALE
            configuration.fontScale = MAX_FONT_SCALE
            val adjustedContext = newBase.createConfigurationContext(configuration)
            super.attachBaseContext(adjustedContext)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    companion object {
        private const val MAX_FONT_SCALE = 1.3f
    }
}
