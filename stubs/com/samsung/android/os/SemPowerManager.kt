// Stand-in for Samsung's PowerManager.semWakeUp(long time, int reason, String details), which only
// Samsung's framework has. The caller keeps the call. It reaches AOSP's hidden
// PowerManager.wakeUp(long, int, String) (needs DEVICE_POWER); where that is refused or absent,
// the screen stays as it is.
@file:JvmName("SemPowerManager")

package com.samsung.android.os

import android.os.PowerManager

fun PowerManager.semWakeUp(time: Long, reason: Int, details: String) {
    runCatching {
        PowerManager::class.java
            .getMethod("wakeUp", Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            .invoke(this, time, reason, details)
    }
}
