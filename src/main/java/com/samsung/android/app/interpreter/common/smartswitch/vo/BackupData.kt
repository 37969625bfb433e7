/*
 * Holds a list of name/value backup items as one backup payload.
 */
package com.samsung.android.app.interpreter.common.smartswitch.vo

data class BackupData(var items: List<BackupItem>)
