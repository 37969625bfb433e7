/*
 * One named string value, the entry type that BackupData lists.
 */
package com.samsung.android.app.interpreter.common.smartswitch.vo

data class BackupItem(var name: String, var value: String)
