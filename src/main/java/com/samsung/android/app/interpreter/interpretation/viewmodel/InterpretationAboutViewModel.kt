/*
 * Backs an about screen by publishing an update status that starts as Loading and becomes
 * Success(2) when a newer app version is available, or Success(1) otherwise. loadData fetches the
 * update data in viewModelScope, so the check is cancelled when the ViewModel is cleared and may
 * be called again to refresh the status. update only logs the stub update-check URL and changes no
 * state. debugCount keeps a tap counter that opens a debug activity on every tenth call.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.debug.DebugActivity
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.stub.AppUpdateChecker
import com.samsung.android.app.interpreter.common.utils.LaunchUtils
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import com.samsung.android.app.interpreter.interpretation.model.Response

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InterpretationAboutViewModel(
    private val appUpdateChecker: AppUpdateChecker = AppUpdateChecker(),
    private val packageUtils: PackageUtils = PackageUtils,
) : ViewModel() {

    /**
     * Stays Loading until the first loadData coroutine finishes; each later loadData call
     * overwrites it.
     */
    private val _updateStatus = MutableStateFlow<Response>(Response.Loading)
    val updateStatus: StateFlow<Response> = _updateStatus.asStateFlow()

    /**
     * Counts debugCount calls since the last launch, so the debug screen opens on calls 10, 20, 30
     * and so on.
     */
    private var counter = 0

    companion object {
        private const val TAG = "InterpretationAboutViewModel"
    }

    /**
     * Desc : Log the stub update check URL
     */
    fun update() {
        val url =
            appUpdateChecker.getStubUpdateCheckUrl(CommonContextHolder.applicationContext)

        Log.Interpretation.i(TAG, url)
    }

    // Opens the debug screen after ten calls
    fun debugCount() {
        counter++
        if (counter >= 10) {
            // Resetting before launching means a further ten calls are needed for the next launch.
            counter = 0
            val context = CommonContextHolder.applicationContext
            val intent = Intent(context, DebugActivity::class.java)
            LaunchUtils.startActivitySafe(context, intent)
        }
    }

    /**
     * Desc : Load data for Update Info
     */
    fun loadData() {
        viewModelScope.launch {
            val appUpdateData = appUpdateChecker.getAppUpdateData()
            // Only result code 2 leads to a version comparison; any other code yields Success(1).
            // For example, a fetched version code of 105 against an installed 104 gives
            // Success(2), while an equal 104 gives Success(1).
            if(appUpdateData.resultCode == 2){
                if(appUpdateData.versionCode > packageUtils.getVersionCode()){
                    _updateStatus.update { Response.Success(2) }
                } else {
                    _updateStatus.update { Response.Success(1) }
                }
            } else {
                _updateStatus.update { Response.Success(1) }
            }

            // Logged after the status is set, so observers can see the new value before this line
            // runs.
            Log.Interpretation.i(
                TAG,
                "result code : ${appUpdateData.resultCode}, version code: ${appUpdateData.versionCode}"
            )
        }
    }

}
