/*
 * Abstracts the button-shape check so callers can be given another implementation.
 */
package com.samsung.android.app.interpreter.common.wrapper

import android.content.Context

interface ConfigurationWrapper {
    fun getSemButtonShapeEnabled(context: Context): Boolean
}
