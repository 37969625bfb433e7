/*
 * Lays out the source, target and buttons slots of the translation card in one of two
 * arrangements, chosen by flags fixed at construction. A horizontal split puts source and target
 * in equal-weight columns inside one vertically scrolling row, with the buttons under the target.
 * Otherwise each slot becomes its own lazy column item, stacked top to bottom. When isEditMode is
 * true, both arrangements drop the divider, target and buttons and leave only the source.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.samsung.android.app.interpreter.translation.R

/**
 * Lays out the source and target partials side by side when split horizontally,
 * otherwise stacks them in a lazy column. In edit mode only the source is shown.
 */
internal class TranslationPartialsContainerContent(
    private val isHorizontalSplit: Boolean,
    private val sourceComposable: @Composable () -> Unit,
    private val isEditMode: Boolean,
    private val targetComposable: @Composable () -> Unit,
    private val buttonsComposable: @Composable () -> Unit,
) : @Composable () -> Unit
{
    @Composable
    override fun invoke()
    {
        if (isHorizontalSplit)
        {
            // IntrinsicSize.Max makes the row as tall as its tallest child, so the divider's
            // fillMaxHeight spans the whole row instead of collapsing. verticalScroll lets that
            // height grow past the screen.
            Row(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .height(IntrinsicSize.Max)
            )
            {
                // Each side has weight 1f, so the two halves split the width equally. In edit mode
                // the source is the only weighted child and takes the whole row.
                Box(modifier = Modifier.weight(1f))
                {
                    sourceComposable()
                }
                if (!isEditMode)
                {
                    // The divider stops 20.dp short of both the top and the bottom of the row.
                    VerticalDivider(
                        modifier = Modifier
                            .padding(vertical = 20.dp)
                            .fillMaxHeight()
                            .width(1.dp),
                        color = colorResource(R.color.translation_horizontal_divider_color)
                    )
                    Box(modifier = Modifier.weight(1f))
                    {
                        Column {
                            targetComposable()
                            Spacer(modifier = Modifier.height(12.dp))
                            buttonsComposable()
                        }
                    }
                }
            }
        }
        else
        {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
            )
            {
                item { sourceComposable() }
                if (!isEditMode)
                {
                    item {
                        HorizontalDivider(
                            color = colorResource(R.color.translation_horizontal_divider_color)
                        )
                    }
                    item { targetComposable() }
                    item { buttonsComposable() }
                }
                // The trailing 12.dp spacer is added in edit mode too, where it follows the source
                // directly.
                item { Spacer(modifier = Modifier.height(12.dp)) }
            }
        }
    }
}
