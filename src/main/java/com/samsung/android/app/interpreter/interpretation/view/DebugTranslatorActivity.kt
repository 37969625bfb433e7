/*
 * A debug screen where the user picks a host and a guest language, types source text and
 * translates it into an editable result field. Two view models share the work:
 * InterpretationMainViewModel, built from the launching intent's extras, owns the chosen languages
 * and the recent and available language lists, and DebugTranslatorViewModel owns the source and
 * translated text and does the translation. onCreate seeds the source text from the intent and
 * sets the Compose content. It then loads language data whenever the precondition flag emits true
 * while the activity is resumed. Tapping a language label opens a selection dialog whose choice
 * goes back to the main view model, and Translate rebuilds the translator for the pair shown
 * before translating.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialog
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem
import com.samsung.android.app.interpreter.common.onboarding.IntelligenceServiceUtils
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.common.utils.GeneralLanguagePackSettingsUtils
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpreterTheme
import com.samsung.android.app.interpreter.interpretation.view.widget.sec400
import com.samsung.android.app.interpreter.interpretation.viewmodel.DebugTranslatorViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.IntentParams
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModelFactory
import java.util.Locale
import kotlinx.coroutines.launch

class DebugTranslatorActivity : FragmentActivity() {
    companion object {
        /**
         * Fragment tags passed to show() so the host and guest dialogs are added under different
         * tags.
         */
        private const val HOST_TYPE = "host"
        private const val GUEST_TYPE = "guest"
    }

    /**
     * Overwritten by each dialog show, so it refers only to the most recently opened dialog.
     */
    private var languageSelectionDialog: LanguageSelectionDialog? = null

    private val viewModel: DebugTranslatorViewModel by viewModels()
    /**
     * The factory lambda runs when the view model is first created for this activity, so the
     * intent extras are read at that point.
     */
    internal val mainViewModel: InterpretationMainViewModel by viewModels {
        val intentParams = getIntentParams(intent)
        InterpretationMainViewModelFactory(intentParams)
    }

    private fun getIntentParams(intent: Intent): IntentParams {
        // The mode is -1 when the extra is absent, and a missing language code becomes an empty
        // string.
        val interpretationMode = intent.getIntExtra("interpretation_mode", -1)

        val hostLanguageCode = intent.getStringExtra("host_language_code") ?: ""
        val guestLanguageCode = intent.getStringExtra("guest_language_code") ?: ""

        // If at least one code is present, both are passed even if one is empty: host "en-US" with
        // no guest extra gives IntentParams(mode, "en-US", ""). Otherwise only the mode is passed.
        return if (hostLanguageCode.isNotEmpty() || guestLanguageCode.isNotEmpty()) {
            IntentParams(interpretationMode, hostLanguageCode, guestLanguageCode)
        } else {
            IntentParams(interpretationMode)
        }
    }

    /**
     * Fills an empty label and returns the same item, changed in place rather than copied. A
     * non-empty label is kept. Otherwise a positive labelResId is resolved as a string resource.
     * Failing that, the label is built from the item's language code through the Extensions
     * display-name helper.
     */
    private fun handleLanguageItemEmptyLabel(item: LanguageSelectionDialogItem): LanguageSelectionDialogItem {
        var displayLabel = item.label

        if (displayLabel.isEmpty()) {
            displayLabel = if (item.labelResId > 0) {
                getString(item.labelResId)
            } else {
                with(Extensions) { Locale.forLanguageTag(item.languageCode).getDisplayLanguageWithRegion() }
            }
        }

        item.label = displayLabel

        return item
    }

    /**
     * Opens the language pack settings with the codes the main view model reports as supported for
     * interpretation.
     */
    private fun handleLanguageSelectionDialogMoreMenuSelected() {
        GeneralLanguagePackSettingsUtils.startLanguagePackSettingsForInterpretation(
            this,
            mainViewModel.getInterpretationSupportedLanguageCodes()
        )
    }

    /**
     * The dialog lists are a snapshot of the view model's current values at the moment the dialog
     * opens, so later list changes do not reach a dialog that is already open.
     */
    private fun showGuestLanguageSelectionDialog() {
        val builder = LanguageSelectionDialog.Builder()

        builder.titleResId = (R.string.other_persons_languge)
        builder.isHost = false
        builder.recentItems = (mainViewModel.recentGuestLanguages.value.map { item -> handleLanguageItemEmptyLabel(item) })
        builder.availableItems = (mainViewModel.availableGuestLanguages.value.map { item -> handleLanguageItemEmptyLabel(item) })

        // A guest pick is routed as the target language.
        builder.onItemClick = {
            onTargetLanguageSelected(it)
        }
        builder.onMoreClick = {
            handleLanguageSelectionDialogMoreMenuSelected()
        }

        languageSelectionDialog = builder.build().apply {
            show(supportFragmentManager, GUEST_TYPE)
        }
    }

    /**
     * Mirrors the guest dialog, but for the host side: a pick is routed as the source language.
     */
    private fun showHostLanguageSelectionDialog() {
        val builder = LanguageSelectionDialog.Builder()

        builder.titleResId = (R.string.my_language)
        builder.isHost = true
        builder.recentItems = (mainViewModel.recentHostLanguages.value.map { item -> handleLanguageItemEmptyLabel(item) })
        builder.availableItems = (mainViewModel.availableHostLanguages.value.map { item -> handleLanguageItemEmptyLabel(item) })
        builder.onItemClick = {
            onSourceLanguageSelected(it)
        }
        builder.onMoreClick = {
            handleLanguageSelectionDialogMoreMenuSelected()
        }

        languageSelectionDialog = builder.build().apply {
            show(supportFragmentManager, HOST_TYPE)
        }
    }

    @Composable
    fun DebugTranslatorScreen() {
        Column(modifier = Modifier.fillMaxSize()) {
            // Collected as Compose State, so the labels recompose whenever the main view model
            // changes either language.
            val hostLanguage = mainViewModel.hostLanguage.collectAsState()
            val guestLanguage = mainViewModel.guestLanguage.collectAsState()

            // IntrinsicSize.Max makes the row as tall as its tallest label, so both labels share
            // one height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .padding(top = 20.dp)
            ) {
                LanguageTextField(hostLanguage.value, true)
                LanguageTextField(guestLanguage.value, false)
            }

            Column(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxHeight()
            ) {
                // Held as State so the button's click reads the latest source text instead of the
                // value at composition time.
                val originalText = viewModel.originalText.collectAsState()

                // This is the member extension defined below, not the material TextField. true
                // gives the source field and false the translated field.
                TextField(true)
                Spacer(modifier = Modifier.height(15.dp).fillMaxWidth())

                TextField(false)
                Spacer(modifier = Modifier.height(20.dp).fillMaxWidth())

                Button(
                    onClick = {
                        onTranslateClicked(hostLanguage, guestLanguage, originalText)
                    },
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .width(IntrinsicSize.Max)
                        .align(Alignment.CenterHorizontally),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = Color.Black
                    )
                ) {
                    Text(text = "Translate")
                }
            }
        }
    }

    @Composable
    fun RowScope.LanguageTextField(language: String, isHost: Boolean) {
        // Both labels use weight 1f, so they split the row evenly. A tap opens the host or the
        // guest dialog depending on isHost.
        ClickableText(
            text = AnnotatedString(language),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(start = 10.dp, end = 10.dp)
                .background(Color.White, RoundedCornerShape(22))
                .padding(top = 5.dp, bottom = 5.dp),
            style = TextStyle(
                fontSize = 20.sp,
                fontFamily = sec400,
                textAlign = TextAlign.Center
            ),
            onClick = {
                if (isHost) {
                    showHostLanguageSelectionDialog()
                } else {
                    showGuestLanguageSelectionDialog()
                }
            }
        )
    }

    @Composable
    fun ColumnScope.TextField(isOriginal: Boolean) {
        val text = viewModel.getText(isOriginal).collectAsState()

        TextField(
            value = text.value,
            onValueChange = {
                if (isOriginal) onTextChanged(it) else viewModel.setTranslatedText(it)
            },
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeded before setContent, so the first composition already shows text passed in the
        // "text" extra. If the extra is missing, the view model keeps its own initial text.
        val text = intent.getStringExtra("text")
        if (text != null) {
            viewModel.setOriginalText(text)
        }

        setContent {
            InterpreterTheme {
                DebugTranslatorScreen()
            }
        }

        // repeatOnLifecycle cancels the collection when the activity leaves RESUMED and restarts
        // it on the next resume. Each emission of true calls loadData, with a callback that does
        // nothing.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    mainViewModel.isPreconditionChecked.collect {
                        if (it) {
                            mainViewModel.loadData { }
                        }
                    }
                }
            }
        }

        // Gives the main view model the intelligence-service guide action and the sign-in action
        // for this context, plus a lambda that always returns true, and then calls load().
        mainViewModel.initializeOnCreate(
            IntelligenceServiceUtils.getIntelligenceServiceGuideAction(this),
            SaHelper.getSignInAction(this)
        ) {
            true
        }
        mainViewModel.load()
    }

    /** The Translate button's click: re-creates the translator for the pair shown, then translates the source text. */
    fun onTranslateClicked(
        hostLanguage: androidx.compose.runtime.State<String>,
        guestLanguage: androidx.compose.runtime.State<String>,
        originalText: androidx.compose.runtime.State<String>,
    ) {
        // Re-create the translator for the current language pair before translating
        viewModel.setTranslatedText("")
        // The label strings are parsed with Locale.forLanguageTag, which drops ill-formed subtags
        // rather than throwing. A label that is not a language tag therefore yields a locale
        // missing those parts.
        viewModel.initTranslator(
            Locale.forLanguageTag(hostLanguage.value),
            Locale.forLanguageTag(guestLanguage.value)
        )

        // Translates the source text as it stands at the moment of the click.
        viewModel.translate(originalText.value)
    }

    /** The host (source) language dialog's item click. */
    fun onSourceLanguageSelected(item: LanguageSelectionDialogItem) {
        // Hands the picked item to the main view model, whose hostLanguage update recomposes the
        // host label.
        mainViewModel.onHostLanguageChangedByUser(item)
    }

    /** The guest (target) language dialog's item click. */
    fun onTargetLanguageSelected(item: LanguageSelectionDialogItem) {
        // Hands the picked item to the main view model, whose guestLanguage update recomposes the
        // guest label.
        mainViewModel.onGuestLanguageChangedByUser(item)
    }

    /** The source text field's edit. */
    fun onTextChanged(text: String) {
        // Stores each edit in the view model, which the source field and the Translate button both
        // read back from.
        viewModel.setOriginalText(text)
    }
}
