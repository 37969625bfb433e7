/*
 * Emits one layout node whose measure policy is a CursorHandleNode built from the captured editor
 * state, then emits the selection handles and, in some cases, the cursor handle. The class is a
 * composable body written as a function object over a Composer and a changed bitmask. The node is
 * fully written, from startReusableNode through the setters to endNode, before the handle
 * composables run, so the handles come after it in the composition. Selection handles depend on
 * mode, a visible text layout and focus; the cursor handle also needs Cursor mode and a writable
 * editor.
 */
package app.editor

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.functions.UnaryFunction
import app.input.InputConnectionState
import app.input.TextStyleHolder
import app.layout.LayoutHelpers
import app.runtime.ComposerUpdates
import app.theme.ThemeColors
import app.util.DensityScope

class EditorContentLambda(
    val colors: ThemeColors,
    val editorState: EditorState,
    val isFocused: Boolean,
    val isReadOnly: Boolean,
    val onEvent: UnaryFunction,
    val textLayout: TextStyleHolder,
    val inputSession: InputConnectionState,
    val density: DensityScope,
    val overscroll: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer also
        // reports that it may skip; otherwise everything below runs again.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new policy object is built on every non-skipped run, so the node always measures
            // against the current constructor arguments.
            val selectionState = CursorHandleNode(editorState, onEvent, textLayout, inputSession, density, overscroll)

            // Emits the layout node that is measured by the policy above.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(Modifier)
            if (composer.applier !is Applier<*>) {
                ComposerUpdates.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a fresh ComposeUiNode is created; on recomposition the existing
            // node is reused and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            ComposerUpdates.set(composer, selectionState, ComposeUiNode.SetMeasurePolicy)
            ComposerUpdates.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a redundant node update on each recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                LayoutHelpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            ComposerUpdates.set(composer, modifier, ComposeUiNode.SetModifier)
            composer.endNode()

            val isSelectionMode = editorState.mode() != EditorMode.None &&
                                  editorState.textLayout() != null &&
                                  editorState.textLayout()!!.isVisible() &&
                                  isFocused

            // Called with the flag rather than inside a condition, so this call stays in the
            // composition and the callee decides what to show.
            ShowSelectionHandles(colors, isSelectionMode, composer, 0)

            // Each branch opens its own replace group, and the else branch keeps an empty one, so
            // a change of branch replaces the cursor handle's group instead of leaving stale
            // content.
            if (editorState.mode() == EditorMode.Cursor && !isReadOnly && isFocused) {
                composer.startReplaceGroup(-2032274)
                ShowCursorHandle(colors, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1955394)
                composer.endReplaceGroup()
            }
        }
    }
}
