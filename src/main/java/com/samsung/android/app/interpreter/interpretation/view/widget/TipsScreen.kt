/*
 * Builds a dismissible tips dialog that introduces conversation mode and, where the device
 * supports it, listening mode. TipsScreen picks one of three layouts: a single fixed page, the
 * conversation page alone, or a two-page pager with tappable dots. In the pager case each page
 * reports its laid-out height into a shared two-entry list, and TipsMutableHeightPager sizes
 * itself to the current page's entry and animates between entries. The current page index flows
 * back through setSelectedPage to drive the title and the dots. Tip text is drawn inside
 * MaxFontScale, so the system font scale has a ceiling.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.res.Resources
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.Extensions.getLocalizedString
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.sesl.compose.foundation.seslRecoil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import feedback.RecoilConfig
import java.util.Locale

/**
 * Tapping anywhere in the full-height outer box calls onDismiss, while the bottom-aligned card
 * swallows its own taps, so only taps outside the card close the dialog. The card stacks the
 * title, a scrollable body and the OK button; weight(1f, fill = false) lets the body shrink and
 * scroll before it pushes the button out of view.
 */
@Composable
fun TipsScreen(
    onDismiss: () -> Unit,
    onTtsClicked: (String) -> Unit = {},
    initialPage: Int,
    guestLocale: Locale,
    hostLocale: Locale,
    isSinglePage: Boolean = false,
    buds: Boolean,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val screenWidthDp = LocalContext.current.resources.configuration.screenWidthDp.toFloat()
    // The width is capped once the screen is at least 480 dp wide: a 360 dp screen gives a 360 dp
    // dialog, and a 600 dp screen gives 384 dp.
    val dialogWidth = if (screenWidthDp >= 480) 384f else screenWidthDp
    // The same message resource is loaded under both locales, and ConversationPage compares the
    // two results to decide whether to show the host line.
    val guestText = LocalContext.current.getLocalizedString(
        guestLocale.toLanguageTag(),
        R.string.interpretation_first_guide_dialog_message
    )
    val hostText = LocalContext.current.getLocalizedString(
        hostLocale.toLanguageTag(),
        R.string.interpretation_first_guide_dialog_message
    )
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(dialogWidth.dp)
            .clickable(interactionSource = interactionSource, indication = null) { onDismiss() }
            .padding(horizontal = dimensionResource(2131166161), vertical = dimensionResource(2131166162))
    ) {
        Column(
            modifier = Modifier
                .background(
                    colorResource(R.color.interpret_tips_dialog_color),
                    RoundedCornerShape(dimensionResource(2131166160))
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                // Consumes clicks so that taps inside the dialog do not dismiss it.
                .clickable(interactionSource = interactionSource, indication = null) {}
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 20.dp)
        ) {
            // Starts at initialPage and changes only through the pager's onPageChanged, so in the
            // single-page branches the title stays on the page chosen by initialPage.
            val currentPageState = remember { mutableIntStateOf(initialPage) }
            val currentPage by currentPageState
            TipsTitle(currentPage)
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .weight(1f, fill = false)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // Single-page mode shows the conversation page for initialPage 0 and the
                    // listening page for any other value. Otherwise, when listening mode is
                    // unsupported, only the conversation page appears, with no pager or dots. In
                    // every remaining case both pages go in a pager.
                    if (isSinglePage) {
                        if (initialPage == 0) {
                            SingleConversationPage(onTtsClicked, guestText, hostText, buds)
                        } else {
                            // With isMaxHeight true the height callback is never attached, so the
                            // empty lambda is never called.
                            ListeningPage(onGloballyPositionedHeight = {}, isMaxHeight = true)
                        }
                    } else if (!DeviceInfoUtils.isListeningModeSupported()) {
                        SingleConversationPage(onTtsClicked, guestText, hostText, buds)
                    } else {
                        val coroutineScope = rememberCoroutineScope()
                        // pageCount is fixed at 2, matching the two-entry heights list and the two
                        // dots in TipsPageIndicator.
                        val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { 2 })
                        TipsMutableHeightPager(
                            state = pagerState,
                            guestText = guestText,
                            hostText = hostText,
                            onPageChanged = { setSelectedPage(currentPageState, it) },
                            onTtsClicked = { onTtsClicked(it) },
                            buds = buds,
                        )
                        // The dots are a second child of the TopCenter box, drawn over the pager;
                        // their 152 dp top padding places them just under the 152 dp image at the
                        // top of each page.
                        TipsPageIndicator(currentPage) { page ->
                            launchPageScroll(coroutineScope, pagerState, page)
                        }
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                TipsOkButton(onOkClicked = { onDismiss() })
            }
        }
    }
}

@Composable
fun TipsTitle(page: Int) {
    // Any page value other than 0 selects the listening-mode title.
    val title = stringResource(
        if (page == 0) R.string.interpretation_conversation_mode_title
        else R.string.interpretation_listening_mode_title
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 4.dp, end = 4.dp, bottom = 10.dp)
            .semantics { traversalIndex = 0f }
    ) {
        TipText(
            text = title,
            fontFamily = sec600,
            fontSize = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Wraps material Text with the dialog content color and the font-scale cap from MaxFontScale. Each
 * text can take focus by default, and a caller whose parent already handles focus, such as
 * TipsOkButton, passes false so focus is not split.
 */
@Composable
fun TipText(
    modifier: Modifier = Modifier,
    text: String,
    fontFamily: FontFamily? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    focusable: Boolean = true,
) {
    MaxFontScale {
        Text(
            text = text,
            modifier = modifier.focusable(focusable),
            color = colorResource(R.color.interpretation_dialog_content_color),
            fontSize = fontSize,
            fontFamily = fontFamily,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
        )
    }
}

// Applies the given modifier only when the condition holds.
private fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier = if (condition) then(modifier(Modifier)) else this

/**
 * Converts pixels to dp with the system display density from Resources.getSystem(), not the
 * composition's LocalDensity; for example, 630 px at density 3.0 gives 210f.
 */
private fun Int.pixelToDp() = this.toFloat().div(Resources.getSystem().displayMetrics.density)

@Composable
private fun SingleConversationPage(
    onTtsClicked: (String) -> Unit,
    guestText: String,
    hostText: String,
    buds: Boolean,
) {
    // The list stays at two zero entries: with isMaxHeight true, ConversationPage applies neither
    // height modifier, so the list is only passed through.
    val heightsList = remember { mutableStateListOf(0.dp, 0.dp) }
    ConversationPage(
        onGloballyPositionedHeight = {},
        { onTtsClicked(it) }, heightsList, guestText, hostText,
        // Use Max height
        true, buds
    )
}

/**
 * Shows the guide image, the guest text with its play icon, and the host text when it differs.
 * Inside the pager (isMaxHeight false) the page reports its laid-out height through
 * onGloballyPositionedHeight and, until its own entry in heightsList is set, is capped by
 * applyHeightLayout. With isMaxHeight true it takes its natural height.
 */
@Composable
fun ConversationPage(
    onGloballyPositionedHeight: (Int) -> Unit,
    onTtsClicked: (String) -> Unit,
    heightsList: List<Dp>,
    guestText: String,
    hostText: String,
    isMaxHeight: Boolean,
    buds: Boolean,
) {
    Column(
        modifier = Modifier
            // While this page is not measured yet, its height is limited to the second page's height.
            .conditional(heightsList[0] == 0.dp && !isMaxHeight) { applyHeightLayout(heightsList, this) }
            .conditional(!isMaxHeight) {
                // onGloballyPositioned comes before padding in the chain, so the reported height
                // includes the 16 dp bottom padding.
                withHeightCallback(onGloballyPositionedHeight, this)
            }
            .padding(start = 4.dp, end = 4.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val context = LocalContext.current
        // The box holds focus and the description while the Image inside has none, so a screen
        // reader announces the picture once.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(152.dp)
                .clip(RoundedCornerShape(26.dp))
                .focusable()
                .semantics {
                    contentDescription =
                        context.getString(R.string.interpretation_tips_conversation_mode_image_name)
                }
        ) {
            // buds selects between the two drawables, and Crop fills the 152 dp box, with any
            // overflow cut to the rounded clip.
            Image(
                painter = painterResource(
                    if (buds) R.drawable.drawable_buds_guide else R.drawable.drawable_guide
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.interpret_guide_tips_background_color)),
                contentScale = ContentScale.Crop,
            )
        }
        Spacer(modifier = Modifier.height(23.dp))
        GuestText(guestText, onTtsClicked)
        // Skips the host line when both locales yield identical text, for example when guest and
        // host share a language, so the message is not shown twice.
        if (hostText != guestText) {
            Spacer(modifier = Modifier.height(16.dp))
            TipText(
                modifier = Modifier.fillMaxWidth(),
                text = hostText,
                fontFamily = sec400,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Hosts the two pages and keeps its height in step with the current page. Each page writes its
 * pixel height into heightsList through setPageHeight. Until both entries are nonzero the pager
 * wraps its content; after that its height is maxHeight, the current page's entry.
 */
@Composable
fun TipsMutableHeightPager(
    state: PagerState,
    guestText: String,
    hostText: String,
    onPageChanged: (Int) -> Unit,
    onTtsClicked: (String) -> Unit,
    buds: Boolean,
) {
    // Index 0 holds the conversation page's height and index 1 the listening page's height; 0.dp
    // means that page has not reported yet.
    val heightsList = remember { mutableStateListOf(0.dp, 0.dp) }
    val maxHeightState = remember { mutableStateOf(0.dp) }
    var maxHeight by maxHeightState
    // On every page change or height report, the pager's target height becomes the recorded
    // height of the current page.
    LaunchedEffect(state) {
        // The flow reads both currentPage and the list entry, so it emits again when either
        // changes. Example: with heights of 320 dp and 260 dp, a swipe to page 1 sets maxHeight to
        // 260 dp.
        snapshotFlow { heightsList[state.currentPage] }.collect { height ->
            maxHeight = height
        }
    }
    LaunchedEffect(state) {
        // Passes each distinct current page upward, where TipsScreen stores it for the title and
        // the dots.
        snapshotFlow { state.currentPage }.collect { page ->
            onPageChanged(page)
        }
    }
    // Both pages must report before a fixed height is used; while either entry is still 0.dp, the
    // pager keeps wrapContentHeight.
    val isMeasured = heightsList[0] != 0.dp && heightsList[1] != 0.dp
    // animateContentSize eases each change in maxHeight, and clipToBounds hides the taller page's
    // overflow while the height shrinks.
    HorizontalPager(
        state = state,
        modifier = Modifier
            .conditional(isMeasured) { applyHeightModifier(maxHeightState, this) }
            .conditional(!isMeasured) { wrapContentHeight() }
            .animateContentSize()
            .clipToBounds(),
        verticalAlignment = Alignment.Top,
    ) { page ->
        if (page == 0) {
            ConversationPage(
                onGloballyPositionedHeight = { setPageHeight(heightsList, 0, it) },
                onTtsClicked = onTtsClicked,
                heightsList = heightsList,
                guestText = guestText,
                hostText = hostText,
                isMaxHeight = false,
                buds = buds,
            )
        } else {
            ListeningPage(
                onGloballyPositionedHeight = { setPageHeight(heightsList, 1, it) },
                isMaxHeight = false,
            )
        }
    }
}

/**
 * Appends an inline placeholder after the guest text and fills it with a tappable play icon that
 * passes the text to onTtsClicked through onTtsClick. The key "inlineContent" must be the same in
 * the annotated string and in the map, or the icon is not drawn.
 */
@Composable
fun GuestText(guestText: String, onTtsClicked: (String) -> Unit) {
    val ttsIcon = painterResource(R.drawable.tts_play)
    val rippleIndication = ripple(bounded = false)
    val interactionSource = remember { MutableInteractionSource() }
    val annotatedString = buildAnnotatedString {
        append(guestText)
        appendInlineContent("inlineContent")
    }
    val density = LocalDensity.current
    val inlineContent = mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(
                width = with(density) { 26.dp.toSp() },
                height = with(density) { 20.dp.toSp() },
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
            )
        ) {
            // ripple(bounded = false) lets the press ripple spread past the small icon's bounds.
            Image(
                painter = ttsIcon,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = rippleIndication,
                    ) { onTtsClick(onTtsClicked, guestText) },
            )
        }
    )
    MaxFontScale {
        Text(
            text = annotatedString,
            modifier = Modifier.semantics { applyGuestTextSemantics(guestText, this) },
            inlineContent = inlineContent,
        )
    }
}

/**
 * The whole rounded box is one click target with no indication and the Button role. Its inner text
 * is not focusable, so focus lands on the box alone.
 */
@Composable
fun TipsOkButton(
    onOkClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(26.dp))
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onOkClicked,
            )
            .seslRecoil()
            .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 4.dp)
            .semantics { role = Role.Button }
    ) {
        TipText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.interpretation_first_guide_dialog_ok),
            fontFamily = sec600,
            fontSize = 18.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            focusable = false,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TipsPageIndicator(
    selectedPage: Int,
    onClick: (Int) -> Unit,
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 152.dp)
            .semantics {
                // Formats the position as selectedPage + 1 out of a fixed total of 2; for example,
                // page index 1 passes the arguments 2 and 2.
                contentDescription = context.getString(
                    R.string.interpretation_accessibility_page_pd,
                    selectedPage + 1,
                    2
                )
            },
        horizontalArrangement = Arrangement.Center,
    ) {
        // Draws one dot per page, and the dot whose index equals selectedPage gets the selected
        // color.
        for (index in 0 until 2) {
            val color = if (index == selectedPage) {
                colorResource(R.color.interpret_tips_indicator_selected)
            } else {
                colorResource(R.color.interpret_tips_indicator_not_selected)
            }
            // clickable comes before padding, so the tap area is the 7 dp dot plus 6 dp on each
            // side and 8 dp above and below, 19 by 23 dp, while clip and background draw only the
            // 7 dp circle. invisibleToUser keeps the dots out of accessibility, leaving the row's
            // description.
            Box(
                modifier = Modifier
                    .clickable { onClick(index) }
                    .padding(start = 6.dp, top = 8.dp, end = 6.dp, bottom = 8.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(7.dp)
                    .semantics { invisibleToUser() }
            )
        }
    }
}

/**
 * Plays a looping Lottie animation above the listening guide text, and tapping the animation
 * toggles isPlaying to pause or resume it. Like ConversationPage, it reports its height only when
 * isMaxHeight is false, but no cap from the other page is applied to it.
 */
@Composable
fun ListeningPage(
    onGloballyPositionedHeight: (Int) -> Unit,
    isMaxHeight: Boolean,
) {
    Column(
        modifier = Modifier
            .conditional(!isMaxHeight) {
                withHeightCallback(onGloballyPositionedHeight, this)
            }
            .padding(start = 4.dp, end = 4.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Starts true, so the animation runs as soon as its composition loads.
        var isPlaying by remember { mutableStateOf(true) }
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.lottie_listening_mode_help)
        )
        val progress = animateLottieCompositionAsState(
            composition,
            isPlaying = isPlaying,
            iterations = LottieConstants.IterateForever,
        )
        val context = LocalContext.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(152.dp)
                .clip(RoundedCornerShape(26.dp))
                .clearAndSetSemantics {
                    contentDescription =
                        context.getString(R.string.interpretation_tips_listening_mode_image_name)
                }
        ) {
            LottieAnimation(
                composition = composition,
                progress = { readFloatState(progress) },
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        role = null,
                    ) { isPlaying = !isPlaying }
                    .seslRecoil(RecoilConfig.Card, RoundedCornerShape(26.dp)),
                contentScale = ContentScale.FillWidth,
            )
        }
        Spacer(modifier = Modifier.height(23.dp))
        TipText(
            text = stringResource(R.string.interpretation_tips_listening_guide_detail),
            fontFamily = sec600,
            fontSize = 15.sp,
        )
    }
}

// Caps the font scale at 1.3 for the given content.
@Composable
fun MaxFontScale(
    content: @Composable () -> Unit,
) {
    // Reads fontScale from the configuration and, above 1.3, provides a Density with the same
    // pixel density and fontScale 1.3. For example, 1.5 becomes 1.3, while 1.15 keeps the current
    // density unchanged.
    val density = if (LocalContext.current.resources.configuration.fontScale > 1.3F) {
        Density(LocalDensity.current.density, 1.3F)
    } else {
        LocalDensity.current
    }
    CompositionLocalProvider(
        LocalDensity provides density,
    ) {
        content()
    }
}

/** The current tips page follows the pager; the title and the dots read it. */
fun setSelectedPage(currentPage: MutableIntState, page: Int) {
    // Writing the MutableIntState makes every composable that reads currentPage recompose, which
    // covers both the title and the dots.
    currentPage.intValue = page
}

/**
 * Measures the content with the incoming constraints, then reports a height no larger than
 * heightsList[1]. Example: content measured at 340 dp with entry 1 at 300 dp reports 300 dp, and
 * content at 280 dp reports 280 dp.
 */
fun applyHeightLayout(heightsList: List<Dp>, modifier: Modifier): Modifier =
    modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The pixel height is turned into a dp number so that it can be compared with
        // heightsList[1].value, which is also in dp.
        val measuredHeight = placeable.height.pixelToDp()
        val height = if (measuredHeight > heightsList[1].value) {
            heightsList[1].toPx()
        } else {
            measuredHeight.dp.toPx()
        }
        // toInt() truncates the height to whole pixels, and the placeable keeps its full measured
        // height, so when the height is cut the lower part of the content extends past the
        // reported bounds.
        layout(placeable.width, height.toInt()) {
            placeMeasuredContent(placeable, this)
        }
    }

/**
 * Places the child at (0, 0) with no offset, so a cut height trims from the bottom rather than
 * centering the content.
 */
fun placeMeasuredContent(placeable: Placeable, scope: Placeable.PlacementScope) {
    with(scope) { placeable.place(0, 0) }
}

/** Reports the page's height in pixels once it is laid out. */
fun withHeightCallback(onGloballyPositionedHeight: (Int) -> Unit, modifier: Modifier): Modifier =
    modifier.onGloballyPositioned { reportHeight(onGloballyPositionedHeight, it) }

/**
 * Reports the node's height in pixels; setPageHeight converts it to dp before storing it.
 */
fun reportHeight(onGloballyPositionedHeight: (Int) -> Unit, coordinates: LayoutCoordinates) {
    onGloballyPositionedHeight(coordinates.size.height)
}

/** Once both pages are measured, the pager takes the current page's recorded height. */
fun applyHeightModifier(maxHeight: State<Dp>, modifier: Modifier): Modifier = modifier.height(maxHeight.value)

/**
 * Replaces the Text's own content description with the plain guest string.
 */
fun applyGuestTextSemantics(guestText: String, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = guestText
}

/** Lottie reads its progress through this, so only the drawing follows each frame. */
fun readFloatState(state: State<Float>): Float = state.value

/** A tap on a dot scrolls the pager to that page. */
fun launchPageScroll(coroutineScope: CoroutineScope, pagerState: PagerState, page: Int): Job =
    coroutineScope.launch { pagerState.animateScrollToPage(page) }

/** A tap on the TTS icon after the guest text plays that text. */
fun onTtsClick(onTtsClicked: (String) -> Unit, text: String) {
    // Passes the plain guest text, not the annotated string that carries the placeholder.
    onTtsClicked(text)
}

/** Records a page's reported height (pixels) in the pager's heights list, in dp. */
fun setPageHeight(heightsList: MutableList<Dp>, index: Int, heightPx: Int) {
    // Example: 630 px at system density 3.0 is stored as 210.dp. A later report for the same index
    // overwrites the old value, and for the current page it also updates the pager's height
    // through the height flow.
    heightsList[index] = heightPx.pixelToDp().dp
}

/** SingleConversationPage under a public name, for the R8 restart lambda class view.ListeningDetailFunction. */
@Composable
fun SingleConversationPageEntry(onTtsClicked: (String) -> Unit, guestText: String, hostText: String, buds: Boolean) =
    SingleConversationPage(onTtsClicked, guestText, hostText, buds)
