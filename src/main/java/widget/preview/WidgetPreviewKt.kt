/*
 * Builds a Compose preview of a home-screen widget and places it beside other settings content.
 * ResponsiveLayout reads the LocalTokens value and chooses an arrangement, handing the common
 * cases to StackedContent and AdaptiveRow. PreviewWidget sizes, scales and clips the widget box,
 * and it can draw a background through RoundedCornerBox, which hosts an Android view via
 * AndroidView. The composables share no state with each other; they read composition locals such
 * as tokens, split state, widget options, size and colors. dpToPx and roundTripDp convert between
 * dp and pixels using the display density.
 */
package widget.preview

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.cache.SplitState
import app.cache.ThemeTokens
import app.colors.resolveColor
import app.dimens.BottomInset
import app.dimens.EndInset
import app.dimens.endPadding
import app.dimens.paneGap
import app.dimens.startPadding
import app.icons.IconImage
import app.settings.preview.IconHolder
import app.layout.ContentPosition
import app.layout.PanePosition
import app.settings.preview.BubbleStyle
import app.settings.preview.FilledBubbleStyle
import app.settings.preview.ImageKind
import app.settings.preview.LayoutConfig
import app.settings.preview.LocalLayoutPrefs
import app.settings.preview.LocalSplitState
import app.settings.preview.LocalTokens
import app.settings.preview.SettingPreviewUtils
import app.settings.preview.WidgetShape
import app.shape.PreviewShape
import app.sizing.LocalWidgetOptions
import app.theme.DefaultCornerRadius
import app.ui.fractionalPadding
import app.ui.paneModifier
import app.ui.state.rememberPaneState
import app.widget.LocalWidgetColors
import app.widget.LocalWidgetSize

val presetDimensions = arrayOf(
    floatArrayOf(300f, 0.3f, 12f, 5f, 235f, 17.8f, 247.3f),
    floatArrayOf(300f, 0.35f, -5f, 0f, 255f, 13.3f, 235.1f)
)

/**
 * Passing only topLeft applies that radius to all four corners, as PreviewWidget does in its
 * uniform-radius case. Width and height go through roundTripDp first, so the view is slightly
 * smaller than requested.
 */
@Composable
fun RoundedCornerBox(
    width: Dp, height: Dp,
    topLeft: Dp, topRight: Dp = topLeft,
    bottomLeft: Dp = topLeft, bottomRight: Dp = topLeft
) {
    val param1 = roundTripDp(width)
    val param2 = roundTripDp(height)

    // The view is recreated whenever one of the corner radii changes
    key(listOf(topLeft, topRight, bottomLeft, bottomRight).joinToString(",").hashCode()) {
        val modifiers = Modifier.width(param1).height(param2)

        // Keyed on the four radii, so recompositions with unchanged radii reuse the same factory
        // instead of building a new shape object.
        val shapeFactory = remember(topLeft, topRight, bottomLeft, bottomRight) {
            SmoothCornerShape(topLeft, topRight, bottomLeft, bottomRight)
        }

        AndroidView(factory = shapeFactory, modifier = modifiers)
    }
}

@Composable
fun ResponsiveLayout(
    layoutConfig: LayoutConfig,
    primaryContent: @Composable () -> Unit,
    secondaryContent: @Composable () -> Unit,
    contentPosition: ContentPosition,
    extraContent: (@Composable () -> Unit)?,
    panePosition: PanePosition
) {
    // The branches are equality checks tried in order, and the first match wins. ThemeTokens(8)
    // ignores extraContent and panePosition entirely.
    val tier = LocalTokens.current

    if (tier == ThemeTokens(1)) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            primaryContent()
        }
    } else if (tier == ThemeTokens(2)) {
        StackedContent(
            primaryContent, secondaryContent,
            Modifier.fillMaxSize().padding(start = startPadding(), end = endPadding())
        )
    } else if (tier == ThemeTokens(4)) {
        // Without extra content, tier 4 falls back to the same stacked layout as tier 2.
        if (extraContent != null) {
            Row(
                modifier = Modifier.fillMaxSize().padding(start = startPadding(), end = endPadding()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = paneModifier(rememberPaneState())) { primaryContent() }
                // The secondary and extra panes get weight 1f each, so they split the width left
                // after the primary pane equally.
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.weight(1f).wrapContentHeight().padding(end = paneGap())) {
                        secondaryContent()
                    }
                    Box(modifier = Modifier.weight(1f).wrapContentHeight()) { extraContent() }
                }
            }
        } else {
            StackedContent(
                primaryContent, secondaryContent,
                Modifier.fillMaxSize().padding(start = startPadding(), end = endPadding())
            )
        }
    } else if (tier == ThemeTokens(8)) {
        AdaptiveRow(contentPosition, primaryContent, secondaryContent)
    } else if (extraContent != null) {
        Row(modifier = Modifier.fillMaxSize()) {
            if (panePosition == PanePosition(0)) {
                Box(modifier = Modifier.weight(1f).fillMaxHeight()) { extraContent() }
                Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                    AdaptiveRow(contentPosition, primaryContent, secondaryContent)
                }
            } else {
                Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                    AdaptiveRow(contentPosition, primaryContent, secondaryContent)
                }
                Box(modifier = Modifier.weight(1f).fillMaxHeight()) { extraContent() }
            }
        }
    } else if (LocalLayoutPrefs.current.isSideBySide) {
        // Bottom-aligned, with secondary content taking the remaining width to the left of the
        // primary pane.
        Row(
            modifier = Modifier.fillMaxSize().padding(end = EndInset, bottom = BottomInset),
            verticalAlignment = Alignment.Bottom
        ) {
            Box(modifier = Modifier.weight(1f).wrapContentHeight()) { secondaryContent() }
            Box(modifier = paneModifier(rememberPaneState())) { primaryContent() }
        }
    } else {
        AdaptiveRow(contentPosition, primaryContent, secondaryContent)
    }
}

@Composable
@NonRestartableComposable
fun StackedContent(
    primaryContent: @Composable () -> Unit,
    secondaryContent: @Composable () -> Unit,
    modifier: Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = paneModifier(rememberPaneState())) { primaryContent() }
        Box(modifier = Modifier.weight(1f).wrapContentHeight()) { secondaryContent() }
    }
}

@Composable
@NonRestartableComposable
fun AdaptiveRow(
    contentPosition: ContentPosition,
    primaryContent: @Composable () -> Unit,
    secondaryContent: @Composable () -> Unit
) {
    // ContentPosition(2) pads 9% horizontally and 7% vertically. Otherwise, tier 8 swaps these to
    // 7% and 9%, and every other case pads only vertically.
    val paddingModifier = if (contentPosition == ContentPosition(2)) {
        fractionalPadding(horizontal = 0.09f, vertical = 0.07f)
    } else if (LocalTokens.current == ThemeTokens(8)) {
        fractionalPadding(horizontal = 0.07f, vertical = 0.09f)
    } else {
        fractionalPadding(vertical = 0.09f)
    }

    Column(
        modifier = paddingModifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentPosition(2) puts the primary pane above the secondary one; any other position
        // reverses that. In both orders the secondary box takes all leftover height through
        // weight(1f).
        if (contentPosition == ContentPosition(2)) {
            Box(modifier = paneModifier(rememberPaneState())) { primaryContent() }
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.CenterStart
            ) { secondaryContent() }
        } else {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.CenterStart
            ) { secondaryContent() }
            Box(modifier = paneModifier(rememberPaneState())) { primaryContent() }
        }
    }
}

@Composable
fun WidgetIcon(icon: IconHolder) {
    val tier = LocalTokens.current

    // The cast throws ClassCastException if delegate is not an ImageKind. The third IconImage
    // argument is true for every kind except AppIcon.
    val kind = icon.delegate as ImageKind
    // Only tier 1 combined with ImageKind.Icon adds a 12dp inset around the icon; all other cases
    // draw it unpadded.
    if (tier == ThemeTokens(1)) {
        if (kind == ImageKind.Icon) {
            Box(modifier = Modifier.fillMaxSize().padding(12.dp)) {
                IconImage(icon, 0, kind != ImageKind.AppIcon)
            }
        } else {
            IconImage(icon, 0, kind != ImageKind.AppIcon)
        }
    } else {
        IconImage(icon, 0, kind != ImageKind.AppIcon)
    }
}

@Composable
fun PreviewWidget(
    description: String?,
    previewBackground: BubbleStyle,
    content: @Composable () -> Unit
) {
    val tier = LocalTokens.current

    val config = LocalContext.current.resources.configuration
    val isVertical = config.orientation == Configuration.ORIENTATION_PORTRAIT

    val point = SettingPreviewUtils.gridSize(LocalWidgetOptions.current, isVertical)

    val state = LocalSplitState.current
    // Only a 5x6 grid in portrait or a 6x3 grid in landscape qualifies, and only in the Phone
    // split state does it shrink the preview to 0.83.
    val portraitCheck = isVertical && point.x == 5 && point.y == 6
    val landscapeCheck = !isVertical && point.x == 6 && point.y == 3
    val isNarrowOrWideShallow = portraitCheck || landscapeCheck

    val scale = if (state == SplitState.Phone && isNarrowOrWideShallow) 0.83f else 1.0f

    // Below tier 8 the default radius is used; tier 8 and above use 24dp.
    val cornerRadius = if (tier < ThemeTokens(8)) DefaultCornerRadius else 24.dp

    val backgroundColor = resolveColor(LocalWidgetColors.current.background)
    // A background is drawn only when the resolved color is not fully transparent and the style is
    // a FilledBubbleStyle.
    val drawBackground = backgroundColor.alpha > 0f && previewBackground is FilledBubbleStyle

    // A 2x2 widget reported through the launcher's span options uses the shape's own corner radii
    val widgetShape = previewBackground.shape
    // Both getInt lookups default to 0, so when either span key is missing the uniform radius is
    // used instead of the shape's radii.
    val useShapeCorners = widgetShape != WidgetShape.None && LocalWidgetOptions.current.let {
        it.getInt("semAppWidgetColumnSpan", 0) == 2 && it.getInt("semAppWidgetRowSpan", 0) == 2
    }

    // Tiers 1, 2 and 8 draw content at full size, tier 64 at 60%, and every other tier at 80%.
    val contentScale = when (LocalTokens.current) {
        ThemeTokens(1), ThemeTokens(2), ThemeTokens(8) -> 1.0f
        ThemeTokens(64) -> 0.6f
        else -> 0.8f
    }

    val widgetSize = LocalWidgetSize.current
    // The layout box is enlarged by 1/scale and then drawn through a graphics layer scaled by
    // contentScale*scale. The visible size therefore comes to widgetSize*contentScale. Example: a
    // 166dp width with scale 0.83 gives a 200dp box, and with contentScale 0.8 the layer scale is
    // 0.664, so it draws at 132.8dp.
    val width = widgetSize.width / scale
    val height = widgetSize.height / scale
    val layerScale = contentScale * scale

    // Radii are divided by scale for the same reason as the size, so the 0.83 shrink does not make
    // the corners look tighter.
    val clipShape = if (useShapeCorners) {
        PreviewShape(
            CornerSize(dimensionResource(widgetShape.topLeftRadius) / scale),
            CornerSize(dimensionResource(widgetShape.topRightRadius) / scale),
            CornerSize(dimensionResource(widgetShape.bottomRightRadius) / scale),
            CornerSize(dimensionResource(widgetShape.bottomLeftRadius) / scale)
        )
    } else {
        val radius = cornerRadius / scale
        PreviewShape(CornerSize(radius), CornerSize(radius), CornerSize(radius), CornerSize(radius))
    }

    val sizedModifier = Modifier.width(width).height(height).scale(layerScale).clip(clipShape)
    // With a null description no semantics node is added, so accessibility services get no label
    // for the box.
    val boxModifier = if (description != null) {
        sizedModifier.semantics { contentDescription = description }
    } else {
        sizedModifier
    }

    // Children draw in order: the rounded background view, then the color-filled spacer, then the
    // caller's content on top.
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        if (drawBackground) {
            if (useShapeCorners) {
                RoundedCornerBox(
                    width, height,
                    dimensionResource(widgetShape.topLeftRadius) * contentScale,
                    dimensionResource(widgetShape.topRightRadius) * contentScale,
                    dimensionResource(widgetShape.bottomLeftRadius) * contentScale,
                    dimensionResource(widgetShape.bottomRightRadius) * contentScale
                )
            } else {
                RoundedCornerBox(width, height, cornerRadius * contentScale)
            }
        }
        Spacer(
            modifier = Modifier.fillMaxSize()
                .background(if (drawBackground) backgroundColor else Color.Transparent)
        )
        content()
    }
}

/**
 * applyDimension multiplies dp by the display density. For example, 10dp at density 3 returns
 * 30px.
 */
fun dpToPx(context: Context, dp: Float): Float {
    val metrics = context.resources.displayMetrics
    val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    return value
}

// Rounds to whole pixels and takes two pixels off
@Composable
fun roundTripDp(value: Dp): Dp {
    val density = LocalDensity.current
    // Example at density 2: 100dp becomes 200px, then 198px, then 99dp.
    val firstPass = with(density) { value.roundToPx() }
    val secondPass = firstPass - 2
    val dpValue = with(density) { secondPass.toDp() }
    return dpValue
}
