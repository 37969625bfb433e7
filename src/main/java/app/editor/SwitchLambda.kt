/*
 * Holds an integer selector and one captured object, and invoke dispatches on the selector to one
 * of many small deferred actions, casting the captured object to the type that branch expects.
 * Both fields are set once at construction; the two typed constructors fix selectors 24 and 21 and
 * do not store their second argument. Some branches create a value lazily, such as an input method
 * manager, an input connection, built-ins or a composite package provider. Others run side effects
 * such as invalidating nodes, toggling a flag or resuming a frame awaiter, then return Unit or
 * true. A captured object of the wrong type for its selector fails with a cast exception only when
 * invoke runs.
 */
package app.editor

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.ComposeViewAdapter
import app.annotations.ClassIds
import app.annotations.DescriptorHolder
import app.annotations.DescriptorKeyHolder
import app.annotations.MapHolder
import app.builtins.FqNames
import app.builtins.ModuleKeys
import app.clocks.DurationSource
import app.clocks.TimingSource
import app.collection.MapBuilder
import app.common.ListUtils
import app.common.packInts
import app.constants.EnumConstant
import app.coroutines.CustomSuppressionReason
import app.datastore.FileHolder
import app.descriptors.ModuleHolder
import app.descriptors.PackageProvider
import app.descriptors.Pending
import app.foundation.layout.SizeValue
import app.gestures.ScrollAxis
import app.input.InputStateHolder
import app.javamodel.ArgHolder
import app.javamodel.SourceHolder
import app.jvm.BuiltinsHolder
import app.modules.BuiltIns
import app.modules.CompositeProvider
import app.modules.ListHolder
import app.modules.ModuleDescriptorHolder
import app.names.ClassKey
import app.names.NameKey
import app.nodes.EditorLayout
import app.nodes.EditorNode
import app.platform.InputHolder
import app.platform.ViewHolder
import app.preview.SizeHolder
import app.reflect.Resolver
import app.rootview.ComposeRootView
import app.rootview.ViewRootHolder
import app.runtime.CompositionToken
import app.runtime.ListBuilderHolder
import app.runtime.ListHolderResult
import app.runtime.PairKey
import app.runtime.ShutdownHolder
import app.runtime.ShutdownState
import app.scopes.ScopeHolder
import app.scopes.ScopeKeys
import app.scopes.ScopeMarker
import app.scopes.SessionHolder
import app.snapshots.ContextLock
import app.snapshots.ContextState
import app.state.DefaultStateSource
import app.state.StateSource
import app.tooling.MetricsHolder
import app.ui.FlagHolder
import app.ui.FlagNode
import app.util.PackedSize
import app.util.PointerSize
import app.views.PrimitiveSetHolder
import java.io.File
import kotlin.coroutines.resume

class SwitchLambda : () -> Any? {
    /**
     * Picks the branch in invoke; 0 to 28 have their own branches and any other value falls
     * through to the clock-duration branch.
     */
    val selector: Int
    val captured: Any?

    constructor(selector: Int, captured: Any?) {
        this.selector = selector
        this.captured = captured
    }

    constructor(value: StateSource, longArg: Long) {
        this.selector = 24
        this.captured = value
    }

    constructor(value: Composer, value2: CompositionToken) {
        this.selector = 21
        this.captured = value
    }

    override fun invoke(): Any? {
        when (selector) {
            0 -> return (captured as EditorState).current()
            1 -> return BackgroundState(captured as ScrollAxis, 0.0f)
            2 -> {
                val pointerSize = captured as PointerSize
                // Width and height are packed into a single Long by packInts and wrapped as a
                // PackedSize.
                return PackedSize(packInts(pointerSize.width, pointerSize.height))
            }
            3 -> return ((captured as ModuleHolder).capability(ModuleKeys.builtInsKey) as BuiltIns).instance
            4 -> {
                val holder = captured as ViewHolder
                // The input method service is looked up from the context of the held view on every
                // call, so nothing is cached here.
                return (holder.value as View).context.getSystemService("input_method") as InputMethodManager
            }
            5 -> return BaseInputConnection((captured as InputHolder).view, false)
            6 -> {
                val node = captured as EditorNode
                // The pending value is cleared before semantics, measurement and draw are
                // invalidated, so the next pass sees no pending work; true is returned to the
                // caller.
                node.pending = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            7 -> {
                val layout = captured as EditorLayout
                layout.pending = null
                layout.invalidateSemantics()
                layout.invalidateMeasurement()
                layout.invalidateDraw()
                return true
            }
            8 -> {
                val holder = captured as BuiltinsHolder
                val provider = holder.initializer
                // The initializer can be used only once: the first call invokes it and nulls it,
                // and a second call finds null and throws the AssertionError.
                if (provider == null) {
                    throw AssertionError("JvmBuiltins instance has not been initialized properly")
                } else {
                    val instance = provider.invoke()
                    holder.initializer = null
                    return instance
                }
            }
            9 -> {
                val pending = captured as Pending
                return pending.compute.invoke(pending.argument)
            }
            10 -> return captured
            11 -> return ScopeHolder.scopeOf(captured as ScopeHolder).find(ScopeKeys.CURRENT)
            12 -> {
                val holder = captured as SessionHolder
                // Nothing happens unless current is set; then entries are filtered in place, and
                // the scope is invalidated through its owner only if both the scope and the owner
                // exist.
                if (holder.current != null) {
                    ListUtils.filterInPlace(holder.entries, ScopeMarker(1, 5))
                    val snapshot = holder.scope
                    if (snapshot != null) {
                        val writer = snapshot.owner
                        if (writer != null) {
                            writer.invalidate(snapshot, null)
                        }
                    }
                }
                return Unit
            }
            13 -> {
                val tuple = captured as Resolver
                return tuple.scope.find(tuple.key).resolve()
            }
            14 -> {
                val holder = captured as FlagHolder
                // Reads the Boolean state, negates it and writes it back, so each call flips the
                // flag.
                val flag = !(holder.flag.value as Boolean)
                holder.flag.value = flag
                return Unit
            }
            15 -> {
                (captured as FlagNode).invalidateDraw()
                return Unit
            }
            16 -> {
                // produceFile runs on every call, and the file's absolute path is checked and
                // recorded inside one synchronized block, so two calls for the same path cannot
                // both pass: the first adds the path and the second throws.
                val file = (captured as FileHolder).produceFile.invoke() as File
                val absolutePath = file.absolutePath
                synchronized(FileHolder.lock) {
                    if (FileHolder.paths.contains(absolutePath)) {
                        val message =
                            "There are multiple DataStores active for the same file: $file. You should either " +
                                "maintain your DataStore as a singleton or confirm that there is no two DataStore's " +
                                "active on the same file (by confirming that the scope is cancelled)."
                        throw IllegalStateException(message)
                    }
                    FileHolder.paths.add(absolutePath)
                }
                return file
            }
            17 -> {
                val descriptor = captured as ModuleDescriptorHolder
                val builtIns = descriptor.dependencies
                // Module dependencies must be assigned before content is queried, otherwise this
                // throws with the module's name.
                if (builtIns == null) {
                    val moduleName = descriptor.getName().toString()
                    val message = "Dependencies of module $moduleName were not set before querying module content"
                    throw AssertionError(message)
                }
                descriptor.checkValid()
                val list = builtIns.value as List<*>
                list.contains(descriptor)
                for (type in list) {
                    val dependency = type as ModuleDescriptorHolder
                    dependency.javaClass
                }
                // One package provider is collected per dependency, in list order; a dependency
                // with no provider makes the non-null assertion throw.
                val providers = ArrayList<PackageProvider>(list.size)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val module = iterator.next() as ModuleDescriptorHolder
                    val provider = module.packageProvider!!
                    providers.add(provider)
                }
                val debugName = "CompositeProvider@ModuleDescriptor for ${descriptor.getName()}"
                return CompositeProvider(debugName, providers)
            }
            18 -> return (captured as ListHolder).contents.value as List<*>
            19 -> {
                val holder = captured as PrimitiveSetHolder
                return (holder.view as View).context.getSystemService("input_method") as InputMethodManager
            }
            20 -> return BaseInputConnection((captured as InputStateHolder).view, false)
            21 -> throw NullPointerException()
            22 -> {
                // Groups the entries by key; a repeated key collects its entries in a list.
                val holder = captured as ListBuilderHolder
                val mapBuilder = MapBuilder(holder.entries.size)
                val entries = holder.entries
                val count = entries.size
                // Tracing keys a, b, a over entries e1, e2, e3 gives a mapped to the list [e1, e3]
                // and b mapped to the bare entry e2. A key's first entry is stored as is, its
                // second turns the value into a two-element list, and later entries are appended
                // to that list.
                for (i in 0 until count) {
                    val entry = entries[i]
                    var value: Any = entry
                    val objectKey = entry.objectKey
                    val keyValue = entry.key
                    // When an object key is present, it is paired with the key, so the same key
                    // with different object keys groups separately.
                    val composedKey: Any = if (objectKey != null) {
                        PairKey(keyValue, entry.objectKey)
                    } else {
                        keyValue
                    }
                    val index = mapBuilder.findIndex(composedKey)
                    val newEntry = index < 0
                    val previous = if (newEntry) null else mapBuilder.values[index]
                    if (previous != null) {
                        value = if (previous is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val list = previous as MutableList<Any?>
                            list.add(value)
                            list
                        } else {
                            mutableListOf(previous, value)
                        }
                    }
                    if (newEntry) {
                        // A negative index from findIndex marks a missing key, and its bitwise
                        // inverse is the slot to write; for example -3 gives slot 2.
                        val insertAt = index.inv()
                        mapBuilder.keys[insertAt] = composedKey
                        mapBuilder.values[insertAt] = value
                    } else {
                        mapBuilder.values[index] = value
                    }
                }
                return ListHolderResult(mapBuilder)
            }
            23 -> {
                val holder = captured as ShutdownHolder
                // The awaiter is taken and the shutdown state is checked under the holder's lock.
                // A state at or below ShuttingDown throws, and otherwise the awaiter is resumed
                // after the lock is released.
                val awaiter = synchronized(holder.lock) {
                    val pending = holder.takeAwaiter()
                    if (holder.state.value.compareTo(ShutdownState.ShuttingDown) <= 0) {
                        throw CustomSuppressionReason.create("Recomposer shutdown; frame clock awaiter will never resume", holder.closeCause)
                    }
                    pending
                }
                awaiter?.resume(Unit)
                return Unit
            }
            24 -> return (captured as DefaultStateSource).state
            25 -> {
                val holder = captured as SizeHolder
                // Content is returned only when the packed size differs from this fixed constant
                // and SizeValue does not report it empty; in every other case the result is null.
                if (holder.size.value.packedValue != 9205357640488583168L) {
                    val sizeState = holder.size
                    if (!SizeValue.isEmpty(sizeState.value.packedValue)) {
                        val constraint = sizeState.value.packedValue
                        return holder.owner.content
                    }
                }
                return null
            }
            26 -> {
                val descriptor = captured as DescriptorHolder
                val annotation = descriptor.argument
                val annotationWithTarget = annotation as? SourceHolder
                // The constant's name is looked up in MapHolder.byName. An argument that is not a
                // SourceHolder, or a name that is not found, yields an empty map; otherwise
                // valueKey maps to an enum constant with the target's name.
                val target = if (annotationWithTarget != null) {
                    MapHolder.byName[NameKey.of(annotationWithTarget.constant.name).text()]
                } else {
                    null
                }
                return if (annotationWithTarget == null || target == null) {
                    emptyMap<Any, Any>()
                } else {
                    mapOf(ClassIds.valueKey to EnumConstant(ClassKey.of(FqNames.enumClass), NameKey.of(target.name)))
                }
            }
            27 -> {
                val descriptor = captured as DescriptorKeyHolder
                // An ArgHolder has all of its elements converted, a SourceHolder is converted as a
                // one-element list, and any other argument gives an empty map.
                val mapped = when (val annotation = descriptor.argument) {
                    is ArgHolder -> MapHolder.convert(annotation.elements())
                    is SourceHolder -> MapHolder.convert(listOf(annotation))
                    else -> null
                }
                return if (mapped != null) {
                    mapOf(ClassIds.argumentsKey to mapped)
                } else {
                    emptyMap<Any, Any>()
                }
            }
            28 -> {
                val adapter = captured as ComposeViewAdapter
                // The adapter's first child is cast directly to ComposeView, and the root tree is
                // invalidated only when that view's first child is a ViewRootHolder.
                val composeView = adapter.getChildAt(0) as ComposeView
                val viewRoot = composeView.getChildAt(0) as? ViewRootHolder
                if (viewRoot != null) {
                    ComposeRootView.invalidateTree((viewRoot as ComposeRootView).getRoot())
                }

                var hasChanges = false
                // Whether modified entries exist is read under the shared lock, and advance is
                // called only after the lock is released, and only when there are changes.
                synchronized(ContextLock.lock) {
                    val modified = (ContextLock.current.get() as ContextState).modified
                    if (modified != null && modified.hasEntries()) {
                        hasChanges = true
                    }
                }
                if (hasChanges) {
                    ContextLock.advance()
                }
                return Unit
            }
            else -> {
                // Takes the longest duration across the value, transition, visibility and content
                // clocks, using 0 when there are none. It also takes the longest duration of the
                // repeating clocks, again 0 when empty, and returns the larger of the two. For
                // example, timers of 300 and 500 with one repeating clock of 700 return 700.
                val holder = captured as MetricsHolder
                val values = holder.valueClocks.values
                val timers = values + holder.transitionClocks.values + holder.visibilityClocks.values + holder.contentClocks.values
                val iterator = timers.iterator()
                val maxTimerValue = if (!iterator.hasNext()) {
                    null
                } else {
                    var max = (iterator.next() as TimingSource).duration()
                    while (iterator.hasNext()) {
                        val next = (iterator.next() as TimingSource).duration()
                        if (max.compareTo(next) < 0) {
                            max = next
                        }
                    }
                    max
                }
                val timerMax = maxTimerValue ?: 0L

                var value: Long? = null
                val iterator2 = holder.repeatingClocks.values.iterator()
                if (iterator2.hasNext()) {
                    var max = (iterator2.next() as DurationSource).duration()
                    while (iterator2.hasNext()) {
                        val next = (iterator2.next() as DurationSource).duration()
                        if (max.compareTo(next) < 0) {
                            max = next
                        }
                    }
                    value = max
                }
                return maxOf(timerMax, value ?: 0L)
            }
        }
    }
}
