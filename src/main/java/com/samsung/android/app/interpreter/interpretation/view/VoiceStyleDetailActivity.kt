/*
 * Shows the voice style settings screen for one language, titled from an optional language tag
 * extra. It installs a VoiceStyleDetailView and logs page views. While the screen is resumed, the
 * hardware volume keys adjust the music stream, and onPause gives that choice back to the default.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.media.AudioManager
import android.os.Bundle
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.Extensions.getDisplayLanguageWithRegion
import com.samsung.android.app.interpreter.interpretation.view.base.InterpreterSettingsBaseActivity
import java.util.Locale

class VoiceStyleDetailActivity : InterpreterSettingsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this extra, the app bar title is left as it is.
        val languageCode = intent.getStringExtra("languageCode")
        if (languageCode != null) {
            val locale = Locale.forLanguageTag(languageCode)
            setExtendedAppBarTitle(locale.getDisplayLanguageWithRegion())
        }

        setView(VoiceStyleDetailView())

        // Sent once per creation, while onResume sends its own page id on every resume, including
        // the first.
        SaLog.sendPage("Inter04")
    }

    override fun onPause() {
        super.onPause()
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
    }

    override fun onResume() {
        super.onResume()
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        SaLog.sendPage("Inter01")
    }

}
