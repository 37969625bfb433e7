/*
 * The two kinds a permission can be sorted into.
 */
package com.samsung.android.app.interpreter.interpretation.view

enum class PermissionCategory {
    REQUIRED,
    OPTIONAL
}
