/*
 * Implements a two-argument callback that takes a Composer and a Number, with an integer kind
 * choosing what it does. Every branch except kind 1 forwards the stored values straight into one
 * composable call. Kind 1 works out a widget preview size and then renders the wrapped content.
 * Four constructors fill four untyped slots plus appWidgetId and changedFlags, and the slot each
 * value lands in must match the casts in the branch that reads it. For kind 1, data flows from the
 * options Bundle and composition locals through span lookup, device detection and screen metrics
 * into a SizeDp provided to the content, reading and sometimes replacing the shared
 * ViewWrapper.instance along the way.
 */
package app.widget

import theme.ShapeSet
import theme.TextStyles
import theme.ColorPalette
import theme.Themes

import runtime.Composables
import runtime.Composer
import runtime.ComposerState

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.SizeF
import android.view.WindowInsets
import android.view.WindowManager

import androidx.compose.foundation.lazy.layout.L_2
import androidx.compose.foundation.lazy.layout.u_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import options.OptionsLocals

import app.settings.preview.BubbleStyle
import app.settings.preview.SettingPreviewGrid
import app.settings.preview.TemplateConfig
import app.settings.preview.TemplateState
import app.settings.preview.ThemeColors
import app.settings.preview.WidgetPreviewState

import config.RenderConfig
import device.DeviceType
import device.DeviceTypes
import device.ThemeTokens
import app.ui2.ViewWrapper
import geometry.SizeDp
import geometry.Sizes
import lambdas.ComposableLambdas
import locals.RenderScope
import locals.WidgetLocals
import palette.ColorSource
import params.ContentParams
import popup.PopupOptions
import popup.Popups
import popup.PositionProvider
import renderers.WidgetRenderer
import ui.UiModifier
import util.SetUtils

/**
 * The Lambda base is given arity 2, and all fields are vals, so an instance never changes after
 * construction and can be invoked many times with the same stored arguments.
 */
class WidgetPreviewLambda : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Three constructors fix it at 1, 5 or 3, and the general
     * constructor accepts any value; anything outside 0 to 5 reaches the final else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the real widget id only for kind 1, which only logs it. Every other kind stores the
     * caller's changed bits here and sets the lowest bit before handing them to
     * Composables.updateChangedFlags.
     */
    @JvmField
    val appWidgetId: Int

    /**
     * For kind 1 this carries the preview size code that ThemeTokens.describe turns into a log
     * value. For all other kinds it is the default-flags argument, passed unchanged as the last
     * parameter of the target call.
     */
    @JvmField
    val changedFlags: Int

    /**
     * Untyped slots whose meaning depends on kind. For kind 1, primary holds the description
     * String, secondary the BubbleStyle, extra the options Bundle and content the content lambda.
     * A value in the wrong slot fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val content: Any?

    constructor(
        appWidgetId: Int,
        previewDescription: String?,
        previewBackground: BubbleStyle?,
        previewSize: Int,
        options: Bundle?,
        content: Function2<*, *, *>?,
    ) : super(2) {
        this.kind = 1
        this.appWidgetId = appWidgetId
        this.primary = previewDescription
        this.secondary = previewBackground
        // Kind 1 never calls updateChangedFlags, so changedFlags is free to carry previewSize
        // instead of flags.
        this.changedFlags = previewSize
        this.extra = options
        this.content = content
    }

    /**
     * The only constructor that can produce kinds 0, 2 and 4, or values above 5. Slots are stored
     * exactly as given, changed goes into appWidgetId and defaultFlags into changedFlags. The
     * caller must therefore put each argument into the slot its branch casts.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        extra: Any?,
        content: Any?,
        changed: Int,
        defaultFlags: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
        this.content = content
        this.appWidgetId = changed
        this.changedFlags = defaultFlags
    }

    constructor(
        state: WidgetPreviewState?,
        config: RenderConfig?,
        params: ContentParams?,
        modifier: UiModifier?,
        changed: Int,
        defaultFlags: Int,
    ) : super(2) {
        // Kind 5 stores params in content and modifier in extra, matching the casts in the kind 5
        // branch. The final else branch reads these two slots the other way round, so it can only
        // be reached through the general constructor.
        this.kind = 5
        this.primary = state
        this.secondary = config
        this.content = params
        this.extra = modifier
        this.appWidgetId = changed
        this.changedFlags = defaultFlags
    }

    constructor(
        itemProvider: Function0<*>?,
        modifier: UiModifier?,
        prefetchState: L_2?,
        measurePolicy: Function2<*, *, *>?,
        changed: Int,
        defaultFlags: Int,
    ) : super(2) {
        // Kind 3 stores prefetchState in primary and itemProvider in secondary. This is the order
        // the kind 3 branch casts before calling u_2.b.
        this.kind = 3
        this.secondary = itemProvider
        this.extra = modifier
        this.primary = prefetchState
        this.content = measurePolicy
        this.appWidgetId = changed
        this.changedFlags = defaultFlags
    }

    /**
     * Every branch converts p2 to a Number and returns Unit, but only kind 1 uses the value of p2,
     * to decide whether to skip.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Sets the lowest bit of the stored changed value before passing it on; for
                // example, a stored 4 becomes 5 and a stored 5 stays 5.
                val token = Composables.updateChangedFlags(appWidgetId or 1)
                // The content slot must hold a Function1 here, unlike kind 4, whose similar call
                // expects a Function2 and PopupOptions.
                PopupLayouts.anchoredPopup(
                    primary as PositionProvider,
                    secondary as Function0<*>,
                    extra as UiModifier,
                    content as Function1<*, *>,
                    composer,
                    token,
                    changedFlags,
                )
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // When p2 masked with 0xb equals 2 and the composer reports it is skipping, the
                // whole group is skipped and no size work or logging runs. For example, p2 = 6
                // passes the mask test (6 and 0xb = 2), while p2 = 3 gives 3 and always
                // recomposes.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val composerState = composer as ComposerState

                // The TemplateState read here supplies the two label flags for the log below. The
                // phone branch reads the same local again for template choice.
                val templateState = composerState.consume(ThemeColors.localTemplateState) as TemplateState
                val previewDescription = primary as String?
                val hasPreviewDescription = previewDescription != null
                val previewSize = ThemeTokens.describe(changedFlags)
                // The value computed here is used only in the log message below.
                val colors = com.samsung.context.sdk.samsunganalytics.internal.sender.c_2.e0(
                    composerState.consume(WidgetLocals.localColors) as ColorSource,
                    composerState,
                )
                // This cast is non-nullable, so a kind 1 instance built with a null
                // previewBackground throws here. A null previewDescription is allowed and only
                // logged as false.
                val previewBackground = secondary as BubbleStyle
                val iconLabelOn = templateState.iconLabelOn
                val widgetLabelOn = templateState.widgetLabelOn
                Log.d(
                    "GlanceTemplate",
                    "appWidgetId=$appWidgetId, previewDescription=$hasPreviewDescription, " +
                        "previewBackground=$previewBackground, previewSize=$previewSize, colors=$colors, " +
                        "iconLabelOn=$iconLabelOn, widgetLabelOn=$widgetLabelOn",
                )

                // The size composition local that receives the computed preview size at the end of
                // this branch.
                val detector = WidgetLocals.localSize
                val widgetOptions = extra as Bundle

                composerState.startGroup(-727838878)
                // Reads the column and row span from the options; a missing key yields 0, so an
                // empty Bundle gives Point(0, 0).
                val initialSpan = run {
                    Point(
                        widgetOptions.getInt("semAppWidgetColumnSpan", 0),
                        widgetOptions.getInt("semAppWidgetRowSpan", 0),
                    )
                }
                val context = composerState.consume(AndroidCompositionLocals_androidKt.b) as Context
                val instance = ViewWrapper.instance
                // The shared ViewWrapper.instance is rebuilt from the current Context when it is
                // absent or targets FoldMain or FoldSub. A cached wrapper with any other target,
                // such as Phone, is reused across previews.
                val isExternal =
                    instance == null ||
                        instance.target == DeviceType.FoldMain ||
                        instance.target == DeviceType.FoldSub
                if (isExternal) {
                    ViewWrapper.instance = ViewWrapper(DeviceTypes.detect(context))
                }
                // The preceding branch assigns the instance whenever it was null.
                val viewWrapper = ViewWrapper.instance!!
                Log.d(
                    "SettingPreviewUtils",
                    (composerState.consume(WidgetLocals.localWidgetTag).toString()) + "-widget span=$initialSpan from options",
                )

                composerState.startGroup(-1270354237)
                // If either span from the options is 0, both dimensions come from
                // ThemeTokens.spanOf, using the theme token value. For example, options giving 3
                // columns and 0 rows discard the 3 as well.
                val parentCells = if (initialSpan.x == 0 || initialSpan.y == 0) {
                    val location = (composerState.consume(ThemeColors.localThemeTokens) as ThemeTokens).value
                    ThemeTokens.spanOf(composerState.consume(AndroidCompositionLocals_androidKt.b) as Context, location)
                } else {
                    initialSpan
                }
                composerState.end(false)

                // Preview size in dp
                composerState.startGroup(-1270354078)
                // The device type comes from the shared wrapper rather than from the Context
                // directly, so a reused wrapper decides which size branch runs.
                val deviceType = viewWrapper.target as DeviceType
                val widgetSize = run {
                    if (deviceType != DeviceType.Phone) {
                        // Non-phone devices: use the reported appWidgetSizes.
                        composerState.startGroup(651868911)
                        // The sizes come from the Bundle provided through
                        // OptionsLocals.localOptions, not from the widgetOptions stored in extra.
                        val sizes = (composerState.consume(OptionsLocals.localOptions) as Bundle)
                            .getParcelableArrayList<Parcelable>("appWidgetSizes")
                        // SetUtils.pick chooses one entry from the list. If the list is missing or
                        // the pick is null, the size falls back to 0 by 0 below.
                        val smallest = sizes?.let { SetUtils.pick(it) as SizeF? }
                        val sizeSell = if (smallest == null) {
                            val zero = 0f
                            val size = Sizes.of(zero, zero)
                            composerState.end(false)
                            size
                        } else {
                            val size = Sizes.of(smallest.width, smallest.height)
                            composerState.end(false)
                            size
                        }
                        Log.i("SettingPreviewUtils", "App widget size : ${SizeDp.format(sizeSell)}")
                        composerState.end(false)
                        composerState.end(false)
                        sizeSell
                    } else {
                        composerState.end(false)
                        // On this path the usable screen size in dp is derived from the real
                        // display size minus the navigation-bar insets.
                        val windowManager =
                            (composerState.consume(AndroidCompositionLocals_androidKt.b) as Context)
                                .getSystemService("window") as WindowManager
                        val metrics = windowManager.currentWindowMetrics
                        // getInsetsIgnoringVisibility returns the bar insets even while the bars
                        // are hidden, so the result does not change with bar visibility.
                        val navInsets = metrics.windowInsets.getInsetsIgnoringVisibility(
                            WindowInsets.Type.navigationBars(),
                        )
                        val screenSize = Point()
                        @Suppress("DEPRECATION")
                        windowManager.defaultDisplay.getRealSize(screenSize)
                        Log.d(
                            "SettingPreviewUtils",
                            "screenSize=$screenSize, insets=$navInsets",
                        )
                        // For example, a 1080 by 2400 px display with a 63 px bottom bar becomes
                        // 1080 by 2337. At density 2.625 that rounds to 411 by 890 dp.
                        screenSize.x -= navInsets.left + navInsets.right
                        screenSize.y -= navInsets.top + navInsets.bottom
                        val density = metrics.density
                        val screenWidthDp = Math.round(screenSize.x / density)
                        val screenHeightDp = Math.round(screenSize.y / density)
                        Log.d(
                            "SettingPreviewUtils",
                            "screenSize(-inset)=$screenSize, density=$density, " +
                                "SW=$screenWidthDp, SH=$screenHeightDp",
                        )

                        val resources = (composerState.consume(AndroidCompositionLocals_androidKt.b) as Context).resources
                        val configuration = resources.configuration
                        val currentState = composerState.consume(ThemeColors.localTemplateState) as TemplateState
                        // allLabelOff is used only in the log line that follows.
                        val allLabelOff = !currentState.iconLabelOn
                        Log.d("SettingPreviewUtils", "deviceType=$deviceType allLabelOff=$allLabelOff")

                        // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT; every other
                        // value, including undefined, is treated as landscape.
                        val isPortrait = configuration.orientation == 1
                        // selectedConfig is compared below as x by y pairs such as 3 by 4, chosen
                        // by SettingPreviewGrid from the options and orientation.
                        val selectedConfig = SettingPreviewGrid.gridSize(widgetOptions, isPortrait)
                        val labelsOn = currentState.iconLabelOn
                        // Grid template picked by device type, orientation and grid size.
                        val templateConfig: TemplateConfig = when (deviceType.ordinal) {
                            // Ordinal 1 ignores orientation and labels and matches four exact
                            // grids; any other grid gets type1Default.
                            1 -> when {
                                selectedConfig.y == 4 && selectedConfig.x == 3 -> SettingPreviewGrid.type1Grid3x4
                                selectedConfig.y == 4 && selectedConfig.x == 4 -> SettingPreviewGrid.type1Grid4x4
                                selectedConfig.y == 6 && selectedConfig.x == 4 -> SettingPreviewGrid.type1Grid4x6
                                selectedConfig.y == 6 && selectedConfig.x == 5 -> SettingPreviewGrid.type1Grid5x6
                                else -> SettingPreviewGrid.type1Default
                            }
                            // Ordinal 2 starts from a base that depends on labels. Portrait 3x4 or
                            // 5x6 and landscape 4x3, 6x3 or 8x4 override it, so a landscape 6 by 3
                            // grid yields landscape6x3 whatever the label setting.
                            2 -> {
                                val base = if (!labelsOn) SettingPreviewGrid.type2LabelsOff else SettingPreviewGrid.type2LabelsOn
                                if (isPortrait) {
                                    when {
                                        selectedConfig.y == 4 && selectedConfig.x == 3 -> SettingPreviewGrid.compact
                                        selectedConfig.y == 6 && selectedConfig.x == 5 -> SettingPreviewGrid.type2Port5x6
                                        else -> base
                                    }
                                } else {
                                    when {
                                        selectedConfig.y == 3 && selectedConfig.x == 4 -> SettingPreviewGrid.compact
                                        selectedConfig.y == 3 && selectedConfig.x == 6 -> SettingPreviewGrid.landscape6x3
                                        selectedConfig.y == 4 && selectedConfig.x == 8 -> SettingPreviewGrid.landscape8x4
                                        else -> base
                                    }
                                }
                            }
                            // Ordinal 3 follows the same pattern as ordinal 2, but its base
                            // ignores labels and its own 5x6 portrait and 8x4 landscape templates
                            // replace the shared ones.
                            3 -> {
                                val base = SettingPreviewGrid.type3Default
                                if (isPortrait) {
                                    when {
                                        selectedConfig.y == 4 && selectedConfig.x == 3 -> SettingPreviewGrid.compact
                                        selectedConfig.y == 6 && selectedConfig.x == 5 -> SettingPreviewGrid.type3Port5x6
                                        else -> base
                                    }
                                } else {
                                    when {
                                        selectedConfig.y == 3 && selectedConfig.x == 4 -> SettingPreviewGrid.compact
                                        selectedConfig.y == 3 && selectedConfig.x == 6 -> SettingPreviewGrid.landscape6x3
                                        selectedConfig.y == 4 && selectedConfig.x == 8 -> SettingPreviewGrid.type3Land8x4
                                        else -> base
                                    }
                                }
                            }
                            // Ordinal 4 has only two outcomes: type4Large for a 6 by 10 grid in
                            // portrait or 10 by 6 in landscape, otherwise type4Default.
                            4 -> {
                                val isLarge = if (isPortrait) {
                                    selectedConfig.x == 6 && selectedConfig.y == 10
                                } else {
                                    selectedConfig.x == 10 && selectedConfig.y == 6
                                }
                                if (isLarge) SettingPreviewGrid.type4Large else SettingPreviewGrid.type4Default
                            }
                            else -> {
                                // All remaining ordinals, including 0, use the default pair that
                                // depends on labels, with the same overrides as ordinal 2 except
                                // defaultPort5x6 for portrait 5x6.
                                val base = if (!labelsOn) SettingPreviewGrid.defaultLabelsOff else SettingPreviewGrid.defaultLabelsOn
                                if (isPortrait) {
                                    when {
                                        selectedConfig.y == 4 && selectedConfig.x == 3 -> SettingPreviewGrid.compact
                                        selectedConfig.y == 6 && selectedConfig.x == 5 -> SettingPreviewGrid.defaultPort5x6
                                        else -> base
                                    }
                                } else {
                                    when {
                                        selectedConfig.y == 3 && selectedConfig.x == 4 -> SettingPreviewGrid.compact
                                        selectedConfig.y == 3 && selectedConfig.x == 6 -> SettingPreviewGrid.landscape6x3
                                        selectedConfig.y == 4 && selectedConfig.x == 8 -> SettingPreviewGrid.landscape8x4
                                        else -> base
                                    }
                                }
                            }
                        }

                        // iconRatio is read from the float resource the template names. It is then
                        // scaled by the screen width in portrait or by the height in landscape.
                        val iconRatio = resources.getFloat(templateConfig.iconRatioRes)

                        val iconSizeDp: Float
                        var cellW: Float  // main-cell width in dp
                        var cellH: Float
                        // For example, with a width of 411 dp, cellWidthPortRatio 0.25 and
                        // iconRatio 0.15, cellW is 102.75 and iconSizeDp is 61.65.
                        if (isPortrait) {
                            val widthDp = screenWidthDp.toFloat()
                            val cellWPort = templateConfig.cellWidthPortRatio
                            val cellHPort = templateConfig.cellHeightPortRatio
                            cellH = screenHeightDp * cellHPort
                            Log.d(
                                "SettingPreviewUtils",
                                "iconRatio=$iconRatio cellWidthPortRatio=$cellWPort cellHeightPortRatio=$cellHPort",
                            )
                            iconSizeDp = widthDp * iconRatio
                            cellW = widthDp * cellWPort
                        } else {
                            val heightDp = screenHeightDp.toFloat()
                            val cellWLand = templateConfig.cellWidthLandRatio
                            cellW = screenWidthDp * cellWLand
                            val cellHLand = templateConfig.cellHeightLandRatio
                            cellH = heightDp * cellHLand
                            Log.d(
                                "SettingPreviewUtils",
                                "iconRatio=$iconRatio cellWidthLandRatio=$cellWLand cellHeightLandRatio=$cellHLand",
                            )
                            iconSizeDp = heightDp * iconRatio
                        }

                        val searchBarBase =
                            (composerState.consume(ThemeColors.localThemeTokens) as ThemeTokens).value
                        // searchBar is true when ThemeTokens.isSame matches the theme token value
                        // against 1.
                        val searchBar = ThemeTokens.isSame(searchBarBase, 1)
                        // This reduces to labelsOn && !widgetLabelOn, that is, icon labels on and
                        // widget labels off.
                        val noTemplate = labelsOn && (!labelsOn || !currentState.widgetLabelOn)

                        val iconSize: Long
                        // This branch subtracts margins from the full cell span instead of
                        // building the size up from the icon size.
                        if (!searchBar && noTemplate) {
                            // For example, in portrait with 2 by 2 cells, cellW 100 and cellH 120,
                            // the size is 200 - 36 = 164 by 240 - 29.76 = 210.24 dp.
                            if (deviceType == DeviceType.FoldMain) {
                                val widthCut = if (isPortrait) 0.18f else 0.249f
                                val heightCut = if (isPortrait) 0.124f else 0.119f
                                iconSize = Sizes.of(
                                    cellW * parentCells.x.toFloat() -
                                        widthCut * cellW * 2f,
                                    cellH * parentCells.y.toFloat() - heightCut * cellH * 2f,
                                )
                            } else {
                                // A span of one cell in either direction uses widthCut for that
                                // dimension, derived from cellW in portrait and from cellH in
                                // landscape. For example, in portrait with 1 by 2 cells, cellW 100
                                // and cellH 120, the size is 80.8 by 240 - 23.6 = 216.4 dp.
                                val widthCut = if (isPortrait) 0.808f * cellW else 0.75f * cellH
                                val heightCutW = if (isPortrait) cellW * 0.118f else 0.184f * cellH
                                val heightCutH = if (isPortrait) 0.118f * cellW else 0.1f * cellH
                                iconSize = Sizes.of(
                                    if (parentCells.x != 1)
                                        cellW * parentCells.x - 2 * heightCutW
                                    else
                                        widthCut,
                                    if (parentCells.y != 1)
                                        cellH * parentCells.y - heightCutH * 2f
                                    else
                                        widthCut,
                                )
                            }
                        } else if (parentCells.x == 1 && parentCells.y == 1) {
                            // Single cell: square at icon size.
                            iconSize = Sizes.of(iconSizeDp, iconSizeDp)
                        } else {
                            // Icon plus the remaining cells; the icon part is scaled down for two grids.
                            val widthBoost =
                                (isPortrait &&
                                    deviceType == DeviceType.Phone &&
                                    selectedConfig.x == 4 &&
                                    selectedConfig.y == 6) ||
                                    (!isPortrait &&
                                        deviceType == DeviceType.FoldMain &&
                                        selectedConfig.x == 6 &&
                                        selectedConfig.y == 6)
                            val widthScale = if (widthBoost) 0.86f else 1.0f
                            // For example, 2 by 2 cells with cellW 100, cellH 120 and iconSizeDp
                            // 60, without the 0.86 scale, give 160 by 180 dp; with the scale the
                            // width becomes 151.6.
                            val widthTotal =
                                cellW * (parentCells.x - 1) + widthScale * iconSizeDp
                            iconSize = Sizes.of(
                                widthTotal,
                                if (parentCells.y != 1)
                                    cellH * (parentCells.y - 1) + iconSizeDp
                                else
                                    iconSizeDp,
                            )
                        }
                        // The log converts the dp result back to pixels with density and relates
                        // it to the screen dp size; none of these logged values feed the returned
                        // size.
                        Log.d(
                            "SettingPreviewUtils",
                            "previewSize=${SizeDp.format(iconSize)}, " +
                                "${SizeDp.width(iconSize) * density}.px x ${SizeDp.height(iconSize) * density}.px, " +
                                "${SizeDp.width(iconSize) / screenWidthDp}% x h=${SizeDp.height(iconSize) / screenHeightDp}%",
                        )
                        composerState.end(false)
                        iconSize
                    }
                }

                // Binds the computed SizeDp to the size local and runs the wrapped content inside
                // it through a remembered WidgetContentLambda of kind 1. The content slot must be
                // a Function2, or the cast here fails.
                Composables.provideLocals(
                    arrayOf(detector.provides(SizeDp(widgetSize))),
                    ComposableLambdas.rememberLambda(
                        composerState,
                        -998957023,
                        WidgetContentLambda(
                            previewDescription,
                            previewBackground,
                            content as Function2<*, *, *>,
                            1,
                        ),
                    ),
                    composerState,
                    56,
                )
                return Unit
            }
            // Kind 2 forwards a palette, a shape set and text styles, together with the content,
            // to Themes.applyTheme.
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val token = Composables.updateChangedFlags(appWidgetId or 1)
                Themes.applyTheme(
                    primary as ColorPalette,
                    secondary as ShapeSet,
                    extra as TextStyles,
                    content as Function2<*, *, *>,
                    composer,
                    token,
                    changedFlags,
                )
                return Unit
            }
            // Kind 3 reads secondary as the item provider and primary as L_2, mirroring the slot
            // order set by its constructor.
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val token = Composables.updateChangedFlags(appWidgetId or 1)
                u_2.b(
                    secondary as Function0<*>,
                    extra as UiModifier,
                    primary as L_2,
                    content as Function2<*, *, *>,
                    composer,
                    token,
                    changedFlags,
                )
                return Unit
            }
            // Kind 4 takes PopupOptions in extra and a Function2 content, where kind 0 takes a
            // UiModifier and a Function1.
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val token = Composables.updateChangedFlags(appWidgetId or 1)
                Popups.popup(
                    primary as PositionProvider,
                    secondary as Function0<*>,
                    extra as PopupOptions,
                    content as Function2<*, *, *>,
                    composer,
                    token,
                    changedFlags,
                )
                return Unit
            }
            // Kind 5 reads content as ContentParams and extra as UiModifier, the slots its
            // dedicated constructor fills.
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val token = Composables.updateChangedFlags(appWidgetId or 1)
                Sizes.sizedContent(
                    primary as WidgetPreviewState,
                    secondary as RenderConfig,
                    content as ContentParams,
                    extra as UiModifier,
                    composer,
                    token,
                    changedFlags,
                )
                return Unit
            }
            else -> {
                // Every kind other than 0 to 5 lands here. Unlike kind 5, it reads ContentParams
                // from extra and a RenderScope from content, so only the general constructor can
                // supply matching slots.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val token = Composables.updateChangedFlags(appWidgetId or 1)
                WidgetRenderer.render(
                    primary as WidgetPreviewState,
                    secondary as RenderConfig,
                    extra as ContentParams,
                    content as RenderScope,
                    composer,
                    token,
                    changedFlags,
                )
                return Unit
            }
        }
    }
}
