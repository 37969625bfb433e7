/*
 * Builds the Compose content for the interpreter app widget in three forms: a tap-to-set prompt
 * with a round app icon above the text, a centered text-only prompt for small sizes, and a medium
 * template. The medium template stacks MediumMode, which shows the mode text and possibly an icon,
 * above a bottom-aligned column. That column gives the display language of
 * settings.otherDisplayLocale and, when needed, its region. Every function reads only its
 * arguments and resources, so there is no shared state and no required call order.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState

@Composable
fun TapToSetCompose(color: Color, layoutHeight: Int) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Round background behind the app icon
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(colorResource(R.color.interpret_widget_icon_bg), CircleShape)
        ) {
            // The icon fills the 40dp circle, so the circle shows only where the drawable is
            // transparent. The null contentDescription keeps it out of accessibility
            // announcements.
            Image(
                painter = painterResource(R.drawable.appicon_widget),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        TapToSetText(color, layoutHeight)
    }
}

@Composable
fun TapToSetSmallCompose(color: Color) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // This variant has no icon or spacer, so the text is the only child and is centered in
        // both directions.
        TapToSetText(color, 2)
    }
}

@Composable
private fun MediumMode(state: AppWidgetState, isCompact: Boolean) {
    Row {
        // Measured on the resolved string, not the resource id. For example, an 11-character mode
        // name gives false, so the icon is shown; at 12 characters or more it gives true and the
        // icon is dropped.
        val languageTextScale = if (stringResource(state.settings.widgetModeStringId).length < 12) {
            //Display icon and text in one row
            false
        } else {
            //Display text only, without the icon
            true
        }
        // weight(1f) gives the text all the row width left after the optional 24dp icon and its
        // 2dp start padding.
        Column(modifier = Modifier.weight(1f)) {
            MediumModeTextTemplate(isCompact, state.settings)
        }
        if (!languageTextScale) {
            Image(
                painter = painterResource(state.settings.getWidgetIconRes()),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(24.dp)
            )
        }
    }
}

@Composable
fun ComposeMediumTemplate(widgetState: AppWidgetState, isCompact: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Center
    ) {
        MediumMode(widgetState, isCompact)
        // fillMaxSize takes the space left below MediumMode, and bottom alignment pins the locale
        // text to the widget's lower edge.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom
            ) {
                val locale = widgetState.settings.otherDisplayLocale
                LanguageTemplateText(locale.displayLanguage, isCompact, lineCountAllowed = 20)
                // Adds a region line only for locales flagged as needing one. Otherwise the
                // language name stands alone.
                if (locale.needsRegion) {
                    CountryTemplateText(locale.region, isCompact)
                }
            }
        }
    }
}
