/*
 * Contract for the stored account values: access token, country, user ID and child-account status.
 */
package com.samsung.android.app.interpreter.common.repository

import com.samsung.android.app.interpreter.common.samsungaccount.SaContract

interface EncryptedPreferencesRepository {
	var accessToken: String
	var accountCountry: String
	var userId: String
	var childAccountStatus: SaContract.ChildAccountStatus
}
