/*
 * Hosts the interpreter's main screen. It swaps mode fragments as the view model's view tag
 * changes, and it drives a drawer, a collapsing toolbar with a header area, language selection and
 * tips dialogs, and error handling. Intents from launch and onNewIntent become IntentParams for
 * the view model. Each onResume calls load() unless permission handling is in progress. Exceptions
 * from the view model are routed to dialogs, a language pack download, a permission page, a reload
 * or finish(). Several lifecycle callbacks pair up: receivers registered in onCreate are
 * unregistered in onDestroy, and onResume and onPause each update the focus monitor, the
 * running-status broadcast and the headset control.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.interpreter.common.CommonContract.InterpretationMode
import com.samsung.android.app.interpreter.common.CommonContract.InterpretationViewTag
import com.samsung.android.app.interpreter.common.CommonContract.LaunchMethod
import com.samsung.android.app.interpreter.common.R as CommonR
import com.samsung.android.app.interpreter.common.language.LangPackInstalledStatusReceiver
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialog
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.onboarding.IntelligenceServiceUtils
import com.samsung.android.app.interpreter.common.refresh.RefreshUtils
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract.SaException
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.ComponentUtils
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.Extensions.getDisplayLanguageWithRegion
import com.samsung.android.app.interpreter.common.utils.Extensions.dpToPx
import com.samsung.android.app.interpreter.common.utils.GeneralLanguagePackSettingsUtils
import com.samsung.android.app.interpreter.common.utils.LaunchUtils
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationActivityBinding
import com.samsung.android.app.interpreter.interpretation.domain.Contract.LangPackException
import com.samsung.android.app.interpreter.interpretation.domain.FocusMonitor
import com.samsung.android.app.interpreter.interpretation.knoxrestriction.KnoxActivityTerminator
import com.samsung.android.app.interpreter.interpretation.util.InterpretationModeFragmentFactory
import com.samsung.android.app.interpreter.interpretation.util.InterpreterBroadcastSender
import com.samsung.android.app.interpreter.interpretation.util.ListeningModeUtils
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import com.samsung.android.app.interpreter.interpretation.view.base.BaseAppCompatActivity
import com.samsung.android.app.interpreter.interpretation.view.base.InterpretationBaseFragment
import com.samsung.android.app.interpreter.interpretation.view.widget.CollapsingToolbarController
import com.samsung.android.app.interpreter.interpretation.view.widget.CustomToolbar
import com.samsung.android.app.interpreter.interpretation.view.widget.TipsDialog
import com.samsung.android.app.interpreter.interpretation.view.widget.TipsDialogData
import com.samsung.android.app.interpreter.interpretation.view.widget.TipsDialogFragment
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerItem
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerManager
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerMenuId
import com.samsung.android.app.interpreter.interpretation.viewmodel.IntentParams
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModelFactory
import com.samsung.android.app.interpreter.voiceframework.audio.BTHeadSetStandbyControl
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import account.ErrorType
import account.NetworkException
import com.samsung.android.os.semWakeUp
import java.util.Locale

class InterpretationActivity : BaseAppCompatActivity(), ToolbarController {

    /**
     * Created lazily through createViewModelFactory, so the first access (in onCreate) fixes the
     * factory's params from the intent that launched the activity.
     */
    internal val viewModel by viewModels<InterpretationMainViewModel> { createViewModelFactory() }

    /**
     * Builds the factory from the current intent's mode and language extras; see getIntentParams
     * for how absent extras are handled.
     */
    fun createViewModelFactory() = InterpretationMainViewModelFactory(getIntentParams(intent))

    internal lateinit var binding: LayoutInterpretationActivityBinding
    /**
     * Nullable because it is only created in onCreate; every caller uses a safe call.
     */
    var drawerManager: DrawerManager? = null
    lateinit var toolbar: CustomToolbar
    /**
     * Inflated without a parent and handed to DrawerManager. setHeaderView and
     * onAppBarOffsetChanged look up the header container inside it.
     */
    private lateinit var mainView: View

    private val androidPermissionHandler = AndroidPermissionHandler()
    private lateinit var focusMonitor: FocusMonitor
    private var compositeDisposable = CompositeDisposable()
    private var languageSelectionDialog: LanguageSelectionDialog? = null
    private var tipsDialog: TipsDialog? = null
    /**
     * Set by prepareLanguageForLoadDone (at most one of the two is true at a time) and consumed by
     * onLoadDone, which reopens the matching language dialog once loading ends.
     */
    private var shouldShowHostLanguageDialog = false
    private var shouldShowGuestLanguageDialog = false
    /**
     * Set by onNewIntent and cleared by load(). While true, a failed intelligence service guide or
     * sign-in reloads instead of finishing.
     */
    private var newIntentReceived = false
    /**
     * True between onResume and onStop. onNewIntent reads it to decide whether an intent from buds
     * should be passed to the view model.
     */
    private var isResumed = false

    private lateinit var btController: BTHeadSetStandbyControl
    /**
     * Given a result callback, launches the access token request; handleException passes
     * onAccessTokenRequestResult as that callback.
     */
    private lateinit var accessTokenRequestAction: ((ActivityResult) -> Unit) -> Boolean
    private var collapsingToolbarController: CollapsingToolbarController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.Interpretation.i(TAG, "onCreate() ${hashCode()}")

        // Starts KnoxActivityTerminator's monitor before any layout is set.
        KnoxActivityTerminator(this, this).startMonitor()

        wakeupIfFromBuds(intent)

        // The activity's own layout comes from data binding, while the toolbar, header container
        // and app bar live in the separately inflated main layout.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_interpretation_activity)
        //set layout
        mainView = View.inflate(this, R.layout.layout_interpretation_main, null)
        toolbar = mainView.findViewById<CustomToolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.show()

        // The drawer starts with the view model's current mode and the fixed item list; its
        // onCreate runs right after construction.
        drawerManager = DrawerManager(
            viewModel.interpretationMode.value,
            this,
            mainView,
            buildDrawerItems()
        ).apply {
            onCreate()
        }
        val appBarLayout = mainView.findViewById<AppBarLayout>(R.id.app_bar)
        val collapsingToolbarLayout = mainView.findViewById<CollapsingToolbarLayout>(R.id.collapsing_app_bar)

        // The offset listener fades the header container as the app bar collapses (see
        // onAppBarOffsetChanged).
        collapsingToolbarController = CollapsingToolbarController(appBarLayout!!, collapsingToolbarLayout!!)
        collapsingToolbarController?.setOnOffsetChangedListener(::onAppBarOffsetChanged)

        with(UiUtils) { setStatusBarVisibility(resources.configuration) }

        btController = BTHeadSetStandbyControl(this)
        // The monitor is fed resume, pause, window focus and buds tip popup visibility. Its
        // callback passes the resulting active state to the current mode fragment.
        focusMonitor = FocusMonitor()
        focusMonitor.setActionOnFocusChanged {
            binding.baseFragment?.onChangeActiveState(it)
        }
        // Back handling is tried in order: the drawer first, then the current fragment, and only
        // if neither consumes it does the activity finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.Interpretation.i(TAG, "handleOnBackPressed()")
                if (drawerManager?.backKeyPressed() == true) {
                    //do nothing.
                } else if (binding.baseFragment?.backKeyPressed() == true) {
                    //do nothing.
                } else {
                    finish()
                }
            }
        })

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity instance.
        registerReceiver(langPackInstalledStatusReceiver, langPackInstalledStatusReceiver.getIntentFilter(), Context.RECEIVER_EXPORTED)
        accessTokenRequestAction = SaHelper.getAccessTokenRequestAction(this)
        // The view model receives the guide action, the sign-in action and the permission check as
        // callbacks, which lets it drive these steps during load.
        viewModel.initializeOnCreate(
            IntelligenceServiceUtils.getIntelligenceServiceGuideAction(this),
            SaHelper.getSignInAction(this),
            ::checkAndroidPermissions
        )
        // After a recreation the view model already holds the intent state, so the launch intent
        // is applied only on a fresh start.
        if (!viewModel.isRecreated) {
            viewModel.setIntent(intent)
        }
        sendLaunchMethodSaLog(intent)
        // Three independent collectors run in the activity's lifecycle scope. The view tag flow
        // drives setView, and the exception flow drives handleException.
        lifecycleScope.launch {
            launch {
                viewModel.interpretationViewTag.collect { setView(it) }
            }

            // Precondition results (which load the data and end in onLoadDone), language dialog
            // events, toolbar titles and menus are collected while resumed.
            launch {
                collectWhileResumed()
            }

            launch {
                viewModel.exception.collect { handleException(it) }
            }
        }

        // Registered without recursion, so only fragments added directly to supportFragmentManager
        // trigger these callbacks.
        val mFragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                Log.Interpretation.i(TAG, "onFragmentResumed()")
                // Runs for every resumed fragment, before the check below that limits the rest to
                // the current mode fragment.
                binding.baseFragment?.setSessionId(hostId, guestId)

                if (binding.baseFragment != f) {
                    return
                }

                binding.baseFragment?.onChangeActiveState(hasWindowFocus())
                // Lets the focus monitor know when the buds tip popup shows or hides, so the
                // fragment's active state can account for it.
                binding.baseFragment?.getBudsTipPopup()
                    ?.invoke()
                    ?.setActionOnVisibilityChanged {
                        focusMonitor.onBudsTipPopupVisibilityChanged(it)
                    }

                // Each time the mode fragment resumes, the toolbar is expanded and the view
                // model's current header view is installed.
                collapsingToolbarController?.setExpand(true)
                val headerView = viewModel.headerView.value
                setHeaderView(headerView)

                // The first guide is offered here only in listening mode; onLoadDone performs the
                // same check for every mode.
                if (viewModel.interpretationMode.value == InterpretationMode.LISTENING_MODE && viewModel.needToShowFirstGuideDialog(applicationContext)) {
                    showTipsDialog(false, true)
                }
            }

            override fun onFragmentViewCreated(
                fm: FragmentManager, f: Fragment, v: View,
                savedInstanceState: Bundle?
            ) {
                // Whenever any fragment's view is created, the drawer listener is reset to the one
                // from the current mode fragment.
                drawerManager?.setDrawerListener(binding.baseFragment?.getDrawerListener())
            }
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks, false)

        // Either local action finishes the activity and removes its task (see finishReceiver).
        LocalBroadcastManager.getInstance(this@InterpretationActivity)
            .registerReceiver(finishReceiver, IntentFilter().apply {
                addAction("ACTION_FINISH_ACTIVITY_BY_BUDS")
                addAction("ACTION_FINISH_ACTIVITY_BY_MDM")
            })

        // Clears the recreation flag that onStop and onDestroy set from isChangingConfigurations.
        viewModel.setIsRecreating(false)
    }


    override fun onDestroy() {
        Log.Interpretation.i(TAG, "onDestroy ${hashCode()}")

        // Records whether this destruction is part of a configuration change before the rest of
        // the teardown runs.
        viewModel.setIsRecreating(isChangingConfigurations)
        compositeDisposable.dispose()
        // Resets the intent-supplied mode and languages to an empty IntentParams, so they do not
        // carry over to a later launch.
        viewModel.updateExternalParams(IntentParams())
        androidPermissionHandler.clear()
        unregisterReceiver(langPackInstalledStatusReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        drawerManager?.onDestroy()

        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.Interpretation.i(TAG, "onConfigurationChanged() ${hashCode()}")

        // Menus and the status bar are rebuilt for the new configuration, and the drawer is told
        // the current mode again.
        invalidateOptionsMenu()
        binding.baseFragment?.getBudsTipPopup()?.invoke()?.onConfigurationChanged(newConfig)

        with(UiUtils) { setStatusBarVisibility(newConfig) }
        drawerManager?.onConfigurationChanged(viewModel.interpretationMode.value)
        // Restores the expanded or collapsed state the toolbar controller kept across the
        // configuration change.
        collapsingToolbarController?.restoreExpandedStatus()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.Interpretation.i(TAG, "onNewIntent - isFinishing: $isFinishing")
        sendLaunchMethodSaLog(intent)

        wakeupIfFromBuds(intent)
        // An intent from buds replaces the view model's intent only when the activity is not
        // resumed. While resumed, it is only logged.
        if (intent?.action == "com.samsung.android.app.interpreter.action.MAIN_SCREEN_FROM_BUDS") {
            if (isResumed) {
                Log.Interpretation.i(TAG, "onNewIntent - FROM_BUDS")
            } else {
                viewModel.setIntent(intent)
            }
        }

        intent?.let {
            val intentParams = getIntentParams(intent)
            // Passes the new intent's mode and languages to the view model. A mode other than -1
            // (the default used when none is supplied) also updates the drawer's mode.
            viewModel.updateExternalParamsOnNewIntent(intentParams)
            stopListeningServiceIfFromWidget(intent)
            if (intentParams.interpretationMode != -1) {
                drawerManager?.setInterpretationMode(viewModel.interpretationMode.value)
            }
        }

        // Clearing the pending set means that a later LANGPACK_UNAVAILABLE requests a download
        // again instead of treating it as a repeated failure.
        viewModel.languageCodesToDownload.takeIf { it.isNotEmpty() }?.let {
            Log.Interpretation.i(TAG, "onNewIntent while languageCodesToDownload not empty. Empty it!")
            it.clear()
        }
        newIntentReceived = true
        // If the activity is already finishing, the intent would be lost, so it is started again
        // through the application context.
        if (isFinishing && intent != null) {
            Log.Interpretation.i(TAG, "New intent received while Activity finishing. start Activity again.")
            LaunchUtils.startActivitySafe(applicationContext, intent)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.Interpretation.i(TAG, "onRequestPermissionsResult()")
        handleRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        Log.Interpretation.i(TAG, "onResume : $isInMultiWindowMode")

        isResumed = true
        focusMonitor.onActivityResumed(this)
        InterpreterBroadcastSender.sendActivityRunningStatus(this, true)

        volumeControlStream = AudioManager.STREAM_MUSIC
        btController.start()

        // While the permission flow is open, load is deferred; checkAndroidPermissions hands
        // load() over as the follow-up Runnable instead.
        if (androidPermissionHandler.isProgressing()) {
            Log.Interpretation.i(TAG, "Skip loadData on resume while android permission handling is progressing.")
        } else {
            load()
        }
    }


    override fun setExpanded(isExpanded: Boolean) {
        Log.Interpretation.i(TAG, "setExpanded($isExpanded)")
        collapsingToolbarController?.setExpand(isExpanded)
    }

    override fun onPause() {
        super.onPause()

        Log.Interpretation.i(TAG, "onPause")

        focusMonitor.onActivityPaused(this)
        InterpreterBroadcastSender.sendActivityRunningStatus(this, false)

        // Undoes onResume's stream choice so the volume keys stop controlling music volume after
        // the screen leaves the foreground.
        volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
        // Clears the keep-screen-on flag whenever the screen is paused.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        btController.stop()

        LocalBroadcastManager.getInstance(this@InterpretationActivity)
            .sendBroadcast(Intent("ACTION_CREATE_NOTIFICATION"))
    }

    override fun onStop() {
        super.onStop()
        Log.Interpretation.i(TAG, "onStop()")
        isResumed = false
        // Drops the view model's intent on stop, so a later onResume does not act on a stale
        // intent.
        viewModel.setIntent(null)
        viewModel.setIsRecreating(isChangingConfigurations)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.Interpretation.i(TAG, "onSaveInstanceState()")
        // The dialog's side is saved only when a language dialog is visible. The drawer state is
        // always saved and passed to DrawerManager on restore.
        languageSelectionDialog?.takeIf { it.isVisible }?.let {
            outState.putBoolean(KEY_LANGUAGE_DIALOG_IS_HOST, it.isHost)
        }
        outState.putBoolean("drawer_open_status", drawerManager?.isDrawerOpen ?: false)
        outState.putFloat("translation_x", drawerManager?.translationX ?: 0f)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.Interpretation.i(TAG, "onRestoreInstanceState()")

        // A restored language dialog is dismissed by its HOST_TYPE or GUEST_TYPE tag.
        // prepareLanguageForLoadDone then makes onLoadDone build a new one from the view model's
        // current lists.
        if (savedInstanceState.containsKey(KEY_LANGUAGE_DIALOG_IS_HOST)) {
            val isHost = savedInstanceState.getBoolean(KEY_LANGUAGE_DIALOG_IS_HOST)
            if (isHost) {
                (supportFragmentManager.findFragmentByTag(HOST_TYPE) as DialogFragment).dismiss()
            } else {
                (supportFragmentManager.findFragmentByTag(GUEST_TYPE) as DialogFragment).dismiss()
            }
            prepareLanguageForLoadDone(isHost)
        } else {
            // Without a saved dialog, neither language dialog is reopened after loading.
            shouldShowHostLanguageDialog = false
            shouldShowGuestLanguageDialog = false
        }
        drawerManager?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Log.Interpretation.i(TAG, "onWindowFocusChanged() : $hasFocus")
        focusMonitor.onWindowFocusChanged(hasFocus)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Logs an analytics event each time the options menu opens.
        SaLog.sendEvent("Inter01", "Inter007")
        return super.onMenuOpened(featureId, menu)
    }

    // Adds the fragment's header view below the toolbar and removes any other header views.
    fun setHeaderView(view: View?) {
        // The collapsed height is set even when the view turns out to be present already and the
        // method returns early.
        collapsingToolbarController?.setCollapsedHeight()
        val headerContainer = mainView.findViewById<LinearLayout>(R.id.header_container)!!
        if (view != null) {
            // Returns if the container already holds a child with the same id or this exact
            // instance, so the same header is never added twice.
            if (headerContainer.findViewById<View>(view.id) != null || headerContainer.indexOfChild(view) != -1) {
                return
            }
            // Measured before it is added, then given the listening mode horizontal margin at the
            // start and end and 8 dp at the top and bottom.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            headerContainer.addView(view)
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            val margin = headerContainer.resources.getDimension(R.dimen.interpretation_listening_mode_horizontal_margin).toInt()
            val verticalPadding = 8.dpToPx()
            layoutParams.apply {
                marginStart = margin
                topMargin = verticalPadding
                marginEnd = margin
                bottomMargin = verticalPadding
            }
            view.layoutParams = layoutParams
        }
        // Removes every child except the toolbar and the view just passed in. With a null view,
        // only the toolbar remains.
        headerContainer.children
            .filter { isNotHeaderOrToolbar(view, it) }
            .forEach { headerContainer.removeView(it) }
    }

    internal fun setView(interpretationViewTag: InterpretationViewTag) {
        Log.Interpretation.i(TAG, "setView(): $interpretationViewTag")
        // The new fragment is stored in the binding and tagged with the view tag's name.
        // onLangPackInstalled later finds it by that tag.
        val fragment = InterpretationModeFragmentFactory.create(interpretationViewTag)
        binding.baseFragment = fragment
        // commitAllowingStateLoss lets the fragment swap happen even after the instance state has
        // been saved, where a plain commit would throw.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.mainContainer.findViewById<FragmentContainerView>(R.id.fragment_container)!!.id,
                fragment,
                interpretationViewTag.name
            )
            .commitAllowingStateLoss()
        // The toolbar helper and the controller's view tag are set right after the commit is
        // scheduled.
        fragment.setToolbarHelper(this)
        collapsingToolbarController?.setViewTag(interpretationViewTag)
    }

    private fun buildDrawerItems(): List<DrawerItem> {
        // Drawer order is conversation mode, listening mode, a divider, tips, and the show-on-apps
        // toggle.
        return buildList {
            add(
                DrawerItem.ChangeModeMenu(
                    id = DrawerMenuId.CONVERSATION_MODE,
                    interpretationMode = InterpretationMode.CONVERSATION_MODE,
                    drawableResId = R.drawable.drawer_conversation_mode_icon,
                    title = this@InterpretationActivity.resources.getString(R.string.interpretation_conversation_mode_title),
                    onClicked = ::onConversationModeSelected
                )
            )
            add(
                DrawerItem.ChangeModeMenu(
                    id = DrawerMenuId.LISTENING_MODE,
                    interpretationMode = InterpretationMode.LISTENING_MODE,
                    drawableResId = R.drawable.drawer_listening_mode_icon,
                    title = this@InterpretationActivity.resources.getString(R.string.interpretation_listening_mode_title),
                    onClicked = ::onListeningModeSelected
                )
            )

            add(DrawerItem.Divider)
            add(
                DrawerItem.Menu(
                    id = DrawerMenuId.TIPS,
                    drawableResId = R.drawable.drawer_tips_icon,
                    title = this@InterpretationActivity.resources.getString(R.string.interpretation_first_guide_dialog_title),
                    onClicked = ::onTipsSelected
                )
            )

            // The badge shows only while the option is off and the preference still needs the
            // "show_on_apps_screen" badge. onShowOnAppsToggled consumes it.
            add(
                DrawerItem.Menu(
                    id = DrawerMenuId.SHOW_ON_APPS_SCREEN,
                    drawableResId = R.drawable.drawer_show_app_icon,
                    title = getString(R.string.show_on_apps_screen),
                    onClicked = ::onShowOnAppsToggled,
                    isBadgeNeeded = {
                        !Repository.preferences.showOnAppsScreen() && Repository.preferences.needsBadge("show_on_apps_screen")
                    }
                )
            )

            if (!DeviceInfoUtils.isListeningModeSupported()) {
                removeIf { it is DrawerItem.Menu && it.id == DrawerMenuId.LISTENING_MODE }
            }
        }
    }

    /**
     * Both error dialogs share the same buttons: retry calls load() and close calls finish().
     */
    private fun showGeneralErrorDialog() {
        Log.Interpretation.i(TAG, "showGeneralErrorDialog")
        RefreshUtils.getGeneralCloseAppOrRetryDialog(this, ::onErrorDialogRetry, ::onErrorDialogClose).show()
    }

    private fun showNoNetworkDialog() {
        Log.Interpretation.i(TAG, "showNeedNetworkConnectionDialog")
        RefreshUtils.getNoNetworkDialog(this, ::onErrorDialogRetry, ::onErrorDialogClose).show()
    }

    private fun createTipsDialog(isFirstUse: Boolean) {
        val languageSet = viewModel.languageSet.value
        // When the guest language is "auto", the last concrete guest language is used instead; for
        // example, auto with a last code of "ko" gives "ko".
        val guestLanguage = if (languageSet.guestLangCode == "auto") languageSet.lastGuestLanguageCode else languageSet.guestLangCode
        val tipsDialogFragment = TipsDialogFragment()
        tipsDialog = TipsDialog(tipsDialogFragment).apply {
            this.isFirstUse = isFirstUse
        }
        tipsDialog?.dialogFragment?.let {
            val tipsData = TipsDialogData(
                currentMode = viewModel.interpretationMode.value,
                guestLocale = if (isFirstUse) {
                    // On first use, the guest locale comes from the device's default locale tag
                    // rather than the chosen guest language. The speech rate below still uses the
                    // guest language in both cases.
                    viewModel.getLocaleWithCurrentProfile(Locale.getDefault().toLanguageTag())
                } else {
                    viewModel.getLocaleWithCurrentProfile(guestLanguage)
                },
                hostLocale = Locale.getDefault(),
                guestSpeechRate = viewModel.getSpeechRate(guestLanguage),
                isFirstEnter = isFirstUse,
                isDrawerOpen = drawerManager?.isOpen,
                drawerWidthPixel = drawerManager?.drawerWidth ?: 0,
                isBudsConnected = viewModel.isLastConnectedDeviceBuds()
            )
            // The arguments are attached before show(), so the fragment can read "tips_data" when
            // it is created.
            it.arguments = Bundle().apply { putParcelable("tips_data", tipsData) }
        }
        tipsDialogFragment.show(supportFragmentManager, "Tips")
    }

    fun showTipsDialog(isFromMenu: Boolean, isFirstUse: Boolean) {
        if (isFinishing) {
            return
        }

        // The first guide is marked as handled before the dialog is built, whichever caller
        // triggered it.
        viewModel.setNotNeedToShowFirstGuideDialog()
        createTipsDialog(isFirstUse)
        SaLog.sendPage("Inter06")
        // The analytics value is "1" when opened from the drawer menu and "2" for the automatic
        // first guide.
        SaLog.sendEvent("Inter06", "Inter061", mapOf("Value" to if (isFromMenu) "1" else "2"))
    }

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.Interpretation.i(TAG, "finish by $intent")
            finishAndRemoveTask()
        }
    }

    fun load() {
        // Each load clears newIntentReceived, so only an intent that arrives after this point
        // counts for the retry in handleException.
        newIntentReceived = false
        viewModel.load()
    }

    private fun handleCancelClicked(): Runnable = Runnable { onCancelClicked() }

    fun handleLanguageSelectionDialogMoreMenuSelected() {
        GeneralLanguagePackSettingsUtils.startLanguagePackSettingsForInterpretation(this, viewModel.getInterpretationSupportedLanguageCodes())
        SaLog.sendEvent("Inter01", "Inter011")
    }

    private val langPackInstalledStatusReceiver = LangPackInstalledStatusReceiver(::onLangPackInstalled)

    /**
     * Language codes are copied only when at least one is non-empty, and a missing code becomes an
     * empty string. With neither code present, only the mode is set.
     */
    private fun getIntentParams(intent: Intent): IntentParams {
        val interpretationMode = getInterpretationMode(intent)
        val hostLanguageCode = intent.getStringExtra("host_language_code").orEmpty()
        val guestLanguageCode = intent.getStringExtra("guest_language_code").orEmpty()
        return if (hostLanguageCode.isNotEmpty() || guestLanguageCode.isNotEmpty()) {
            IntentParams(
                interpretationMode = interpretationMode,
                hostLangCode = hostLanguageCode,
                guestLangCode = guestLanguageCode
            )
        } else {
            IntentParams(interpretationMode = interpretationMode)
        }
    }

    private fun getInterpretationMode(intent: Intent): Int {
        // For a uri with the "launch" host, the query parameter wins: a missing parameter gives
        // -1, while a non-numeric value such as "abc" fails toInt and falls through to the
        // "interpretation_mode" extra.
        if (intent.data?.host == INTENT_DATA_HOST_LAUNCH) {
            runCatching {
                intent.data?.getQueryParameter("interpretation_mode")?.toInt() ?: -1
            }.getOrNull()?.let {
                // Launched by a uri with the "launch" host: the mode comes from its query parameter.
                return it
            }
        }

        return intent.getIntExtra("interpretation_mode", -1)
    }

    private fun sendLaunchMethodSaLog(intent: Intent?) {
        intent ?: return
        val launchMethod = with(intent) {
            // The branches are checked in order, so the launch_method extra beats the buds action,
            // and a component of this class maps to the edge panel method even when the launcher
            // category is also present.
            when {
                extras?.getInt("launch_method") == LaunchMethod.QUICK_PANEL.value -> LaunchMethod.QUICK_PANEL.value
                extras?.getInt("launch_method") == LaunchMethod.WIDGET.value -> LaunchMethod.WIDGET.value
                action == "com.samsung.android.app.interpreter.action.MAIN_SCREEN_FROM_BUDS" -> LaunchMethod.BUDS.value
                component?.className == "com.samsung.android.app.interpreter.interpretation.view.InterpretationSearchableActivity" -> LaunchMethod.FINDER.value
                component?.className == InterpretationActivity::class.java.name -> LaunchMethod.EDGE_PANEL.value
                categories?.contains("android.intent.category.LAUNCHER") == true -> LaunchMethod.APP_ICON.value
                else -> null
            }
        }

        // Intents that match no branch send no launch method event.
        launchMethod?.let {
            SaLog.sendEvent(
                "Inter01",
                "Inter018",
                mapOf("Value" to launchMethod.toString())
            )
        }
    }

    private fun stopListeningServiceIfFromWidget(intent: Intent) {
        // Runs in the lifecycle scope and does nothing unless listening mode is already running.
        lifecycleScope.launch {
            if (!ListeningModeUtils.isListeningModeRunning(this@InterpretationActivity)) {
                return@launch
            }

            intent.extras?.let {
                if (it.getInt("launch_method") != LaunchMethod.WIDGET.value) {
                    return@let
                }
                //Launch from widget now
                val interpretationMode = it.getInt("interpretation_mode")
                val hostLanguageCode = it.getString("host_language_code")
                val guestLanguageCode = it.getString("guest_language_code")
                val currentInterpretationMode = viewModel.interpretationMode.value
                val currentHostLanguageCode = viewModel.hostLanguage.value
                val currentGuestLanguageCode = viewModel.guestLanguage.value
                // A stop is broadcast only when both the current mode and the widget's mode are
                // listening mode and either language differs. For example, a running ko/en session
                // and a widget asking for ko/ja sends ACTION_STOP with is_by_widget.
                if (currentInterpretationMode.code == interpretationMode && interpretationMode == InterpretationMode.LISTENING_MODE.code) {
                    if (currentHostLanguageCode != hostLanguageCode || currentGuestLanguageCode != guestLanguageCode) {
                        LocalBroadcastManager.getInstance(this@InterpretationActivity)
                            .sendBroadcast(Intent("ACTION_STOP").apply { putExtra("is_by_widget", true) })
                    }
                }
            }
        }
    }

    fun showLanguageSelectionDialog(isHost: Boolean) {
        if (isHost) {
            showHostLanguageSelectionDialog()
        } else {
            showGuestLanguageSelectionDialog()
        }
    }

    private fun showGuestLanguageSelectionDialog() {
        SaLog.sendEvent("Inter01", "Inter001")

        // Builds the guest dialog from the view model's recent and available guest lists. A
        // selection goes back to the view model, and "more" opens the language pack settings.
        languageSelectionDialog = LanguageSelectionDialog.Builder().apply {
            titleResId = (R.string.other_persons_languge)
            isHost = false
            recentItems = (viewModel.recentGuestLanguages.value.map { handleLanguageItemEmptyLabel(it) })
            availableItems = (viewModel.availableGuestLanguages.value.map { handleLanguageItemEmptyLabel(it) })
            onItemClick = {
                viewModel.onGuestLanguageChangedByUser(it)
            }
            onMoreClick = {
                handleLanguageSelectionDialogMoreMenuSelected()
            }
            onCancelClick = handleCancelClicked()
        }.build()

        // Shown under GUEST_TYPE, the tag that onRestoreInstanceState uses to find and dismiss it.
        languageSelectionDialog!!.show(supportFragmentManager, GUEST_TYPE)
    }

    private fun handleLanguageItemEmptyLabel(item: LanguageSelectionDialogItem): LanguageSelectionDialogItem =
        item.apply {
            // An item that has no label gets one from its resource id when that id is positive.
            // Otherwise the label is built from its language code's display language with region.
            label = label.ifEmpty {
                if (labelResId > 0) getString(labelResId) else Locale.forLanguageTag(languageCode).getDisplayLanguageWithRegion()
            }
        }

    private fun showHostLanguageSelectionDialog() {
        SaLog.sendEvent("Inter01", "Inter003")

        // Mirrors the guest dialog but uses the host lists and callbacks, under the HOST_TYPE tag.
        languageSelectionDialog = LanguageSelectionDialog.Builder().apply {
            titleResId = (R.string.my_language)
            isHost = true
            recentItems = (viewModel.recentHostLanguages.value.map { handleLanguageItemEmptyLabel(it) })
            availableItems = (viewModel.availableHostLanguages.value.map { handleLanguageItemEmptyLabel(it) })
            onItemClick = {
                viewModel.onHostLanguageChangedByUser(it)
            }
            onMoreClick = {
                handleLanguageSelectionDialogMoreMenuSelected()
            }
            onCancelClick = handleCancelClicked()
        }.build()

        languageSelectionDialog!!.show(supportFragmentManager, HOST_TYPE)
    }

    internal fun onLoadDone() {
        Log.Interpretation.i(TAG, "onLoadDone() $shouldShowGuestLanguageDialog $shouldShowHostLanguageDialog")
        // The first guide is shown before any pending language dialog. At most one language dialog
        // opens, and its flag is cleared so it opens once.
        if (viewModel.needToShowFirstGuideDialog(applicationContext)) {
            showTipsDialog(false, true)
        }

        if (shouldShowGuestLanguageDialog) {
            showGuestLanguageSelectionDialog()
            shouldShowGuestLanguageDialog = false
        } else if (shouldShowHostLanguageDialog) {
            showHostLanguageSelectionDialog()
            shouldShowHostLanguageDialog = false
        }
    }

    private fun prepareLanguageForLoadDone(isHost: Boolean) {
        if (isHost) {
            shouldShowHostLanguageDialog = true
            shouldShowGuestLanguageDialog = false
        } else {
            shouldShowGuestLanguageDialog = true
            shouldShowHostLanguageDialog = false
        }
    }

    internal fun handleException(exception: Exception?) {
        Log.Interpretation.i(TAG, "handleException(${exception?.message})")

        if (exception == null) {
            return
        }

        if (exception is SaException) {
            // When an SaException needs the token request activity, that activity is launched; any
            // other SaException shows the general error dialog.
            if (SaHelper.needsAccessTokenRequestActivityLaunch(exception)) {
                accessTokenRequestAction.invoke(::onAccessTokenRequestResult)
            } else {
                Log.Translation.e(TAG, "SaException occurred.")
                showGeneralErrorDialog()
            }
        } else if (exception is LangPackException) {
            // Only the "LANGPACK_UNAVAILABLE" message is handled; other language pack exceptions
            // are ignored.
            if (exception.message == "LANGPACK_UNAVAILABLE") {
                Log.Interpretation.e(TAG, "LangPack(${exception.languageCodes}) unavailable.")
                handleLangPackUnavailableError(exception)
            }
        } else if (exception is NetworkException) {
            Log.Interpretation.e(
                TAG,
                "errorCode : ${exception.message}, errorCodeClassified : ${exception.errorType}"
            )
            // Only a device network error shows a dialog; other network error types are only
            // logged.
            if (exception.errorType == ErrorType.DEVICE_NETWORK_ERROR) {
                showNoNetworkDialog()
            }
        } else {
            // Messages not listed below are ignored.
            when (exception.message) {
                "ANDROID_PERMISSION_HANDLING_NEEDED" -> {
                    Log.Interpretation.i(TAG, "Android permission handling needed. loadData restarts onResume after handling.")
                    // do nothing
                }

                "NO_NETWORK" -> {
                    Log.Interpretation.e(TAG, "need network connection to refresh translation languages")
                    showNoNetworkDialog()
                }

                "ANDROID_PERMISSION_PAGE_NEEDED" -> {
                    Log.Interpretation.i(TAG, "Android permission page needed.")
                    // No permission page is opened from an activity that is already finishing.
                    // Otherwise the notice page starts and this activity closes.
                    if (isFinishing) {
                        Log.Interpretation.i(TAG, "Activity is finishing. Ignore ANDROID_PERMISSION_PAGE_NEEDED")
                        return
                    }
                    startActivity(Intent(this, PermissionNoticeActivity::class.java))
                    finish()
                }

                "INTELLIGENCE_SERVICE_GUIDE_FAILED", "SIGN_IN_FAILED" -> {
                    Log.Interpretation.e(TAG, "Intelligence service guide or Sign in failed.")
                    // After a new intent, a failed guide or sign-in triggers a reload; without
                    // one, the activity closes.
                    if (newIntentReceived) {
                        Log.Interpretation.i(TAG, "New intent received. Reload.")
                        load()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    private fun wakeupIfFromBuds(intent: Intent?) {
        // Returns only when the launch came from the recent apps screen and is not the buds
        // action. Every other launch wakes the device through PowerManager.
        if (UiUtils.isLaunchedFromRecentAppsScreen(intent) && intent?.action != "com.samsung.android.app.interpreter.action.MAIN_SCREEN_FROM_BUDS") {
            return
        }
        Log.Interpretation.i(TAG, "wakeupIfFromBuds()")
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.semWakeUp(SystemClock.uptimeMillis(), 2, "Interpreter wake up from buds")
    }


    private fun handleLangPackUnavailableError(exception: LangPackException) {
        val languageCodes = exception.languageCodes
        // Works on a copy, so retainAll does not change the view model's pending set. For example,
        // pending {en} and missing {en, ko} intersect to {en}, which cancels instead of
        // downloading.
        val languageCodesToDownload = viewModel.languageCodesToDownload.toMutableSet()
        languageCodesToDownload.retainAll(languageCodes)

        if (languageCodesToDownload.isNotEmpty()) {
            // A download was already requested for these languages and did not succeed: cancel instead of requesting again.
            Log.Interpretation.i(TAG, "downloadLangPack($languageCodes) not succeeded previously.")
            viewModel.onDownloadCanceled()
            return
        }

        // Otherwise every missing code is recorded as pending, and one download is requested with
        // the codes joined by commas, e.g. "en,ko".
        viewModel.languageCodesToDownload.addAll(languageCodes)
        GeneralLanguagePackSettingsUtils.startLanguagePackDownload(this, languageCodes.joinToString(","), getString(CommonR.string.interpreter_app_name))
    }

    private fun handleRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Passes the permission result to the handler, which also provides isProgressing for
        // onResume.
        androidPermissionHandler.handleRequestPermissionsResult(this, this, requestCode, permissions, grantResults)
    }

    companion object {
        private const val TAG = "InterpretationActivity"
        private const val INTENT_DATA_HOST_LAUNCH = "launch"
        private const val KEY_LANGUAGE_DIALOG_IS_HOST = "key_language_dialog_is_host"
        /**
         * Fragment tags for the host and guest language dialogs, shared by show() and
         * findFragmentByTag.
         */
        private const val HOST_TYPE = "host"
        private const val GUEST_TYPE = "guest"

        /** The language dialogs' cancel action (also NoArgRunnable's). */
        @JvmStatic
        fun onCancelClicked() {
            SaLog.sendEvent("Inter01", "Inter012")
        }

        /** setHeaderView's filter: keeps every child but the toolbar and the given view. */
        @JvmStatic
        fun isNotHeaderOrToolbar(view: View?, it: View): Boolean =
            it.id != R.id.toolbar && (view == null || it.id != view.id)
    }

    /**
     * Both ids are fixed when the activity instance is created; the guest id is always one above
     * the host id so the two never match. Both go to each resumed fragment.
     */
    private val hostId = System.currentTimeMillis()
    private var guestId = hostId + 1

    /** handleException's access-token request callback: any result but RESULT_OK ends the activity. */
    fun onAccessTokenRequestResult(result: ActivityResult) {
        // Any result other than RESULT_OK finishes the activity.
        if (result.resultCode == Activity.RESULT_OK) {
            Log.Translation.i(TAG, "accessTokenRequestAction result OK")
        } else {
            Log.Translation.e(TAG, "accessTokenRequestAction failed.")
            finish()
        }
    }

    /** The collapsing toolbar's offset listener (also ConversationAppBarFunction's). */
    fun onAppBarOffsetChanged(offsetLayout: AppBarLayout, verticalOffset: Int) {
        val headerContainer = mainView.findViewById<LinearLayout>(R.id.header_container)
        // The app bar's offset runs from 0 when expanded to minus the scroll range when collapsed,
        // so alpha goes from 1 to 0. For example, a range of 200 and an offset of -50 give 150 /
        // 200 = 0.75.
        headerContainer?.alpha = (offsetLayout.totalScrollRange + verticalOffset).toFloat() / offsetLayout.totalScrollRange
    }

    /** The permission check initializeOnCreate is given (also InterpretationActivitySupplier's). */
    fun checkAndroidPermissions(): Boolean =
        androidPermissionHandler.checkPermissions(this, this, layoutInflater,
            Runnable {
                load()
            })

    /** The drawer's menu actions (also InterpretationActivitySupplier's). */
    fun onConversationModeSelected() {
        // Clears the intent-supplied params first, so they do not override the chosen mode. The
        // new view tag then reaches setView through the collector started in onCreate.
        viewModel.updateExternalParams(IntentParams())
        viewModel.setInterpretationViewTag(InterpretationViewTag.CONVERSATION_MODE)
        SaLog.sendEvent("Inter20", "Inter201")
    }

    fun onListeningModeSelected() {
        viewModel.updateExternalParams(IntentParams())
        viewModel.setInterpretationViewTag(InterpretationViewTag.LISTENING_MODE)
        SaLog.sendEvent("Inter20", "Inter202")
    }

    fun onTipsSelected() {
        showTipsDialog(true, false)
        SaLog.sendEvent("Inter20", "Inter013")
    }

    fun onShowOnAppsToggled() {
        // Consumes the badge, then flips the stored option.
        Repository.preferences.consumeBadge("show_on_apps_screen")
        val showOnAppsScreen = !Repository.preferences.showOnAppsScreen()
        Repository.preferences.setShowOnAppsScreenOption(showOnAppsScreen)

        // The two components are always set to opposite states: showing on the apps screen enables
        // the launcher component and disables the searchable one, and hiding does the reverse.
        ComponentUtils.changeComponentStatus(
            this@InterpretationActivity,
            "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity",
            showOnAppsScreen
        )
        ComponentUtils.changeComponentStatus(
            this@InterpretationActivity,
            "com.samsung.android.app.interpreter.interpretation.view.InterpretationSearchableActivity",
            !showOnAppsScreen
        )

        val appName = getString(CommonR.string.interpreter_app_name)
        // Picks one of four toasts: added or removed, worded for the home screen in
        // home-screen-only mode and for the apps screen otherwise.
        val message = when {
            showOnAppsScreen && DeviceInfoUtils.isHomeScreenOnlyMode(this@InterpretationActivity) -> getString(R.string.ps_added_to_home_screen_toast_message, appName)
            showOnAppsScreen -> getString(R.string.ps_added_to_apps_screen_toast_message, appName)
            DeviceInfoUtils.isHomeScreenOnlyMode(this@InterpretationActivity) -> getString(R.string.ps_removed_from_home_screen_toast_message, appName)
            else -> getString(R.string.ps_removed_from_apps_screen, appName)
        }
        Toast.makeText(this@InterpretationActivity, message, Toast.LENGTH_SHORT).show()
        SaLog.sendEvent(
            "Inter20",
            "Inter203",
            mapOf("Icon" to if (showOnAppsScreen) "1" else "0")
        )
    }

    /** The buttons of the general error and no network dialogs (also InterpretationActivitySupplier's). */
    fun onErrorDialogRetry() {
        Log.Interpretation.i(TAG, "onPositiveButton clicked")
        load()
    }

    fun onErrorDialogClose() {
        Log.Interpretation.i(TAG, "onNegativeButton clicked")
        finish()
    }

    /** The language pack receiver's action (also InterpretationActivitySupplier's). */
    fun onLangPackInstalled() {
        // Lets the view model refresh its language state before the current mode fragment is told.
        viewModel.onLangPackUpdated()

        // Let the fragment of the current view tag react to the language pack change.
        supportFragmentManager.findFragmentByTag(viewModel.interpretationViewTag.value.name)?.let {
            (it as InterpretationBaseFragment).onLangPackUpdated()
        }
    }
}
