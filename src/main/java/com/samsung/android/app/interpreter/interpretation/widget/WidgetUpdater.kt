/*
 * Keeps the interpretation widgets in step with the app's chosen languages. updatePreview picks
 * the two receiver classes for the conversation or listening mode. For each of them, it writes the
 * guest and host language codes into that receiver's preview state and then calls
 * FinishPreviewUpdate. updateLanguageSyncedWidgets visits every placed widget of three widget
 * types and reads each widget's stored mode. When the widget's sync flag is on or missing, it
 * copies the repository's host and guest languages for that mode into the widget's state.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import android.content.Context

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

import androidx.glance.appwidget.GlanceAppWidgetReceiver

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetConversationLockScreenProvider
import com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetConversationProvider
import com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetListeningLockScreenProvider
import com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetListeningProvider

import preview.FinishPreviewUpdate
import preview.RequestPreviewUpdate

class WidgetUpdater {
    suspend fun updatePreview(mode: CommonContract.InterpretationMode, guestLanguageCode: String, hostLanguageCode: String) {
        Log.Interpretation.i(TAG, "updateWidgetPreview $guestLanguageCode $hostLanguageCode $mode")
        // If either code is empty, nothing is updated. A preview with only one language is never
        // written.
        if (guestLanguageCode.isNotEmpty() && hostLanguageCode.isNotEmpty()) {
            when (mode) {
                CommonContract.InterpretationMode.CONVERSATION_MODE -> listOf(
                    InterpretationAppWidgetConversationProvider::class.java,
                    InterpretationAppWidgetConversationLockScreenProvider::class.java
                )

                CommonContract.InterpretationMode.LISTENING_MODE -> listOf(
                    InterpretationAppWidgetListeningProvider::class.java,
                    InterpretationAppWidgetListeningLockScreenProvider::class.java
                )

                else -> {
                    // Any mode other than conversation or listening ends the call here, before any
                    // receiver's preview is touched.
                    return
                }
            }.forEach { receiverClass ->
                updatePreview(guestLanguageCode, hostLanguageCode, receiverClass)
            }
        }
    }

    suspend fun updateLanguageSyncedWidgets(context: Context) {
        Log.Interpretation.i(TAG, "updateLanguageSyncedWidgets")
        // One manager serves all three widget types, which are handled in this fixed order. Each
        // call suspends until every widget of its type has been processed.
        val manager = GlanceAppWidgetManager(context)
        changeLanguagesIfSyncIsOn(
            context,
            manager.getGlanceIds(InterpretationAppWidget::class.java),
            InterpretationAppWidget()
        )
        changeLanguagesIfSyncIsOn(
            context,
            manager.getGlanceIds(ConversationModeAppwidget::class.java),
            ConversationModeAppwidget()
        )
        changeLanguagesIfSyncIsOn(
            context,
            manager.getGlanceIds(ListeningModeAppwidget::class.java),
            ListeningModeAppwidget()
        )
    }

    private suspend fun changeLanguagesIfSyncIsOn(
        context: Context,
        glanceIds: List<GlanceId>,
        widget: AbstractInterpretationAppWidget
    ) {
        glanceIds.forEach {
            changeLanguagesIfSyncIsOn(context, it, widget)
        }
    }

    private suspend fun changeLanguagesIfSyncIsOn(
        context: Context,
        glanceId: GlanceId,
        widget: AbstractInterpretationAppWidget
    ) {
        // The mode comes from this widget's own stored state. Two widgets of the same type can
        // therefore receive different language pairs from the repository.
        val appWidgetPreference = widget.getAppWidgetState(context, glanceId)
        val mode = getMode(appWidgetPreference)
        val hostLang = Repository.preferences.getInterpretationHostLanguageCode(mode)
        val guestLang = Repository.preferences.getInterpretationGuestLanguageCode(mode)
        // Language sync is on unless the widget state says otherwise
        val isSyncON = appWidgetPreference[booleanPreferencesKey("pref_sync_language")] ?: true
        Log.Interpretation.i(TAG, "changeLanguagesIfSyncIsOn $glanceId $isSyncON")
        if (isSyncON) {
            // Only synced widgets are changed. The block stores the host code as "my language" and
            // the guest code as "other language", and sets the data-cleared flag back to false.
            widget.updateStateAndWidget(context, glanceId) { preferences ->
                preferences[stringPreferencesKey("pref_widget_my_language")] = hostLang
                preferences[stringPreferencesKey("pref_widget_other_language")] = guestLang
                preferences[booleanPreferencesKey("pref_data_cleared")] = false
            }
        }
    }

    private fun getMode(preference: Preferences): CommonContract.InterpretationMode {
        // A missing mode key reads as 0. Any value that does not equal the conversation mode's
        // code, 0 included, falls through to listening mode.
        val mode = preference[intPreferencesKey("pref_widget_mode")] ?: 0
        return if (mode == CommonContract.InterpretationMode.CONVERSATION_MODE.code) {
            CommonContract.InterpretationMode.CONVERSATION_MODE
        } else {
            CommonContract.InterpretationMode.LISTENING_MODE
        }
    }

    private suspend fun updatePreview(
        guestLang: String,
        hostLang: String,
        receiverClass: Class<out GlanceAppWidgetReceiver>
    ) {
        // Inside the block the guest code goes to the other-language preview key and the host code
        // to the my-language preview key. This matches the swap used for live widgets.
        RequestPreviewUpdate(
            CommonContextHolder.applicationContext,
            receiverClass
        ) {
            it.set(
                stringPreferencesKey("pref_widget_other_language_preview"),
                guestLang
            )
            it.set(
                stringPreferencesKey("pref_widget_my_language_preview"),
                hostLang
            )
        }
        // Runs only after RequestPreviewUpdate has returned, so both preview keys are already set
        // for this receiver.
        FinishPreviewUpdate(CommonContextHolder.applicationContext, receiverClass)
    }

    private companion object {
        /**
         * Every log line from this class is written under this tag.
         */
        private const val TAG = "WidgetPreviewUpdater"
    }
}
