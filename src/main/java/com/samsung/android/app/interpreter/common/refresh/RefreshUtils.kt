/*
 * Builds modal AlertDialogs that let the user either retry or close the app. The two public
 * factories differ only in whether the dialog has a title, and both delegate to one private
 * builder. The retry button runs the positive callback, while the close-app button and the back
 * key both run the negative one. The dialog cannot be cancelled any other way, and the returned
 * dialog still has to be shown by the caller.
 */
package com.samsung.android.app.interpreter.common.refresh

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.interpreter.common.R
import android.content.DialogInterface

object RefreshUtils {

    /**
     * The dialog and which arguments are unused; only the callback runs.
     */
    private fun onRetryClicked(action: () -> Unit, dialog: DialogInterface?, which: Int) {
        action.invoke()
    }

    /**
     * Mirrors onRetryClicked for the negative button, again ignoring dialog and which.
     */
    private fun onCloseAppClicked(action: () -> Unit, dialog: DialogInterface?, which: Int) {
        action.invoke()
    }

    private fun getCloseAppOrRetryDialog(
        context: Context,
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        onPositiveAction: () -> Unit,
        onNegativeAction: () -> Unit
    ): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        with(builder) {
            setMessage(messageResId)
            setPositiveButton(R.string.need_network_connection_dialog_retry_button) { dialog, which ->
                onRetryClicked(onPositiveAction, dialog, which)
            }
            setNegativeButton(R.string.need_network_connection_dialog_close_app_button) { dialog, which ->
                onCloseAppClicked(onNegativeAction, dialog, which)
            }
            // Turns off back-key and outside-touch cancellation, so the key listener below is the
            // only thing that gives the back key an effect.
            setCancelable(false)
            // Back key press (KEYCODE_BACK, ACTION_DOWN) acts like the close-app button
            setOnKeyListener(DialogInterface.OnKeyListener { dialog, i, event ->
                if (i == 4 && event.action == 0) {
                    onNegativeAction()
                    return@OnKeyListener true
                }
                false
            })
            // A title id of 0 skips the title, so getGeneralCloseAppOrRetryDialog produces an
            // untitled dialog.
            if (titleResId > 0) {
                setTitle(titleResId)
            }
        }
        return builder.create()
    }

    fun getGeneralCloseAppOrRetryDialog(
        context: Context,
        onPositiveAction: () -> Unit,
        onNegativeAction: () -> Unit
    ): AlertDialog {
        // Passing 0 as titleResId fails the titleResId > 0 check, so only the message is shown.
        return getCloseAppOrRetryDialog(
            context,
            0,
            messageResId = R.string.need_network_connection_dialog_description,
            onPositiveAction,
            onNegativeAction
        )
    }

    fun getNoNetworkDialog(
        context: Context,
        onPositiveAction: () -> Unit,
        onNegativeAction: () -> Unit
    ): AlertDialog {
        // Uses the same message as the general dialog but adds a title.
        return getCloseAppOrRetryDialog(
            context,
            titleResId = R.string.need_network_connection_dialog_title,
            messageResId = R.string.need_network_connection_dialog_description,
            onPositiveAction,
            onNegativeAction
        )
    }

}
