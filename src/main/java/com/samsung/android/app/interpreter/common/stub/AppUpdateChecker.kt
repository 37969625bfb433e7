/*
 * Decides whether to ask an update server for the result and version codes or to reuse the ones
 * cached in preferences. getAppUpdateData runs on the injected dispatcher and asks the server at
 * most once a day, unless a QA or test-mode marker exists. Otherwise it rebuilds the answer from
 * preferences. The request URL is the flavor's check URL plus device, account and build
 * parameters, and AppUpdateUrlConnector parses the reply.
 */
package com.samsung.android.app.interpreter.common.stub

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.flavor.FlavorDependentConstants
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit

class AppUpdateChecker(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    companion object {
        private const val TAG = "AppUpdateChecker"
    }

    /**
     * True only when more than one day has passed since the stored timestamp; a check at T allows
     * the next request after T + 86,400,000 ms, not at exactly that instant.
     */
    private fun canRequestToServer(): Boolean {
        val lastTimeInMillis = Repository.preferences.getStubUpdateCheckTimestamp()
        val checkIntervalMillis = TimeUnit.DAYS.toMillis(1)
        return (lastTimeInMillis + checkIntervalMillis) < System.currentTimeMillis()
    }

    private fun getAppUpdateDataFromApi(): AppUpdateData {
        Log.Common.i(TAG, "getAppUpdateDataFromApi")

        val context = CommonContextHolder.applicationContext
        val packageName = context.packageName
        try {
            val url = URL(getStubUpdateCheckUrl(context))
            val data: AppUpdateData = AppUpdateUrlConnector.requestConnectionResult(url)
            // Only result codes 1 and 2 are cached locally
            if (data.resultCode == 1 || data.resultCode == 2) {
                Repository.preferences.setStubUpdateResultCode(data.resultCode)
                Repository.preferences.setStubUpdateVersionCode(data.versionCode)
                // The timestamp is refreshed only for cached codes, so any other code leaves the
                // throttle open and the next call asks the server again.
                Repository.preferences.setStubUpdateCheckTimestamp()
            }
            return data
        } catch (e: MalformedURLException) {
            Log.Common.e(TAG, "Failed to check update, $packageName, ${e.message}")
        } catch (e: NumberFormatException) {
            Log.Common.e(TAG, "Failed to check update, $packageName, ${e.message}")
        }

        // On failure the default data is returned, with result code 0 and version code 0, and
        // nothing is cached.
        return AppUpdateData()
    }

    private fun getAppUpdateDataFromLocal(): AppUpdateData {
        Log.Common.i(TAG, "getAppUpdateDataFromLocal")

        return AppUpdateData().also {
            it.resultCode = Repository.preferences.getStubUpdateResultCode()
            it.versionCode = Repository.preferences.getStubUpdateVersionCode()
        }
    }

    /**
     * appId comes from the packageName argument and callerId from the context, while cc falls back
     * to "FAIL" when no account country is stored.
     */
    private fun getCommonUriBuilder(context: Context, packageName: String, url: String): Uri.Builder {
        // systemId is wall time minus time since boot, e.g. 1,000,000 − 200,000 = 800,000 ms.
        return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("appId", packageName)
                .appendQueryParameter("callerId", context.packageName)
                .appendQueryParameter("deviceId", StubUtils.getDeviceName())
                .appendQueryParameter("mcc", DeviceInfoUtils.getMcc(context))
                .appendQueryParameter("mnc", DeviceInfoUtils.getMnc(context))
                .appendQueryParameter("csc", DeviceInfoUtils.getSalesCode())
                .appendQueryParameter("cc", SaHelper.storedAccountCountry.ifEmpty { "FAIL" })
                .appendQueryParameter("sdkVer", DeviceInfoUtils.getSdkVer())
                .appendQueryParameter("abiType", StubUtils.getAbiType())
                .appendQueryParameter("pd", StubUtils.getPd())
                // system time - elapsed time
                .appendQueryParameter("systemId", (System.currentTimeMillis() - SystemClock.elapsedRealtime()).toString())
                .also {
                    // extuk is added only when the ANDROID_ID value from StubUtils is non-null and
                    // non-empty.
                    val oaid: String? = StubUtils.getOaid(context)
                    if (!oaid.isNullOrEmpty()) {
                        it.appendQueryParameter("extuk", oaid)
                    }
                }
    }

    suspend fun getAppUpdateData(): AppUpdateData {
        return withContext(dispatcher) {
            // QA or test-mode markers bypass the one-day throttle, so every call in those modes
            // goes to the server.
            return@withContext if (canRequestToServer() || StubUtils.isQAUser() || StubUtils.isTestMode()) {
                getAppUpdateDataFromApi()
            } else {
                getAppUpdateDataFromLocal()
            }
        }
    }

    /**
     * Appends this app's versionCode after the common parameters; the return inside apply exits
     * the function with the builder's string.
     */
    fun getStubUpdateCheckUrl(context: Context): String {
        val packageName = context.packageName

        getCommonUriBuilder(context, packageName, FlavorDependentConstants.stubUpdateCheckUrl).apply {
            appendQueryParameter("versionCode", PackageUtils.getVersionCode().toString())
            return this.toString()
        }
    }
}
