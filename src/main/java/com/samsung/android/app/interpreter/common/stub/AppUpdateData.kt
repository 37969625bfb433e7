/*
 * Holds a result code and version code, both zero until set.
 */
package com.samsung.android.app.interpreter.common.stub

class AppUpdateData {
    var resultCode: Int = 0
    var versionCode: Long = 0L
}
