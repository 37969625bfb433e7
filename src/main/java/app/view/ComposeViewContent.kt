/*
 * Builds the root composable for a wrapped composition. It turns on source-information collection
 * when an inspection set is found on the view, then remembers and launches two coroutine effects
 * tied to the owner. Last, it provides the inspection set as a composition local around the
 * Android locals and the caller's content. Remembered values are read in slot order, so these
 * steps must run in the same sequence on every composition.
 */
package app.view

import android.view.View
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import composable.rememberComposableLambda
import coroutines.CoroutineScope
import runtime.Composer
import runtime.ComposerImpl
import runtime.SlotValues
import runtime.compositionLocalProvider
import runtime.launchedEffect
import tooling.LocalInspectionTables

internal fun ComposeViewContent(
    owner: WrappedComposition,
    content: (Composer, Int) -> Unit
): (Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
        // Taken when the low two bits of changed equal 2 and the composer is skipping; the group
        // is then passed over without touching any slot.
        composer.skipToGroupEnd()
    } else {
        val view = owner.view
        // Inspection set stored as a tag on the view, or else on its parent view
        @Suppress("UNCHECKED_CAST")
        val set = view.getTag(2131362205) as? MutableSet<Any?>
            ?: (view.parent as? View)?.getTag(2131362205) as? MutableSet<Any?>
        // Runs only when a set was found; the slot table is added so inspection can read it, and
        // forced recompose scopes plus source markers make the composer record source data.
        if (set != null) {
            val impl = composer as ComposerImpl
            set.add(impl.slotTable)
            // Enable collection of parameter and source information
            impl.forceRecomposeScopes = true
            impl.sourceMarkersEnabled = true
            impl.slotTable.collectSourceInformation()
            impl.insertTable.collectSourceInformation()
            val writer = impl.writer
            val table = writer.table
            // The writer is given the same maps its table holds, so source data written through
            // the writer ends up in those maps.
            writer.sourceInformationMap = table.sourceInformationMap
            writer.calledByMap = table.calledByMap
        }
        val impl = composer as ComposerImpl
        val ownerChanged = impl.changed(owner)
        var effect = impl.rememberedValue()
        // A fresh effect is built on first composition, when the slot is still Empty, or when
        // owner differs from last time; otherwise the remembered one is reused.
        if (ownerChanged || effect === SlotValues.Empty) {
            effect = CompositionEffect(owner, null)
            impl.updateRememberedValue(effect)
        }
        @Suppress("UNCHECKED_CAST")
        launchedEffect(impl, view, effect as suspend CoroutineScope.() -> Unit)
        // The owner is compared again because each changed call consumes its own slot; the second
        // effect follows the same rule.
        val ownerChangedAgain = impl.changed(owner)
        var syncEffect = impl.rememberedValue()
        if (ownerChangedAgain || syncEffect === SlotValues.Empty) {
            syncEffect = CompositionSyncEffect(owner, null)
            impl.updateRememberedValue(syncEffect)
        }
        @Suppress("UNCHECKED_CAST")
        launchedEffect(impl, view, syncEffect as suspend CoroutineScope.() -> Unit)
        // set may be null here, in which case null is what gets provided.
        compositionLocalProvider(
            LocalInspectionTables.provides(set),
            rememberComposableLambda(
                -1193460702,
                { innerComposer: Composer, innerChanged: Int ->
                    if ((innerChanged and 3) == 2 && (innerComposer as ComposerImpl).skipping) {
                        innerComposer.skipToGroupEnd()
                    } else {
                        ProvideAndroidCompositionLocals(owner.view, content, innerComposer, 0)
                    }
                },
                impl
            ),
            impl,
            56
        )
    }
}
