/*
 * Ties the activity's observers to the resumed state: each time it reaches RESUMED, all seven
 * start as sibling coroutines, and leaving RESUMED cancels them together.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Suspends until the lifecycle is destroyed, restarting the whole block on every resume.
 */
internal suspend fun InterpretationActivity.collectWhileResumed() =
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch { observePreconditionChecked() }
        launch { observeLanguageSelectionDialog() }
        launch { observeSelectLanguageDone() }
        launch { observeShownOnAppsScreen() }
        launch { viewModel.keepScreenOnFlag.collect(KeepScreenOnCollector(this@collectWhileResumed)) }
        launch { viewModel.toolbarTitles.collect(ToolbarTitlesCollector(this@collectWhileResumed)) }
        launch { viewModel.toolbarMenus.collect(ToolbarMenusCollector(this@collectWhileResumed)) }
    }
