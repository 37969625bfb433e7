package com.samsung.android.app.interpreter.interpretation.view.base

import android.content.Intent
import androidx.fragment.app.Fragment
import com.samsung.android.app.interpreter.interpretation.view.ToolbarController
import com.samsung.android.app.interpreter.interpretation.view.widget.BudsTipPopup
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerListener

/**
 * Hooks a host can call on its current fragment. Every default does nothing or returns false or
 * null. A subclass overrides only the hooks it uses, and the host can call any hook without
 * checking the fragment's type.
 */
abstract class InterpretationBaseFragment : Fragment() {
    /**
     * Override to return true if back key press consumed.
     */
    open fun backKeyPressed() = false

    open fun cancelMic() {}

    /**
     * Override to provide a DrawerListener. Returns null by default.
     */
    open fun getDrawerListener(): DrawerListener? = null

    /**
     * Override if the toolbar helper is needed.
     *
     * @param helper toolbar controller of the host.
     */
    open fun setToolbarHelper(helper: ToolbarController) {}

    /**
     * Override if session id needed.
     */
    open fun setSessionId(hostId: Long, guestId: Long) {}

    /**
     * Override to provide the BudsTipPopup. The default provider returns null.
     */
    open fun getBudsTipPopup(): () -> BudsTipPopup? = { null }

    /**
     * Override if needed when language packages are updated.
     */
    open fun onLangPackUpdated() {}

    /**
     * Override if needed when fragment active state is changed.
     */
    open fun onChangeActiveState(isActive: Boolean) {}

    /**
     * Override if onNewIntent() needed.
     */
    open fun onNewIntent(intent: Intent?) {}
}
