/*
 * Provides the shared shell for settings screens. onCreate starts a Knox monitor, inflates the
 * data-bound layout, installs its toolbar as the action bar with an up arrow, and applies rounded
 * corners. Subclasses call super.onCreate first, then add content through setView and set the
 * title with setExtendedAppBarTitle. Both of these read binding, so they must run after this
 * onCreate.
 */
package com.samsung.android.app.interpreter.interpretation.view.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterSettingsBaseActivityBinding
import com.samsung.android.app.interpreter.interpretation.knoxrestriction.KnoxActivityTerminator
import com.samsung.android.app.interpreter.interpretation.view.foldable.SettingRoundedCornerUtil

open class InterpreterSettingsBaseActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "InterpreterSettingsBaseActivity"
    }

    /**
     * This is assigned in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutInterpreterSettingsBaseActivityBinding

    /**
     * Add fragment on translation_setting_base_content view
     *
     * @param fragment to be added
     */
    fun setView(fragment: Fragment) {
        // Nothing is checked here, so every call adds another fragment to the same container.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.translationSettingBaseContent.id, fragment, null)
        transaction.commit()
    }

    /**
     * Add fragment on translation_setting_base_content view
     *
     * @param fragment to be added
     * @param tag
     */
    fun setView(fragment: Fragment, tag: String) {
        // Returns early when the fragment manager already holds a fragment with this tag, for
        // example one restored after the activity was recreated. This keeps a second copy from
        // being stacked in the container.
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            Log.Common.i(TAG, "Fragment($tag) is already added")
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.translationSettingBaseContent.id, fragment, tag)
        transaction.commit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KnoxActivityTerminator(this, this).startMonitor()
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.layout_interpreter_settings_base_activity
        )
        // The support action bar is only available after this call, so the following line and
        // setExtendedAppBarTitle depend on this order.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        SettingRoundedCornerUtil.setRoundedCorner(this)
    }

    /**
     * Up navigation simply finishes this activity instead of starting a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * The same title goes to the window, the collapsing app bar and the action bar, so the
     * expanded and collapsed headers show the same text.
     */
    fun setExtendedAppBarTitle(title: String) {
        setTitle(title)
        binding.collapsingAppBar.title = title
        supportActionBar?.title = title
    }
}
