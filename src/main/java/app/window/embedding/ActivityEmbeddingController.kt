/*
 * Adapts an ActivityEmbeddingComponent to SplitController. Embedding queries go straight to the
 * component, and split updates from it pass through the SplitCalculator before they reach a
 * SplitInfoConsumer. The extension version at registration time decides which delivery path is
 * used.
 */
package app.window.embedding

import android.app.Activity
import android.content.Context
import androidx.window.extensions.embedding.ActivityEmbeddingComponent
import androidx.window.extensions.embedding.SplitInfo
import app.callback.CallbackRegistry
import app.window.version.ExtensionVersion

/**
 * Implementation of [SplitController] backed by [ActivityEmbeddingComponent].
 */
internal class ActivityEmbeddingController(
        private val embeddingComponent: ActivityEmbeddingComponent,
        private val calculator: SplitCalculator,
        private val callbackRegistry: CallbackRegistry,
        context: Context
) : SplitController {

    override fun isActivityEmbedded(activity: Activity): Boolean =
        embeddingComponent.isActivityEmbedded(activity)

    fun registerSplitInfoCallback(callback: SplitInfoConsumer) {
        // Below extension version 2, updates arrive as an untyped List through the registry; from
        // version 2 on, the component's own split callback is set.
        if (ExtensionVersion.version() < 2) {
            // Older extensions deliver the splits as a plain list through the callback registry.
            callbackRegistry.register(embeddingComponent, List::class) { values ->
                val previousSplits: MutableList<SplitInfo> = ArrayList()
                // Elements that are not SplitInfo are dropped, so a list of three that holds one
                // other object gives the calculator two splits.
                for (newSplit in values) {
                    if (newSplit is SplitInfo) {
                        previousSplits.add(newSplit)
                    }
                }
                val currentSplits = calculator.calculate(previousSplits)
                callback.accept(currentSplits)
            }
        } else {
            embeddingComponent.setSplitInfoCallback { splitInfoList ->
                callback.accept(calculator.calculate(splitInfoList))
            }
        }
    }
}
