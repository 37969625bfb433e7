/*
 * Builds the translation dialog as a composable object: a full-screen, transparent click area that
 * calls onDismissRequest, with the dialog card anchored at the bottom centre. The card's width
 * follows the width value passed in. The card stacks the two caller-supplied slots, language
 * selection and then partials, with a divider between them. The outer area and the card share the
 * same interactionSource, and the card swallows its own clicks, so only taps outside it dismiss.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.samsung.android.app.interpreter.translation.R

/**
 * Content of the translation dialog: a full-screen dismiss area holding the dialog card
 * with the language selection row above the translation partials.
 */
internal class TranslationDialogContent(
    private val interactionSource: MutableInteractionSource,
    private val onDismissRequest: () -> Unit,
    private val width: Int,
    private val languageSelectionContainer: @Composable () -> Unit,
    private val translationPartialsContainer: @Composable () -> Unit
) : @Composable () -> Unit
{
    // Keying remember on onDismissRequest keeps the same click handler across recompositions until
    // a different callback is passed in.
    @Composable
    override fun invoke()
    {
        // Clicking outside the dialog card dismisses the dialog
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = remember(onDismissRequest) { { onDismissRequest() } }
                ),
            contentAlignment = Alignment.BottomCenter
        )
        {
            // Fixed width on large screens, a fraction of the width on medium ones, full width on compact ones
            var sizeModifier: Modifier = if (width >= 960) Modifier.width(840.dp) else Modifier
            // The three width checks cover separate ranges, so exactly one rule applies. For
            // example, 1000 gives a fixed 840.dp card, 600 gives 86% of the available width, and
            // 300 gives full width, as does any value under 480, negatives included.
            if (width in 480 until 960) sizeModifier = sizeModifier.then(Modifier.fillMaxWidth(0.86f))
            if (width < 480) sizeModifier = sizeModifier.then(Modifier.fillMaxWidth(1f))

            // Clicks on the card itself are consumed so they do not dismiss the dialog
            Box(
                modifier = sizeModifier
                    .wrapContentHeight()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = remember { {} }
                    )
                    .imePadding()
            )
            {
                // Padding comes before clip and background, so the insets stay a transparent
                // margin and only the inner area gets the 16.dp rounded corners and the background
                // colour. The imePadding on the enclosing box lifts all of this above the soft
                // keyboard.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .wrapContentHeight()
                        .padding(
                            horizontal = dimensionResource(R.dimen.translation_dialog_inset_horizontal),
                            vertical = dimensionResource(R.dimen.translation_dialog_inset_vertical)
                        )
                        .clip(RoundedCornerShape(16.dp))
                        .background(colorResource(R.color.translate_background_color))
                )
                {
                    // The slot order is fixed: language selection on top, then a 1.dp divider
                    // inset 20.dp on each side, then the partials.
                    languageSelectionContainer()
                    HorizontalDivider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth(1f)
                            .padding(horizontal = 20.dp),
                        color = colorResource(R.color.translation_horizontal_divider_color)
                    )
                    translationPartialsContainer()
                }
            }
        }
    }
}
