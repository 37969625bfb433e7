/*
 * Contract for two nullable strings; null lets the caller use its own default.
 */
package com.samsung.android.app.interpreter.common.flavor

interface ConstantsProvider {
    val samsungAccountPoliciesDomain: String?

    val stubUpdateCheckUrl: String?
}
