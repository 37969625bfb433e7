/*
 * Runs one deferred action when invoked as a zero-argument function, with kind choosing the
 * action. The action reads its inputs from target and three extras whose types depend on the kind.
 * Kind 0 enqueues a single work item, 1 resolves and binds a key, 2 handles an editor action, 3
 * launches an intent, 4 runs a node operation, and any other kind retargets an animation. Every
 * value is cast only inside invoke, so a mismatched argument fails there with ClassCastException
 * rather than at construction.
 */
package app.database

import app.animation.AnimSpec
import app.animation.AnimationState
import app.animation.TargetAnimation

import app.binding.BindingContext
import app.binding.Bindings

import app.dispatch.SchemaType
import app.dispatch.WorkItem

import app.editor.EditorState

import app.focus.FocusHandle

import app.functions.Thunk

import app.input.ImeActions
import app.input.InputConfig

import app.launch.LaunchHelper
import app.launch.LaunchType

import app.nodes.NodeHost
import app.nodes.NodeState

import app.operations.OperationTracker

import app.resolve.Resolver

import app.runners.EnqueueTask

import app.text.TextActionSource

import app.types.TypeKey

import app.widget.util.CollectionUtils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import kotlin.jvm.internal.Lambda

class TaskRunner(
    @JvmField val target: Any?,
    @JvmField val extra1: Any?,
    @JvmField val extra2: Any?,
    @JvmField val extra3: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Thunk<Any?> {

    /**
     * Places the activity in target, the intent in extra1, the launch type name in extra2 and the
     * options bundle in extra3, matching what kind 3 reads.
     */
    constructor(operation: String, activity: Activity, intent: Intent, bundle: Bundle?) : this(activity, intent, operation, bundle, 3)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val workItems = CollectionUtils.listOf(target as WorkItem)
                // The single work item is enqueued under a KEEP policy with the given continuation
                // name. EnqueueTask.run() is called directly, before Unit is returned.
                val policy = SchemaType.KEEP
                val scheduler = extra1 as WorkScheduler
                val continuationName = extra2 as String
                val continuation = TaskContinuation(scheduler, continuationName, policy, workItems, null)
                val tracker = extra3 as OperationTracker
                EnqueueTask(continuation, tracker).run()
                return Unit
            }
            1 -> {
                // The resolver maps extra2 to a value, which is passed with extra3 to
                // Bindings.bind, and that result is returned.
                val resolved = (extra1 as Resolver).resolve(extra2 as TypeKey)
                val key = extra3 as TypeKey
                return Bindings.bind(target as BindingContext, resolved, key)
            }
            2 -> {
                // Focus is requested only when the editor lacks it.
                if (!(target as EditorState).hasFocus()) {
                    (extra1 as FocusHandle).requestFocus()
                }
                val config = extra2 as InputConfig
                // For IME actions matching 7 or 8 the action flow is not fed. For any other
                // action, Unit goes to the flow's f when the source has a flow. This branch
                // returns true in every case.
                if (!ImeActions.matches(config.imeAction, 7) &&
                    !ImeActions.matches(config.imeAction, 8))
                {
                    val actionFlow = (extra3 as TextActionSource).actionFlow()
                    if (actionFlow != null) {
                        (actionFlow as U8.M_2).f(Unit)
                    }
                }
                return true
            }
            3 -> {
                // valueOf throws IllegalArgumentException for a name that is not a LaunchType
                // constant.
                val launchType = LaunchType.valueOf(extra2 as String)
                val intent = extra1 as Intent
                val activity = target as Activity
                // Dispatch follows the enum's declaration order, so reordering LaunchType changes
                // which call each type makes; ordinals above 4 do nothing.
                when (launchType.ordinal) {
                    0 -> {
                        // extra3 may be null, in which case the activity starts without options.
                        activity.startActivity(intent, extra3 as Bundle?)
                    }

                    1, 4 -> {
                        activity.sendBroadcast(intent)
                    }

                    2 -> {
                        activity.startService(intent)
                    }

                    3 -> {
                        LaunchHelper.instance.launch(activity, intent)
                    }

                    else -> {}
                }
                return Unit
            }
            // Forwards the thunk, node state and extra3 to the host unchanged.
            4 -> {
                (target as NodeHost).execute(
                    extra1 as Thunk<*>,
                    extra2 as NodeState,
                    extra3 as f1.o_2,
                )
                return Unit
            }
            else -> {
                // Every kind other than 0 to 4 lands here.
                val state = extra1 as AnimationState
                // If the requested start and end both equal the current ones under equals, the
                // existing animation is kept. For example, with initial 0f and target 1f, a call
                // with 0f and 1f returns at once, while 0f and 2f rebuilds it.
                if (target == state.initialValue && extra2 == state.targetValue) {
                    return Unit
                }
                state.initialValue = target
                state.targetValue = extra2
                val spec = extra3 as AnimSpec
                state.spec = spec
                // A new animation built with the state's converter replaces the old one, and the
                // flags below mark it running, unfinished and updated.
                state.animation = TargetAnimation(spec, state.converter, target, extra2, null)
                state.state.isRunning.setValue(true)
                state.finished = false
                state.updated = true
                return Unit
            }
        }
    }
}
