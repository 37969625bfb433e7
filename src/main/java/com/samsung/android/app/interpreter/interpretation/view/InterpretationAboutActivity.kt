/*
 * Shows the About screen: a toolbar plus a Compose AboutScreen driven by
 * InterpretationAboutViewModel, which reloads its data on each resume. On multi-pane displays it
 * swaps in a dedicated theme, card-colored backgrounds and rounded corners before the content view
 * is set. The screen's callbacks open the store listing or the open-source license page. The
 * options menu opens the system app-details page for this package.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.interpreter.common.utils.LaunchUtils
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationAboutBinding
import com.samsung.android.app.interpreter.interpretation.view.base.BaseAppCompatActivity
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpreterTheme
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationAboutViewModel
import com.samsung.android.view.semSetRoundedCornerColor
import com.samsung.android.view.semSetRoundedCorners
import util.DisplayUtils

class InterpretationAboutActivity : BaseAppCompatActivity() {
    private lateinit var aboutViewModel: InterpretationAboutViewModel
    private lateinit var binding: LayoutInterpretationAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated first because both the multi-pane styling and setContentView use
        // the binding's views.
        binding = LayoutInterpretationAboutBinding.inflate(layoutInflater)
        binding.toolbar.setBackgroundColor(
            getColor(R.color.interpret_permission_background)
        )
        // The theme is applied before setContentView.
        if (DisplayUtils.get(this).isMultiPane(this)) {
            setTheme(R.style.InterpretationSettingsAboutMultiPaneTheme)
            binding.root.background =
                ColorDrawable(
                    getColor(R.color.interpret_card_color)
                )
            // Replaces the toolbar color set just above, so the toolbar matches the card-colored
            // root.
            binding.toolbar.setBackgroundColor(
                getColor(R.color.interpret_card_color)
            )
            // 15 rounds all four corners
            binding.root.semSetRoundedCorners(15)
            // The same corner mask is given the multi-pane background color.
            binding.root.semSetRoundedCornerColor(
                15,
                getColor(
                    R.color.interpretation_about_multi_pane_background_color
                )
            )
        }

        setContentView(binding.root)

        aboutViewModel =
            ViewModelProvider(this)[InterpretationAboutViewModel::class.java]

        setSupportActionBar(binding.toolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // The action bar title is blanked, while the activity title below is still set to the
            // about string formatted with the app name.
            it.title = ""
        }

        title = getString(
            R.string.interpretation_settings_about_title,
            getString(com.samsung.android.app.interpreter.common.R.string.interpreter_app_name)
        )

        binding.composeView.setContent {
            InterpreterTheme {
                // The store and license actions are passed in as callbacks, so the screen itself
                // starts no activities.
                AboutScreen(aboutViewModel, { goToStore() }) {
                    onOpenSourceLicensesClicked()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.about_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Opens the system app details page, with the target given as a package URI for this
            // app.
            R.id.info -> {
                val packageDetailIntent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                packageDetailIntent.data =
                    Uri.fromParts("package", packageName, null)
                packageDetailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(packageDetailIntent)
            }
        }
        // The parent result is returned even after the intent is started, so the selection is not
        // reported as handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the data after the user returns from the store or
        // settings.
        aboutViewModel.loadData()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    fun goToStore() {
        val intent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse(SAMSUNGAPPS_INTENT_PREFIX + packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        LaunchUtils.startActivitySafe(this, intent)
    }

    fun onOpenSourceLicensesClicked() {
        // TermDetailActivity is started with no extras.
        val intent = Intent(this, TermDetailActivity::class.java)
        startActivity(intent)
    }

    companion object {
        private const val SAMSUNGAPPS_INTENT_PREFIX = "samsungapps://ProductDetail/"
    }
}
