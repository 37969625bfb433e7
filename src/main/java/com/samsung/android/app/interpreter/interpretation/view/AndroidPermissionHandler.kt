/*
 * Requests runtime permissions for the interpreter screen and closes the activity when the
 * mandatory ones are still refused. checkPermissions returns true at once if everything it checks
 * is granted. Otherwise it creates an AndroidPermissions request whose guide dialog lists the
 * denied permissions, and it keeps that request in a field, which isProgressing reports. Results
 * reach handleRequestPermissionsResult, and the guide dialog's dismiss listener checks the grant
 * state again. Each of these paths either clears the stored request when RECORD_AUDIO is granted
 * or finishes the activity. clear dismisses the guide dialog if it is still showing.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.permission.AndroidPermissions
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.util.PermissionUtils

class AndroidPermissionHandler {
    /**
     * This is non-null from requestPermission until the mandatory permissions are found granted,
     * so isProgressing is true during that time.
     */
    private var androidPermissions: AndroidPermissions? = null
    /**
     * The guide dialog's create listener sets this and its dismiss listener clears it, so clear()
     * dismisses only a dialog that is still open.
     */
    private var permissionGuideDialog: AlertDialog? = null

    /* Permissions that are necessary to use the app. */
    private val mandatoryPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    /* Permissions that are used in a specific case, but not necessary to use the app. */
    private val optionalPermissions = arrayOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.POST_NOTIFICATIONS
    )

    /**
     * This flag makes the optional permissions be asked for only on the first check made by this
     * handler instance.
     */
    private var isInitialPermissionCheck = true

    fun handleRequestPermissionsResult(
        context: Context,
        activity: FragmentActivity?,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The request is forwarded only while one is stored, and its result is only logged. The
        // decision below depends on the actual grant state.
        val result = androidPermissions?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.Interpretation.d(TAG, "handleRequestPermissionsResult: $result")

        val isMandatoryPermissionsGranted = PermissionUtils.isGranted(context, mandatoryPermissions.toList())
        Log.Interpretation.i(TAG, "isMandatoryPermissionsGranted: $isMandatoryPermissionsGranted")
        if (isMandatoryPermissionsGranted) {
            androidPermissions = null
            return
        }

        // When the mandatory permission is still denied, the stored request stays non-null and the
        // activity, if there is one, is finished.
        activity?.finish()
    }

    fun checkPermissions(
        context: Context,
        activity: FragmentActivity,
        inflater: LayoutInflater,
        onMandatoryPermissionGranted: Runnable,
    ): Boolean {
        // On the first call three permissions are checked: RECORD_AUDIO, BLUETOOTH_CONNECT and
        // POST_NOTIFICATIONS. On later calls only RECORD_AUDIO is checked, so a refused optional
        // permission does not block later checks.
        val permissions = if (isInitialPermissionCheck) {
            isInitialPermissionCheck = false
            buildList(mandatoryPermissions.size + optionalPermissions.size) {
                addAll(mandatoryPermissions)
                addAll(optionalPermissions)
            }
        } else {
            mandatoryPermissions.toList()
        }
        Log.Interpretation.i(TAG, "checkPermissions: $permissions")

        // A false return means a request has started, and onMandatoryPermissionGranted will run
        // later from the guide dialog's dismiss listener.
        if (PermissionUtils.isGranted(context, permissions)) {
            return true
        }

        requestPermission(
            context = context,
            permissions = permissions,
            activity = activity,
            inflater = inflater,
            onMandatoryPermissionGranted = onMandatoryPermissionGranted
        )
        return false
    }

    fun clear() {
        permissionGuideDialog?.dismiss()
    }

    fun isProgressing(): Boolean = androidPermissions != null

    private fun requestPermission(
        context: Context,
        permissions: List<String>,
        activity: FragmentActivity,
        inflater: LayoutInflater,
        onMandatoryPermissionGranted: Runnable,
    ) {
        Log.Interpretation.i(TAG, "requestPermission()")
        val androidPermissions = AndroidPermissions(
            activity,
            permissions,
            0,
            createPermissionGuideBuilder(
                context,
                this,
                onMandatoryPermissionGranted,
                activity
            )
        )
        this.androidPermissions = androidPermissions

        // The lambda receives the permissions that are still denied and returns the list view
        // built for them.
        androidPermissions.checkSelfPermissions { deniedPermissions ->
            inflatePermissionListView(context, inflater, deniedPermissions)
        }
    }

    private fun inflatePermissionListView(
        context: Context,
        inflater: LayoutInflater,
        deniedPermissions: List<String>
    ): View {
        val permissionLayout =
            View.inflate(context, R.layout.interpreter_permission_dialog_layout, null)
        // This throws if the inflated layout has no view with this id.
        val permissionList = permissionLayout.findViewById<ListView>(R.id.permission_list_container)!!
        permissionList.setDivider(null)
        permissionList.addFooterView(
            View.inflate(context, R.layout.interpreter_permission_list_footer_layout, null)
        )
        val adapter = PermissionListAdapter(inflater, deniedPermissions)
        permissionList.adapter = adapter

        return permissionLayout
    }

    /**
     * The create listener records the dialog on the handler. The dismiss listener is set on the
     * AlertDialog.Builder that toAlertDialogBuilder returns, and apply hands back the guide
     * builder itself.
     */
    fun createPermissionGuideBuilder(
        context: Context,
        handler: AndroidPermissionHandler,
        onMandatoryPermissionsGranted: Runnable,
        activity: FragmentActivity,
    ): AndroidPermissions.GuideDialogBuilder =
        AndroidPermissions.GuideDialogBuilder.forEmptyGuide(context)
            .setOnCreateListener { dialog: AlertDialog -> storePermissionGuideDialog(handler, dialog) }
            .apply {
                toAlertDialogBuilder()
                    .setOnDismissListener { dialog: DialogInterface? ->
                        onPermissionGuideDismissed(handler, context, onMandatoryPermissionsGranted, activity, dialog)
                    }
            }

    companion object {
        private const val TAG = "AndroidPermissionHandler"

        /** The guide dialog's create listener (createPermissionGuideBuilder). */
        @JvmStatic
        fun storePermissionGuideDialog(handler: AndroidPermissionHandler, dialog: AlertDialog) {
            handler.permissionGuideDialog = dialog
        }

        /** The guide dialog's dismiss listener (createPermissionGuideBuilder): re-checks the grant state. */
        @JvmStatic
        fun onPermissionGuideDismissed(
            handler: AndroidPermissionHandler,
            context: Context,
            onMandatoryPermissionsGranted: Runnable,
            activity: FragmentActivity,
            dialog: DialogInterface?,
        ) {
            // The reference is cleared before the grant check, whatever the outcome, because the
            // dialog is already closed.
            handler.permissionGuideDialog = null
            val isMandatoryPermissionsGranted =
                PermissionUtils.isGranted(context, handler.mandatoryPermissions.toList())
            Log.Interpretation.i(TAG, "onDismiss - isMandatoryPermissionsGranted: $isMandatoryPermissionsGranted")
            // The stored request is cleared before the callback runs, so isProgressing is already
            // false inside it.
            if (isMandatoryPermissionsGranted) {
                handler.androidPermissions = null
                onMandatoryPermissionsGranted.run()
            } else {
                activity.finish()
            }
        }
    }
}
