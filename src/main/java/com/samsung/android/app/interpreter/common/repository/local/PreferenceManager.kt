/*
 * Reads and writes typed settings in named SharedPreferences files opened from the context that
 * DeviceInfoUtils.getDeviceProtectedStorageContext returns for the application context. Each call
 * looks the file up again by name, and writes go through apply. getBooleanFlow turns changes to
 * one boolean key into a stream of values.
 */
package com.samsung.android.app.interpreter.common.repository.local

import android.content.Context
import android.content.SharedPreferences

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.channels.awaitClose

object PreferenceManager {
    /**
     * Resolved on every call, since nothing is cached in this object.
     */
    private fun getSharedPref(prefName: String): SharedPreferences =
        DeviceInfoUtils.getDeviceProtectedStorageContext(CommonContextHolder.applicationContext)
            .getSharedPreferences(prefName, Context.MODE_PRIVATE)

    fun getBoolean(prefName: String, key: String, defValue: Boolean): Boolean {
        return getSharedPref(prefName).getBoolean(key, defValue)
    }

    /**
     * Emits the current value first, then re-reads it on each change to this key.
     * distinctUntilChanged drops repeats, so setting true twice in a row yields one emission.
     */
    fun getBooleanFlow(prefName: String, key: String, defValue: Boolean): Flow<Boolean> =
        callbackFlow {
            val listener =
                SharedPreferences.OnSharedPreferenceChangeListener { _, updatedKey ->
                    if (key == updatedKey) {
                        // trySend is used because the listener cannot suspend, so it never waits
                        // for a slow collector.
                        trySend(getBoolean(prefName, key, defValue))
                    }
                }
            send((getBoolean(prefName, key, defValue)))
            val pref = getSharedPref(prefName)
            pref.registerOnSharedPreferenceChangeListener(listener)
            // Unregisters when the collector cancels, so the listener does not outlive the flow.
            awaitClose {
                getSharedPref(prefName).unregisterOnSharedPreferenceChangeListener(listener)
            }
        }.distinctUntilChanged()

    fun getInt(prefName: String, key: String, defValue: Int): Int {
        return getSharedPref(prefName).getInt(key, defValue)
    }

    fun getLong(prefName: String, key: String, defValue: Long): Long {
        return getSharedPref(prefName).getLong(key, defValue)
    }

    fun getString(prefName: String, key: String, defValue: String?): String? {
        return getSharedPref(prefName).getString(key, defValue)
    }

    fun remove(prefName: String, key: String) {
        getSharedPref(prefName).edit().remove(key).apply()
    }

    fun removeAll(prefName: String) {
        getSharedPref(prefName).edit().clear().apply()
    }

    /**
     * apply updates the in-memory values at once and writes the file in the background, so a
     * getBoolean right after sees the new value.
     */
    fun setBoolean(prefName: String, key: String, value: Boolean) {
        getSharedPref(prefName).edit().putBoolean(key, value).apply()
    }

    fun setInt(prefName: String, key: String, value: Int) {
        getSharedPref(prefName).edit().putInt(key, value).apply()
    }

    fun setLong(prefName: String, key: String, value: Long) {
        getSharedPref(prefName).edit().putLong(key, value).apply()
    }

    /**
     * A null value removes the key, after which getString returns defValue.
     */
    fun setString(prefName: String, key: String, value: String?) {
        getSharedPref(prefName).edit().putString(key, value).apply()
    }
}
