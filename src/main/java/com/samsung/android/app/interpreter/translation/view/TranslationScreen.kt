/*
 * Builds the Compose UI of a translation dialog: a row of language buttons, a source partial, a
 * target partial and copy or replace buttons, all fed from state flows of a TranslationViewModel.
 * MainContainer collects the view model's state and keeps saveable UI flags such as edit mode and
 * expansion. It hands these to content builder functions, whose results TranslationDialog and
 * TranslationPartialsContainer place on screen. The edit-mode flag is shared by the back handler,
 * the language row and the source partial, so changing it once updates every consumer. Exceptions
 * from the view model go through a LaunchedEffect keyed on the exception, and the companion holds
 * the layout breakpoints, the 400 ms animation specs and the click handlers as static functions.
 */
package com.samsung.android.app.interpreter.translation.view

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.Extensions.getDisplayLanguageWithRegion
import com.samsung.android.app.interpreter.common.wrapper.ConfigurationWrapper
import com.samsung.android.app.interpreter.common.wrapper.ConfigurationWrapperImpl
import com.samsung.android.app.interpreter.translation.R
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel
import errors.ResultException
import java.util.Locale

/**
 * Groups the screen's composables as member functions; the instance is passed as this to the
 * content builders in MainContainer and SourcePartial.
 */
class TranslationScreen {
    /**
     * Target values for one end of the source text's expand animation. getExpandState in
     * AnimatedSourcePartial builds one for collapsed and one for expanded, and the transition
     * animates between them for every field except textEndPadding. buttonRotation is in degrees: 0
     * when collapsed and 180 when expanded.
     */
    data class ExpandState(
        val totalHeight: Dp,
        val textHeight: Dp,
        val textTopPadding: Dp,
        val textEndPadding: Dp,
        val buttonTopPadding: Dp,
        val buttonRotation: Int
    )

    @Composable
    fun MainContainer(
        viewModel: TranslationViewModel,
        showReplaceButton: Boolean,
        onDismissRequest: () -> Unit,
        onClickCopy: () -> Unit = {},
        onClickReplace: () -> Unit = {},
        onClickSourceLanguage: (Boolean) -> Unit = {},
        onClickTargetLanguage: (Boolean) -> Unit = {},
        onSourceLanguageList: (List<String>) -> Unit = {},
        onTargetLanguageList: (List<String>) -> Unit = {},
        onErrorInfo: (ResultException) -> Unit = {},
        onError: (Throwable) -> Unit = {},
    ) {
        // Each view model flow is collected into Compose State and handed on as the State object
        // rather than its value, so the receiving builders read .value themselves and recompose
        // when it changes.
        val sourceLanguageCode = viewModel.getSelectedSourceLang().collectAsState()
        val detectedLanguageCode = viewModel.getDetectedSourceLang().collectAsState()
        val targetLanguageCode = viewModel.getSelectedTargetLang().collectAsState()
        val sourceText = viewModel.getSourceText().collectAsState()
        val targetText = viewModel.getTargetText().collectAsState()
        val refreshDone = viewModel.getRefreshDone().collectAsState()
        val copyButtonEnabled = viewModel.getCopyButtonEnabled().collectAsState()
        val exception by viewModel.getException().collectAsState()
        // rememberSaveable keeps these flags across configuration changes such as rotation, so
        // edit mode and expansion survive a switch between the split and stacked layouts.
        val isEditMode = rememberSaveable { mutableStateOf(false) }
        val isExpanded = rememberSaveable { mutableStateOf(false) }
        // Set to false by HandleException when handling starts and to true when it ends; the
        // language row receives it together with refreshDone.
        val isHandlingExceptionDone = rememberSaveable { mutableStateOf(false) }
        val swapButtonEnabled = rememberSaveable { mutableStateOf(true) }
        // One FocusRequester is shared by the edit field, which attaches it, and onBack, which
        // calls freeFocus on it.
        val focusRequester = remember { FocusRequester() }
        val configurationWrapper = remember { ConfigurationWrapperImpl() }
        val context = LocalContext.current
        // Computed once here and passed to both the partials container and the source content, so
        // both use the same layout choice.
        val isHorizontalSplit = isForHorizontalSplitLayout()

        // Back closes the dialog only outside edit mode; inside edit mode it returns to the
        // read-only view first, so two presses are needed to dismiss from editing.
        BackHandler {
            onBack(onDismissRequest, focusRequester, isEditMode)
        }

        // Each content builder returns a function that is invoked at once with the trailing ();
        // each builder receives this screen instance and only the pieces of state and callbacks it
        // needs.
        TranslationDialog(
            onDismissRequest = onDismissRequest,
            languageSelectionContainer = {
                MainContainerLanguageSelectionContent(
                    this,
                    context,
                    onClickSourceLanguage,
                    isEditMode,
                    configurationWrapper,
                    refreshDone,
                    isHandlingExceptionDone,
                    sourceLanguageCode,
                    onClickTargetLanguage,
                    targetLanguageCode,
                    viewModel,
                    swapButtonEnabled,
                )()
            },
            translationPartialsContainer = {
                TranslationPartialsContainer(
                    isHorizontalSplit = isHorizontalSplit,
                    isEditMode = isEditMode.value,
                    sourceComposable = {
                        MainContainerSourcePartialContent(
                            this,
                            viewModel,
                            context,
                            focusRequester,
                            isEditMode,
                            isHorizontalSplit,
                            isExpanded,
                            sourceText,
                            detectedLanguageCode,
                            sourceLanguageCode,
                        )()
                    },
                    targetComposable = {
                        MainContainerTargetPartialContent(this, context, targetText, targetLanguageCode)()
                    },
                    buttonsComposable = {
                        MainContainerButtonsContent(
                            this,
                            showReplaceButton,
                            onClickCopy,
                            onClickReplace,
                            copyButtonEnabled,
                        )()
                    },
                )
            },
        )

        // Placed after the dialog in the same composition; it draws nothing and only reacts when
        // the collected exception changes.
        HandleException(
            exception = exception,
            onHandleExceptionStart = { isHandlingExceptionDone.value = false },
            onHandleExceptionDone = { isHandlingExceptionDone.value = true },
            onSourceLanguageList = onSourceLanguageList,
            onTargetLanguageList = onTargetLanguageList,
            onErrorInfo = onErrorInfo,
            onError = onError,
        )
    }

    /**
     * The context is read during composition because CompositionLocals can only be read there, not
     * inside the effect's coroutine; the exception and all callbacks are forwarded unchanged to
     * handleExceptionEffect.
     */
    @Composable
    private fun HandleException(
        exception: Throwable?,
        onHandleExceptionStart: () -> Unit,
        onHandleExceptionDone: () -> Unit,
        onSourceLanguageList: (List<String>) -> Unit,
        onTargetLanguageList: (List<String>) -> Unit,
        onErrorInfo: (ResultException) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Keyed on the exception value, so this runs once per distinct value and not again while
        // the same value stays in place.
        val context = LocalContext.current
        LaunchedEffect(exception) {
            handleExceptionEffect(
                exception,
                onHandleExceptionStart,
                context,
                onHandleExceptionDone,
                onSourceLanguageList,
                onTargetLanguageList,
                onErrorInfo,
                onError,
            )
        }
    }

    /**
     * Fills the screen with a transparent Surface; imePadding shrinks it by the keyboard's height
     * so the dialog content stays above the soft keyboard. The remembered interaction source and
     * the screen width go, together with both container slots, to the function returned by
     * TranslationDialogContent.
     */
    @Composable
    fun TranslationDialog(
        onDismissRequest: () -> Unit,
        languageSelectionContainer: @Composable () -> Unit,
        translationPartialsContainer: @Composable () -> Unit,
    ) {
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        val interactionSource = remember { MutableInteractionSource() }
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
            color = Color.Transparent,
        ) {
            TranslationDialogContent(
                interactionSource,
                onDismissRequest,
                screenWidthDp,
                languageSelectionContainer,
                translationPartialsContainer,
            )()
        }
    }

    /**
     * Places the source button, the swap button and the target button in one row, and the two side
     * rows share the spare width equally through weight 1. It repeats the breakpoint test of
     * isForHorizontalSplitLayout. When split, the source button is pushed toward the swap button
     * from the end and the target button from the start, with 22 dp and 16 dp gaps; when stacked,
     * each button is centred in its half.
     */
    @Composable
    fun LanguageSelectionContainer(
        sourceLanguageButton: @Composable () -> Unit,
        targetLanguageButton: @Composable () -> Unit,
        exchangeLanguageButton: @Composable () -> Unit,
    ) {
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        val isHorizontalSplit = screenWidthDp >= MIN_WIDTH_DP_FOR_TABLET ||
            (
                screenWidthDp >= MIN_WIDTH_DP_FOR_LANDSCAPE &&
                    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                )
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier
                    .padding(end = if (isHorizontalSplit) 22.dp else 0.dp)
                    .weight(1f),
                horizontalArrangement = if (isHorizontalSplit) Arrangement.End else Arrangement.Center,
            ) {
                sourceLanguageButton()
            }
            exchangeLanguageButton()
            Row(
                modifier = Modifier
                    .padding(start = if (isHorizontalSplit) 16.dp else 0.dp)
                    .weight(1f),
                horizontalArrangement = if (isHorizontalSplit) Arrangement.Start else Arrangement.Center,
            ) {
                targetLanguageButton()
            }
        }
    }

    /**
     * A disabled button is drawn at 40% alpha and gets no click modifier at all, so it ignores
     * taps and exposes no button role.
     */
    @Composable
    fun LanguageSelectionButton(
        enabled: Boolean,
        text: String,
        onClick: () -> Unit,
        configurationWrapper: ConfigurationWrapper,
    ) {
        Box(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 16.dp)
                .alpha(if (enabled) 1.0f else 0.4f)
                .then(
                    if (enabled) {
                        Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                role = Role.Button,
                            ) { onClick() }
                            .clip(RoundedCornerShape(24.dp))
                    } else {
                        Modifier
                    },
                ),
        ) {
            Row(
                modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 14.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When getSemButtonShapeEnabled returns true, the text and background colors swap:
                // the label gets a solid background in the usual text color and is itself drawn in
                // the background color. weight(1f, fill = false) lets a long name shrink and
                // ellipsize after two lines while the arrow image keeps its space.
                val semButtonShapeEnabled = configurationWrapper.getSemButtonShapeEnabled(LocalContext.current)
                Text(
                    text = text,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .background(
                            if (semButtonShapeEnabled) colorResource(R.color.translation_dialog_content_text_color) else Color.Transparent,
                            RectangleShape,
                        ),
                    color = if (semButtonShapeEnabled) {
                        colorResource(R.color.translate_background_color)
                    } else {
                        colorResource(R.color.translation_dialog_content_text_color)
                    },
                    fontSize = 16.sp,
                    fontFamily = TranslationTheme.sec600,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(R.drawable.intelligence_translation_expand_mtrl),
                    contentDescription = null,
                )
            }
        }
    }

    /**
     * The outer box uses the same 24 dp top and 16 dp bottom padding as the language buttons, so
     * the swap icon lines up with them vertically.
     */
    @Composable
    fun ExchangeLanguageButton(
        enabled: Boolean,
        onSwitchClick: () -> Unit,
    ) {
        Box(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 16.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The view and the announcement string are read during composition because the click
            // lambda runs outside composition and cannot call stringResource or read LocalView.
            val view = LocalView.current
            val switchDoneText = stringResource(R.string.language_switch_done_accessibility)
            // When disabled, the inner box has no clickable modifier, so taps do nothing and no
            // click label is exposed; unlike the language buttons, the icon keeps full alpha.
            Box(
                modifier = if (enabled) {
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClickLabel = stringResource(R.string.switch_button_text),
                            role = Role.Button,
                        ) {
                            announceAndSwitch(view, switchDoneText, onSwitchClick)
                        }
                        .clip(CircleShape)
                } else {
                    Modifier
                },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_switch),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(5.dp)
                        .size(20.dp),
                )
            }
        }
    }

    /**
     * Providing null for LocalOverscrollConfiguration turns off the overscroll effect for
     * scrollable content inside the partials. The flags and the three slots are passed unchanged
     * to the function returned by TranslationPartialsContainerContent.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun TranslationPartialsContainer(
        isHorizontalSplit: Boolean,
        isEditMode: Boolean,
        sourceComposable: @Composable () -> Unit,
        targetComposable: @Composable () -> Unit,
        buttonsComposable: @Composable () -> Unit,
    ) {
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            TranslationPartialsContainerContent(
                isHorizontalSplit,
                sourceComposable,
                isEditMode,
                targetComposable,
                buttonsComposable,
            )()
        }
    }

    /**
     * Right-aligns the buttons. With showReplaceButton the order is Replace, a 10 dp gap, then
     * Copy; otherwise only Copy is shown. Only Copy follows copyButtonEnabled, while Replace uses
     * the default enabled value of true.
     */
    @Composable
    fun TranslationButtonsContainer(
        showReplaceButton: Boolean,
        copyButtonEnabled: Boolean,
        onClickCopy: () -> Unit,
        onClickReplace: () -> Unit,
    ) {
        Row(
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 20.dp),
        ) {
            if (showReplaceButton) {
                TranslationButton(
                    text = stringResource(R.string.replace),
                    painter = painterResource(id = R.drawable.ic_replace),
                    onClick = onClickReplace,
                )
                Spacer(modifier = Modifier.width(10.dp))
            }

            TranslationButton(
                text = stringResource(android.R.string.copy),
                painter = painterResource(id = R.drawable.ic_copy),
                enabled = copyButtonEnabled,
                onClick = onClickCopy,
            )
        }
    }

    /**
     * An outlined pill with an icon and a label. enabled is passed to clickable, so a disabled
     * button ignores taps; the inner row fades to 40% alpha while the 1 dp border stays opaque.
     */
    @Composable
    fun TranslationButton(
        text: String,
        painter: Painter,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    onClick = onClick,
                )
                .clip(RoundedCornerShape(20.dp))
                .border(width = 1.dp, color = colorResource(R.color.translate_button_border_color), shape = RoundedCornerShape(20.dp))
                .wrapContentSize(),
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, top = 5.dp, end = 16.dp, bottom = 5.dp)
                    .alpha(if (enabled) 1.0f else 0.4f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = text,
                    color = colorResource(R.color.translate_button_text_color),
                    fontSize = 12.sp,
                    fontFamily = TranslationTheme.sec400,
                )
            }
        }
    }

    /**
     * A right-aligned, filled button shown under the edit field. Its background is painted in
     * drawBehind as a rounded rectangle with 20 dp corners in the translate button color, so no
     * background modifier is needed.
     */
    @Composable
    fun TranslationButton(onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            val buttonColor = colorResource(R.color.translate_translate_button_color)
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick,
                    )
                    .clip(RoundedCornerShape(16.dp))
                    .wrapContentSize()
                    .clip(RoundedCornerShape(16.dp))
                    .drawBehind {
                        drawRoundRect(color = buttonColor, cornerRadius = CornerRadius(20.dp.toPx(), 20.dp.toPx()))
                    },
            ) {
                Text(
                    text = stringResource(R.string.translate_button_text),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = colorResource(R.color.translate_translation_button_text_color),
                    fontSize = 15.sp,
                    fontFamily = TranslationTheme.sec600,
                )
            }
        }
    }

    /**
     * Shows the language label and then either the edit field or the read-only text. The
     * layoutDirection override wraps only the read-only branch, so a right-to-left source language
     * is laid out that way there while the editor keeps the surrounding direction.
     */
    @Composable
    fun SourcePartial(
        languageText: String,
        layoutDirection: LayoutDirection,
        isEditMode: Boolean = false,
        sourceText: String,
        focusRequester: FocusRequester,
        onTranslateClick: (String) -> Unit = {},
        isHorizontalSplit: Boolean,
        onClick: () -> Unit = {},
        onExpandClick: () -> Unit,
        isExpanded: Boolean,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = contentHorizontalPadding),
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            SelectedLanguageText(
                text = languageText,
            )
            Spacer(modifier = Modifier.height(8.dp))

            if (isEditMode) {
                // SaLog.sendPage is called in the composition body, so it runs each time this
                // branch is composed; the two page names differ between the edit and read-only
                // branches.
                SaLog.sendPage("Trans02")
                EditMode(
                    input = sourceText,
                    focusRequester = focusRequester,
                    onTranslateClick = onTranslateClick,
                )
            } else {
                SaLog.sendPage("Trans01")
                CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                    SourcePartialTextContent(
                        isHorizontalSplit,
                        this@TranslationScreen,
                        sourceText,
                        onClick,
                        onExpandClick,
                        isExpanded,
                    )()
                }
            }
        }
    }

    /**
     * The field's text lives in local state that starts from input with the cursor after the last
     * character; for example, input "abc" starts with the selection at 3. The state is remembered
     * without a key, so a later change of input does not replace text being edited. The Translate
     * button sends the current field text rather than the original input.
     */
    @Composable
    fun EditMode(
        input: String,
        focusRequester: FocusRequester,
        onTranslateClick: (String) -> Unit,
    ) {
        // Tracks whether the IME is shown; the first effect below restarts each time this value
        // flips.
        val isKeyboardVisible = keyboardAsState()
        val focusManager = LocalFocusManager.current
        var textFieldValue by remember {
            mutableStateOf(TextFieldValue(text = input, selection = TextRange(input.length)))
        }

        BasicTextField(
            value = textFieldValue,
            onValueChange = { textFieldValue = it },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .focusRequester(focusRequester),
            textStyle = TextStyle.Default.copy(
                color = colorResource(R.color.translate_text_color),
                fontSize = 14.sp,
                fontFamily = TranslationTheme.sec400,
                lineHeight = 21.sp,
            ),
            keyboardOptions = KeyboardOptions(platformImeOptions = PlatformImeOptions()),
            cursorBrush = SolidColor(colorResource(R.color.translate_translate_button_color)),
        )

        TranslationButton(onClick = { onTranslateClick(textFieldValue.text) })

        LaunchedEffect(isKeyboardVisible.value) {
            // A hidden keyboard drops the text field's focus
            editModeFocusEffect(focusManager, isKeyboardVisible)
        }

        // Keyed on Unit, so the focus request runs once when EditMode enters the composition and
        // is not repeated on recomposition.
        LaunchedEffect(Unit) {
            editModeRequestFocusEffect(focusRequester)
        }
    }

    /**
     * BoxWithConstraints passes its scope, which carries the incoming size limits, to the function
     * returned by ExpandableTextContent; the surrounding box fills the available width.
     */
    @Composable
    fun ExpandableText(
        sourceText: String,
        onClick: () -> Unit = {},
        onExpandClick: () -> Unit,
        isExpanded: Boolean,
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
        ) {
            ExpandableTextContent(sourceText, this@TranslationScreen, onClick, onExpandClick, isExpanded)(this)
        }
    }

    /**
     * Draws the source text with an expand button in its top end corner and animates between a
     * one-line collapsed view and a full expanded view. The local expanded flag drives a single
     * transition, and taps on the text or the button change it through the companion handlers.
     */
    @Composable
    fun AnimatedSourcePartial(
        sourceText: String,
        collapsedHeight: Dp,
        expandedHeight: Dp,
        sourceTextStyle: TextStyle,
        onChangeToEditMode: () -> Unit,
        onExpandClick: () -> Unit,
        isExpanded: Boolean,
    ) {
        // Collapsed, the box is max(collapsedHeight, 24 dp) + 24 dp tall, and the shorter of text
        // and button is centred against the other. With collapsedHeight 20 dp the total is 48 dp
        // and the text gets (24 − 20) / 2 = 2 dp of top padding. With 40 dp the total is 64 dp and
        // the button gets 8 dp. Expanded with expandedHeight 100 dp, both total and text height
        // are 144 dp, and the button moves to 110 dp, below the text, turned 180°.
        val getExpandState: (Boolean) -> ExpandState = { state ->
            if (state) {
                ExpandState(
                    totalHeight = expandedHeight + expandButtonSize + 20.dp,
                    textHeight = 20.dp + (expandButtonSize + expandedHeight),
                    textTopPadding = 0.dp,
                    textEndPadding = 0.dp,
                    buttonTopPadding = expandedHeight + 10.dp,
                    buttonRotation = 180,
                )
            } else {
                ExpandState(
                    totalHeight = max(collapsedHeight, expandButtonSize) + 24.dp,
                    textHeight = collapsedHeight,
                    textTopPadding = if (collapsedHeight < expandButtonSize) (expandButtonSize - collapsedHeight) / 2 else 0.dp,
                    textEndPadding = expandButtonSize,
                    buttonTopPadding = if (collapsedHeight > expandButtonSize) (collapsedHeight - expandButtonSize) / 2 else 0.dp,
                    buttonRotation = 0,
                )
            }
        }
        // The flag is copied from isExpanded once and then owned here. The click handlers change
        // it and report through onExpandClick, and a later change of the isExpanded argument does
        // not reset it.
        val expandedState = remember { mutableStateOf(isExpanded) }
        val expanded by expandedState

        // All animated values come from one transition driven by expanded, so heights, paddings
        // and rotation move together; each spec function receives the transition segment as this.
        val transition = updateTransition(targetState = expanded, label = "transition")
        val totalHeight by transition.animateDp(transitionSpec = { AnimatedSourcePartialTotalHeight(this) }) { getExpandState(it).totalHeight }
        val textHeight by transition.animateDp(transitionSpec = { AnimatedSourcePartialTextHeight(this) }) { getExpandState(it).textHeight }
        val textTopPadding by transition.animateDp(transitionSpec = { AnimatedSourcePartialTextTopPadding(this) }) { getExpandState(it).textTopPadding }
        val buttonTopPadding by transition.animateDp(transitionSpec = { AnimatedSourcePartialButtonTopPadding(this) }) { getExpandState(it).buttonTopPadding }
        val buttonRotation by transition.animateInt(transitionSpec = { AnimatedSourcePartialButtonRotation(this) }) { getExpandState(it).buttonRotation }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(totalHeight),
        ) {
            // textEndPadding is read for the current state without animation, so the text's end
            // inset switches between 24 dp and 0 as soon as the state changes. Collapsed text is
            // limited to one line with an ellipsis, and expanded text has no line limit and is
            // clipped to the animated height.
            Text(
                text = sourceText,
                modifier = Modifier
                    .padding(top = textTopPadding, end = getExpandState(expanded).textEndPadding)
                    .fillMaxWidth()
                    .height(textHeight)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        // The first tap on collapsed text expands it, and a tap on already
                        // expanded text switches to edit mode.
                        onSourceTextClick(onChangeToEditMode, onExpandClick, expandedState)
                    },
                overflow = if (expanded) TextOverflow.Clip else TextOverflow.Ellipsis,
                maxLines = if (expanded) Int.MAX_VALUE else 1,
                style = sourceTextStyle,
            )

            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = buttonTopPadding),
            ) {
                // The click label string is chosen from the current expanded value, so
                // accessibility services hear the action that the next tap will perform.
                ExpandButton(
                    rotation = buttonRotation,
                    onExpandClick = { onExpandButtonClick(onExpandClick, expandedState) },
                    onClickLabel = stringResource(
                        if (expanded) R.string.collapse_button_text else R.string.expand_button_text,
                    ),
                )
            }
        }
    }

    /**
     * A 24 dp icon turned by the animated angle, 0 when collapsed and 180 when expanded, so one
     * drawable points both ways. The caller's modifier is applied before size and click handling.
     */
    @Composable
    fun ExpandButton(
        modifier: Modifier = Modifier,
        rotation: Int,
        onExpandClick: () -> Unit,
        onClickLabel: String,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_translate_text_expand_button),
            contentDescription = null,
            modifier = modifier
                .size(expandButtonSize)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClickLabel = onClickLabel,
                    onClick = onExpandClick,
                )
                .clip(CircleShape)
                .rotate(rotation.toFloat()),
        )
    }

    /**
     * Follows the same pattern as the read-only branch of SourcePartial, for the translation: a
     * label, an 8 dp gap, then the text under the target language's layout direction. The 24 dp
     * side padding has the same value as contentHorizontalPadding.
     */
    @Composable
    fun TargetPartial(
        languageText: String,
        targetText: String,
        layoutDirection: LayoutDirection,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 24.dp, end = 24.dp),
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            SelectedLanguageText(
                text = languageText,
            )
            Spacer(modifier = Modifier.height(8.dp))

            CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                NormalTranslationText(
                    text = targetText,
                )
            }
        }
    }

    /**
     * Full-width text with a click that shows no ripple; the default onClick does nothing, and
     * TargetPartial passes none.
     */
    @Composable
    internal fun NormalTranslationText(
        text: String,
        onClick: () -> Unit = {},
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick() },
            color = colorResource(R.color.translate_text_color),
            fontSize = 14.sp,
            fontFamily = TranslationTheme.sec400,
            lineHeight = 21.sp,
        )
    }

    /**
     * The language label is limited to one line with an ellipsis, so a long display name cannot
     * push the text below it down.
     */
    @Composable
    private fun SelectedLanguageText(
        text: String,
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.translate_selected_language_color),
            fontSize = 14.sp,
            fontFamily = TranslationTheme.sec400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * Turns a language code into the label shown in the UI. An empty code gives an empty label,
     * the literal "auto" gives the auto_detected string, and any other code is parsed as a BCP 47
     * tag and rendered with getDisplayLanguageWithRegion.
     */
    internal fun getLanguageItemText(context: Context, languageItemCode: String): String {
        if (languageItemCode.isEmpty()) {
            return ""
        }
        return if (languageItemCode == "auto") {
            context.getString(R.string.auto_detected)
        } else {
            Locale.forLanguageTag(languageItemCode).getDisplayLanguageWithRegion()
        }
    }

    /**
     * Maps a BCP 47 language tag to a Compose direction using the platform's rule for that locale;
     * for example, "ar" or "he" gives Rtl, and "en" gives Ltr.
     */
    fun getLayoutDirection(languageCode: String): LayoutDirection {
        return if (TextUtils.getLayoutDirectionFromLocale(Locale.forLanguageTag(languageCode)) == View.LAYOUT_DIRECTION_RTL) {
            LayoutDirection.Rtl
        } else {
            LayoutDirection.Ltr
        }
    }

    // Tablets, or wide enough screens in landscape, show source and target side by side
    @Composable
    private fun isForHorizontalSplitLayout(): Boolean {
        // For example, a width of 600 dp splits in landscape but stacks in portrait, and 960 dp or
        // more splits in any orientation.
        LocalConfiguration.current.let { configuration ->
            return configuration.screenWidthDp >= MIN_WIDTH_DP_FOR_TABLET ||
                (
                    configuration.screenWidthDp >= MIN_WIDTH_DP_FOR_LANDSCAPE &&
                        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    )
        }
    }

    /**
     * Any nonzero bottom IME inset counts as a visible keyboard. rememberUpdatedState returns one
     * State object whose value is refreshed on each recomposition, so effect keys and readers see
     * the latest value.
     */
    @Composable
    private fun keyboardAsState(): State<Boolean> {
        val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
        return rememberUpdatedState(isImeVisible)
    }

    /**
     * Holds shared sizes, breakpoints, animation specs and click handlers. The handlers take plain
     * arguments and MutableState objects, so they can be called from the click lambdas above
     * without capturing composition state.
     */
    internal companion object {
        private const val TAG = "TranslationScreen"
        private const val ANIMATION_DURATION = 400

        /**
         * Width thresholds in dp: at 960 or above the split layout is used in any orientation, and
         * from 480 upward it is used only in landscape.
         */
        private const val MIN_WIDTH_DP_FOR_LANDSCAPE = 480
        private const val MIN_WIDTH_DP_FOR_TABLET = 960

        private val expandButtonSize = 24.dp
        /**
         * Content is inset on both sides by the expand button's width, 24 dp, which leaves room
         * for the button at the end of the collapsed text.
         */
        private val contentHorizontalPadding = expandButtonSize
        private val easing = CubicBezierEasing(0.22f, 0.25f, 0.0f, 1.0f)
        /**
         * Both tween specs use the same 400 ms duration and easing curve, so Dp and Int animations
         * built from them stay in step.
         */
        val animationDpSpec = tween<Dp>(durationMillis = ANIMATION_DURATION, easing = easing)
        val animationIntSpec = tween<Int>(durationMillis = ANIMATION_DURATION, easing = easing)

        /** MainContainer's back handling (ScreenLazyFunction kind 2 too). */
        @JvmStatic
        fun onBack(onDismissRequest: () -> Unit, focusRequester: FocusRequester, isEditMode: MutableState<Boolean>) {
            // In edit mode, back only turns edit mode off and calls freeFocus on the shared
            // requester; the dialog stays open until the next back press.
            if (!isEditMode.value) {
                onDismissRequest()
            } else {
                isEditMode.value = false
                focusRequester.freeFocus()
            }
        }

        /** ExchangeLanguageButton's enabled tap (ScreenLazyFunction kind 1 too). */
        @JvmStatic
        fun announceAndSwitch(view: View, switchDoneText: String, onSwitchClick: () -> Unit) {
            // announceForAccessibility speaks switchDoneText through any active accessibility
            // service. It is issued before onSwitchClick runs.
            view.announceForAccessibility(switchDoneText)
            onSwitchClick()
        }

        /** AnimatedSourcePartial's tap on the text (ScreenLazyFunction kind 0 too). */
        @JvmStatic
        fun onSourceTextClick(onChangeToEditMode: () -> Unit, onExpandClick: () -> Unit, expanded: MutableState<Boolean>) {
            // The flag is set before onExpandClick runs. A tap on the text never collapses it;
            // collapsing happens only through onExpandButtonClick.
            if (expanded.value) {
                onChangeToEditMode()
            } else {
                expanded.value = true
                onExpandClick()
            }
        }

        /** AnimatedSourcePartial's expand button (MainContainerSourceFunction's default kind too). */
        @JvmStatic
        fun onExpandButtonClick(onExpandClick: () -> Unit, expanded: MutableState<Boolean>) {
            // Toggles in both directions, unlike the text tap, and calls onExpandClick after each
            // toggle without saying which way the state went.
            expanded.value = !expanded.value
            onExpandClick()
        }
    }

    /** Lets the recompose-restart dispatcher (ScreenComposeAdapter) run the private SelectedLanguageText. */
    @Composable
    fun composeSelectedLanguageText(text: String) = SelectedLanguageText(text)
}
