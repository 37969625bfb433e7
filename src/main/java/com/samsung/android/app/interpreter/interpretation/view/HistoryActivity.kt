/*
 * Shows the interpretation history screen: it builds a HistoryViewModel from the mode extra in the
 * launching intent, puts a HistoryFragment into the content container, and reacts to the view
 * model's flows. Those flows keep the screen awake during playback, refresh the clear-all menu
 * item, and switch between the normal toolbar and a selection toolbar while delete mode is on.
 * createViewModel must run before the fragment, the back callback or any collector touches
 * historyViewModel, because that field is lateinit. Back leaves delete mode before it finishes the
 * screen, and pausing stops the shared TTS player unless the pause comes from a configuration
 * change.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.interpretation.AppResources
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterHistoryActivityBinding
import com.samsung.android.app.interpreter.interpretation.knoxrestriction.KnoxActivityTerminator
import com.samsung.android.app.interpreter.interpretation.view.base.BaseAppCompatActivity
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModelFactory
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HistoryActivity : BaseAppCompatActivity() {

    private lateinit var binding: LayoutInterpreterHistoryActivityBinding
    private lateinit var historyViewModel: HistoryViewModel
    /**
     * Holds the delete-mode collector started in onResume; it is cancelled and replaced on each
     * resume so that repeated resumes do not stack several collectors on the same flow.
     */
    private var deleteModeJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KnoxActivityTerminator(this, this).startMonitor()
        binding = DataBindingUtil.setContentView(this, AppResources.layout.layout_interpreter_history_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.selectToolbar.setAppBar(binding.appBar, binding.toolbar)
        setExtendedAppBarTitle(getString(AppResources.string.interpretation_history_title))

        // Must come before setView and the collectors below, since they all read historyViewModel.
        createViewModel(intent)
        setView(HistoryFragment())

        // Passing this activity as the lifecycle owner makes the callback active only while the
        // activity is at least started, and it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        binding.selectToolbar.setAllCheckboxListener { isChecked ->
            historyViewModel.checkAllItems(isChecked)
        }

        // Collects only while resumed, so the keep-screen-on flag is updated only while the screen
        // is in front.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // keep the screen on while an item is being played
                historyViewModel.ttsPlayData.collect {
                    Log.Interpretation.i(TAG, "keep screen on : ${it.index != -1}")
                    // An index of -1 means no item is playing; any other index, such as 3, means
                    // the item at that position is playing and the screen is kept on.
                    if (it.index != -1) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                historyViewModel.isHistoryEmpty.collect {
                    // The menu is rebuilt only in conversation mode (0), because
                    // onPrepareOptionsMenu hides clear-all in any other mode whether or not
                    // history is empty.
                    if (historyViewModel.historyModeState.value == 0) {
                        invalidateOptionsMenu()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(AppResources.menu.history_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the mode extra from the new intent the same way onCreate does.
        createViewModel(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            AppResources.id.notice ->
                run {
                    AlertDialog.Builder(this)
                        .setMessage(AppResources.string.interpretation_history_disclaimer_message)
                        .setPositiveButton(
                            AppResources.string.interpretation_first_guide_dialog_ok,
                            null
                        )
                        .show()
                    // The analytics event pair sent for the disclaimer depends on the current
                    // history mode.
                    if (historyViewModel.historyModeState.value == 0) {
                        SaLog.sendEvent("Inter07", "Inter074")
                    } else {
                        SaLog.sendEvent("Inter11", "Inter113")
                    }
                }
            AppResources.id.clear_all ->
                run {
                    historyViewModel.requestClearAll()
                    SaLog.sendEvent("Inter07", "Inter073")
                }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onPause() {
        super.onPause()
        Log.Interpretation.i(TAG, "onPause")
        // Volume keys drive the music stream only while resumed; on pause they go back to the
        // default stream.
        volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
        // Playback is stopped only when leaving for real, so a rotation does not cut off an item
        // that is playing.
        if (!isChangingConfigurations) {
            TtsPlayer.getInstance().stop()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clear-all is shown only when history has items and the mode is 0; in listening mode it
        // stays hidden even when items exist.
        menu?.findItem(AppResources.id.clear_all)?.isVisible =
            historyViewModel.isHistoryEmpty.value.not() && historyViewModel.historyModeState.value == 0
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        volumeControlStream = AudioManager.STREAM_MUSIC
        deleteModeJob?.cancel()
        deleteModeJob = lifecycleScope.launch {
            historyViewModel.deleteModeState.collect {
                if (it.isDeleteMode) {
                    binding.toolbar.visibility = View.INVISIBLE
                    binding.selectToolbar.visibility = View.VISIBLE
                    // With no items selected the title prompts the user to pick one; otherwise the
                    // count is formatted into the title, for example "2" with two items checked.
                    if (it.count == 0) {
                        setExtendedAppBarTitle(getString(AppResources.string.interpretation_history_select_item))
                        binding.selectToolbar.setTitle(getString(AppResources.string.interpretation_history_select_item))
                    } else {
                        setExtendedAppBarTitle(
                            getString(
                                AppResources.string.interpretation_history_selected,
                                it.count
                            )
                        )
                        binding.selectToolbar.setTitle(
                            getString(
                                AppResources.string.interpretation_history_selected,
                                it.count
                            )
                        )
                    }
                    // Keeps the select-all checkbox in step with whether every item is checked.
                    binding.selectToolbar.setAllCheckBox(it.isAllChecked)
                } else {
                    binding.toolbar.visibility = View.VISIBLE
                    binding.selectToolbar.visibility = View.INVISIBLE
                    setExtendedAppBarTitle(getString(AppResources.string.interpretation_history_title))
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // In delete mode, back only exits selection; the next back press finishes the
            // activity.
            if (historyViewModel.deleteModeState.value.isDeleteMode) {
                historyViewModel.changeDeleteMode(false)
            } else {
                finish()
            }
        }
    }

    // history mode: 0 = conversation, 1 = listening
    private fun createViewModel(intent: Intent?) {
        // A recognised mode extra is removed after it is read, so a later call with this same
        // intent falls to the default branch; a null intent or a missing or unknown value gives 0.
        val historyMode =
            when (intent?.getSerializableExtra(
                INTERPRETATION_MODE,
                CommonContract.InterpretationMode::class.java
            )) {
                CommonContract.InterpretationMode.CONVERSATION_MODE -> {
                    intent.removeExtra(INTERPRETATION_MODE)
                    0
                }
                CommonContract.InterpretationMode.LISTENING_MODE -> {
                    intent.removeExtra(INTERPRETATION_MODE)
                    1
                }
                else -> {
                    0
                }
            }
        // A null intent or a missing extra gives false.
        val isPlayingListeningTts : Boolean = intent?.getBooleanExtra(IS_LISTENING_MODE_RUNNING, false) ?:false
        // ViewModelProvider uses the factory only when no HistoryViewModel exists yet in this
        // activity's store; otherwise it returns the existing instance, and the new arguments are
        // not applied to it.
        historyViewModel = ViewModelProvider(
            this, HistoryViewModelFactory(historyMode, isPlayingListeningTts)
        ).get(HistoryViewModel::class.java)
    }

    /**
     * The same title goes to the collapsing app bar, the action bar and the activity title.
     */
    fun setExtendedAppBarTitle(title: String) {
        binding.collapsingAppBar.title = title
        supportActionBar?.title = title
        setTitle(title)
    }

    private fun setView(fragment: Fragment) {
        // Replaces whatever is in the content container, so calling this again swaps the shown
        // fragment instead of stacking fragments.
        supportFragmentManager.beginTransaction()
            .replace(binding.translationSettingBaseContent.id, fragment, null)
            .commit()
    }

    /**
     * Gives outside code that holds this activity access to the app bar in its layout.
     */
    fun getAppbar() : AppBarLayout {
        return binding.appBar
    }

    companion object {
        private const val TAG = "HistoryActivity"
        /**
         * Intent extra keys that callers set when starting this screen: the interpretation mode
         * and whether listening mode is running.
         */
        const val INTERPRETATION_MODE = "interpretation_mode"
        const val IS_LISTENING_MODE_RUNNING = "is_listening_mode_running"
    }
}
