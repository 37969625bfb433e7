/*
 * Shows a permission notice screen that lists required and optional permission items, then runs a
 * child-account check through the view model when Continue is tapped, and opens
 * InterpretationActivity if the check passes. onCreate builds both lists, wires the button, stores
 * the access-token launcher from SaHelper, and sets padding and title layout. Results arrive at
 * onChildAccountChecked or onChildAccountCheckFailed. handleException sorts failures into three
 * outcomes: an access-token request, a minor-age dialog, or a retry dialog. Retry and a successful
 * token request both rerun the same check, while the negative button, the dialog's OK and a failed
 * token request finish the activity.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.annotation.PluralsRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.interpreter.common.R as CommonR
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.refresh.RefreshUtils
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper
import com.samsung.android.app.interpreter.common.utils.ComponentUtils
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionItemBinding
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionNoticeActivityBinding
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import com.samsung.android.app.interpreter.interpretation.viewmodel.PermissionNoticeViewModel
import kotlin.math.round

class PermissionNoticeActivity : AppCompatActivity() {
    private val viewModel: PermissionNoticeViewModel by viewModels()

    private lateinit var binding: LayoutInterpreterPermissionNoticeActivityBinding
    /**
     * Takes the callback that receives the launched activity's result. It is assigned in onCreate
     * and read only by handleException, so it is set before any check can fail; the Boolean it
     * returns is ignored here.
     */
    private lateinit var accessTokenRequestAction: ((ActivityResult) -> Unit) -> Boolean

    private companion object {
        const val TAG = "PermissionNoticeActivity"

        /**
         * Fallback age, used when the stored account country has no matching entry or that entry
         * has no minor age.
         */
        private const val DEFAULT_MINOR_AGE = 13
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.Interpretation.i(TAG, "onCreate")
        binding = DataBindingUtil.setContentView(this, R.layout.layout_interpreter_permission_notice_activity)

        val appName = getString(CommonR.string.interpreter_app_name)

        val requiredPermissionItemContainer = binding.content.requiredPermissionList
        // Null entries are skipped. Each item is inflated with attachToParent true, so it is
        // appended to the container in list order.
        viewModel.getRequiredPermission().filterNotNull().forEach { permission ->
            LayoutInterpreterPermissionItemBinding.inflate(
                layoutInflater, requiredPermissionItemContainer, true
            ).run {
                permissionIcon.setImageResource(permission.iconResId)
                permissionName.setText(permission.nameResId)
                permissionDescription.setText(permission.descriptionResId)
            }
        }

        val optionalPermissionItemContainer = binding.content.optionalPermissionList
        viewModel.getOptionalPermission().filterNotNull().forEach { permission ->
            LayoutInterpreterPermissionItemBinding.inflate(
                layoutInflater, optionalPermissionItemContainer, true
            ).run {
                permissionIcon.setImageResource(permission.iconResId)
                permissionName.setText(permission.nameResId)
                permissionDescription.setText(permission.descriptionResId)
            }
        }

        binding.continueButton.setOnClickListener(::onContinueClicked)

        accessTokenRequestAction = SaHelper.getAccessTokenRequestAction(this)

        setSidePadding()

        // This resource flag picks one of two layouts: the collapsing app bar with separate
        // expanded and collapsed titles, or a hidden bar with the expanded title shown inside the
        // content.
        val isCollapsingToolbarSupported = resources.getBoolean(R.bool.support_collapsing_toolbar)
        if (isCollapsingToolbarSupported) {
            binding.expandableAppBar.setTitle(
                getString(R.string.permission_expanded_title, appName),
                getString(R.string.permission_collapsed_title, appName),
            )
        } else {
            binding.expandableAppBar.visibility = View.GONE
            binding.content.title.visibility = View.VISIBLE
            binding.content.title.text =
                getString(R.string.permission_expanded_title, appName)
        }

        // The with block lets the UiUtils extension be called on this activity.
        with(UiUtils) { setStatusBarVisibility(resources.configuration) }

        addOnLayoutChangeListener()
    }

    private fun addOnLayoutChangeListener() {
        binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Waits for the first layout with a real height, then removes itself so the margin
                // is computed only once.
                if (view.height <= 0) return
                view.removeOnLayoutChangeListener(this)

                val title = binding.content.title
                val titleLayout = title.layoutParams as LinearLayout.LayoutParams
                val rootViewHeight = window.decorView.height.toFloat()
                // The margin is a fraction of the window height, e.g. a 2000 px decor view and a
                // ratio of 0.1 give a 200 px top margin.
                titleLayout.topMargin = round(
                    rootViewHeight.times(
                        ResourcesCompat.getFloat(
                            resources,
                            R.dimen.interpretation_permission_landscape_title_top_margin_ratio
                        )
                    )
                ).toInt()
                // Assigning the params back makes the title lay out again with the new margin.
                title.layoutParams = titleLayout
            }
        })
    }

    private fun checkChildAccount() {
        viewModel.checkChildAccount(
            ::onChildAccountChecked,
            ::onChildAccountCheckFailed
        )
    }

    /**
     * Runs when the check passes. It clears the flag so this page is no longer needed and uses up
     * the apps-screen badge only when the launcher component is enabled. Finishing after
     * startActivity keeps Back from returning here.
     */
    fun onChildAccountChecked() {
        viewModel.setNeedToShowPermissionPage(false)
        if (isLauncherOnAppsScreen()) {
            viewModel.consumeShowOnAppsScreenBadge()
        }

        val activityIntent = Intent(this, InterpretationActivity::class.java)
        startActivity(activityIntent)
        finish()
        Log.Interpretation.i(TAG, "Continue starting InterpretationActivity and finishing this Activity.")
    }

    fun onChildAccountCheckFailed(e: Exception?) {
        handleException(e)
    }

    /**
     * Returns a lambda rather than running it, so it can be handed to the error dialog as its
     * negative action.
     */
    fun onNegativeButtonClicked(): () -> Unit = {
        Log.Interpretation.i(PermissionNoticeActivity.TAG, "onNegativeButton clicked")
        finish()
    }

    /**
     * RESULT_OK means a token was obtained, so the child-account check is rerun; any other code
     * closes the screen.
     */
    fun onAccessTokenRequestResult(result: ActivityResult) {
        Log.Interpretation.i(TAG, "accessTokenRequestAction : ${result.resultCode}")
        if (result.resultCode == RESULT_OK) {
            Log.Interpretation.i(TAG, "accessTokenRequestAction result OK")
            checkChildAccount()
        } else {
            Log.Interpretation.e(TAG, "accessTokenRequestAction failed.")
            finish()
        }
    }

    /**
     * Looks up the enabled state of the launcher component by its full class name.
     */
    private fun isLauncherOnAppsScreen(): Boolean {
        return ComponentUtils.isEnabled(
            this,
            "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity",
        )
    }

    /**
     * Clearing the text, disabling clicks and showing the progress bar keep the button from being
     * tapped again while the check runs.
     */
    fun onContinueClicked(view: View) {
        binding.continueButton.apply {
            text = ""
            isClickable = false
        }
        binding.continueButtonProgressBar.visibility = View.VISIBLE
        checkChildAccount()
    }

    private fun setSidePadding() {
        val displayWidth = resources.displayMetrics.widthPixels
        val minimumSideMargin =
            resources.getDimension(R.dimen.interpretation_permission_side_minimum_margin).toInt()
        // A nonzero minimum margin resource wins. Otherwise the padding is a fraction of the
        // display width, e.g. 1080 px times 0.05 gives 54 px on each side.
        if (minimumSideMargin != 0) {
            binding.container.setPadding(minimumSideMargin, 0, minimumSideMargin, 0)
        } else {
            val sideMargin =
                (ResourcesCompat.getFloat(resources, R.dimen.interpretation_permission_side_margin) * displayWidth).toInt()
            binding.container.setPadding(sideMargin, 0, sideMargin, 0)
        }
    }

    private fun showChildAccountAlertDialog(minorAge: Int) {
        // The message text differs depending on whether the Galaxy AI menu is supported.
        val messageRes = if (DeviceInfoUtils.isGalaxyAiMenuSupported()) {
            R.plurals.child_account_dialog_message_text_galaxy_ai
        } else {
            R.plurals.child_account_dialog_message_text
        }
        // Posted to the UI thread so the dialog is built there, whichever thread the failure
        // callback ran on.
        runOnUiThread { showChildAccountMessage(messageRes, minorAge) }
    }

    private fun showChildAccountMessage(
        @PluralsRes messageRes: Int,
        minorAge: Int
    ) {
        // minorAge is both the quantity that picks the plural form and the format argument, e.g.
        // 13 selects the form for 13 and inserts "13".
        val message = resources.getQuantityString(messageRes, minorAge, minorAge)
        val dialog: AlertDialog = AlertDialog.Builder(this).apply {
            setMessage(message)
            // The dialog cannot be cancelled, so only OK closes it, and OK finishes the activity.
            setCancelable(false)
            setPositiveButton(android.R.string.ok, ::onChildAccountDialogDismissed)
        }.create()
        dialog.show()
    }

    fun onChildAccountDialogDismissed(di: DialogInterface, i: Int) {
        finish()
    }

    fun showGeneralErrorDialogAction() {
        Log.Interpretation.i(TAG, "showGeneralErrorDialog")
        // Retry reruns the child-account check; the negative action finishes the activity.
        RefreshUtils.getGeneralCloseAppOrRetryDialog(this, ::onRetryClicked, onNegativeButtonClicked()).show()
    }

    fun onRetryClicked() {
        Log.Interpretation.i(TAG, "onPositiveButton clicked")
        checkChildAccount()
    }

    private fun showRetryDialog() {
        runOnUiThread { showGeneralErrorDialogAction() }
    }

    private fun handleException(exception: Exception?) {
        // A null exception and any SaException that needs no token activity both end in the retry
        // dialog.
        when (exception) {
            null -> showRetryDialog()
            is SaContract.SaException -> {
                // When SaHelper says a token activity is needed, it is launched and its result
                // goes to onAccessTokenRequestResult.
                if (SaHelper.needsAccessTokenRequestActivityLaunch(exception)) {
                    accessTokenRequestAction.invoke(::onAccessTokenRequestResult)
                } else {
                    Log.Interpretation.e(TAG, "SaException occurred.")
                    showRetryDialog()
                }
            }

            else -> { // other exception
                // Only this exact message triggers the age block; any other message falls through
                // to the retry dialog.
                if (exception.message == "CHILD_USER_BLOCK_NEEDED") {
                    val accountCountry = SaHelper.storedAccountCountry
                    Log.Interpretation.e(
                        TAG, "Child user block needed - accountCountry: $accountCountry"
                    )

                    // Uses the first country whose alpha3 equals the stored account country. If
                    // there is no match, or the match has no child-account minor age, the value
                    // falls back to 13.
                    val minorAge =
                        Repository.saCountries.getSaCountries().values.find { country ->
                            country.alpha3 == accountCountry
                        }?.let { saCountry ->
                            Log.Interpretation.i(TAG, "SaCountry(${saCountry.alpha3}, ${saCountry.childAccount?.minorAge})")
                            saCountry.childAccount?.minorAge ?: DEFAULT_MINOR_AGE
                        } ?: DEFAULT_MINOR_AGE

                    Log.Interpretation.d(TAG, "You need to be at least $minorAge years old to use advanced intelligence.")
                    showChildAccountAlertDialog(minorAge)
                } else {
                    showRetryDialog()
                }
            }
        }
    }
}
