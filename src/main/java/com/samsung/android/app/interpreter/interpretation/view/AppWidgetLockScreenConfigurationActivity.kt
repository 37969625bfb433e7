/*
 * Sets up the lock screen widget's configuration screen. It inflates a view binding, wires the
 * toolbar and an optional bottom navigation to the activity's item handlers, and hosts a Compose
 * screen driven by the view model's uiState. Callbacks built before setContent send user actions
 * either into the view model or into the activity's selection dialogs. Cancel and save are logged
 * to SaLog under the same first id with different second ids, and only the save event carries the
 * settings' log map.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationWidgetActivityBinding
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpreterTheme
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState
import com.samsung.android.app.interpreter.interpretation.viewmodel.UiState

/**
 * The configuration activity for the lock screen widget
 */
class AppWidgetLockScreenConfigurationActivity : AppWidgetConfigurationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to be assigned before the toolbar setup and setContentView below read
        // it.
        binding = LayoutInterpretationWidgetActivityBinding.inflate(
            layoutInflater
        )

        binding.widgetToolbar.title = getString(R.string.interpretation_widget_toolbar)
        // Only landscape gets a toolbar menu, so in portrait the toolbar has no items to route to
        // onNavigationItemSelected.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.widgetToolbar.inflateMenu(R.menu.widget_toolbar_menu)
            binding.widgetToolbar.setOnMenuItemClickListener { item: MenuItem -> onNavigationItemSelected(item) }
        }

        // The safe call skips the listener when this layout has no bottom navigation. The activity
        // itself receives item selections.
        binding.widgetConfigurationBottomNavi?.setOnItemSelectedListener(this)

        setContentView(binding.root)

        // Calback
        val changeSyncLang: (Boolean) -> Unit = { viewModel.onUserChangeSyncLanguage(it) }
        // The mode is read when the click happens, not when the callback is built, so the dialog
        // opens with the latest widgetMode.
        val modeSelectCb: () -> Unit = {
            viewModel.widgetSettings.value.widgetMode.let { onClickModeSelection(it) }
        }
        // The flag tells onClickLanguageSelection which side is being chosen: true for host here,
        // false for guest on the next line.
        val hostLangSelectCb: () -> Unit = { onClickLanguageSelection(true) }
        val guestLangSelectCb: () -> Unit = { onClickLanguageSelection(false) }
        val progressSelectCb: (Int) -> Unit = { viewModel.onUserChangeProgress(it) }
        val selectShapeCb: (Int) -> Unit = { viewModel.onUserSelectShape(it) }

        binding.composeView.setContent {
            InterpreterTheme {
                val uiState by viewModel.uiState.collectAsState()
                // A local delegated by a property cannot be smart-cast, so the Success branch
                // casts uiState explicitly to reach data.
                if (uiState is UiState.Success) {
                    // Both flags are false, so this screen shows no widget preview and no shape
                    // options.
                    PortraitScreen(
                        widgetState = (uiState as UiState.Success).data,
                        onChangeSyncLanguage = changeSyncLang,
                        onModeClick = modeSelectCb,
                        onHostClick = hostLangSelectCb,
                        onGuestClick = guestLangSelectCb,
                        onProgressChanged = progressSelectCb,
                        onSelectShape = selectShapeCb,
                        showWidgetPreview = false, // DON'T change this
                        widgetNeedShapeOptions = false
                    )
                } else {
                    // Until uiState becomes Success, a full-size spacer in the background colour
                    // fills the view.
                    Spacer(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = colorResource(id = R.color.interpretation_background_color)
                            )
                    )
                }
            }
        }
    }

    override fun sendWidgetSaLogCancel() {
        val f = "Inter22"
        val pId = "Inter221"

        SaLog.sendEvent(f, pId)
    }

    /**
     * The save event is sent with the settings' log map as its data.
     */
    override fun sendWidgetSaLogSave(widgetState: AppWidgetState) {
        val f = "Inter22"
        val pId = "Inter222"

        val data = widgetState.settings.getSaLogMap()

        SaLog.sendEvent(f, pId, data)
    }

}
