/*
 * Maps each interpretation view tag to a new fragment instance. The when has no else branch, so a
 * tag added to the enum fails compilation here until it is mapped.
 */
package com.samsung.android.app.interpreter.interpretation.util

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.interpretation.view.FaceToFaceFragment
import com.samsung.android.app.interpreter.interpretation.view.base.InterpretationBaseFragment
import com.samsung.android.app.interpreter.interpretation.view.listening.ListeningModeFragment

object InterpretationModeFragmentFactory {
    fun create(mode: CommonContract.InterpretationViewTag): InterpretationBaseFragment = when (mode) {
        CommonContract.InterpretationViewTag.CONVERSATION_MODE -> FaceToFaceFragment()
        CommonContract.InterpretationViewTag.LISTENING_MODE -> ListeningModeFragment()
    }
}
