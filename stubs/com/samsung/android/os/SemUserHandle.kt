// Stand-in for Samsung's UserHandle.semGetMyUserId(), which only Samsung's framework has. The
// caller keeps the call; the id comes from the stock Process.myUserHandle() (its hash code is the
// user id).
package com.samsung.android.os

import android.os.Process

object SemUserHandle {
    @JvmStatic
    fun semGetMyUserId(): Int = Process.myUserHandle().hashCode()
}
