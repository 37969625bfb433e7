/*
 * Shows the license notice bundled in the app assets inside a WebView, hosted in Compose under a
 * toolbar used as the action bar. onCreate inflates the data-binding layout and gives the activity
 * and the toolbar the same title. It then fills the layout's ComposeView with a themed AndroidView
 * that wraps a single remembered WebView. Tapping up finishes the activity.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.interpreter.interpretation.AppResources
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterSettingTermDetailActivityBinding
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpreterTheme

class TermDetailActivity : AppCompatActivity() {
    companion object {
        /**
         * WebView resolves android_asset URLs against the files packaged in the app's assets
         * folder.
         */
        private const val LOCAL_OPEN_SOURCE_LICENSE_URL = "file:///android_asset/NOTICE"
    }

    /**
     * Assigned first thing in onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutInterpreterSettingTermDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(
                this,
                AppResources.layout.layout_interpreter_setting_term_detail_activity
            )

        title = getString(AppResources.string.interpretation_settings_about_open_source_licenses)
        // Copies the activity title onto the toolbar so both show the same text.
        binding.toolbar.title = title
        setSupportActionBar(binding.toolbar)

        // Shows the up arrow, whose tap is handled by onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set the content of the ComposeView
        val composeView = binding.composeView
        composeView.setContent {
            InterpreterTheme {
                // Remember a WebView instance
                val context = LocalContext.current
                // remember keeps one WebView across recompositions, so the page is not rebuilt or
                // reloaded each time. It is created again only when the composition itself is
                // recreated.
                val webView = remember { WebView(context).apply {
                    settings.javaScriptEnabled = true
                    // With a plain WebViewClient set, links open inside this WebView instead of
                    // being handed to another app.
                    webViewClient = WebViewClient()
                    // Matches the Compose background behind the view, so the rounded clip shows no
                    // second color at its corners.
                    setBackgroundColor(getColor(AppResources.color.interpret_permission_background))
                    isVerticalScrollBarEnabled = false
                    loadUrl(LOCAL_OPEN_SOURCE_LICENSE_URL)
                }}
                // The factory returns the remembered instance instead of building a new WebView.
                AndroidView(
                    factory = { webView },
                    modifier = Modifier
                        .clip(RoundedCornerShape(22.dp))
                        .background(colorResource(AppResources.color.interpret_permission_background))
                        .padding(horizontal = 24.dp)
                )
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes the screen, then returns whatever the superclass reports.
        finish()
        return super.onSupportNavigateUp()
    }
}
