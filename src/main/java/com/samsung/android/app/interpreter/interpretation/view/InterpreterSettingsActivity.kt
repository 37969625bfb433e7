/*
 * Settings screen for the interpreter, built on a shared base activity. It sets a title and
 * content view at creation, reports a page view to analytics on each resume, and closes when the
 * up button is used after a launch from the global settings entry.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.os.Bundle
import com.samsung.android.app.interpreter.common.ResourceIds
import com.samsung.android.app.interpreter.common.component.ComponentContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.interpretation.AppResources
import com.samsung.android.app.interpreter.interpretation.view.base.InterpreterSettingsBaseActivity

class InterpreterSettingsActivity : InterpreterSettingsBaseActivity() {

    companion object {
        private const val TAG = "InterpreterSettingsActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title string is a format string that takes the app name as its argument.
        val formattedString = getString(AppResources.string.interpreter_settings_title,
                getString(ResourceIds.string.interpreter_app_name))
        setExtendedAppBarTitle(formattedString)
        setView(InterpreterSettingsView())
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen logs the page again.
        SaLog.sendPage("Inter02")
    }

    override fun onSupportNavigateUp(): Boolean {
        Log.Interpretation.i(TAG, "onSupportNavigateUp(${intent})")
        // Null when the intent or its component is missing, which falls through to normal up
        // navigation.
        val from = intent?.component?.className
        // Opened from the global settings entry: close instead of navigating up
        if (from == ComponentContract.Name.INTERPRETATION_ENTRY_FROM_GLOBAL_SETTINGS_ACTIVITY.value) {
            finish()
            // The activity is already finishing, so false tells the framework that up navigation
            // was not performed.
            return false
        }
        return super.onSupportNavigateUp()
    }
}
