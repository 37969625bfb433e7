package com.samsung.android.app.interpreter.interpretation.view

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.samsung.android.app.interpreter.common.R as ResourceIds
import com.samsung.android.app.interpreter.interpretation.R as AppResources
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterSettingPermissionsActivityBinding
import com.samsung.android.app.interpreter.interpretation.view.base.BaseAppCompatActivity
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpreterTheme

/**
 * Shows the microphone, nearby-devices and notification permission groups, split into required and
 * optional, in a Compose screen under a collapsing app bar.
 */
class PermissionsActivity: BaseAppCompatActivity() {
    private lateinit var binding: LayoutInterpreterSettingPermissionsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, AppResources.layout.layout_interpreter_setting_permissions_activity)
        binding = LayoutInterpreterSettingPermissionsActivityBinding.inflate(layoutInflater)
        binding.toolbar.setBackgroundColor(getColor(AppResources.color.interpret_permission_background))
        binding.collapsingAppBar.title = getString(AppResources.string.interpretation_settings_permissions_title)
        title = getString(AppResources.string.interpretation_settings_permissions_title)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(getString(AppResources.string.interpretation_settings_permissions_title))
            setDisplayHomeAsUpEnabled(true)
        }
        binding.composeView.setContent {
            InterpreterTheme {
                PermissionsScreen(getPermissions())
            }
        }
    }

    /**
     * List order is the display order within each category. Label and icon come from the platform
     * group; the description comes from this app's strings.
     */
    private fun getPermissions(): List<PermissionInfo> {
        val pm = packageManager
        val permissions = mutableListOf<PermissionInfo>()
        // getPermissionGroupInfo throws PackageManager.NameNotFoundException if the device does
        // not define this group, and nothing here catches it.
        pm.getPermissionGroupInfo("android.permission-group.MICROPHONE", 0).let {
            permissions.add(PermissionInfo(
                it.labelRes,
                ResourceIds.string.description_microphone_permission,
                it.icon,
                PermissionCategory.REQUIRED
            ))
        }
        pm.getPermissionGroupInfo("android.permission-group.NEARBY_DEVICES", 0).let {
            permissions.add(PermissionInfo(
                it.labelRes,
                ResourceIds.string.description_nearby_permission,
                it.icon,
                PermissionCategory.OPTIONAL))
        }
        pm.getPermissionGroupInfo("android.permission-group.NOTIFICATIONS", 0).let {
            permissions.add(PermissionInfo(
                it.labelRes,
                ResourceIds.string.description_notification_permission,
                it.icon,
                PermissionCategory.OPTIONAL))
        }

        return permissions
    }

    /**
     * Closes this activity when the toolbar's up button is pressed, then returns the result of
     * super.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
}
