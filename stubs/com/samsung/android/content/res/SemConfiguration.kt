// Stand-in for the fields Samsung's framework adds to android.content.res.Configuration
// (semDisplayDeviceType, semButtonShapeEnabled), which only Samsung's framework has. The callers
// keep the read. Off a Samsung device there is one display, the main one (type 0), and no "button
// shapes" accessibility setting (0 = off).
@file:JvmName("SemConfiguration")

package com.samsung.android.content.res

import android.content.res.Configuration

/** Display the configuration belongs to: 0 main display, 5 a foldable's sub (cover) display. */
val Configuration.semDisplayDeviceType: Int
    get() = 0

/** 1 when the user turned on "show button shapes", else 0. */
val Configuration.semButtonShapeEnabled: Int
    get() = 0
