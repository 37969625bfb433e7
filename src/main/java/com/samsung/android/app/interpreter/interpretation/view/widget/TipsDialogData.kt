/*
 * Holds the state a tips dialog needs, packed into a Parcel so it can be passed between Android
 * components. `writeToParcel` writes the fields in a fixed order, and `Creator` reads them back in
 * exactly that order. The nullable drawer flag is encoded as a presence marker followed by its
 * value.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.app.interpreter.common.CommonContract.InterpretationMode
import java.util.Locale

data class TipsDialogData(
    val currentMode: InterpretationMode,
    val guestLocale: Locale,
    val hostLocale: Locale,
    val guestSpeechRate: Float,
    val isFirstEnter: Boolean,
    val isDrawerOpen: Boolean?,
    val drawerWidthPixel: Int = 0,
    val isBudsConnected: Boolean,
) : Parcelable {
    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The mode is stored by enum name and restored with valueOf, so an unknown name throws on
        // read.
        dest.writeString(currentMode.name)
        dest.writeSerializable(guestLocale)
        dest.writeSerializable(hostLocale)
        dest.writeFloat(guestSpeechRate)
        dest.writeInt(if (isFirstEnter) 1 else 0)
        // A null value writes a single 0. Otherwise it writes 1 then the value, so true becomes
        // 1,1.
        isDrawerOpen.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
        dest.writeInt(drawerWidthPixel)
        dest.writeInt(if (isBudsConnected) 1 else 0)
    }

    class Creator : Parcelable.Creator<TipsDialogData> {
        /**
         * The nested read consumes the drawer value only when its marker is nonzero, keeping later
         * fields aligned.
         */
        override fun createFromParcel(parcel: Parcel): TipsDialogData =
            TipsDialogData(
                InterpretationMode.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Locale,
                parcel.readSerializable() as Locale,
                parcel.readFloat(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<TipsDialogData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The Android framework looks up this static CREATOR field by name to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TipsDialogData> = Creator()
    }
}
