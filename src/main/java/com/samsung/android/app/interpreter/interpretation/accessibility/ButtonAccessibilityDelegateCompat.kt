/*
 * Gives a view a button role description. Depending on which optional providers are passed, it
 * also adds a checkable on/off state, a custom click label, a click announcement and a refreshed
 * content description. Each provider is called when the framework builds node info, performs an
 * action or sends an event, so it reflects the state at that moment. Where text is expected, a
 * provider must return a CharSequence or null, or the cast fails.
 */
package com.samsung.android.app.interpreter.interpretation.accessibility

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

import com.samsung.android.app.interpreter.interpretation.AppResources

/**
 * For setting button role, contentDescription and additional informations(ToggleButton state, customLabel)
 */
class ButtonAccessibilityDelegateCompat(
    private val toggleStateProvider: (() -> Any?)? = null, // it means that button has ToggleButton State
    private val contentDescriptionProvider: (() -> Any?)? = null, // it means that button has contentDescription state
    private val actionLabelProvider: (() -> Any?)? = null,
    private val actionClickAnnounceProvider: (() -> Any?)? = null) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.roleDescription =
            host.resources.getString(
                AppResources.string.interpretation_accessibility_button
            )
        // Passing a toggle provider is what makes the node checkable. Its value is compared with
        // true, so null or any non-Boolean reads as off.
        if (toggleStateProvider != null) {
            info.isCheckable = true
            if (toggleStateProvider.invoke() == true) {
                info.stateDescription = host.resources.getString(
                    AppResources.string.interpretation_accessibility_on
                )
            } else {
                info.stateDescription =
                    host.resources.getString(AppResources.string.interpretation_accessibility_off)
            }
        }
        // Adds the click action with the provider's text as its label.
        if (actionLabelProvider != null) {
            info.addAction(
                AccessibilityActionCompat(
                    AccessibilityNodeInfo.ACTION_CLICK,
                    actionLabelProvider.invoke() as CharSequence?
                )
            )
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // An explicit announcement provider takes precedence, so the toggle state is not
            // announced when both providers are given.
            if (actionClickAnnounceProvider != null) {
                host.announceForAccessibility(actionClickAnnounceProvider.invoke() as CharSequence?)
            } else if (toggleStateProvider != null) {
                // Announces the state the click switches to
                if (toggleStateProvider.invoke() == true) {
                    host.announceForAccessibility(
                        host.resources.getString(AppResources.string.interpretation_accessibility_off)
                    )
                } else {
                    host.announceForAccessibility(
                        host.resources.getString(
                            AppResources.string.interpretation_accessibility_on
                        )
                    )
                }
            }
        }
        // The announcement is made before this call, which still performs the action, so the
        // toggle provider is read while it still holds the pre-click value.
        return super.performAccessibilityAction(host, action, args)
    }

    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        // Refreshes the content description just before each event is dispatched, so the event
        // carries the provider's latest text.
        if (contentDescriptionProvider != null) {
            host.contentDescription = contentDescriptionProvider.invoke() as CharSequence?
        }
        super.sendAccessibilityEvent(host, eventType)
    }

}
