/*
 * Puts four deferred actions behind one no-argument function, chosen by variant: 0 loads a
 * property's backing-field or delegate-field annotations, 1 unregisters a key from saved entries,
 * 2 focuses a text field or shows its keyboard, and any other value may close a drawer. Target,
 * argument and enabled are read as different types per variant, so callers must pass matching
 * objects. The secondary constructors fix variants 0 and 2.
 */
package app.metadata.loader

import descriptors.DeclarationContainer

import drawer.CloseDrawerTask
import drawer.DrawerController
import drawer.DrawerPosition

import focus.FocusHandle

import metaproto.PropertyProto

import platform.KeyboardController

import saved.SavedEntries

import tasks.Launcher
import tasks.TaskScope

import textinput.FieldState

class DeferredActionLambda(
    @JvmField val variant: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val enabled: Boolean
) : () -> Any {

    constructor(v: MemberLoader, backing: Boolean, g: PropertyProto) : this(0, v, g, backing)

    constructor(f0: FieldState, r: FocusHandle, z: Boolean) : this(2, f0, r, z)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (variant) {
        0 -> (target as MemberLoader).run {
            // With no resolvable container this yields an empty list. Otherwise enabled picks
            // backing-field annotations over delegate-field ones.
            containerOf(context.containingDeclaration as DeclarationContainer)?.let { container ->
                with(context.components as LoaderComponents) {
                    (if (enabled) {
                        annotationLoader.loadBackingFieldAnnotations(container, argument as PropertyProto)
                    } else {
                        annotationLoader.loadDelegateFieldAnnotations(container, argument as PropertyProto)
                    }).toList()
                }
            } ?: emptyList<Any>()
        }
        1 -> {
            if (enabled) {
                val data = target as SavedEntries

                data.store.unregister(argument as String)
            }
            Unit
        }

        2 -> {
            val jumpToStart = !enabled
            val that = target as FieldState
            // Returns true on every path. An unfocused field only requests focus. A focused field
            // shows its keyboard only when enabled is false and a keyboard is present.
            if (!that.hasFocus()) {
                (argument as FocusHandle).requestFocus()
            } else if (jumpToStart) {
                val keyboard = that.keyboard
                if (keyboard != null) (keyboard as KeyboardController).show()
            }
            true
        }

        else -> {
            if (enabled) {
                val data = target as DrawerController
                // The drawer state's confirmChange callback can veto closing. Only when it returns
                // true is a close task launched on the given scope.
                if ((data.state.confirmChange as (Any?) -> Any?)(DrawerPosition.Closed) as Boolean) {
                    val context = CloseDrawerTask(data, null)
                    Launcher.launchDefault(argument as TaskScope, null, null, context, 3)
                }
            }

            Unit
        }
    }
}
