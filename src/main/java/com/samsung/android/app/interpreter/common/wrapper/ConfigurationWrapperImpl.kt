/*
 * Reports button shapes as enabled only when the configuration's button-shape value is exactly 1.
 */
package com.samsung.android.app.interpreter.common.wrapper

import android.content.Context
import com.samsung.android.content.res.semButtonShapeEnabled

class ConfigurationWrapperImpl : ConfigurationWrapper {
    override fun getSemButtonShapeEnabled(context: Context): Boolean {
        return (context.resources.configuration.semButtonShapeEnabled == 1)
    }
}
