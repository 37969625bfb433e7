/*
 * Shows the history screen as Compose content, using a HistoryViewModel shared at activity scope.
 * Selecting a session launches the listening detail activity with that session's id and records an
 * analytics event. Each resume records a page view that depends on the current history mode.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpreterTheme
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel

class HistoryFragment : Fragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity receive this same instance.
     */
    val historyViewModel: HistoryViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.setContent {
            InterpreterTheme {
                val viewModel = historyViewModel
                // The host must be a HistoryActivity; any other activity makes this cast throw.
                val appBar = (activity as HistoryActivity).getAppbar()
                // Remembered per fragment instance so recomposition keeps the same callback
                // object.
                val onSessionSelected = remember(this@HistoryFragment) {
                    { sessionId: Long ->
                        startListeningDetail(sessionId)
                    }
                }
                HistoryScreen(viewModel, appBar, onSessionSelected)
            }
        }
        return composeView
    }

    fun startListeningDetail(sessionId: Long) {
        val intent = Intent(requireContext(), ListeningHistoryDetailActivity::class.java)
        intent.putExtra("selected_session_id", sessionId)
        with(Extensions) { intent.launchSafely(requireContext()) }
        SaLog.sendEvent("Inter11", "Inter111")
    }

    override fun onResume() {
        super.onResume()
        val mode = historyViewModel.historyModeState.value
        Log.Interpretation.i(
            TAG,
            "onResume() - mode: $mode"
        )
        // Only modes 0 and 1 send a page event; any other value is logged without one.
        when (mode) {
            0 -> SaLog.sendPage("Inter07")
            1 -> SaLog.sendPage("Inter11")
        }
    }

    companion object {
        private const val TAG = "HistoryFragment"
    }
}
