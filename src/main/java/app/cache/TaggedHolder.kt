/*
 * Holds one untyped value plus an integer kind, and implements many unrelated callback and visitor
 * interfaces so that one instance can serve whichever of them matches what it holds. Each
 * constructor sets the kind and stores the matching object, such as a lock, a context, a list used
 * as a binary heap, a parcel, a keyset or a lazy list state. Each method casts value to the type
 * it expects without checking kind, so calling a method on an instance built for another kind
 * fails with ClassCastException. The keyset code validates keys, builds a primitive set and wraps
 * it, the cache helpers build file names and copy streams into a cache directory, and the
 * list-state methods read or move scroll positions.
 */
package app.cache

import gestures.AnimationScope

import callbacks.ContentCallback

import text.StringFormatter

import pager.LazyListItemInfo
import pager.LazyListState
import pager.MeasureResult

import layout.Remeasurement

import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper

import reflect.CallableRef
import reflect.DeclarationContainer
import reflect.MutablePropertyRef1
import reflect.MutablePropertyRef2
import reflect.ProgressUpdateListener
import reflect.PropertyRef0
import reflect.PropertyRef1
import reflect.PropertyRef2
import reflect.ReflectionError

import shared.EditTextHelper
import shared.EventDispatcher
import shared.PrimitiveSet

import crypto.Aead
import crypto.CryptoFormat
import crypto.KeyManagerFactory
import crypto.KeyRegistry
import crypto.KeysetUtil
import crypto.PrefixKey
import crypto.PrimitiveEntry

import descriptors.CallableDescriptor
import descriptors.ClassLikeDescriptor
import descriptors.DescriptorVisitor
import descriptors.EnumEntryDescriptor
import descriptors.EnumEntryValueDescriptor
import descriptors.FunctionDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.PropertyAccessorDescriptor
import descriptors.PropertyDescriptor

import declarations.ConstructorDescriptor
import declarations.SetterDescriptor
import declarations.TypeAliasDescriptor
import declarations.TypeParameterDescriptor

import parameters.ValueParameterDescriptor

import remote.RemoteServiceConnection
import remote.ServiceSession

import fonts.FontSpec
import fonts.FontStyles
import fonts.FontWeight
import fonts.TypefaceFactory

import typeface.TypefaceLoader

import variation.FontVariations

import proto.EncryptedKeyset
import proto.KeyMaterialType
import proto.KeyStatusType
import proto.Keyset
import proto.KeysetKey
import proto.OutputPrefixType

import network.CacheDirProvider

import config.AnalyticsConfig

import analytics.AnalyticsSettings
import analytics.SettingCallback

import client.AnalyticsClient

import app.metadata.loader.DelegateWrapper

import registry.SharedDefaults

import units.TextUnit
import units.TextUnitType

import measure.TextUnits

import metadata.AnnotationArgumentVisitor
import metadata.AnnotationVisitor

import names.ClassId

import source.SourceElement

import jvm.JvmAnnotations

import utils.ParcelUtils
import utils.Preconditions

import logging.Logger

import lists.ListUtils

import errors.Errors

import animation.AnimationStates
import animation.FlingSpec

import snapping.ActionRunnable
import snapping.AnimationResult
import snapping.SnapAnimations
import snapping.SnapContinuation
import snapping.StepCallback

import coroutines.CoroutineSingletons

import functions.TranslateFunction

import menu.MenuCallback
import menu.MenuModel
import menu.MenuPresenterCallback

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.util.Base64
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.EditText

import androidx.appcompat.app.N_2
import androidx.compose.foundation.lazy.layout.l_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.databinding.o_2
import androidx.databinding.x_2
import androidx.databinding.y_2
import androidx.work.multiprocess.RemoteListenableWorker
import androidx.work.multiprocess.parcelable.ParcelableResult

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.crypto.tink.shaded.protobuf.H_2
import com.google.crypto.tink.shaded.protobuf.p_2

import java.io.CharConversionException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.Lock

import kotlin.jvm.internal.s_2

open class TaggedHolder : ActionRunnable, ContentCallback, l_2, DescriptorVisitor,
    AnnotationVisitor, TranslateFunction, SettingCallback, MenuPresenterCallback, MenuCallback, o_2, InsetsListener,
    com.google.android.material.button.a_2 {
    /**
     * Tag chosen by the constructor. Within this class only toString reads it, and kind 10 selects
     * the keyset description there.
     */
    @JvmField
    var kind: Int = DEFAULT_KIND

    /**
     * Payload whose runtime type must match the method being called. Constructors set it, and
     * methods cast it directly.
     */
    @JvmField
    var value: Any? = null

    constructor(
        kind: Int,
        value: Any?,
    ) {
        this.kind = kind
        this.value = value
    }

    /**
     * The flag argument is not stored and value starts as null. The WindowInsetsAnimation
     * constructor relies on this and fills value in afterwards.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.value = null
    }

    constructor(container: DeclarationContainer) {
        kind = 6
        value = container
    }

    /**
     * Builds a listener from the binding, the field id, this holder and the reference queue, and
     * keeps that listener as value instead of the binding.
     */
    constructor(binding: x_2, localFieldId: Int, queue: ReferenceQueue<Any?>) {
        kind = 24
        val listener = y_2(binding, localFieldId, this, queue)
        value = listener
    }

    /**
     * Keeps the application context obtained from the given context. createTypeface later casts
     * value back to Context.
     */
    constructor(context: Context) {
        kind = 12
        val applicationContext = context.applicationContext
        value = applicationContext
    }

    constructor(lock: Lock) {
        kind = 2
        value = lock
    }

    constructor(text: EditText) {
        kind = 20
        // Rejects a null EditText before the helper is built around it.
        Preconditions.checkNotNull(text, "editText cannot be null")
        val helper = EditTextHelper(text)
        value = helper
    }

    /**
     * Kinds 15, 17 and 27 get an empty list, a sparse array with initial capacity 10, and
     * SharedDefaults.DEFAULT. Any other kind gets an empty HashSet. The heap methods need kind 15,
     * because they cast value to a list.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            15 -> {
                value = ArrayList<Any?>()
            }

            17 -> {
                value = SparseArray<Any?>(10)
            }

            27 -> {
                value = SharedDefaults.DEFAULT
            }

            else -> {
                value = HashSet<Any?>()
            }
        }
    }

    constructor(encoded: String) {
        kind = 3
        val obtain = Parcel.obtain()
        value = obtain
        // Base64 flags 0 select the default decoding. The decoded bytes are loaded into a pooled
        // Parcel, and the data position is reset to 0 so that readLongFromParcel reads from the
        // first byte.
        val decode = Base64.decode(encoded, 0)
        obtain.unmarshall(decode, 0, decode.size)
        obtain.setDataPosition(0)
    }

    /**
     * Runs the kind-5 constructor first, then replaces the null value with the animation that
     * setFraction2 casts to.
     */
    constructor(animation: WindowInsetsAnimation) : this(5, false) {
        this.value = animation
    }

    override fun A(): Int {
        return (this.value as LazyListState).firstVisibleOffset
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun visitTypeAlias(descriptor: TypeAliasDescriptor, data: Any?): Any? {
        return this.visitDescriptor(descriptor, data)
    }

    override fun visitPackageFragment(descriptor: PackageFragmentDescriptor, data: Any?): Any? {
        return null
    }

    override fun visitFunction(descriptor: FunctionDescriptor, data: Any?): Any? {
        return this.visitDescriptor(descriptor, data)
    }

    override fun F(owner: androidx.lifecycle.y_2) {

    }

    override fun openMenu(menu: MenuModel): Boolean {
        val callback = (this.value as androidx.appcompat.app.G_2).w.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Adds i to a max-heap stored in the list, where every parent is at least as large as its
     * children. The call is skipped when i equals the root or the element
     * StringFormatter.elementFromEnd picks with offset 1. For example, inserting 8 into [9, 5, 7]
     * gives [9, 8, 7, 5].
     */
    fun insertIntoHeap(i: Int) {
        val arrayList = this.value as MutableList<Any?>
        if (!arrayList.isEmpty() && ((arrayList[0] as Number).toInt() == i || (StringFormatter.elementFromEnd(arrayList, 1) as Number).toInt() == i)) {
            return
        }
        var position = arrayList.size
        arrayList.add(i)
        // Sift the new value up while it is larger than its parent.
        while (position > 0) {
            // Parent index is ((position + 1) >>> 1) - 1, which is the same as (position - 1) / 2.
            // Positions 1 and 2 map to 0, and positions 3 and 4 map to 1.
            val parent = (position + 1 ushr 1) - 1
            val intValue = (arrayList[parent] as Number).toInt()
            if (i <= intValue) {
                break
            }
            arrayList[position] = intValue
            position = parent
        }
        // Smaller parents have already been shifted down into the gaps, so the final slot receives
        // i exactly once.
        arrayList[position] = i
    }

    /**
     * Reads a marker byte, then a float only when the marker is 1 or 2. Each of those markers
     * selects its own unit constant. Any other marker gives unit 0, which returns
     * TextUnit.UNSPECIFIED and leaves the float unread.
     */
    fun readLongFromParcel(): Long {
        val parcel = this.value as Parcel
        val readByte = parcel.readByte()
        val unitType = (if (readByte.toInt() == 1) 4294967296L else if (readByte.toInt() == 2) 8589934592L else 0L)
        return if (TextUnitType.isSame(unitType, 0L)) TextUnit.UNSPECIFIED else TextUnits.create(
            parcel.readFloat(),
            unitType
        )
    }

    /**
     * Works in two passes over the keyset held by a kind-10 instance. The first pass validates the
     * enabled keys, and the second builds one entry per enabled key, picks the primary and hands
     * the set to the registered wrapper. Fails with GeneralSecurityException when no wrapper is
     * registered for primitiveType.
     */
    @kotlin.jvm.Throws(GeneralSecurityException::class)
    fun getPrimitiveFromKeyset(primitiveType: Class<*>): Any? {
        val wrapper = KeyRegistry.wrappers.get(primitiveType) as KeyManagerFactory?
        val primitiveClass: Class<*>? = if (wrapper == null) null else wrapper.inputPrimitiveClass()
        if (primitiveClass == null) {
            throw GeneralSecurityException("No wrapper found for ".plus(primitiveType.name))
        }
        val keyset = this.value as Keyset

        val primaryKeyId = keyset.getPrimaryKeyId()
        var hasPrimary = false
        var hasEnabledAsymmetricPublic = true
        var enabledKeyCount = 0
        for (keyProto in keyset.getKeyList() as List<KeysetKey>) {
            if (keyProto.getStatus() !== KeyStatusType.ENABLED) {
                // Ignore disabled keys.
                continue
            }
            if (!keyProto.hasKeyData()) {
                throw GeneralSecurityException(String.format("key %d has no key data", keyProto.getKeyId()))
            }
            if (keyProto.getOutputPrefixType() === OutputPrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(
                    String.format("key %d has unknown prefix", keyProto.getKeyId())
                )
            }
            if (keyProto.getStatus() === KeyStatusType.UNKNOWN_STATUS) {
                throw GeneralSecurityException(
                    String.format("key %d has unknown status", keyProto.getKeyId())
                )
            }
            // check if there are multiple primary keys.
            if (keyProto.getKeyId() == primaryKeyId) {
                if (hasPrimary) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                }
                hasPrimary = true
            }
            // Goes false as soon as one enabled key holds anything other than public asymmetric
            // material.
            if (keyProto.getKeyData().getKeyMaterialType() !== KeyMaterialType.ASYMMETRIC_PUBLIC) {
                hasEnabledAsymmetricPublic = false
            }
            enabledKeyCount++
        }
        // check if there is at least one enabled key.
        if (enabledKeyCount == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        // check if there is a primary key, or this keyset contains only public keys.
        if (!hasPrimary && !hasEnabledAsymmetricPublic) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        val primitiveSet = PrimitiveSet(
            10,
            primitiveClass,
        )
        for (keyProto in keyset.getKeyList() as List<KeysetKey>) {
            if (keyProto.getStatus() === KeyStatusType.ENABLED) {
                val primitive = KeyRegistry.getPrimitive(
                    keyProto.getKeyData().getTypeUrl(),
                    keyProto.getKeyData().getValue(),
                    primitiveClass
                )
                if (keyProto.getStatus() !== KeyStatusType.ENABLED) {
                    throw GeneralSecurityException("only ENABLED key is allowed")
                }
                // LEGACY and CRUNCHY use marker byte 0, and TINK uses marker byte 1, followed by
                // the key id as four big-endian bytes. For example, TINK with id 0x01020304 gives
                // 01 01 02 03 04. RAW keys share CryptoFormat.RAW_PREFIX.
                val prefix = when (keyProto.getOutputPrefixType()) {
                    OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY -> {
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(keyProto.getKeyId()).array()
                    }

                    OutputPrefixType.TINK -> {
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(keyProto.getKeyId()).array()
                    }

                    OutputPrefixType.RAW -> {
                        CryptoFormat.RAW_PREFIX
                    }

                    else -> throw GeneralSecurityException("unknown output prefix type")
                }
                val entry = PrimitiveEntry(primitive, prefix, keyProto.getStatus(), keyProto.getOutputPrefixType())
                val entryList = ArrayList<Any?>()
                entryList.add(entry)
                val prefixKey = PrefixKey(entry.getIdentifier())
                // Entries are stored under their identifier. When put returns an earlier list, the
                // new entry is appended to a copy of it and stored again, so keys sharing a prefix
                // are all kept, in keyset order.
                val entries = primitiveSet.entries as ConcurrentHashMap<Any?, Any?>
                val previous = entries.put(prefixKey, Collections.unmodifiableList(entryList)) as List<Any?>?
                if (previous != null) {
                    val merged = ArrayList<Any?>()
                    merged.addAll(previous)
                    merged.add(entry)
                    entries.put(prefixKey, Collections.unmodifiableList(merged))
                }
                // The primary is assigned only after its entry has been stored, so the
                // getPrimitive lookup on the next lines can find it.
                if (keyProto.getKeyId() == keyset.getPrimaryKeyId()) {
                    if (entry.status !== KeyStatusType.ENABLED) {
                        throw IllegalArgumentException("the primary entry has to be ENABLED")
                    }
                    if (primitiveSet.getPrimitive(entry.getIdentifier()).isEmpty()) {
                        throw IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set")
                    }
                    primitiveSet.primary = entry
                }
            }
        }
        // Looks the wrapper up again and requires its input class to equal the class the set was
        // built for before wrapping.
        val setWrapper = KeyRegistry.wrappers.get(primitiveType) as KeyManagerFactory?
        val primitive = primitiveSet.primitiveClass as Class<*>?
        if (setWrapper == null) {
            throw GeneralSecurityException("No wrapper found for ".plus(primitive!!.name))
        }
        if (!setWrapper.inputPrimitiveClass().equals(primitive)) {
            throw GeneralSecurityException("Wrong input primitive class, expected ".plus(setWrapper.inputPrimitiveClass())
                .plus(", got ").plus(primitive))
        }
        return setWrapper.wrap(primitiveSet)
    }

    /**
     * Returns null when font is null. The generic family names load directly. Any other non-empty
     * name is kept only when the loaded typeface differs both from the default typeface at that
     * weight and italic setting and from the typeface loaded with a null family, so that a silent
     * fallback counts as not found.
     */
    fun createTypeface(font: FontSpec?): Typeface? {
        var createTypeface: Typeface? = null
        if (font is FontSpec) {
            val familyName: String = font.familyName
            val isSansSerif: Boolean = familyName == "sans-serif"
            val weight: FontWeight = font.weight
            val style: Int = font.style
            if (isSansSerif) {
                createTypeface = TypefaceLoader.load("sans-serif", weight, style)
            } else if (familyName == "serif") {
                createTypeface = TypefaceLoader.load("serif", weight, style)
            } else if (familyName == "monospace") {
                createTypeface = TypefaceLoader.load("monospace", weight, style)
            } else if (familyName == "cursive") {
                createTypeface = TypefaceLoader.load("cursive", weight, style)
            } else if (familyName.length != 0) {
                val typeface: Typeface? = TypefaceLoader.load(familyName, weight, style)
                val italic: Boolean = FontStyles.matches(style, 1)
                createTypeface =
                    if (typeface != TypefaceFactory.instance.create(Typeface.DEFAULT, weight.weightValue, italic) &&
                        typeface != TypefaceLoader.load(null, weight, style)
                    ) typeface else null
            }
            // Variation settings are applied in every case, including when no typeface was found
            // or the family name was empty.
            createTypeface = FontVariations.apply(
                createTypeface,
                font.settings,
                this.value as Context
            )
        }
        return createTypeface
    }

    /**
     * Builds a fixed-name directory under the context's cache directory. A plain file with that
     * name is deleted first, so that the directory can be created in its place.
     */
    fun getNetworkCacheDir(): File {
        val file = File((value as CacheDirProvider).context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun setFraction2(f: Float) {
        (value as WindowInsetsAnimation).setFraction(f);
    }

    /**
     * Removes and returns the root of the heap built by insertIntoHeap, which is its largest
     * value. Every copy of that value is popped. For [9, 5, 7], 7 replaces the root, the list
     * shrinks to [7, 5], and 9 is returned. If the list is empty, Errors.fail is called, and a
     * NullPointerException is thrown if that call returns.
     */
    fun pollMin(): Int {
        val ts = this.value as MutableList<Any?>

        if (ts.size <= 0) {
            Errors.fail("Set is empty")
            throw NullPointerException();
        }

        val min: Int = (ts[0] as Number).toInt()

        while (!ts.isEmpty() && (ts[0] as Number).toInt() == min) {
            ts[0] = ListUtils.last(ts);
            ts.removeAt(ts.size - 1);
            val size = ts.size
            val half = size ushr 1

            var j = 0

            // Sift the moved value down below its larger child.
            while (j < half) {
                val intValue = (ts[j] as Number).toInt()
                val right: Int = (j + 1) * 2
                val left: Int = right - 1

                val leftValue = (ts[left] as Number).toInt()
                if (right < size) {
                    val rightValue = (ts[right] as Number).toInt()
                    if (rightValue > leftValue) {
                        if (rightValue > intValue) {
                            ts[j] = rightValue
                            ts[right] = intValue
                            j = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= intValue) {
                    break
                }
                ts[j] = leftValue
                ts[left] = intValue
                j = left
            }
        }

        return min;
    }

    /**
     * Writes under the temporary file name in 1 KB chunks and truncates any existing file. Both
     * streams are closed by use, including the caller's input stream, even when the copy fails.
     */
    @Throws(IOException::class)
    fun writeCacheFile(name: String, stream: InputStream, ext: FileExtension): File {
        val cacheFileName = buildCacheFileName(name, ext, true)
        val file = File(getNetworkCacheDir(), cacheFileName)
        stream.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val bytes = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(bytes)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(bytes, 0, read)
                }
                outputStream.flush()
            }
        }
        return file
    }

    override fun onCancel() {

    }

    /**
     * Decodes the result bytes, then unbinds the worker's service connection under the session
     * lock. The connection is cleared inside the same lock, so a later call does not unbind it
     * again. Returns field n of the decoded result.
     */
    override fun apply(input: Any?): Any? {
        val parcelableResult = ParcelUtils.unmarshall(input as ByteArray, ParcelableResult.CREATOR) as ParcelableResult
        Logger.get().debug(
            RemoteListenableWorker.u,
            "Cleaning up",
        )
        val session: ServiceSession = (value as RemoteListenableWorker).s

        synchronized(session.lock) {
            val connection: RemoteServiceConnection? = session.connection;
            if (connection != null) {
                session.context.unbindService(connection);
                session.connection = null;
            }
        }
        return parcelableResult.n;

    }

    override fun onMenuVisibilityChanged(menu: MenuModel, allMenusAreClosing: Boolean) {
        (value as androidx.appcompat.app.G_2).q(menu)
    }

    override fun c(): Int {
        return (value as LazyListState).itemCount()
    }

    /**
     * Chooses the reference class from mutability and the number of receivers. For example, a var
     * extension property declared inside a class has both receivers, so it gets
     * MutablePropertyRef2. A val with no receivers gets PropertyRef0.
     */
    override fun createPropertyDelegate(descriptor: PropertyDescriptor, data: Any?): Any? {
        // Number of receivers: dispatch and extension.
        val receiverCount = (if (descriptor.dispatchReceiverParameter() != null) 1 else 0) +
            (if (descriptor.extensionReceiverParameter() != null) 1 else 0)
        val isVar = descriptor.isVar()
        val container = this.value as DeclarationContainer

        return when {
            isVar -> {
                when (receiverCount) {
                    0 -> ProgressUpdateListener(container, descriptor)

                    1 -> MutablePropertyRef1(container, descriptor)

                    2 -> MutablePropertyRef2(container, descriptor)

                    else -> throw ReflectionError("Unsupported property: $descriptor")
                }
            }

            else -> {
                when (receiverCount) {
                    0 -> PropertyRef0(container, descriptor)

                    1 -> PropertyRef1(container, descriptor)

                    2 -> PropertyRef2(container, descriptor)

                    else -> throw ReflectionError("Unsupported property: $descriptor")
                }
            }
        }
    }

    /**
     * Does nothing unless the new setting is true. It then enables the client, installs a new
     * dispatcher, and sends the events queued so far in queue order before clearing the queue.
     */
    override fun onSettingChanged(o: Any?) {
        if (o as Boolean) {
            val settings =
                (value as AnalyticsSettings);

            val config = settings.config as AnalyticsConfig
            val context = settings.context as Context

            val client =
                AnalyticsClient.getInstance(context, config);

            val sender =
                EventDispatcher(
                    context,
                );
            client.enabled = true;
            client.sender = sender;
            val wrapper = client.queueHolder as DelegateWrapper
            if (!(wrapper.queue as LinkedBlockingQueue<*>).isEmpty()) {
                val wrapperQueue =
                    wrapper.queue as LinkedBlockingQueue<com.samsung.context.sdk.samsunganalytics.internal.sender.d_2>
                for (event in wrapperQueue) {
                    (client.sender as EventDispatcher).send(event)
                }
                wrapperQueue.clear()
            }
        }
    }

    /**
     * Turns the pixel offset into a fraction of one item plus its spacing. For example, 30 px with
     * a 120 px step gives 0.25. The index, range and fraction states are updated together, and the
     * stored key is dropped, before a remeasure is forced when a remeasurement is attached.
     */
    override fun f(index: Int, scrollOffset: Int) {
        val lazyListState = this.value as LazyListState
        val f = scrollOffset.toFloat() / lazyListState.itemSizeWithSpacing()
        val position = lazyListState.scrollPosition

        (position.currentIndexState as ParcelableSnapshotMutableIntState).t(index)
        (position.nearestRange as androidx.compose.foundation.lazy.layout.G_2).a(index)
        (position.offsetFractionState as ParcelableSnapshotMutableFloatState).t(f)
        position.lastKnownKey = null
        val remeasurement = lazyListState.remeasurement.value as Remeasurement?
        if (remeasurement != null) {
            remeasurement.forceRemeasure()
        }
    }

    override fun visitTypeParameter(descriptor: TypeParameterDescriptor, data: Any?): Any? {
        return null
    }

    override fun visitValueParameter(descriptor: ValueParameterDescriptor, data: Any?): Any? {
        return null
    }

    override fun visitClassLike(descriptor: ClassLikeDescriptor, data: Any?): Any? {
        return null
    }

    override fun visitConstructor(descriptor: ConstructorDescriptor, data: Any?): Any? {
        return null
    }

    override fun visitEnumEntry(descriptor: EnumEntryDescriptor, data: Any?): Any? {
        return null
    }

    override fun unlockLock() {
        (value as Lock).unlock()
    }

    /**
     * The target keeps the magnitude of offset but the sign of velocity. For example, offset -50
     * with velocity 300 targets 50. The coroutine suspension marker is returned unchanged so that
     * the caller can suspend.
     */
    override fun animateFling(
        scope: AnimationScope,
        offset: Float,
        velocity: Float,
        onStep: StepCallback?,
        continuation: SnapContinuation?,
    ): Any? {
        val animationState = AnimationStates.create(0.0f, velocity, 28)
        val abs: Float = Math.abs(offset)

        val result = SnapAnimations.animate(
            scope,
            Math.signum(velocity) * abs,
            offset,
            animationState,
            value as FlingSpec,
            onStep,
            continuation,
        )

        return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) result as AnimationResult else result
    }

    override fun n(): Int {
        return (value as LazyListState).firstVisibleIndex
    }

    override fun lockLock() {
        (value as Lock).lock()
    }

    /**
     * If StringFormatter.unsupported returns, a NullPointerException follows, so this method never
     * returns normally. The same holds for t.
     */
    override fun p(o: Any?) {
        StringFormatter.unsupported(o)
        throw NullPointerException()
    }

    override fun visitSetter(descriptor: SetterDescriptor, data: Any?): Any? {
        return this.visitDescriptor(descriptor, data)
    }

    /**
     * Type alias, function and setter visits all end here and produce a CallableRef over the held
     * container. Most other visit methods return null.
     */
    override fun visitDescriptor(descriptor: CallableDescriptor, data: Any?): Any? {
        return CallableRef(
            this.value as DeclarationContainer,
            descriptor
        )
    }

    /**
     * Index of the last item in the current layout's visible list.
     */
    override fun s(): Int {
        val lazyListState = this.value as LazyListState

        val last = ListUtils.last(lazyListState.layoutInfo().visibleItems) as LazyListItemInfo

        return last.index
    }

    override fun t(o: Any?) {
        StringFormatter.unsupported(o)
        throw NullPointerException()
    }

    /**
     * A kind-10 holder describes its keyset through KeysetUtil.getKeysetInfo. Every other kind
     * uses the default string.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> KeysetUtil.getKeysetInfo(value as Keyset).toString()
            else -> super.toString()
        }
    }

    /**
     * Returns the offset of item i when it is visible. Otherwise it estimates the distance from
     * the current index. For example, i = 10, current index 4, item size 100, spacing 20, fraction
     * 0.25 and a 120 step give 6 * 120 - 0.25 * 120 = 690.
     */
    override fun u(i: Int): Float {
        val lazyListState = this.value as LazyListState
        val items = lazyListState.layoutInfo().visibleItems as List<*>
        val size = items.size
        var index = 0
        var found: Any?
        while (true) {
            if (index >= size) {
                found = null
                break
            }
            found = items[index]
            if ((found as LazyListItemInfo).index == i) {
                break
            }
            index++
        }
        val info = found as LazyListItemInfo?
        val f: Float
        if (info == null) {
            // Estimate the distance from the current index when the target is not laid out.
            val distance = (i - lazyListState.currentIndex()).toFloat()
            val itemSize = lazyListState.itemSize()
            f = distance * ((lazyListState.measureResult.value as MeasureResult).spacing + itemSize) -
                (lazyListState.scrollPosition.offsetFractionState as ParcelableSnapshotMutableFloatState).s() * lazyListState.itemSizeWithSpacing()
        } else {
            f = info.offset.toFloat()
        }
        return f
    }

    /**
     * Marks the held object's n flag when the annotation matches JvmAnnotations.metadataId.
     * Returning null means annotation arguments are never visited.
     */
    override fun visitAnnotation(classId: ClassId, source: SourceElement): AnnotationArgumentVisitor? {
        if (classId == JvmAnnotations.metadataId) {
            (value as s_2).n = true
        }
        return null
    }

    /**
     * Reports the panel as closed while the overflow menu shows. Otherwise it reports the menu as
     * opened only if onPreparePanel accepts it.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val menuCallback = this.value as N_2
        val overflowMenuShowing = menuCallback.a.a.isOverflowMenuShowing()
        val windowCallback = menuCallback.b
        if (overflowMenuShowing) {
            windowCallback.onPanelClosed(108, menu)
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    companion object {
        const val DEFAULT_KIND: Int = 0

        /**
         * Strips every non-word character, then caps the name at 242 minus the suffix length. A
         * longer name is replaced by its 32-character MD5 hex digest, or truncated if MD5 is
         * unavailable. For example, with a 5-character extension the temporary suffix has 10
         * characters, so names over 232 characters are hashed.
         */
        @JvmStatic
        fun buildCacheFileName(name: String, renderer: FileExtension, TEMP: Boolean): String {
            val suffix = if (TEMP) ".temp".plus(renderer.extension) else renderer.extension

            var name = name;

            name = name.replace(Regex("\\W+"), "");
            val lengthCap = 242 - suffix.length
            if (name.length > lengthCap) {
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    val md5 = digest.digest(name.toByteArray())
                    val sb = StringBuilder()
                    for (i in md5.indices) {
                        sb.append(String.format("%02x", md5[i]))
                    }
                    name = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5, cap the filename at the allowed length.
                    name = name.substring(0, lengthCap)
                }
            }

            return "lottie_cache_$name$suffix"
        }

        @JvmStatic
        @Throws(
            H_2::class,
            CharConversionException::class,
            FileNotFoundException::class,
            GeneralSecurityException::class
        )
        /**
         * Parses the encrypted keyset and rejects an empty ciphertext. It then decrypts with empty
         * associated data and rejects a keyset with no keys. Parse failures become
         * GeneralSecurityException, and the empty-keyset exception passes through unchanged
         * because the catch only handles H_2. The result is a kind-10 holder for
         * getPrimitiveFromKeyset.
         */
        fun readKeysetHandle(reader: DeviceSupplier, masterKey: Aead): TaggedHolder {
            val encryptedKeyset = EncryptedKeyset.parseFrom(
                reader.read(),
                p_2.a()
            )

            if (encryptedKeyset.getEncryptedKeyset().size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }

            var keyset: Keyset? = null;
            try {
                keyset = Keyset.parseFrom(
                    masterKey.decrypt(encryptedKeyset.getEncryptedKeyset().r(), byteArrayOf()),
                    p_2.a()
                )
                if (keyset.getKeyCount() <= 0) {
                    throw GeneralSecurityException("empty keyset")
                }
            } catch (h: H_2) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            return TaggedHolder(10, keyset)
        }

    }

    override fun visitEnumEntryValue(descriptor: EnumEntryValueDescriptor, data: Any?): Any? {
        return null
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsWrapper,
    ): WindowInsetsWrapper {
        val collapsingToolbarLayout = value as CollapsingToolbarLayout;

        // Insets are kept only when the layout fits system windows. Objects.equals treats two
        // nulls as equal, so the layout is requested only when the stored insets actually change.
        val newInsets: WindowInsetsWrapper? =
            if (collapsingToolbarLayout.fitsSystemWindows) insets else null
        if (!Objects.equals(
                collapsingToolbarLayout.N,
                newInsets,
            )
        ) {
            collapsingToolbarLayout.N = newInsets;
            collapsingToolbarLayout.requestLayout();
        }
        // The consumed insets are returned whether or not anything changed.
        return insets.impl.consumeInsets()
    }

    override fun visitPropertyAccessor(descriptor: PropertyAccessorDescriptor, data: Any?): Any? {
        return null;
    }
}
