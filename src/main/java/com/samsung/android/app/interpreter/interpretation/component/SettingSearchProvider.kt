/*
 * Exposes the interpreter settings to the system settings search through a
 * SecSearchIndexablesProvider subclass. The raw rows are built in one helper and reused.
 * queryRawData returns them directly, and under a Knox restriction the non-indexable query reads
 * their key slot back, so every searchable entry is hidden. The XML-resource, site-map and
 * fingerprint queries answer with fixed values. The raw-row and non-indexable queries return empty
 * cursors when no context is attached.
 */
package com.samsung.android.app.interpreter.interpretation.component

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.SearchIndexablesContract

import com.samsung.android.app.interpreter.common.ResourceIds
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import com.samsung.android.app.interpreter.interpretation.AppResources
import com.samsung.android.app.interpreter.interpretation.knoxrestriction.KnoxRestrictionChecker
import com.samsung.android.app.interpreter.interpretation.view.InterpreterSettingsActivity
import com.samsung.android.settings.search.SecSearchIndexablesProvider

/**
 * Each query returns a MatrixCursor built on a column array from SearchIndexablesContract.
 */
class SettingSearchProvider : SecSearchIndexablesProvider() {
    override fun onCreate(): Boolean {
        Log.Interpretation.i(TAG, "onCreate")
        return true
    }

    override fun queryRawData(projection: Array<String>?): Cursor {
        Log.Interpretation.i(TAG, "queryRawData")
        return getAllSearchableItems()
    }

    override fun queryNonIndexableKeys(projection: Array<String>?): Cursor {
        Log.Interpretation.i(TAG, "queryNonIndexableKeys")
        val result = MatrixCursor(SearchIndexablesContract.NON_INDEXABLES_KEYS_COLUMNS)
        // Without an attached context no string can be resolved, so an empty cursor is returned
        // and no key is hidden.
        val context = context ?: return result
        // Under a Knox restriction, every raw item key plus every pref_keys entry is reported,
        // which hides all of them from search.
        if (KnoxRestrictionChecker.isRestricted()) {
            return getNonIndexableKeys(result, context)
        }
        // Otherwise only the contact-us entry is hidden, and only when the com.samsung.android.voc
        // package is not installed.
        if (!PackageUtils.isInstalled("com.samsung.android.voc")) {
            result.addRow(arrayOf(context.getString(AppResources.string.pref_contact_us)))
        }
        return result
    }

    override fun queryXmlResources(projection: Array<String>?): Cursor {
        Log.Interpretation.i(TAG, "queryXmlResources")
        val matrixCursor = MatrixCursor(SearchIndexablesContract.INDEXABLES_XML_RES_COLUMNS)
        // Slots follow the INDEXABLES_XML_RES_COLUMNS columns; slots 0 and 3 stay null.
        val ref = arrayOfNulls<Any>(7)
        ref[1] = AppResources.xml.interpreter_settings
        ref[2] = InterpreterSettingsActivity::class.java.name
        ref[4] = "com.samsung.android.app.interpretation.INTERPRETER_SETTINGS"
        // This is null when no context is attached; the row is still added.
        ref[5] = context?.packageName
        ref[6] = InterpreterSettingsActivity::class.java.name
        matrixCursor.addRow(ref)
        return matrixCursor
    }

    override fun querySiteMapPairs(): Cursor {
        val result = MatrixCursor(SearchIndexablesContract.SITE_MAP_COLUMNS)
        // Only slots 0 and 2 are filled, pairing the class name in slot 0 with the activity in
        // slot 2; slots 1 and 3 stay null.
        val ref = arrayOfNulls<Any>(4)
        ref[0] = "com.samsung.android.settings.usefulfeature.intelligenceservice.IntelligenceServiceSettings"
        ref[2] = "com.samsung.android.app.interpreter.interpretation.ui.view.EntryFromGlobalSettingsActivity"
        result.addRow(ref)
        return result
    }

    override fun secQueryGetFingerprint(): String {
        return PackageUtils.getVersionName(context)
    }

    /**
     * Reads slot 12, where getAllSearchableItems stores each row's key, so restricted mode reports
     * exactly those four keys and then the resource array.
     */
    private fun getNonIndexableKeys(result: MatrixCursor, context: Context): Cursor {
        val rawData = getAllSearchableItems()
        // use closes the raw cursor after copying. On an empty cursor isAfterLast is already true,
        // so the loop adds nothing.
        rawData.use { cursor ->
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                result.addRow(arrayOf(cursor.getString(12)))
                cursor.moveToNext()
            }
        }
        val nonIndexableKeys = context.resources.getStringArray(AppResources.array.pref_keys)
        nonIndexableKeys.forEach {
            result.addRow(arrayOf(it))
        }
        return result
    }

    /**
     * Builds four rows in a fixed order: the Galaxy AI entry aimed at the global-settings entry
     * activity, the top-level entry with the app icon, the about entry and the
     * intelligence-service entry. The last three open InterpreterSettingsActivity through the same
     * action string.
     */
    private fun getAllSearchableItems(): Cursor {
        val result = MatrixCursor(SearchIndexablesContract.INDEXABLES_RAW_COLUMNS)
        val context = context ?: return result
        val appName = context.getString(ResourceIds.string.interpreter_app_name)
        // settingTitle embeds the app name as a format argument and appears as a title or screen
        // title in every row.
        val settingTitle = context.getString(AppResources.string.interpreter_settings_title, appName)
        Log.Interpretation.i(TAG, "settingTitle : $settingTitle, appName : $appName")
        var ref: Array<Any?>
        // Each row has 16 slots matching the INDEXABLES_RAW_COLUMNS columns; unset slots stay null.
        ref = arrayOfNulls(16)
        ref[12] = context.getString(AppResources.string.pref_search_key_for_galaxy_ai)
        ref[1] = settingTitle
        ref[6] = appName
        ref[7] = "com.samsung.android.app.interpreter.interpretation.ui.view.EntryFromGlobalSettingsActivity"
        ref[9] = "com.samsung.android.app.interpretation.alias.INTERPRETER_SETTINGS"
        ref[10] = "com.samsung.android.app.interpreter"
        ref[11] = "com.samsung.android.app.interpreter.interpretation.ui.view.EntryFromGlobalSettingsActivity"
        result.addRow(ref)

        // Unlike the first row, this one sets an icon in slot 8 and leaves the target package and
        // class slots 10 and 11 null.
        ref = arrayOfNulls(16)
        ref[12] = context.getString(AppResources.string.pref_search_top_level_key)
        ref[1] = settingTitle
        ref[8] = ResourceIds.mipmap.interpreter_app_icon
        ref[6] = settingTitle
        ref[7] = InterpreterSettingsActivity::class.java.name
        ref[9] = "com.samsung.android.app.interpretation.INTERPRETER_SETTINGS"
        result.addRow(ref)

        ref = arrayOfNulls(16)
        ref[12] = context.getString(AppResources.string.pref_settings_about)
        ref[1] = context.getString(
            AppResources.string.interpretation_settings_about_title, context.getString(
                ResourceIds.string.interpreter_app_name
            )
        )
        ref[6] = settingTitle
        ref[7] = InterpreterSettingsActivity::class.java.name
        ref[9] = "com.samsung.android.app.interpretation.INTERPRETER_SETTINGS"
        result.addRow(ref)

        ref = arrayOfNulls(16)
        ref[12] = context.getString(AppResources.string.pref_intelligence_service)
        // The title depends on device support. For example, a device with the Galaxy AI menu gets
        // galaxy_intelligence_galaxy_ai, and other devices get galaxy_intelligence.
        ref[1] = if (DeviceInfoUtils.isGalaxyAiMenuSupported()) context.getString(
            ResourceIds.string.galaxy_intelligence_galaxy_ai
        ) else context.getString(ResourceIds.string.galaxy_intelligence)
        ref[6] = settingTitle
        ref[7] = InterpreterSettingsActivity::class.java.name
        ref[9] = "com.samsung.android.app.interpretation.INTERPRETER_SETTINGS"
        result.addRow(ref)
        return result
    }

    companion object {
        private const val TAG = "SettingSearchProvider"
    }
}
