/*
 * Builds the Glance layouts for the widget body. GlanceMediumTemplate puts a mode row on top and
 * the other party's language and region at the bottom, taking every value from
 * widgetState.settings. TapToSetGlance and TapToSetSmallGlance draw placeholders whose only
 * content is TapToSetText. The light-background and preview flags are passed down unchanged to the
 * text helpers, which decide how the text looks.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState

@Composable
fun GlanceMediumTemplate(
    modifier: GlanceModifier,
    widgetState: AppWidgetState,
    isBackGroundColorLight: Boolean,
    isPreview: Boolean,
) {
    // Padding is 16 dp on the sides and 14 dp top and bottom; the mode row comes first and the row
    // below fills whatever height is left.
    Column(
        modifier.padding(
            horizontal = 16.dp,
            vertical = 14.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MediumMode(widgetState, isBackGroundColorLight, isPreview)
        // fillMaxSize here takes the space left under the mode row, and Alignment.Bottom pushes
        // the language block to the lower edge of the widget.
        Row(GlanceModifier.fillMaxSize(), verticalAlignment = Alignment.Bottom) {
            Column(
                GlanceModifier.defaultWeight().fillMaxHeight(),
                verticalAlignment = Alignment.Bottom
            ) {
                val otherDisplayLocale = widgetState.settings.getOtherDisplayLocale()
                LanguageTemplateText(
                    text = otherDisplayLocale.displayLanguage,
                    isBackGroundColorLight = isBackGroundColorLight,
                    isPreview = isPreview,
                    fontSize = 20.dp
                )
                // A second line with the region is drawn only when the locale says it needs one,
                // so other languages take a single line.
                if (otherDisplayLocale.needsRegion) {
                    CountryTemplateText(
                        text = otherDisplayLocale.region,
                        isBackGroundColorLight = isBackGroundColorLight,
                        isPreview = isPreview
                    )
                }
            }
        }
    }
}

@Composable
private fun MediumMode(
    widgetState: AppWidgetState,
    isBackGroundColorLight: Boolean,
    isPreview: Boolean,
) {
    Row(
        GlanceModifier.fillMaxWidth()
    ) {
        // The mode icon is shown only when the mode label is short enough
        val haveIconSpace = LocalContext.current.getString(
            widgetState.settings.getWidgetModeStringId()
        ).length < 12
        // defaultWeight gives the text column all the width the optional icon does not use, so the
        // label shrinks rather than pushing the icon out.
        Column(
            GlanceModifier.defaultWeight()
        ) {
            MediumModeTextTemplate(isBackGroundColorLight, widgetState.settings, isPreview)
        }
        // Example: a 10-character label passes the check and shows the 24 dp icon, while a
        // 12-character label hides it and the text gets the full row width.
        if (haveIconSpace)
            Image(
                provider = ImageProvider(widgetState.settings.getWidgetIconRes()),
                contentDescription = null,
                modifier = GlanceModifier.padding(start = 2.dp).size(24.dp),
            )
    }
}

@Composable
fun TapToSetGlance(color: Color, widgetSize: Int){
    Column(
        GlanceModifier.fillMaxSize().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty 40 dp box holds a fixed block of space above the spacer and text, keeping the
        // text in the same place.
        Box(GlanceModifier.size(40.dp)){}
        Spacer(
            GlanceModifier.height(11.dp)
        )
        TapToSetText(color , widgetSize)
    }
}

@Composable
fun TapToSetSmallGlance(color: Color){
    Box(
        GlanceModifier.fillMaxSize().padding(11.dp),
        Alignment.Center
    ){
        // The small variant passes 2 as the widgetSize, where TapToSetGlance forwards whatever
        // size its caller gives.
        TapToSetText(color, 2)
    }
}
