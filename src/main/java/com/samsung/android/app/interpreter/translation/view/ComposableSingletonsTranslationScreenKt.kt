/*
 * Holds two fixed item bodies for a lazy list, a thin divider and a bottom spacer, each stored
 * once as an internal value. Code in the same module can pass these shared lambdas as list content
 * instead of building new ones on each use.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.samsung.android.app.interpreter.translation.R as TranslationResources

object ComposableSingletonsTranslationScreenKt {
    /**
     * The divider's slot is 1.dp tall. Because padding comes after fillMaxWidth, the line spans
     * the full width minus 20.dp on each side. Its color is read from the module's resources each
     * time this runs in composition.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier =
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
            color = colorResource(TranslationResources.color.translation_horizontal_divider_color),
        )
    }

    // Bottom spacer sized to the window insets.
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
