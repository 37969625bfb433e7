/*
 * Stores and reads typed values in EncryptedSharedPreferences files named by the caller. Keys are
 * encrypted with AES256-SIV and values with AES256-GCM, under a master key from MasterKeys. Every
 * getter and setter reopens the file through getSharedPref. When that fails, getters return the
 * default and setters drop the write, and in both cases the failure is logged. Writes use apply,
 * so they return before the data reaches disk.
 */
package com.samsung.android.app.interpreter.common.repository.local

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import java.io.IOException
import java.security.GeneralSecurityException

internal object EncryptedPreferenceManager {

    const val TAG: String = "EncryptedPreferenceManager"

    /**
     * Returns null only on GeneralSecurityException or IOException; any other exception reaches
     * the caller. Nothing is cached, so the key lookup and file setup repeat on every call.
     */
    private fun getSharedPref(prefName: String): SharedPreferences? {
        var ret: SharedPreferences? = null
        try {
            // getOrCreate creates the AES-256-GCM key on first use and returns its alias on later
            // calls.
            val masterKey: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            ret = EncryptedSharedPreferences.create(
                prefName,
                masterKey,
                CommonContextHolder.applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: GeneralSecurityException) {
            Log.Common.e(TAG, "EncryptedSharedPreferences.create failed: $e")
        } catch (e: IOException) {
            Log.Common.e(TAG, "EncryptedSharedPreferences.create failed: $e")
        }
        return ret
    }

    fun getBoolean(prefName: String, key: String, defValue: Boolean): Boolean {
        getSharedPref(prefName)?.let { sp ->
            return sp.getBoolean(key, defValue)
        }

        Log.Common.e(TAG, "getBoolean($prefName, $key) failed!")
        return defValue
    }

    fun getInt(prefName: String, key: String, defValue: Int): Int {
        getSharedPref(prefName)?.let { sp ->
            return sp.getInt(key, defValue)
        }

        Log.Common.e(TAG, "getInt($prefName, $key) failed!")
        return defValue
    }

    fun getLong(prefName: String, key: String, defValue: Long): Long {
        getSharedPref(prefName)?.let { sp ->
            return sp.getLong(key, defValue)
        }

        Log.Common.e(TAG, "getLong($prefName, $key) failed!")
        return defValue
    }

    /**
     * A null from getString happens when the key is missing and defValue is null. It takes the
     * same path as an open failure: an error is logged and the null defValue is returned.
     */
    fun getString(prefName: String, key: String, defValue: String?): String? {
        getSharedPref(prefName)?.let { sp ->
            sp.getString(key, defValue)?.let{
                return it
            }
        }

        Log.Common.e(TAG, "getString($prefName, $key) failed!")
        return defValue
    }

    /**
     * The removal is queued with apply, so a read started at once from a freshly created
     * preferences object may still see the key.
     */
    fun remove(prefName: String, key: String) {
        getSharedPref(prefName)?.let { sp ->
            sp.edit()?.let { editor ->
                editor.remove(key)?.let {
                    it.apply()
                    return
                }
            }
        }

        Log.Common.e(TAG, "remove($prefName, $key failed!")
    }

    fun setBoolean(prefName: String, key: String, value: Boolean) {
        getSharedPref(prefName)?.let { sp ->
            sp.edit()?.let { editor ->
                editor.putBoolean(key, value)?.let {
                    it.apply()
                    return
                }
            }
        }

        Log.Common.e(TAG, "setBoolean($prefName, $key, $value) failed!")
    }

    fun setInt(prefName: String, key: String, value: Int) {
        getSharedPref(prefName)?.let { sp ->
            sp.edit()?.let { editor ->
                editor.putInt(key, value)?.let {
                    it.apply()
                    return
                }
            }
        }

        Log.Common.e(TAG, "setInt($prefName, $key, $value) failed!")
    }

    fun setLong(prefName: String, key: String, value: Long) {
        getSharedPref(prefName)?.let { sp ->
            sp.edit()?.let { editor ->
                editor.putLong(key, value)?.let {
                    it.apply()
                    return
                }
            }
        }

        Log.Common.e(TAG, "setLong($prefName, $key, $value) failed!")
    }

    /**
     * A null value passed to putString removes the key rather than storing null.
     */
    fun setString(prefName: String, key: String, value: String?) {
        getSharedPref(prefName)?.let { sp ->
            sp.edit()?.let { editor ->
                editor.putString(key, value)?.let {
                    it.apply()
                    return
                }
            }
        }

        // The value is not logged, as it is meant to be stored encrypted.
        Log.Common.e(TAG, "setString($prefName, $key) failed!")
    }
}
