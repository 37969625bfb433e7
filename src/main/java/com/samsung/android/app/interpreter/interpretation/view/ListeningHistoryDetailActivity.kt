package com.samsung.android.app.interpreter.interpretation.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.debug.DebugUtils
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.common.utils.Extensions.launchSafely
import com.samsung.android.view.semSetRoundedCornerColor
import com.samsung.android.view.semSetRoundedCorners
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationListeningDetailBinding
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetail
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class ListeningHistoryDetailActivity : AppCompatActivity() {
    private lateinit var listeningDetailViewModel: ListeningDetailViewModel
    /**
     * Weight 400 is applied with italic off. This typeface is applied only to the input text
     * spans.
     */
    private val sec400Typeface: Typeface = Typeface.create(Typeface.create("sec", Typeface.NORMAL), 400, false)

    lateinit var binding: LayoutInterpretationListeningDetailBinding

    /**
     * Initializes the activity's UI and starts observing the translation for the selected session.
     *
     * Inflates and sets the content view, configures the toolbar, loads the session identified by {@link SELECTED_SESSION_ID}
     * from the Intent (finishes the activity if no valid id is present), applies UI theming for rounded content and toolbar,
     * wires a "move to Samsung Notes" action if available, and asynchronously formats and displays input/translated texts
     * when the session data is collected.
     *
     * @param savedInstanceState The previously saved instance state or null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.Interpretation.i(TAG, "onCreate")

        binding = LayoutInterpretationListeningDetailBinding.inflate(layoutInflater)
        listeningDetailViewModel = ViewModelProvider(this)[ListeningDetailViewModel::class.java]

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }

        // A missing extra yields -1L, so -1L is the "no session" sentinel. Finishing and returning
        // here means nothing is loaded and no collectors start.
        val selectedSessionId = intent.getLongExtra(SELECTED_SESSION_ID, -1L)
        if (selectedSessionId == -1L) {
            finish()
            return
        }

        listeningDetailViewModel.loadListeningDetail(selectedSessionId)

        Log.Interpretation.i(TAG, "$selectedSessionId")

        // 15: all four corners rounded
        binding.content.apply {
            semSetRoundedCornerColor(15, getColor(R.color.interpretation_background_color))
            semSetRoundedCorners(15)
        }

        binding.toolbar.setBackgroundColor(getColor(R.color.interpretation_background_color))

        if (listeningDetailViewModel.isSamsungNoteVisible()) {
            binding.moreMenu.run {
                visibility = View.VISIBLE
                setOnClickListener { onMoreMenuClicked(this@ListeningHistoryDetailActivity, it) }
            }
        }

        // Two collectors run on the same flow, so the language labels update without waiting for
        // text formatting.
        lifecycleScope.launch {
            listeningDetailViewModel.listeningDetail.collect { listeningDetail ->
                binding.sourceLanguage.text = with(Extensions) { Locale.forLanguageTag(listeningDetail.inputLanguageCode).getDisplayLanguageWithRegion() }
                binding.targetLanguage.text = with(Extensions) { Locale.forLanguageTag(listeningDetail.translatedLanguageCode).getDisplayLanguageWithRegion() }
                binding.languageContainer.contentDescription =
                    getString(R.string.interpretation_accessibility_language_to, binding.sourceLanguage.text, binding.targetLanguage.text)
            }
        }

        lifecycleScope.launch {
            listeningDetailViewModel.listeningDetail.collect { listeningDetail ->
                if (listeningDetail.inputTexts.isEmpty()) {
                    return@collect
                }

                binding.progress.visibility = View.VISIBLE

                // The spanned text is built off the main thread. The view is updated only after
                // withContext returns on the collector's main-thread context.
                val finalText = withContext(Dispatchers.IO) {
                    val size = listeningDetail.inputTexts.size

                    Log.Interpretation.i(TAG, "listeningDetail size : $size")

                    SpannableStringBuilder().apply {
                        val inputTextColor = getColor(R.color.asr_text_color)

                        // Entry i of translatedTexts is paired with entry i of inputTexts, so
                        // translatedTexts must hold at least as many entries as inputTexts.
                        for (i in 0..<size) {
                            append(SpannableStringBuilder(listeningDetail.inputTexts[i]).apply {
                                // Color and typeface spans cover only the input text. The
                                // translated text keeps the TextView's default style.
                                setSpan(ForegroundColorSpan(inputTextColor), 0, listeningDetail.inputTexts[i].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                setSpan(TypefaceSpan(sec400Typeface), 0, listeningDetail.inputTexts[i].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            })
                            append('\n')
                            append(listeningDetail.translatedTexts[i])

                            // Pairs are separated by a blank line, with nothing after the last
                            // one. Two pairs give "in1\ntr1\n\nin2\ntr2".
                            if (i < size - 1) {
                                append('\n')
                                append('\n')
                            }
                        }

                        Log.Interpretation.i(TAG, "length $length")
                    }
                }

                finalText.let {
                    // This timing covers only setText on the main thread, not the formatting done
                    // earlier.
                    val start = System.currentTimeMillis()

                    binding.text.text = it

                    Log.Interpretation.i(TAG, "setText : "+(System.currentTimeMillis() - start))

                    if (DebugUtils.useDogFooding()) {
                        updateDrawable(listeningDetail)

                        // Each emission replaces the click listener. After sending, the callback
                        // refreshes the bubble background to show the upload state.
                        binding.bubbleContainer.setOnClickListener {
                            DebugUtils.sendDogFooding(this@ListeningHistoryDetailActivity, finalText.toString(), listeningDetail.inputLanguageCode, listeningDetail.translatedLanguageCode, listeningDetail.timestamp, CommonContract.InterpretationMode.LISTENING_MODE) {
                                updateDrawable(listeningDetail)
                            }
                        }
                    }
                }

                // The bubble is reset to wrap content once the text is set, so its height follows
                // the formatted text.
                binding.bubbleContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.progress.visibility = View.GONE
            }
        }
    }

    /**
     * Updates the content view's width ratio and horizontal margins for the current screen size.
     *
     * Sets the contentViewWidthRatio provided by UiUtils on the content view's layout params and,
     * when the ratio indicates full-width, applies a fixed pixel horizontal margin (10dp converted to pixels)
     * to the content view.
     */
    private fun updateContentMargin() {
        // The ratio is recomputed on every resume, so it follows the current screen size after
        // configuration changes.
        val width = UiUtils.getContentViewWidthRatio(resources.configuration.screenWidthDp, resources.configuration.screenHeightDp)

        binding.content.run {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintPercentWidth = width
            }.also { layoutParams = it }

            // Full width: add a small horizontal margin
            if (width == 1f) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // This converts 10dp to pixels and truncates the result. At density 2.75 the
                    // margin is 27px.
                    val margin = (10 * this@ListeningHistoryDetailActivity.resources.displayMetrics.density).toInt()
                    marginStart = margin
                    marginEnd = margin
                }.also {
                    layoutParams = it
                }
            }
        }
    }

    /**
     * Sends a page event for Interpretation and updates content margins for the current screen size.
     *
     * The page view is recorded under the key "Inter12".
     */
    override fun onResume() {
        super.onResume()

        SaLog.sendPage("Inter12")

        updateContentMargin()
    }

    /**
     * Navigate up (back) by finishing this activity.
     *
     * @return the result of the superclass handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        // The activity finishes before super runs, so navigating up always leaves this screen.
        finish()
        return super.onSupportNavigateUp()
    }

    private fun launchSamsungNotes(context: Context, content: String) {
        Intent(Intent.ACTION_SEND).apply {
            // The explicit component targets the notes composer directly. This action is wired
            // only when isSamsungNoteVisible is true.
            component = ComponentName("com.samsung.android.app.notes", "com.samsung.android.app.notes.nativecomposer.NativeComposerActionNewActivity")
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
        }.launchSafely(context)
    }

    fun updateDrawable(listeningDetail: ListeningDetail) {
        // This guard keeps the send callback from changing the background when dogfooding is off.
        if (!DebugUtils.useDogFooding()) {
            return
        }

        // The uploaded-bubble shape is chosen only when this session's timestamp appears in the
        // uploaded list.
        val drawable = if (DebugUtils.getDogfoodingUploadedList(this).contains(listeningDetail.timestamp)) {
            ContextCompat.getDrawable(this, R.drawable.shape_dogfooding_uploaded_history_bubble)
        } else {
            ContextCompat.getDrawable(this, R.drawable.shape_history_bubble)
        }

        binding.bubbleContainer.background = drawable
    }

    companion object {
        private const val TAG = "ListeningHistoryDetailActivity"

        const val SELECTED_SESSION_ID = "selected_session_id"

        /** The more menu's click: sends the latest loaded session to Samsung Notes, inputs then translations. */
        @JvmStatic
        fun onMoreMenuClicked(activity: ListeningHistoryDetailActivity, view: View) {
            // The detail is read when the menu is clicked, so the latest loaded session is sent
            // rather than the one present at setup. Notes receives all input lines followed by all
            // translated lines, not the interleaved pairs shown on screen.
            val listeningDetail = activity.listeningDetailViewModel.listeningDetail.value
            activity.launchSamsungNotes(activity, buildString {
                append(listeningDetail.inputTexts.joinToString("\n"))
                append("\n")
                append(listeningDetail.translatedTexts.joinToString("\n"))
            })
        }
    }
}
