/*
 * Compose UI for the permissions screen. PermissionsScreen splits the list by category into a
 * required section and an optional section, each under a header, draws every entry through
 * Permission and closes with a footer from BottomText. The column scrolls vertically and passes
 * scroll deltas to the hosting view through nested scroll interop, so an enclosing collapsing app
 * bar can react. Its width depends on the screen size through screenSpaceBasedWidth. All text uses
 * the sec400 font family, with colors taken from resources.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.samsung.android.app.interpreter.common.R as ResourceIds
import com.samsung.android.app.interpreter.interpretation.R as AppResources
import com.samsung.android.app.interpreter.interpretation.view.widget.sec400

/**
 * Footer text: 14sp with the description color.
 */
@Composable
fun BottomText(text: String) {
    Text(
        text = text,
        color = colorResource(AppResources.color.interpretation_settings_description_text_color),
        fontSize = 14.sp,
        fontFamily = sec400
    )
}

/**
 * Same size and font as BottomText; only the color resource differs.
 */
@Composable
fun HeaderText(text: String) {
    Text(
        text = text,
        color = colorResource(AppResources.color.interpretation_permissions_header_text_color),
        fontSize = 14.sp,
        fontFamily = sec400
    )
}

/**
 * icon, label and description are resource ids, resolved here through painterResource and
 * stringResource.
 */
@Composable
fun Permission(@DrawableRes icon: Int, @StringRes label: Int, @StringRes description: Int) {
    Row (
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A single tint recolors every icon alike, and a null contentDescription makes
        // accessibility services skip the image, leaving the label text to carry the meaning.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(AppResources.color.interpretation_permission_icon_tint_color))
        )

        Spacer(modifier = Modifier.width(18.dp))

        Column {
            Text(
                text = stringResource(label),
                color = colorResource(ResourceIds.color.common_basic_text_color),
                fontSize = 16.sp,
                fontFamily = sec400
            )

            Text(
                text = stringResource(description),
                color = colorResource(AppResources.color.interpretation_permissions_description_text_color),
                fontSize = 13.sp,
                fontFamily = sec400
            )
        }
    }
}

/**
 * Entries keep their list order within each section, and a section with no entries still shows its
 * header.
 */
@Composable
fun PermissionsScreen(permissions: List<PermissionInfo>) {

    // TopCenter centers the column horizontally whenever screenSpaceBasedWidth makes it narrower
    // than the screen.
    Box (contentAlignment = Alignment.TopCenter) {
        // Padding comes before the width modifier, so the width is taken from what remains after
        // it; on an 800dp-wide screen, 70dp of padding leaves 730dp and 86% of that is about
        // 628dp. nestedScroll is placed before verticalScroll so that the scroll deltas reach the
        // interop connection.
        Column (
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 35.dp)
                .screenSpaceBasedWidth()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll( rememberScrollState())
        ) {
            HeaderText(stringResource(AppResources.string.label_required_permissions))

            Spacer(modifier = Modifier.height(12.dp))

            permissions.filter { it.category == PermissionCategory.REQUIRED }.forEach {
                Permission(it.iconRes, it.titleRes, it.summaryRes)
                // Each entry is followed by 10dp, so the last entry of a section ends up 32dp
                // above the next header once the 22dp spacer is added.
                Spacer(modifier = Modifier.height(10.dp))
            }

            Spacer(modifier = Modifier.height(22.dp))

            HeaderText(stringResource(AppResources.string.label_optional_permissions))

            Spacer(modifier = Modifier.height(12.dp))

            permissions.filter { it.category == PermissionCategory.OPTIONAL }.forEach {
                Permission(it.iconRes, it.titleRes, it.summaryRes)
                Spacer(modifier = Modifier.height(10.dp))
            }

            Spacer(modifier = Modifier.height(22.dp))

            BottomText(stringResource(AppResources.string.label_permission_bottom_description))
        }
    }
}

// Narrows the content on larger screens: full width on small screens,
// 86% of the width on medium ones and a fixed width on wide ones.
private fun Modifier.screenSpaceBasedWidth() = composed {
    // composed is needed to read the LocalConfiguration composition local, and it picks up new
    // screen dimensions when the configuration changes.
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    val screenHeight = config.screenHeightDp

    when {
        // The height test keeps short screens at full width whatever their width. For example,
        // 900x400 gives full width, 700x800 gives 86%, and 1000x800 gives 840dp.
        screenWidth < 589 || screenHeight <= 411 -> fillMaxWidth()
        screenWidth < 960 -> fillMaxWidth(0.86f)
        else -> width(840.dp)
    }
}
