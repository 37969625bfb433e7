/*
 * A callback pair reporting whether a consent agreement is needed, or the failure as an
 * SaException.
 */
package com.samsung.android.app.interpreter.common.samsungaccount

interface SaRequiredConsentResultListener {
    fun onResult(needConsentAgreement: Boolean)
    fun onError(e: SaContract.SaException)
}
