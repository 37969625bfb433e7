/*
 * Hosts the settings screen a launcher opens to configure an interpreter home-screen widget. The
 * widget id comes from the launching intent's extras and is handed to the view model factory.
 * onCreate inflates a layout whose ComposeView renders WidgetConfigurationContent. Once the view
 * model's uiState is Success, that content shows a live preview next to or above a scrollable
 * settings list, arranged for portrait or landscape. Setting changes go to the view model or open
 * language and mode dialogs, whose visibility is written in onSaveInstanceState and reopened in
 * onRestoreInstanceState. The toolbar menu and bottom navigation both run actions from
 * getActionOfMenuItem, which set the activity result with the widget id and send analytics; the
 * settings screen and preview are picked by comparing DeviceInfoUtils.getOneUiVersion with 60101.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.SizeF
import android.view.MenuItem
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.navigation.NavigationBarView
import com.samsung.android.app.interpreter.common.R as ResourceIds
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialog
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationWidgetActivityBinding
import com.samsung.android.app.interpreter.interpretation.view.base.BaseAppCompatActivity
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpreterTheme
import androidx.compose.ui.platform.LocalDensity
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetConfigurationViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetConfigurationViewModelFactory
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState
import com.samsung.android.app.interpreter.interpretation.viewmodel.Backgrounds
import com.samsung.android.app.interpreter.interpretation.viewmodel.UiState
import widgetutil.VerticalScrollIndicator
import com.samsung.android.app.interpreter.interpretation.widget.AbstractInterpretationAppWidget
import com.samsung.android.app.interpreter.interpretation.widget.InterpretationAppWidget
import com.samsung.android.app.interpreter.interpretation.widget.InterpretationLegacyAppWidget
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationScreen
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationScreenLegacy
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationSpacer
import com.samsung.android.app.interpreter.interpretation.widget.WidgetPreviewScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import widgetsize.WidgetSize
import widgetutils.WidgetSizeUtils

/**
 * Declared open so subclasses can replace the two analytics hooks. The activity is the bottom
 * navigation's item listener, and in landscape the toolbar menu is routed through the same
 * onNavigationItemSelected.
 */
open class AppWidgetConfigurationActivity : BaseAppCompatActivity(),
    NavigationBarView.OnItemSelectedListener {

    private companion object {
        private const val TAG = "AppWidgetConfigurationActivity"

        /**
         * Saved-state key whose presence means a language dialog was visible at save time; its
         * Boolean value records whether that dialog was for the host side.
         */
        private const val KEY_LANGUAGE_DIALOG_IS_HOST = "key_language_dialog_is_host"
        /**
         * Saved-state key written, with value true, only when the mode selection dialog was
         * showing at save time.
         */
        private const val KEY_CHANGE_MODE_ALERT_DIALOG_VISIBILITY =
            "key_change_mode_alert_dialog_visibility"

        /**
         * Fragment tags for the language dialog, one per side, so onRestoreInstanceState can find
         * the fragment the fragment manager recreated.
         */
        private const val HOST_TYPE = "host_widget"
        private const val GUEST_TYPE = "guest_widget"
    }

    /**
     * Created lazily on first access through the factory, which receives widgetId; the id is
     * therefore read from the intent at that moment.
     */
    val viewModel: AppWidgetConfigurationViewModel by viewModels(factoryProducer = {
        AppWidgetConfigurationViewModelFactory(
            application, widgetId
        )
    })

    /**
     * Single shared widget instance. WidgetPreviewSurface casts it to the legacy or the current
     * widget class using the same One UI version test, so its runtime type has to match that test.
     */
    internal val widget: AbstractInterpretationAppWidget = AbstractInterpretationAppWidget.instance

    /**
     * Assigned in onCreate. onAttachedToWindow reads its toolbar, which relies on onCreate having
     * run first.
     */
    lateinit var binding: LayoutInterpretationWidgetActivityBinding

    /**
     * Re-read from the launching intent on every access. A missing intent, missing extras or
     * missing key all yield 0.
     */
    val widgetId: Int
        get() = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0

    /**
     * Latest language dialog shown; onSaveInstanceState checks whether it is visible and which
     * side it serves.
     */
    private var lastLanguageDialog: LanguageSelectionDialog? = null

    /**
     * Latest mode dialog; onSaveInstanceState checks isShowing on it.
     */
    private var changeModeAlertDialog: AlertDialog? = null

    /**
     * Same lookup as widgetId; onNavigationItemSelected passes it as the id placed in the result
     * intent.
     */
    val appWidgetIdFromIntent: Int
        get() = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0

    /**
     * Asks WidgetSizeUtils for this widget's size class, passing WidgetSize(1) as the value to
     * fall back on. It is recomputed on each access, and both the shape check and the analytics
     * use it.
     */
    val appWidgetSize: WidgetSize
        get() = WidgetSizeUtils.getWidgetSize(AppWidgetManager.getInstance(this)!!, widgetId, WidgetSize(1))

    /**
     * Sizes the preview to the widget's first reported size in dp. It returns the bare Modifier on
     * older One UI, when no sizes are stored, or when the list is empty, leaving the size to the
     * preview screen.
     */
    private val widgetModifier: Modifier
        get() {
            val modifier: Modifier = Modifier
            // One UI 6.1.1 and earlier use the legacy widget
            if (DeviceInfoUtils.getOneUiVersion() <= 60101) {
                return modifier
            }
            // Reads the list of SizeF the host stored in the widget options under the
            // appWidgetSizes key; this is null when the key is absent.
            val appWidgetSizes = AppWidgetManager.getInstance(this)
                .getAppWidgetOptions(widgetId)
                .getParcelable(
                    "appWidgetSizes",
                    ArrayList<SizeF>().javaClass
                )
            // Only the first entry is used. For example, an entry of 180 x 200 gives a preview
            // 180.dp wide and 200.dp high.
            val preferredSize = appWidgetSizes?.firstOrNull()
            return if (preferredSize != null) {
                modifier.width(preferredSize.width.dp).height(preferredSize.height.dp)
            } else {
                modifier
            }
        }

    // shape options are only offered for 2x2 widgets
    private val widgetNeedShapeOptions: Boolean
        get() {
            // Checks the size class first, so the options lookup happens only when appWidgetSize
            // equals WidgetSize(8).
            if (appWidgetSize != WidgetSize(8)) {
                return false
            }
            val options = AppWidgetManager.getInstance(this).getAppWidgetOptions(widgetId)
            // Column and row spans read from the host's option keys. A missing key reads as 0 and
            // so fails the 2 by 2 test.
            val cellSpanX = options.getInt("semAppWidgetColumnSpan", 0)
            val cellSpanY = options.getInt("semAppWidgetRowSpan", 0)

            return cellSpanX == 2 && cellSpanY == 2
        }

    /**
     * Chooses portrait layout for the legacy preview. It returns true whenever the screen is at
     * least 480 dp wide and 411 dp high, or at least 411 wide and 480 high; only smaller screens
     * fall back to the real orientation.
     */
    private val isPortraitLegacyWidget: Boolean
        get() {
            val screenWidth = applicationContext.resources.configuration.screenWidthDp
            val screenHeight = applicationContext.resources.configuration.screenHeightDp
            val orientation = applicationContext.resources.configuration.orientation
            // Traced: a phone at 780 x 360 dp in landscape fails both pairs and returns false. A
            // 600 x 900 dp screen passes the first test and returns true in either orientation.
            if (screenWidth < 480 || screenHeight < 411) {
                if (screenWidth < 411 || screenHeight < 480) {
                    return Configuration.ORIENTATION_PORTRAIT == orientation
                }
            }
            return true
        }

    /**
     * Builds a cancelable AlertDialog whose only button is cancel. The mode list itself is Compose
     * content from ModeSelectionDialogContent, built from the current mode code and given the
     * dialog.
     */
    fun onClickModeSelection(selectedModeCode: Int) {
        val dialog = AlertDialog.Builder(this@AppWidgetConfigurationActivity).apply {
            setTitle(R.string.interpretation_widget_mode)
            setCancelable(true)
            setNegativeButton(ResourceIds.string.interpretation_common_cancel) { _, _ -> }
        }.create()

        // A ComposeView looks up a lifecycle owner and a saved-state registry owner in its view
        // tree. The dialog has its own window and decor view, so both owners are set to the
        // activity before the content is attached.
        dialog.window?.apply {
            decorView.setViewTreeLifecycleOwner(this@AppWidgetConfigurationActivity)
            decorView.setViewTreeSavedStateRegistryOwner(this@AppWidgetConfigurationActivity)
        }

        val composeView = ComposeView(this@AppWidgetConfigurationActivity)
        composeView.setContent {
            ModeSelectionDialogContent(selectedModeCode, this@AppWidgetConfigurationActivity, dialog).Content()
        }
        dialog.setView(composeView)

        // Kept so onSaveInstanceState can tell whether the dialog is still showing when the
        // activity is recreated.
        changeModeAlertDialog = dialog
        dialog.show()
    }

    /**
     * In landscape, hides the status bar except on fold-type foldables. When a display cutout is
     * present, it lays the window into the short-edge cutout area and shifts the toolbar title
     * past the left cutout. In portrait the status bar is shown again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!DeviceInfoUtils.isFoldableTypeFold()) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            }

            // rootWindowInsets is read here because insets are available once the window is
            // attached.
            val displayCutout = window.decorView.rootWindowInsets.displayCutout

            if (displayCutout != null) {
                val left = displayCutout.boundingRectLeft

                if (left != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    window.attributes =
                        window.attributes.apply {
                            layoutInDisplayCutoutMode =
                                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                        }

                    // A left cutout rect from x=0 to x=96 px gives a title start margin of 96 px,
                    // keeping the title clear of the cutout.
                    binding.widgetToolbar.titleMarginStart = left.width()
                }
            }
        } else {
            window.insetsController?.show(WindowInsets.Type.statusBars())
        }
    }

    /**
     * The toolbar menu is inflated only in landscape. The bottom navigation view is nullable in
     * the binding, so its listener is set only when the current layout contains it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutInterpretationWidgetActivityBinding.inflate(layoutInflater)
        binding.widgetToolbar.title = getString(R.string.interpretation_widget_toolbar)

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.widgetToolbar.inflateMenu(R.menu.widget_toolbar_menu)

            binding.widgetToolbar.setOnMenuItemClickListener { menuItem -> onNavigationItemSelected(menuItem) }
        }
        binding.widgetConfigurationBottomNavi?.let {
            it.setOnItemSelectedListener(this)
        }
        setContentView(binding.root)
        // Compose content is set after setContentView. From here on, composition reads the view
        // model, which creates it on first access, and the widget options.
        binding.composeView.setContent {
            InterpreterTheme {
                WidgetConfigurationContent()
            }
        }
    }

    /**
     * Item-click target of the language dialog; forwards the side and the chosen code to the view
     * model.
     */
    private fun onUserSelectLanguage(isHost: Boolean, languageCode: String) {
        viewModel.onUserSelectLanguage(isHost, languageCode)
    }

    /**
     * Builds a language dialog for the host or guest side from that side's language list and
     * current code. Its tag lets onRestoreInstanceState locate it after recreation.
     */
    fun onClickLanguageSelection(isHost: Boolean) {
        val languageList =
            if (isHost) {
                viewModel.hostLanguages
            } else {
                viewModel.guestLanguages
            }

        val languageCode = if (isHost) {
            viewModel.hostLanguageCode
        } else {
            viewModel.guestLanguageCode
        }

        val tagName = if (isHost) {
            HOST_TYPE
        } else {
            GUEST_TYPE
        }

        val builder = LanguageSelectionDialog.Builder().apply {
            titleResId =
                if (isHost) {
                    R.string.my_language
                } else {
                    R.string.other_persons_languge
                }

            // show the selected language code
            availableItems =
                languageList.value.map {
                    // Each item is copied with isSelected true only where its code equals the
                    // side's current code; for example, a current code of "en" marks only the "en"
                    // entry. Both values are read once here, so an open dialog does not follow
                    // later view-model changes.
                    it.copy(isSelected = languageCode.value == (it.languageCode))
                }

            onItemClick = { onUserSelectLanguage(isHost, it.languageCode) }
            this.isHost = isHost
        }

        // Replaces the reference to any earlier dialog; only this latest one is considered on
        // save.
        lastLanguageDialog = builder.build()
        lastLanguageDialog?.show(supportFragmentManager, tagName)
    }

    /**
     * Returns an action without running it. Cancel and done both put appWidgetId in the result
     * intent, and any other item id yields a no-op.
     */
    fun getActionOfMenuItem(itemId: Int, appWidgetId: Int): () -> Unit =
        when (itemId) {
            R.id.widget_menu_cancel -> {
                {
                    setResult(
                        RESULT_CANCELED,
                        Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    )
                    // Cancel logs its analytics event, then finishes right away.
                    sendWidgetSaLogCancel()
                    finish()
                }
            }

            R.id.widget_menu_done -> {
                {
                    setResult(
                        RESULT_OK,
                        Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    )

                    // Snapshot taken on the calling thread before launching, so the state saved is
                    // the one current at the click.
                    val widgetState = viewModel.currentWidgetState

                    // Maps the platform widget id to the GlanceId that the Glance widget APIs use
                    // for this widget.
                    val glanceId = GlanceAppWidgetManager(applicationContext).getGlanceIdBy(appWidgetId)

                    // The save and widget update run on the IO dispatcher. The activity finishes
                    // only after the state is stored, the widget updated and the save logged.
                    CoroutineScope(Dispatchers.IO).launch {
                        saveWidgetState(glanceId, widgetState)
                    }
                }
            }

            else -> {
                {}
            }
        }

    /**
     * Runs the chosen action at once and always reports the item as handled, so the item is shown
     * as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        getActionOfMenuItem(item.itemId, appWidgetIdFromIntent)()
        return true
    }

    /**
     * Runs after onCreate, once fragments are restored. A recreated language dialog is dismissed
     * and rebuilt through onClickLanguageSelection, so that its item-click callback and
     * lastLanguageDialog refer to this activity instance.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // restore language dialog state (dismiss current one -> show new)
        if (savedInstanceState.containsKey(KEY_LANGUAGE_DIALOG_IS_HOST)) {
            val isHost = savedInstanceState.getBoolean(KEY_LANGUAGE_DIALOG_IS_HOST)
            val tagName = if (isHost) HOST_TYPE else GUEST_TYPE
            // If no fragment has that tag, nothing is reopened. The cast expects the tagged
            // fragment to be a DialogFragment.
            supportFragmentManager.findFragmentByTag(tagName)
                ?.let { it as DialogFragment }
                ?.let {
                    it.dismiss()
                    onClickLanguageSelection(isHost)
                }
        }

        // The AlertDialog is not a fragment, so it is not recreated with the activity. It is
        // reopened here with the view model's current mode.
        if (savedInstanceState.containsKey(KEY_CHANGE_MODE_ALERT_DIALOG_VISIBILITY)) {
            if (savedInstanceState.getBoolean(KEY_CHANGE_MODE_ALERT_DIALOG_VISIBILITY)) {
                onClickModeSelection(viewModel.widgetSettings.value.widgetMode)
            }
        }
    }

    /**
     * Multi-window mode is not supported here. A toast is shown and the activity finishes; the
     * message is a format string filled with another string that is itself formatted with the app
     * name.
     */
    override fun onResume() {
        super.onResume()

        Log.Interpretation.i(TAG, "onResume ${isInMultiWindowMode}")

        if (isInMultiWindowMode) {
            val msg = getString(R.string.interpretation_widget_no_multi_window)

            Toast.makeText(
                this@AppWidgetConfigurationActivity,
                String.format(
                    msg,
                    String.format(
                        getString(R.string.interpretation_widget_settings_screen),
                        getString(ResourceIds.string.interpreter_app_name)
                    )
                ),
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    /**
     * Writes keys only for dialogs that are visible; absent keys mean onRestoreInstanceState
     * reopens nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val lastLanguageDialog = lastLanguageDialog

        // save language dialog visibility
        if ((lastLanguageDialog != null) && (lastLanguageDialog.isVisible)) {
            outState.putBoolean(KEY_LANGUAGE_DIALOG_IS_HOST, lastLanguageDialog.isHost)
        }

        if ((changeModeAlertDialog != null) && (changeModeAlertDialog!!.isShowing)) {
            outState.putBoolean(KEY_CHANGE_MODE_ALERT_DIALOG_VISIBILITY, true)
        }
    }

    /**
     * Analytics hook for cancel; open so subclasses can replace the event.
     */
    open fun sendWidgetSaLogCancel() {
        SaLog.sendEvent("Inter21", "Inter211")
    }

    /**
     * Sends two events: one carries the settings map, and the other carries the background map
     * computed for the current size class.
     */
    open fun sendWidgetSaLogSave(widgetState: AppWidgetState) {
        SaLog.sendEvent(
            "Inter21",
            "Inter212",
            widgetState.settings.getSaLogMap()
        )

        SaLog.sendEvent(
            "Inter21",
            "Inter213",
            widgetState.backgrounds.getSaLogMap(appWidgetSize)
        )
    }

    /**
     * Root composable. It builds callbacks that forward to the view model or open dialogs, and
     * reads whether shape options apply. Until uiState is Success, it shows only a Box filled with
     * the background color.
     */
    @Composable
    fun WidgetConfigurationContent() {
        val onModeClick: () -> Unit = {
            onClickModeSelection(viewModel.widgetSettings.value.widgetMode)
        }
        val onGuestClick: () -> Unit = { onClickLanguageSelection(false) }
        val onHostClick: () -> Unit = { onClickLanguageSelection(true) }
        val onProgressChanged: (Int) -> Unit = { progress -> viewModel.onUserChangeProgress(progress) }
        val onChangeSyncLanguage: (Boolean) -> Unit = { viewModel.onUserChangeSyncLanguage(it) }
        val onSelectShape: (Int) -> Unit = { index -> viewModel.onUserSelectShape(index) }
        // Read in composition, so the widget options are queried again on every recomposition of
        // this function.
        val needShapeOptions = widgetNeedShapeOptions
        val uiState by viewModel.uiState.collectAsState()

        if (uiState is UiState.Success) {
            val widgetState = (uiState as UiState.Success).data

            // Orientation comes from LocalConfiguration, so a configuration change recomposes into
            // the other layout.
            if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
                PortraitScreen(
                    widgetState = widgetState,
                    onChangeSyncLanguage = onChangeSyncLanguage,
                    onModeClick = onModeClick,
                    onGuestClick = onGuestClick,
                    onHostClick = onHostClick,
                    onProgressChanged = onProgressChanged,
                    onSelectShape = onSelectShape,
                    widgetNeedShapeOptions = needShapeOptions
                )
            } else {
                LandscapeScreen(
                    state = widgetState,
                    onChangeSyncLanguage = onChangeSyncLanguage,
                    onModeClick = onModeClick,
                    onGuestClick = onGuestClick,
                    onHostClick = onHostClick,
                    onProgressChanged = onProgressChanged,
                    onSelectShape = onSelectShape,
                    widgetNeedShapeOptions = needShapeOptions
                ) {
                    // Landscape takes the preview as a slot. Portrait builds its own preview
                    // inside PortraitScreen.
                    WidgetPreviewSurface(
                        modifier = Modifier.fillMaxSize(),
                        widgetState = widgetState
                    )
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.interpretation_background_color))
            )
        }
    }

    /**
     * Picks the settings list by One UI version. The legacy screen takes a dp height and theme and
     * dark-mode callbacks. The newer screen takes the raw pixel size, background and shape
     * callbacks, the shared scroll state and a scrollbar offset callback.
     */
    @Composable
    fun GetWidgetConfigurationScreen(
        settings: AppWidgetSettings,
        onScrollbarOffsetChanged: (Int) -> Unit,
        backgrounds: Backgrounds,
        height: Int,
        width: Int,
        onChangeSyncLanguage: (Boolean) -> Unit,
        onModeClick: () -> Unit,
        onGuestClick: () -> Unit,
        onHostClick: () -> Unit,
        onProgressChanged: (Int) -> Unit,
        onSelectShape: (Int) -> Unit,
        showWidgetPreview: Boolean = true,
        widgetNeedShapeOptions: Boolean,
        scrollState: ScrollState,
    ) {
        // One UI 6.1.1 and earlier use the legacy widget
        if (DeviceInfoUtils.getOneUiVersion() <= 60101) {
            // height arrives in pixels from onSizeChanged and is converted with the current
            // density; for example, 1200 px at density 3 becomes 400.dp.
            WidgetConfigurationScreenLegacy(
                Modifier.height(with(LocalDensity.current) { height.toDp() }),
                onModeClick,
                onGuestClick,
                onHostClick,
                settings,
                backgrounds,
                viewModel::onUserChangeTheme,
                onProgressChanged
            ) { isChecked ->
                viewModel.onUserChangeSyncDarkMode(isChecked)
            }
        } else {
            WidgetConfigurationScreen(
                height,
                width,
                onChangeSyncLanguage,
                onModeClick,
                onGuestClick,
                onHostClick,
                settings,
                backgrounds,
                viewModel::onUserChangeWidgetBackground,
                onProgressChanged,
                onSelectShape,
                onScrollbarOffsetChanged,
                showWidgetPreview,
                widgetNeedShapeOptions,
                scrollState
            )
        }
    }

    /**
     * Portrait layout: an optional 242 dp preview row and a 20 dp strip sit above a settings area
     * that fills the rest. The settings area's measured size goes to the settings screen, and a
     * scroll indicator is aligned to its right edge.
     */
    @Composable
    fun PortraitScreen(
        widgetState: AppWidgetState,
        onChangeSyncLanguage: (Boolean) -> Unit,
        onModeClick: () -> Unit,
        onGuestClick: () -> Unit,
        onHostClick: () -> Unit,
        onProgressChanged: (Int) -> Unit,
        onSelectShape: (Int) -> Unit,
        showWidgetPreview: Boolean = true,
        widgetNeedShapeOptions: Boolean,
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Starts at zero and holds the settings area's pixel size once measured. The first
            // composition passes 0 by 0, and a recomposition follows after measuring.
            var screenSize by remember { mutableStateOf(IntSize.Zero) }
            // Written by the settings screen through onScrollbarOffsetChanged and read by
            // VerticalScrollIndicator. The scroll state below is likewise shared by both.
            var scrollbarOffset by remember { mutableIntStateOf(0) }
            val scrollState = rememberScrollState()

            if (showWidgetPreview) {
                Row(
                    modifier = Modifier.height(242.dp)
                ) {
                    Spacer(horizontalSpacerModifier())
                    WidgetPreviewSurface(
                        modifier = contentModifier(),
                        widgetState = widgetState
                    )
                    Spacer(horizontalSpacerModifier())
                }
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .background(colorResource(id = R.color.interpret_main_background))
                )
            }

            // The measured size is that of this Box only, so the preview row and strip above are
            // excluded from the height passed down.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .onSizeChanged { screenSize = it }
            ) {
                Row(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Spacer(horizontalSpacerModifier())
                    Box(
                        modifier = contentModifier()
                    ) {
                        GetWidgetConfigurationScreen(
                            settings = widgetState.settings,
                            onScrollbarOffsetChanged = { scrollbarOffset = it },
                            backgrounds = widgetState.backgrounds,
                            height = screenSize.height,
                            width = screenSize.width,
                            onChangeSyncLanguage = onChangeSyncLanguage,
                            onModeClick = onModeClick,
                            onGuestClick = onGuestClick,
                            onHostClick = onHostClick,
                            onProgressChanged = onProgressChanged,
                            onSelectShape = onSelectShape,
                            showWidgetPreview = showWidgetPreview,
                            widgetNeedShapeOptions = widgetNeedShapeOptions,
                            scrollState = scrollState
                        )
                    }
                    Spacer(horizontalSpacerModifier())
                }
                VerticalScrollIndicator(
                    Modifier.align(Alignment.CenterEnd),
                    scrollState,
                    scrollbarOffset
                )
            }
        }
    }

    /**
     * Landscape layout: the preview slot and the settings pane sit side by side in the centre
     * content row, splitting its width by weight. The settings screen receives the size of the
     * whole outer Box.
     */
    @Composable
    private fun LandscapeScreen(
        state: AppWidgetState,
        onChangeSyncLanguage: (Boolean) -> Unit,
        onModeClick: () -> Unit,
        onGuestClick: () -> Unit,
        onHostClick: () -> Unit,
        onProgressChanged: (Int) -> Unit,
        onSelectShape: (Int) -> Unit,
        widgetNeedShapeOptions: Boolean,
        widgetPreview: @Composable () -> Unit,
    ) {
        var screenSize by remember { mutableStateOf(IntSize.Zero) }
        var scrollbarOffset by remember { mutableIntStateOf(0) }
        val scrollState = rememberScrollState()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { screenSize = it }
        ) {
            Row(
                modifier = Modifier.fillMaxSize()
            ) {
                Box(horizontalSpacerModifier())
                Row(
                    modifier = contentModifier()
                ) {
                    // the preview takes a smaller share on wide screens
                    val previewWeight =
                        if (LocalConfiguration.current.screenWidthDp >= 960) 0.38F else 0.505F
                    // At 1000 dp wide, the preview gets weight 0.38 and the settings get 0.62.
                    // Narrower screens split 0.505 to 0.495.
                    Box(
                        modifier = Modifier
                            .weight(previewWeight)
                            .fillMaxHeight()
                    ) {
                        widgetPreview()
                    }
                    Row(
                        modifier = Modifier
                            .weight(1 - previewWeight)
                            .fillMaxHeight()
                    ) {
                        // The width passed is the outer Box's full width, not the settings pane's
                        // share of it.
                        GetWidgetConfigurationScreen(
                            settings = state.settings,
                            onScrollbarOffsetChanged = { scrollbarOffset = it },
                            backgrounds = state.backgrounds,
                            height = screenSize.height,
                            width = screenSize.width,
                            onChangeSyncLanguage = onChangeSyncLanguage,
                            onModeClick = onModeClick,
                            onGuestClick = onGuestClick,
                            onHostClick = onHostClick,
                            onProgressChanged = onProgressChanged,
                            onSelectShape = onSelectShape,
                            widgetNeedShapeOptions = widgetNeedShapeOptions,
                            scrollState = scrollState
                        )
                    }
                }
                Box(horizontalSpacerModifier())
            }
            VerticalScrollIndicator(
                Modifier.align(Alignment.CenterEnd),
                scrollState,
                scrollbarOffset
            )
        }
    }

    /**
     * Draws the preview for the given state with the mode title string and a light-background
     * flag. It calls the legacy or current widget's WidgetPreview by One UI version, and the cast
     * requires widget to be of the matching class.
     */
    @Composable
    fun WidgetPreviewSurface(modifier: Modifier, widgetState: AppWidgetState) {
        val widgetModeName = widgetState.settings.getWidgetModeTitleStringId()
        val widgetModeString = applicationContext.getString(widgetModeName)
        val isBackGroundColorLight =
            widgetState.backgrounds.shouldBackgroundColorLight(applicationContext)

        Row(modifier = modifier) {
            WidgetConfigurationSpacer()
            // The outer modifier fills the row between spacers, while widgetModifier sizes the
            // widget itself to its reported size.
            WidgetPreviewScreen(
                Modifier
                    .weight(1F)
                    .fillMaxHeight(),
                widgetModifier
            ) {
                if (DeviceInfoUtils.getOneUiVersion() <= 60101) {
                    (widget as InterpretationLegacyAppWidget).WidgetPreview(
                        widgetState,
                        isPortraitLegacyWidget,
                        isBackGroundColorLight,
                        widgetModeString
                    )
                } else {
                    (widget as InterpretationAppWidget).WidgetPreview(
                        widgetId,
                        widgetState,
                        isBackGroundColorLight,
                        appWidgetSize
                    )
                }
            }
            WidgetConfigurationSpacer()
        }
    }

    /**
     * Weight of the centre content. It is 0.86 when the screen is at least 589 by 411 dp but under
     * 960 dp wide, otherwise 1. For example, at 700 x 500 dp the content takes 0.86 and two 0.07
     * spacers make up the rest.
     */
    @Composable
    private fun RowScope.contentModifier(): Modifier {
        val configuration = LocalConfiguration.current
        val isLargeScreen = configuration.screenWidthDp >= 960
        val isHorizontal = configuration.screenWidthDp >= 589 &&
                configuration.screenHeightDp >= 411

        return when {
            isLargeScreen -> {
                Modifier
                    .weight(1f)
            }
            isHorizontal -> {
                Modifier
                    .weight(0.86f)
            }
            else -> {
                Modifier
                    .weight(1f)
            }
        }.fillMaxHeight()
    }

    /**
     * Side margin paired with contentModifier: a fixed 24 dp at 960 dp or wider, weight 0.07 in
     * the middle band, and zero width on small screens. Every case fills the height and is painted
     * in the main background color.
     */
    @Composable
    private fun RowScope.horizontalSpacerModifier(): Modifier {
        val configuration = LocalConfiguration.current
        return when {
            configuration.screenWidthDp >= 960 -> {
                Modifier
                    .width(24.dp)
            }

            configuration.screenWidthDp >= 589 &&
                    configuration.screenHeightDp >= 411 -> {
                Modifier
                    .weight(
                        0.07f
                    )
            }

            else -> {
                Modifier
                    .width(0.dp)
            }
        }
            .fillMaxHeight()
            .background(colorResource(id = R.color.interpret_main_background))
    }
}
