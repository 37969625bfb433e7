/*
 * Builds the widget configuration settings UI in two forms, a current screen and a legacy screen,
 * from an AppWidgetSettings value and a Backgrounds value. Both screens show the same language
 * card through SettingsPreference. Below it, the current screen shows radio rows for the match,
 * light and dark backgrounds, plus an optional shape picker. The legacy screen instead shows white
 * and black rows and a match-with-dark-mode switch. The composables hold no settings state of
 * their own: values come in as parameters, and every user action leaves through a callback, so the
 * caller must recompose with updated values for a selection to appear. WidgetConfigurationSpacer
 * and contentPaddingByDevice read the current Configuration to size a side strip and the content
 * padding.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import androidx.compose.ui.platform.LocalDensity
import com.samsung.android.app.interpreter.interpretation.view.widget.sec400
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings
import com.samsung.android.app.interpreter.interpretation.viewmodel.Backgrounds
import com.samsung.sesl.compose.foundation.seslRecoil

/**
 * Builds the legacy background card, which holds a white row, a black row and a transparency
 * control. isDarkMode defaults to isSystemInDarkTheme(), so it is read again on each composition
 * unless the caller passes it in.
 */
@Composable
private fun BackgroundColorPreferenceLegacy(
    isOnboardingDarkMode: Boolean,
    theme: Int,
    transparency: Int,
    onProgressChanged: (progress: Int) -> Unit,
    isDarkMode: Boolean = isSystemInDarkTheme(),
    onClickWhite: () -> Unit,
    onClickDark: () -> Unit,
) {
    Column {
        // The selectors are hidden only when dark-mode sync is on and the system is dark. For
        // example, syncDarkMode true with a dark system gives false; syncDarkMode true with a
        // light system gives true.
        val enableBackground = !isOnboardingDarkMode || !isDarkMode

        CategoryText(textRes = R.string.interpretation_widget_background_color)
        Spacer(modifier = Modifier.height(5.dp))
        PreferenceCard {
            Column {
                // Selection here compares theme against WidgetTheme codes, while the newer card
                // compares against WidgetBackground codes.
                BackgroundColorSelectionLegacy(
                    showSelector = enableBackground,
                    onClick = onClickWhite,
                    text = stringResource(id = R.string.interpretation_widget_white),
                    isOn = theme == CommonContract.WidgetTheme.LIGHT.code,
                )
                // This divider is inset 68dp at the start between the two colour rows. The later
                // divider uses a symmetric 20dp inset to set the transparency control apart.
                HorizontalDivider(
                    color = colorResource(
                        id = R.color
                            .interpret_widget_preference_divider
                    ),
                    modifier = Modifier.padding(start = 68.dp, end = 20.dp),
                )
                BackgroundColorSelectionLegacy(
                    showSelector = enableBackground,
                    onClick = onClickDark,
                    text = stringResource(id = R.string.interpretation_widget_black),
                    isOn = theme == CommonContract.WidgetTheme.DARK.code,
                )
                HorizontalDivider(
                    color = colorResource(
                        id = R.color
                            .interpret_widget_preference_divider
                    ),
                    modifier = Modifier.padding(horizontal = 20.dp),
                )
                // No local copy of the transparency is kept. Slider changes go only to
                // onProgressChanged, so the shown value moves only after the caller passes a new
                // transparency back.
                BackgroundColorTransparencyLegacy(
                    transparency = transparency,
                    onProgressChanged = onProgressChanged,
                )
            }
        }
    }
}

/**
 * Builds one full-width radio row. The whole Row is the click target, the default indication is
 * switched off with indication = null, and seslRecoil is applied after clickable.
 */
@Composable
internal fun BackgroundColorSelection(
    labelText: String,
    onClick: () -> Unit,
    isSelected: Boolean,
) {
    // Remembered so that the clickable keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .seslRecoil()
            .padding(
                start = 18.dp,
                end = 24.dp,
                top = 14.dp,
                bottom = 14.dp,
            ),
    ) {
        // With onClick set to null the radio button only displays the state, so taps are handled
        // by the row's clickable and the checked state comes only from isSelected.
        RadioButton(selected = isSelected, onClick = null)
        Text(
            modifier = Modifier
                .padding(start = 18.dp)
                .fillMaxWidth(),
            text = labelText,
            fontFamily = sec400,
            color = colorResource(
                id = R.color
                    .interpret_widget_text,
            ),
            fontSize = 17.sp,
        )
    }
}

/**
 * Builds the current background section: an optional shape picker, a card with match, light and
 * dark rows, then the transparency control outside the card. Each row is selected when theme
 * equals that WidgetBackground code, so a theme that matches none of them leaves every row
 * unselected.
 */
@Composable
internal fun BackgroundColorSelectionPreference(
    showShape: Boolean,
    theme: Int,
    transparency: Int,
    onProgressChanged: (progress: Int) -> Unit,
    shapeCode: Int,
    onSelectShape: (shapeCode: Int) -> Unit,
    onClickMatch: () -> Unit,
    onClickWhite: () -> Unit,
    onClickDark: () -> Unit,
) {
    Column {
        // The shape picker is composed only when showShape is true; otherwise the section starts
        // at the background category title.
        if (showShape) {
            WidgetShapePreference(selectedShape = shapeCode, onSelectShape = onSelectShape)
        }
        CategoryText(textRes = R.string.interpretation_widget_background_color)
        PreferenceCard {
            Column {
                BackgroundColorSelection(
                    labelText = stringResource(
                        id = if (DeviceInfoUtils.isTabletModel()) {
                            R.string.interpretation_widget_match_tablet
                        } else {
                            R.string.interpretation_widget_match_phone
                        },
                    ),
                    onClick = onClickMatch,
                    isSelected = theme == CommonContract.WidgetBackground.MATCH.code,
                )
                HorizontalDivider(
                    color = colorResource(
                        id = R.color
                            .interpret_widget_preference_divider,
                    ),
                    modifier = Modifier.padding(start = 68.dp, end = 20.dp),
                )
                BackgroundColorSelection(
                    labelText = stringResource(R.string.interpretation_widget_light),
                    onClick = onClickWhite,
                    isSelected = theme == CommonContract.WidgetBackground.LIGHT.code,
                )
                HorizontalDivider(
                    color = colorResource(
                        id = R.color
                            .interpret_widget_preference_divider,
                    ),
                    modifier = Modifier.padding(start = 68.dp, end = 20.dp),
                )
                BackgroundColorSelection(
                    labelText = stringResource(R.string.interpretation_widget_dark),
                    onClick = onClickDark,
                    isSelected = theme == CommonContract.WidgetBackground.DARK.code,
                )
            }
        }
        // A 21dp gap separates the card from TransparencyPreference, which is placed after the
        // card and not inside it.
        Spacer(modifier = Modifier.height(21.dp))
        TransparencyPreference(
            transparency = transparency,
            onProgressChanged = onProgressChanged,
        )
    }
}

/**
 * Emits the mode card and the languages card straight into the caller's layout without a wrapper
 * of its own. Both callers place it inside a Column.
 */
@Composable
internal fun SettingsPreference(
    isLegacy: Boolean,
    syncLastUsed: Boolean,
    enableLanguageSelection: Boolean,
    modeText: String,
    otherText: String,
    myText: String,
    onChangeSyncLanguage: (Boolean) -> Unit,
    onModeClick: () -> Unit,
    onGuestClick: () -> Unit,
    onHostClick: () -> Unit,
) {
    // On devices where listening mode is not supported, the mode card is left out completely and
    // the languages category comes first.
    if (DeviceInfoUtils.isListeningModeSupported()) {
        PreferenceCard {
            ModeSelectionPreference(
                onModeClick = onModeClick,
                modeText = modeText,
            )
        }
    }
    CategoryText(textRes = R.string.interpretation_widget_languages)
    PreferenceCard {
        Column {
            // In legacy mode both the last-language switch and its divider are skipped, so
            // MyLanguageSelection becomes the first row of the card.
            if (!isLegacy) {
                UseLastLanguageSwitchPreference(
                    checked = syncLastUsed,
                    onChecked = onChangeSyncLanguage,
                )
                HorizontalDivider(
                    color = colorResource(
                        id = R.color
                            .interpret_widget_preference_divider,
                    ),
                    modifier = Modifier.padding(horizontal = 20.dp),
                )
            }
            // The same enabled flag goes to both language rows, so they are always enabled or
            // disabled together.
            MyLanguageSelection(
                enabled = enableLanguageSelection,
                onHostClick = onHostClick,
                myText = myText,
            )
            HorizontalDivider(
                color = colorResource(
                    id = R.color
                        .interpret_widget_preference_divider,
                ),
                modifier = Modifier.padding(horizontal = 20.dp),
            )
            OtherLanguageSelection(
                enabled = enableLanguageSelection,
                onGuestClick = onGuestClick,
                otherText = otherText,
            )
        }
    }
}

/**
 * WidgetConfigurationScreen displays widget configuration screen
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WidgetConfigurationScreen(
    minHeight: Int,
    minWidth: Int,
    onChangeSyncLanguage: (Boolean) -> Unit,
    onModeClick: () -> Unit,
    onGuestClick: () -> Unit,
    onHostClick: () -> Unit,
    widgetSettings: AppWidgetSettings,
    backgrounds: Backgrounds,
    onBackgroundChanged: (background: CommonContract.WidgetBackground) -> Unit,
    onProgressChanged: (progress: Int) -> Unit,
    onSelectShape: (shapeCode: Int) -> Unit,
    onContainerSizeChanged: (minHeight: Int) -> Unit,
    needBackgroundConfiguration: Boolean = true,
    needShapeOption: Boolean,
    scrollState: ScrollState,
) {
    // The context is read once here and used to resolve both language display names.
    val context = LocalContext.current
    // minWidth and minHeight are treated as pixels and converted with the current density. For
    // example, a minWidth of 1080 at density 3.0 gives 360.dp.
    Box(
        modifier = Modifier
            .width(with(LocalDensity.current) { minWidth.toDp() })
            .height(with(LocalDensity.current) { minHeight.toDp() })
            .background(
                color = colorResource(
                    id = R.color
                        .interpretation_background_color,
                ),
            ),
    ) {
        // Overscroll effect is turned off for the settings list
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // onSizeChanged sits after the padding and before verticalScroll, so it reports the
            // height of the scroll container inside the Box bounds. The listener is remembered
            // with onContainerSizeChanged as the key, so a new listener is created only when that
            // callback changes.
            Column(modifier = Modifier.contentPaddingByDevice()
                .onSizeChanged(remember(onContainerSizeChanged) {
                    { size: IntSize -> onContainerSizeChanged(size.height) }
                })
                .verticalScroll(scrollState)) {
                // enableLanguageSelection is the negation of syncLastLanguage. When the last-used
                // languages are synced, both language rows are disabled.
                SettingsPreference(
                    isLegacy = false,
                    syncLastUsed = widgetSettings.syncLastLanguage,
                    enableLanguageSelection = !widgetSettings.syncLastLanguage,
                    modeText = stringResource(id = widgetSettings.getWidgetModeStringId()),
                    myText = widgetSettings.getMyDisplayName(context),
                    otherText = widgetSettings.getOtherDisplayName(context),
                    onChangeSyncLanguage = onChangeSyncLanguage,
                    onModeClick = onModeClick,
                    onGuestClick = onGuestClick,
                    onHostClick = onHostClick,
                )
                if (needBackgroundConfiguration) {
                    // Each remembered lambda maps one row to a fixed WidgetBackground value, so
                    // the child sees the same lambda instances across recompositions.
                    BackgroundColorSelectionPreference(
                        showShape = needShapeOption,
                        theme = backgrounds.theme,
                        transparency = backgrounds.transparency,
                        onProgressChanged = onProgressChanged,
                        shapeCode = backgrounds.shapeCode,
                        onSelectShape = onSelectShape,
                        onClickMatch = remember { { onBackgroundChanged(CommonContract.WidgetBackground.MATCH) } },
                        onClickWhite = remember { { onBackgroundChanged(CommonContract.WidgetBackground.LIGHT) } },
                        onClickDark = remember { { onBackgroundChanged(CommonContract.WidgetBackground.DARK) } },
                    )
                }
            }
        }
    }
}

@Composable
fun WidgetConfigurationScreenLegacy(
    modifier: Modifier = Modifier,
    onModeClick: () -> Unit,
    onGuestClick: () -> Unit,
    onHostClick: () -> Unit,
    widgetSettings: AppWidgetSettings,
    backgrounds: Backgrounds,
    onThemeWhite: (Boolean) -> Unit,
    onProgressChanged: (progress: Int) -> Unit,
    onUserChangeSyncDarkMode: (isWhite: Boolean) -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .background(
                color = colorResource(
                    id = R.color
                        .interpretation_background_color,
                ),
            )
            .verticalScroll(rememberScrollState()),
    ) {
        // The conversation label appears only when widgetMode equals the CONVERSATION_MODE code;
        // any other value, including an unknown code, shows the listening label.
        val modeText = stringResource(
            id = if (widgetSettings.widgetMode == CommonContract.InterpretationMode.CONVERSATION_MODE.code) {
                R.string.interpretation_widget_mode_conversation
            } else {
                R.string.interpretation_widget_mode_listening
            },
        )
        val myText = widgetSettings.getMyDisplayName(context)
        val otherText = widgetSettings.getOtherDisplayName(context)
        // This holds the negation of syncLastLanguage and is passed as enableLanguageSelection, so
        // the language rows are enabled only while sync is off.
        val isSyncLastLanguage = !widgetSettings.syncLastLanguage
        // With isLegacy true the sync switch is not shown, so syncLastUsed is fixed to false and
        // onChangeSyncLanguage is an empty lambda.
        SettingsPreference(
            isLegacy = true,
            syncLastUsed = false,
            enableLanguageSelection = isSyncLastLanguage,
            modeText = modeText,
            myText = myText,
            otherText = otherText,
            onChangeSyncLanguage = { },
            onModeClick = onModeClick,
            onGuestClick = onGuestClick,
            onHostClick = onHostClick,
        )
        Spacer(modifier = Modifier.height(13.dp))
        val syncDarkMode = backgrounds.syncDarkMode
        val theme = backgrounds.theme
        val transparency = backgrounds.transparency
        // backgrounds.syncDarkMode is passed as isOnboardingDarkMode and isDarkMode keeps its
        // default. The two remembered lambdas report white as onThemeWhite(true) and black as
        // onThemeWhite(false).
        BackgroundColorPreferenceLegacy(
            isOnboardingDarkMode = syncDarkMode,
            theme = theme,
            transparency = transparency,
            onProgressChanged = onProgressChanged,
            onClickWhite = remember { { onThemeWhite(true) } },
            onClickDark = remember { { onThemeWhite(false) } },
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The switch reads syncDarkMode again from backgrounds, and toggling it only reports
        // through onUserChangeSyncDarkMode. The selector visibility above changes only when the
        // caller recomposes with the new value.
        MatchWithDarkModePreference(
            syncDarkMode = backgrounds.syncDarkMode,
            onChecked = onUserChangeSyncDarkMode,
        )
    }
}

/**
 * Draws a full-height strip in the interpret_main_background colour. It is 10dp wide when the
 * screen width is under 960dp and either the screen is not portrait or its height is under 960dp.
 * For example, portrait 412x915 gets 10dp, while portrait 800x1280 and any width of 960 or more
 * get no width.
 */
@Composable
fun WidgetConfigurationSpacer() {
    val orientationConfig = LocalConfiguration.current
    Spacer(
        modifier = (
            if ((!with(UiUtils) { orientationConfig.isPortrait() } || orientationConfig.screenHeightDp < 960) &&
                orientationConfig.screenWidthDp < 960
            ) {
                Modifier.width(10.dp)
            } else {
                Modifier
            }
            )
            .fillMaxHeight()
            .background(
                color = colorResource(
                    id = R
                        .color.interpret_main_background,
                ),
            ),
    )
}

/**
 * Chooses content padding from the screen size, and the first matching case wins. A width of 960dp
 * or more gives 24dp at the start only, portrait with a height of 960dp or more adds no padding,
 * and any other case gives 10dp on both sides. That last case has the same condition under which
 * WidgetConfigurationSpacer is 10dp wide. For example, landscape 915x412 gets 10dp, and portrait
 * 800x1280 gets none.
 */
@Composable
internal fun Modifier.contentPaddingByDevice(): Modifier {
    val orientationConfig = LocalConfiguration.current
    return then(
        when {
            orientationConfig.screenWidthDp >= 960 -> {
                padding(start = 24.dp)
            }

            with(UiUtils) { orientationConfig.isPortrait() } && orientationConfig.screenHeightDp >= 960 -> {
                this
            }

            else -> {
                padding(horizontal = 10.dp)
            }
        },
    )
}

/** The container's size report in WidgetConfigurationScreen: its height goes to onContainerSizeChanged (size boxed, as Java hands it over). */
@JvmName("reportContainerHeight")
internal fun reportContainerHeight(onContainerSizeChanged: (minHeight: Int) -> Unit, size: IntSize?) =
    onContainerSizeChanged(size!!.height)
