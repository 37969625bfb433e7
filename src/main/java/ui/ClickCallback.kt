/*
 * Routes a single accept call to one of four handlers chosen by kind. The stored target and
 * argument, and the incoming value, are cast to the types that handler expects.
 */
package ui

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import com.samsung.android.app.interpreter.interpretation.view.listening.ListeningModeFragment
import com.samsung.android.app.interpreter.interpretation.view.widget.ToggleButton
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultView

/**
 * Several consumer lambdas grouped in one class; [kind] selects which one runs.
 */
internal class ClickCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : G1.a_2 {
    override fun accept(second: Any?) {
        // Kinds 1 and 2 read the value as a Boolean; any kind other than 0, 1 or 2 reads it as a
        // Configuration.
        when (kind) {
            0 -> (second as H1.E_2).a((target as View), (argument as H1.C_2))
            1 -> ListeningModeFragment.onToggleButtonChanged(
                (target as ListeningModeFragment),
                (argument as ToggleButton),
                (second as Boolean)
            )

            2 -> ListeningModeFragment.onLongResultViewChanged(
                (target as ListeningModeFragment),
                (argument as LongResultView),
                (second as Boolean)
            )

            else -> {
                val configuration = second as Configuration
                val helper = target as z3.j_2
                val activity = argument as Activity
                val sheet = helper.e
                // When helper.e is null the change is ignored; otherwise q receives the activity
                // and the result of helper.e(activity).
                if (sheet != null) {
                    sheet.q(activity, helper.e(activity))
                }
            }
        }
    }
}
