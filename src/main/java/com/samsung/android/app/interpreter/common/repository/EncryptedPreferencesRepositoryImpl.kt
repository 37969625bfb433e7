/*
 * Implements the account store by reading and writing strings under one encrypted preference file
 * name through EncryptedPreferenceManager, with one key per property. Each getter turns a missing
 * value into a default: an empty string, or ERROR for the child status. Because of this, callers
 * get non-null values. Setters write straight through without any local caching.
 */
package com.samsung.android.app.interpreter.common.repository

import com.samsung.android.app.interpreter.common.repository.local.EncryptedPreferenceManager
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract

open class EncryptedPreferencesRepositoryImpl : EncryptedPreferencesRepository {

	private val preferenceManager = EncryptedPreferenceManager

	override var accessToken: String
		get() {
			// The elvis operator maps a null from the manager to an empty string, even though an
			// empty default is already passed.
			return preferenceManager.getString(
				PREF_NAME_ENCRYPTED_COMMON, KEY_SA_ACCESS_TOKEN, ""
			) ?: ""
		}
		set(accessToken) {
			preferenceManager.setString(
				PREF_NAME_ENCRYPTED_COMMON, KEY_SA_ACCESS_TOKEN, accessToken
			)
		}

	override var accountCountry: String
		get() {
			return preferenceManager.getString(
				PREF_NAME_ENCRYPTED_COMMON, KEY_SA_ACCOUNT_COUNTRY, ""
			) ?: ""
		}
		set(countryCode) {
			preferenceManager.setString(
				PREF_NAME_ENCRYPTED_COMMON, KEY_SA_ACCOUNT_COUNTRY, countryCode
			)
		}

	override var userId: String
		get() {
			return preferenceManager.getString(
				PREF_NAME_ENCRYPTED_COMMON, KEY_SA_USER_ID, ""
			) ?: ""
		}
		set(userId) {
			preferenceManager.setString(
				PREF_NAME_ENCRYPTED_COMMON, KEY_SA_USER_ID, userId
			)
		}

	override var childAccountStatus: SaContract.ChildAccountStatus
		get() {
			val statusString = preferenceManager.getString(
				PREF_NAME_ENCRYPTED_COMMON, KEY_SA_CHILD_ACCOUNT_STATUS, ""
			)
			// A missing or empty value means ERROR. Otherwise the stored enum name is parsed, and
			// valueOf throws IllegalArgumentException for text that matches no constant.
			return if (statusString.isNullOrEmpty()) {
				SaContract.ChildAccountStatus.ERROR
			} else {
				SaContract.ChildAccountStatus.valueOf(statusString)
			}
		}
		set(childAccountStatus) {
			// Stores the constant's name so that valueOf in the getter can restore it; for
			// example, ERROR is written as "ERROR" and read back as ERROR.
			preferenceManager.setString(
				PREF_NAME_ENCRYPTED_COMMON, KEY_SA_CHILD_ACCOUNT_STATUS, childAccountStatus.name
			)
		}

	companion object {
		/**
		 * All four keys below are stored under this single preference name.
		 */
		private const val PREF_NAME_ENCRYPTED_COMMON = "preferences_encrypted_common"

		private const val KEY_SA_ACCESS_TOKEN = "sa_access_token"
		private const val KEY_SA_ACCOUNT_COUNTRY = "sa_country_code"
		private const val KEY_SA_USER_ID = "sa_user_id"
		private const val KEY_SA_CHILD_ACCOUNT_STATUS = "sa_child_account_status"
	}
}
