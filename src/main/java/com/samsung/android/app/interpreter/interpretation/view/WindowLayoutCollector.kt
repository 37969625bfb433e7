/*
 * Forwards each WindowLayoutInfo it receives, such as the updates from collectLayoutInfo, straight
 * to the fragment's onNewLayoutInfo without filtering or changing it.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

/** 새 레이아웃 정보를 프래그먼트에 전달한다. */
internal class WindowLayoutCollector(
    private val uiFragment: FaceToFaceFragment,
) : FlowCollector<WindowLayoutInfo> {
    override suspend fun emit(value: WindowLayoutInfo) {
        uiFragment.onNewLayoutInfo(value)
    }
}
