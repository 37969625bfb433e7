/*
 * Gathers the constants for talking to the account app: its package, its binding service and its
 * actions, the extra keys and fixed values that go with requests, and the keys read back from
 * results. Request and result codes serve activity-result flows. The nested enums and data classes
 * carry parsed error codes, account states, token data and failures to callers. Everything here is
 * a compile-time constant or plain data, so there is no shared state and no required call order.
 */
package com.samsung.android.app.interpreter.common.samsungaccount

object SaContract {

    const val PACKAGE_NAME = "com.osp.app.signin"
    const val BINDING_CLASS_NAME = "com.solvalor.sa.service.RequestService"
    const val WEB_SERVER = "account.samsung.com"

    object Action {
        const val SERVICE_BINDING = "com.solvalor.action.samsungaccount.REQUEST_SERVICE"
        const val SIGN_IN = "com.solvalor.action.samsungaccount.SIGNIN_POPUP"
        const val REQUEST_ACCESS_TOKEN = "com.solvalor.action.samsungaccount.REQUEST_ACCESSTOKEN"
        const val REQUEST_CONSENT_AGREEMENT = "com.samsung.android.samsungaccount.action.REQUEST_CONSENT_AGREEMENT"
    }

    object ExtraKey {
        const val CLIENT_ID = "client_id"
        const val MODE = "MODE"
        const val OSP_VER = "OSP_VER"

        const val USE_CACHE = "use_cache"
        const val ACCESS_TOKEN = "access_token"
        const val EXPIRED_ACCESS_TOKEN = "expired_access_token"
        const val APPLICATION_REGION = "application_region"
        const val ADDITIONAL = "additional"
        const val CONSENT_LIST = "consent_list"
        const val APP_VERSION = "app_version"
    }

    /**
     * These values pair by name with ExtraKey.OSP_VER and ExtraKey.MODE.
     */
    object ExtraValue {
        const val OSP_VER = "OSP_02"
        const val MODE = "ADD_ACCOUNT"
    }

    object AdditionalKey {
        const val API_SERVER_URL = "api_server_url"
        const val USER_ID = "user_id"
        const val TOKEN_ISSUE_TIME = "token_issue_time"
        const val TOKEN_EXPIRES_IN = "token_expires_in"
        const val CC = "cc"
    }

    object ResultKey {

        const val RESULT = "result"
        const val CODE = "code"
        const val ERROR_CODE = "error_code"

        const val ERROR_MESSAGE = "error_message"
    }

    /**
     * The values are distinct, so a single result callback can tell a token request (18) from a
     * consent request (19).
     */
    object RequestCode {
        const val ACCESS_TOKEN: Int = 18
        const val REQUIRED_CONSENT = 19
    }

    /**
     * OK and CANCELED equal Android's Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so they
     * compare directly with activity results, and ERROR lies outside both.
     */
    object ResultCode {
        const val ERROR = -1000
        const val OK = -1
        const val CANCELED = 0
    }

    enum class Error(val code: String) {
        UNKNOWN("UNKNOWN"),
        LOGIN_REQUIRED("SAC_0102"),
        UPDATE_REQUIRED("SAC_0203"),
        CERTIFICATION_PROCESS_NEEDED("SAC_0204"),
        SIGNATURE_NOT_REGISTER("SAC_0205"),
        DISCLAIMER_AGREEMENT_MUST_BE_COMPLETED_TO_USE_SAMSUNG_ACCOUNT("SAC_0206"),
        PASSWORD_INCORRECT("SAC_0207"),
        GRADUATION_OF_CHILD_ACCOUNT_REQUIRED("SAC_0208"),
        NETWORK_ERROR("SAC_0301"), // Samsung Account network error
        SA_ERROR_NETWORK_SSL("SAC_0302"), // Samsung Account network SSL error
        INTERNAL_ERROR("SAC_0401"), // Samsung Account internal error
        SESSION_EXPIRED("SAC_0402"),
        DUPLICATED_REQUEST("SAC_0501"), // Duplicated request
        DEVICEID_IS_NULL("SAC_0502"), // Device ID is null
        PASSWORD_LENGTH_INCORRECT("USR_1312");

        companion object {
            /**
             * Scans the entries in declaration order and returns the first exact, case-sensitive
             * match; an unlisted code such as "SAC_9999" falls back to UNKNOWN.
             */
            fun fromCode(code: String): Error {
                return entries.firstOrNull { it.code == code } ?: UNKNOWN
            }
        }
    }

    data class TokenInfo(
        val accessToken: String,
        val userId: String,
        val apiServerUrl: String,
        val tokenIssueTime: Long,
        val tokenExpiresIn: Long,
        val accountCountry: String
    )

    /**
     * Holds OK plus four states whose names match Error entries.
     */
    enum class AccountStatus {
        OK,
        LOGIN_REQUIRED,
        CERTIFICATION_PROCESS_NEEDED,
        SESSION_EXPIRED,
        GRADUATION_OF_CHILD_ACCOUNT_REQUIRED,
    }

    enum class ChildAccountStatus {
        NONCHILD,
        CHILD,
        UNSUPPORTED,
        ERROR,
    }

    /**
     * Only message reaches the Exception superclass, so extraMessage must be read from this field
     * directly.
     */
    class SaException(message: String, val extraMessage: String) : Exception(message)

}
