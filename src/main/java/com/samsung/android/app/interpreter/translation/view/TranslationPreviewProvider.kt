/*
 * Supplies false and then true to a parameterized preview, so it renders once per value.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class TranslationPreviewProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean>
        get() = sequenceOf(false, true)

    /**
     * Rebuilds the sequence on every read, which always gives 2.
     */
    override val count: Int
        get() = values.count()
}
