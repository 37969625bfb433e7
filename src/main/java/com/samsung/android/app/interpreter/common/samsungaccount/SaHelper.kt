/*
 * Wraps the on-device account provider for this app: it obtains, caches and refreshes access
 * tokens, reads the account's country, child-account and enterprise state through the provider's
 * content URI, and launches the sign-in, token and consent screens. Token requests go through
 * SaTokenTask, and each result is written into Repository's preferences by storeTokenInfo and
 * storeAccountStatusIfNeeded. Later reads such as accessToken, storedTokenInfo and
 * needsTokenUpdate depend on those stored values. clientId is recomputed on every read from the
 * enterprise restriction check, so each provider call and intent uses the id matching the current
 * account type. Activity launches follow one pattern: a launcher is registered up front with a
 * ConsumerWrapper, and each returned action sets the wrapper's consumer before launching, so the
 * result reaches the caller of that launch.
 */
package com.samsung.android.app.interpreter.common.samsungaccount

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.UserHandle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.R
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract.AccountStatus
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract.ChildAccountStatus
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract.Error
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract.SaException
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract.TokenInfo
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import com.samsung.android.knox.SemEnterpriseDeviceManager
import com.samsung.android.os.SemUserHandle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Date
import java.util.concurrent.TimeUnit

object SaHelper {

    private const val TAG = "SaHelper"

    /**
     * Key path into the enterprise restriction bundle that isB2bAccount reads: the outer bundle is
     * fetched under the last key, and the nested account bundle is looked up under the first.
     */
    private const val KEY_SAMSUNG_ACCOUNT = "key_enterprise_samsung_account"
    private const val KEY_ACCOUNT_TYPE = "accountType"
    private const val KEY_GALAXY_AI = "com.samsung.android.knox.galaxyai"

    /**
     * Keys of the Bundle returned by ContentResolver.call on the account provider; a code of 0
     * means success, and RESULT_MESSAGE then carries the value.
     */
    private const val RESULT_CODE = "result_code"
    private const val RESULT_MESSAGE = "result_message"

    /**
     * One hour in milliseconds; needsTokenUpdate treats a token as stale once it is within this
     * margin of expiry.
     */
    private val TOKEN_EXPIRATION_MARGIN = TimeUnit.HOURS.toMillis(1)

    /**
     * Authority used for every ContentResolver.call in this object; the method name passed with it
     * selects the query.
     */
    const val ACCOUNT_MANAGER_PROVIDER = "content://com.samsung.android.samsungaccount.accountmanagerprovider"

    // Emits the stored token while it is still valid, otherwise requests a new one
    val accessToken: Single<String>
        get() = Single.create { emitter: SingleEmitter<String> ->
            if (DeviceInfoUtils.isShopDemo(CommonContextHolder.getApplicationContext())) {
                Log.Common.i(TAG, "LDU Model. It should be working without SA")
                // A shop-demo device gets an empty token instead of an error, so callers proceed
                // without an account.
                emitter.onSuccess("")
                return@create
            }

            val storedAccessToken: String = getStoredAccessToken()
            // Single.create runs this block again for each subscriber, so the stored token and its
            // expiry are re-read on every subscription.
            if (needsTokenUpdate() || storedAccessToken.isEmpty()) {
                Log.Common.i(TAG, "getAccessToken - Update token (Empty stored token: ${storedAccessToken.isEmpty()})")
                // The stale token is handed to SaTokenTask; on NETWORK_ERROR, requestAccessToken
                // still succeeds, emitting the stored token.
                requestAccessToken(storedAccessToken, { tokenInfo ->
                    emitter.onSuccess(tokenInfo.accessToken)
                }, { e ->
                    emitter.onError(e)
                })
            } else {
                emitter.onSuccess(storedAccessToken)
            }
        }

    // Always requests a new token
    val newAccessToken: Single<String>
        get() = Single.create { emitter: SingleEmitter<String> ->
            if (DeviceInfoUtils.isShopDemo(CommonContextHolder.getApplicationContext())) {
                Log.Common.i(TAG, "LDU Model. It should be working without SA")
                emitter.onSuccess("")
                return@create
            }

            // Unlike accessToken, this skips the expiry check and always goes to SaTokenTask,
            // passing the current stored token as the expired one.
            requestAccessToken(getStoredAccessToken(), { tokenInfo ->
                emitter.onSuccess(tokenInfo.accessToken)
            }, { e ->
                emitter.onError(e)
            })
        }

    /**
     * Calls the provider, returning the country from RESULT_MESSAGE when the code is 0 and an
     * empty string otherwise; any thrown error also yields an empty string, and whatever is
     * returned, even empty, overwrites the stored country.
     */
    val accountCountry: String
        get() = runCatching {
            val cr: ContentResolver = CommonContextHolder.getApplicationContext().contentResolver
            val result: Bundle? = cr.call(
                Uri.parse(ACCOUNT_MANAGER_PROVIDER),
                "getSamsungAccountCountryCode",
                clientId,
                null
            )
            var resultMessage = ""
            result?.let {
                // A missing code defaults to 1, so a bundle without RESULT_CODE counts as a
                // failure.
                val resultCode = result.getInt(RESULT_CODE, 1)
                resultMessage = result.getString(RESULT_MESSAGE, "")
                Log.Common.i(TAG, "getSamsungAccountCountryCode resultCode: $resultCode / resultMessage: $resultMessage")
                if (resultCode != 0) {
                    if (resultCode == 1) {
                        if (resultMessage.contains("Samsung account does not exits.")) {
                            // Do nothing
                        }
                    }
                    // Every non-zero code clears the message, so a provider error text is never
                    // returned as a country.
                    resultMessage = ""
                }
            }
            resultMessage
        }.onFailure { t ->
            Log.Common.e(TAG, "error on getting account country ${t.message}")
        }.getOrDefault("").also { country ->
            Repository.encryptedPreferences.accountCountry = country
        }

    val storedAccountCountry: String
        get() = Repository.encryptedPreferences.accountCountry

    val storedUserId: String
        get() = Repository.encryptedPreferences.userId

    /**
     * Reads the status last written by childAccountStatus without calling the provider.
     */
    val storedChildAccountStatus: ChildAccountStatus
        get() = Repository.encryptedPreferences.childAccountStatus.also {
            Log.Common.i(TAG, "getStoredChildAccountStatus: $it")
        }

    /**
     * Example: code 0 with message "true" gives CHILD, and code 0 with any other message gives
     * NONCHILD. A non-zero code whose message names an unsupported method or feature gives
     * UNSUPPORTED, and anything else gives ERROR. Returned statuses other than the early exits are
     * persisted.
     */
    val childAccountStatus: ChildAccountStatus
        get() {
            Log.Common.i(TAG, "getChildAccountStatus()")
            var result: Bundle? = null
            try {
                val cr: ContentResolver = CommonContextHolder.getApplicationContext().contentResolver
                result = cr.call(
                    Uri.parse(ACCOUNT_MANAGER_PROVIDER),
                    "isChildAccount",
                    clientId,
                    null
                )
            } catch (e: Exception) {
                Log.Common.e(TAG, "isChildAccount failed: $e")
                // An IllegalArgumentException from the call maps to UNSUPPORTED; every other
                // exception, like a null bundle, maps to ERROR, and these early returns leave the
                // stored status untouched.
                return if (e is IllegalArgumentException) {
                    ChildAccountStatus.UNSUPPORTED
                } else {
                    ChildAccountStatus.ERROR
                }
            }

            if (result == null) {
                Log.Common.e(TAG, "isChildAccount returned null")
                return ChildAccountStatus.ERROR
            }

            val resultCode = result.getInt(RESULT_CODE, 1)
            val resultMessage = result.getString(RESULT_MESSAGE, "")
            Log.Common.i(TAG, "$RESULT_MESSAGE: $resultMessage")

            val status: ChildAccountStatus =
                if (resultCode == 0) {
                    if ("true" == resultMessage) ChildAccountStatus.CHILD else ChildAccountStatus.NONCHILD
                } else if (resultMessage.contains("It is not a supported method") ||
                    resultMessage.contains("It is not a supported feature")
                ) {
                    ChildAccountStatus.UNSUPPORTED
                } else {
                    ChildAccountStatus.ERROR
                }
            Log.Common.i(TAG, "getChildAccountStatus: $status")

            // Writes only on change, so repeated reads of the same status do not rewrite encrypted
            // preferences.
            if (status != Repository.encryptedPreferences.childAccountStatus) {
                Repository.encryptedPreferences.childAccountStatus = status
            }
            return status
        }

    /**
     * True only when the device manager exists, returns restrictions for the current user, and the
     * nested account bundle has account type "b2b". A missing manager, a thrown error, a missing
     * key or any other type gives false.
     */
    val isB2bAccount: Boolean
        get() {
            val um = SemEnterpriseDeviceManager.getInstance(
                CommonContextHolder.getApplicationContext()
            )
            return if (um != null) {
                runCatching {
                    um.getApplicationRestrictions(KEY_GALAXY_AI, SemUserHandle.semGetMyUserId())
                }.onFailure { e ->
                    Log.Interpretation.e(TAG, "getApplicationRestrictions failed : $e")
                }.getOrNull()?.let { bundle ->
                    if (bundle.containsKey(KEY_SAMSUNG_ACCOUNT)) {
                        val bundle = bundle.getBundle(KEY_SAMSUNG_ACCOUNT)
                        val type = bundle?.getString(KEY_ACCOUNT_TYPE)
                        Log.Interpretation.e(TAG, "isB2bAccount : $type")
                        "b2b" == type
                    } else {
                        false
                    }
                } ?: false
            } else {
                false
            }
        }

    /**
     * Assembles a TokenInfo purely from preferences; requestAccessToken returns it in place of a
     * fresh token when the request fails with NETWORK_ERROR.
     */
    internal val storedTokenInfo: TokenInfo
        get() = TokenInfo(
            Repository.encryptedPreferences.accessToken,
            Repository.encryptedPreferences.userId,
            Repository.preferences.apiServerUrl,
            Repository.preferences.tokenIssueTime,
            Repository.preferences.tokenExpiresIn,
            Repository.encryptedPreferences.accountCountry
        )

    /**
     * Evaluated on every read, so each use runs the enterprise restriction lookup again and can
     * switch ids if the account type changes.
     */
    val clientId: String
        get() {
            val resId = if (isB2bAccount) R.string.b2b_samsung_account_client_id else R.string.samsung_account_client_id
            return CommonContextHolder.getApplicationContext().getString(resId)
        }

    private fun getStoredAccessToken(): String = Repository.encryptedPreferences.accessToken

    private fun needsTokenUpdate(): Boolean {
        // Both stored values are treated as milliseconds, which is why storeTokenInfo multiplies
        // the expiry by 1000.
        val expiredAt = Repository.preferences.tokenIssueTime + Repository.preferences.tokenExpiresIn
        val now = System.currentTimeMillis()
        Log.Common.i(TAG, "Token expiration time: ${Date(expiredAt)}, current time: ${Date(now)}")
        // Example: a token issued at time T with 7200 s lifetime expires at T + 7,200,000 ms, so
        // an update is needed from T + 3,600,000 ms on; a token already past expiry gives a
        // negative difference and also needs one.
        return (expiredAt - now) <= TOKEN_EXPIRATION_MARGIN
    }

    /**
     * Registers the launcher immediately, so this must run while the activity is still
     * initializing; androidx rejects registration after the activity has started. The returned
     * function can be called repeatedly, each call replacing the consumer that receives the next
     * result.
     */
    fun getAccessTokenRequestAction(componentActivity: ComponentActivity): ((ActivityResult) -> Unit) -> Boolean {
        Log.Common.i(TAG, "getAccessTokenRequestAction.")
        val activityResultConsumerWrapper = ConsumerWrapper<ActivityResult>()
        val launcher = componentActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            deliverAccessTokenRequestResult(activityResultConsumerWrapper, result)
        }
        return { activityResultConsumer ->
            launchAccessTokenRequestAction(activityResultConsumerWrapper, launcher, activityResultConsumer)
        }
    }

    /**
     * The exception message must be the exact name of an Error constant, since Error.valueOf
     * throws for any other string; the listed errors are those needing a user-facing screen.
     */
    fun needsAccessTokenRequestActivityLaunch(exception: SaException): Boolean = when (Error.valueOf(exception.message!!)) {
        Error.LOGIN_REQUIRED,
        Error.CERTIFICATION_PROCESS_NEEDED,
        Error.SESSION_EXPIRED,
        Error.GRADUATION_OF_CHILD_ACCOUNT_REQUIRED -> true

        else -> false
    }

    /**
     * Returns true only when the provider answers with code 0 and a non-empty account id; a null
     * bundle, a non-zero code or any thrown error gives false.
     */
    fun hasAccount(): Boolean = runCatching {
        var hasAccount = false
        val cr: ContentResolver = CommonContextHolder.getApplicationContext().contentResolver
        val result = cr.call(Uri.parse(ACCOUNT_MANAGER_PROVIDER), "getSamsungAccountId", clientId, null)
        result?.let {
            val resultCode = it.getInt(RESULT_CODE, 1)
            val id = it.getString(RESULT_MESSAGE, "")
            Log.Common.i(TAG, "getSamsungAccountId resultCode: $resultCode / resultMessage: $id")
            if (resultCode == 0) {
                hasAccount = id.isNotEmpty()
            }
        }

        hasAccount
    }.onFailure { t ->
        Log.Common.e(TAG, "error on getting account ${t.message}")
    }.getOrDefault(false)

    /**
     * SaRequiredConsentTask receives the previously stored consent flag along with the token; only
     * onResult updates the flag, so an error leaves the stored value as it was.
     */
    fun checkRequiredConsent(token: String) {
        val context: Context = CommonContextHolder.getApplicationContext()
        SaRequiredConsentTask.instance.execute(
            context,
            token,
            Repository.preferences.needConsentAgreement(),
            object : SaRequiredConsentResultListener {
                override fun onResult(needConsent: Boolean) {
                    Log.Common.i(TAG, "SaRequiredConsentTask onResult: needConsentAgreement-$needConsent")
                    Repository.preferences.setNeedConsentAgreement(needConsent)
                    if (needConsent) {
                        // The consent screen is opened from the application context, relying on
                        // the NEW_TASK flag set in requestConsentAgreement.
                        requestConsentAgreement(context, token)
                    }
                }

                override fun onError(e: SaException) {
                    Log.Common.i(TAG, "SaRequiredConsentTask onError: $e")
                }
            }
        )
    }

    fun requestConsentAgreement(context: Context, token: String) {
        // Falls back to a live provider query when no country is stored; that query also stores
        // its result.
        val region = storedAccountCountry.takeIf { it.isNotEmpty() } ?: accountCountry
        val intent = Intent("com.samsung.android.samsungaccount.action.REQUEST_CONSENT_AGREEMENT").apply {
            setPackage("com.osp.app.signin")
            putExtra("client_id", clientId)
            putExtra("app_version", PackageUtils.getVersionName())
            putExtra("application_region", region)
            putExtra("access_token", token)
            // Required because callers may pass a non-activity context, from which startActivity
            // needs a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Both callbacks run from SaTokenTask's listener. On success, the token is stored and the
     * account status reset to OK before onSuccess fires, so the callback sees updated preferences.
     * On failure, the status is derived from the exception first.
     */
    private fun requestAccessToken(expiredToken: String, onSuccess: (TokenInfo) -> Unit, onError: (Exception) -> Unit) {
        SaTokenTask.instance.execute(CommonContextHolder.getApplicationContext(), expiredToken, object : SaTokenResultListener {
            override fun onResult(tokenInfo: TokenInfo) {
                Log.Common.i(TAG, "requestAccessToken onResult: accessToken(${with(Extensions) { tokenInfo.accessToken.maskString() }}, userId(${with(Extensions) { tokenInfo.userId.maskString() }}))")
                Log.Common.i(TAG, "requestAccessToken onResult: apiServerUrl(${tokenInfo.apiServerUrl}), issueTime(${tokenInfo.tokenIssueTime}), expiresIn(${tokenInfo.tokenExpiresIn})")
                storeTokenInfo(tokenInfo)
                storeAccountStatusIfNeeded()
                onSuccess.invoke(tokenInfo)
            }

            override fun onError(exception: SaException) {
                Log.Common.e(TAG, "requestAccessToken onError: ${exception.message} - ${exception.extraMessage}")
                storeAccountStatusIfNeeded(exception)
                // A network failure is reported as success with storedTokenInfo, which may hold an
                // expired or empty token; all other errors reach onError.
                if (Error.valueOf(exception.message!!) == Error.NETWORK_ERROR) {
                    Log.Common.w(TAG, "NETWORK_ERROR(${Error.NETWORK_ERROR.code}) is ignored. Use stored TokenInfo")
                    onSuccess.invoke(storedTokenInfo)
                } else {
                    onError.invoke(exception)
                }
            }
        })

        // Country policy is refreshed in the background after each token request
        Schedulers.io().scheduleDirect { updateCountryPolicy() }
    }

    /**
     * Runs on an IO thread and blocks on the HTTP call. The stored country policy is replaced only
     * by a successful, non-empty response body; failures are logged and keep the previous value.
     */
    private fun updateCountryPolicy() {
        val client = OkHttpClient()
        val request = Request.Builder().url("https://account.samsung.com/policy/v1/countries").build()
        runCatching {
            // use closes the response, and with it the body, after reading.
            client.newCall(request).execute().use { response ->
                response.body()?.let {
                    val body = it.string()
                    if (response.isSuccessful && body.isNotEmpty()) {
                        Repository.preferences.countryPolicy = body
                        Log.Common.i(TAG, "setCountryPolicy SUCCESS")
                    }
                }
            }
        }.onFailure { t: Throwable ->
            Log.Common.e(TAG, "failed to update country policy: ${t.message}")
        }
    }

    /**
     * Account id and country go to encrypted preferences, and server URL and timing go to plain
     * preferences.
     */
    internal fun storeTokenInfo(tokenInfo: TokenInfo) {
        Repository.encryptedPreferences.accessToken = tokenInfo.accessToken
        Repository.encryptedPreferences.userId = tokenInfo.userId
        Repository.encryptedPreferences.accountCountry = tokenInfo.accountCountry
        Repository.preferences.apiServerUrl = tokenInfo.apiServerUrl
        Repository.preferences.tokenIssueTime = tokenInfo.tokenIssueTime
        // Converts the expiry from seconds to milliseconds so needsTokenUpdate can add it to the
        // issue time, e.g. 3600 becomes 3,600,000.
        Repository.preferences.tokenExpiresIn = tokenInfo.tokenExpiresIn * 1000
    }

    /**
     * Maps the exception message to the AccountStatus constant of the same name. A null exception,
     * or a message that matches no constant's name, is stored as OK.
     */
    internal fun storeAccountStatusIfNeeded(exception: SaException? = null) {
        var status: AccountStatus? = null
        if (exception != null) {
            for (value in AccountStatus.values()) {
                if (value.name == exception.message) {
                    status = value
                    break
                }
            }
            if (status == null) {
                status = AccountStatus.OK
            }
        } else {
            status = AccountStatus.OK
        }

        // Writes only when the status actually changes.
        if (status != Repository.preferences.accountStatus) {
            Repository.preferences.accountStatus = status
        }
    }

    /**
     * The returned action reuses the one launcher and wrapper, so every call shares them and the
     * latest consumer receives the result.
     */
    private fun getSignInAction(activityResultLauncher: ActivityResultLauncher<Intent>, activityResultConsumerWrapper: ConsumerWrapper<Int>): ((Int) -> Unit) -> Boolean {
        Log.Common.d(TAG, "getSignInAction.")

        return { resultCodeConsumer ->
            launchSignInAction(activityResultConsumerWrapper, activityResultLauncher, resultCodeConsumer)
        }
    }

    /**
     * Only the result code is forwarded; the result Intent is dropped for sign-in.
     */
    private fun getActivityResultLauncher(activity: ComponentActivity, activityResultConsumerWrapper: ConsumerWrapper<Int>): ActivityResultLauncher<Intent> {
        return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activityResultConsumerWrapper.accept(result.resultCode)
        }
    }

    private fun getActivityResultLauncher(fragment: Fragment, activityResultConsumerWrapper: ConsumerWrapper<Int>): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activityResultConsumerWrapper.accept(result.resultCode)
        }
    }

    /**
     * The launcher is registered here, so this must be called during the activity's
     * initialization, before it starts.
     */
    fun getSignInAction(componentActivity: ComponentActivity): ((Int) -> Unit) -> Boolean {
        var activityResultConsumerWrapper = ConsumerWrapper<Int>()

        return getSignInAction(getActivityResultLauncher(componentActivity, activityResultConsumerWrapper), activityResultConsumerWrapper)
    }

    /**
     * Same as the activity overload but registered on the fragment, which has to happen early in
     * the fragment's lifecycle.
     */
    fun getSignInAction(fragment: Fragment): ((Int) -> Unit) -> Boolean {
        val consumerWrapper = ConsumerWrapper<Int>();
        return getSignInAction(getActivityResultLauncher(fragment, consumerWrapper), consumerWrapper)
    }

    /**
     * A launcher's callback is fixed when it is registered, so it forwards into this mutable slot
     * and each launch can set its own consumer. The consumer is never cleared, so a later result
     * goes to the last one set.
     */
    class ConsumerWrapper<T> {
        private var consumer: ((T) -> Unit)? = null

        fun accept(value: T) {
            // A result arriving before any consumer is set is logged and dropped.
            consumer?.invoke(value) ?: Log.Common.e(TAG, "ConsumerWrapper.accept: consumer is null")
        }

        fun getConsumer(): ((T) -> Unit)? {
            return consumer
        }

        fun setConsumer(consumer: ((T) -> Unit)?) {
            this.consumer = consumer
        }
    }

    /**
     * The action getAccessTokenRequestAction returns, named for SaContinuationHandler kind 0: the
     * wrapper and launcher are the ones registered there.
     */
    @JvmStatic
    fun launchAccessTokenRequestAction(
        activityResultConsumerWrapper: ConsumerWrapper<ActivityResult>,
        launcher: ActivityResultLauncher<Intent>,
        activityResultConsumer: (ActivityResult) -> Unit
    ): Boolean = try {
        // Set before launching so the result of this launch reaches this consumer; it stays set
        // even if the launch throws.
        activityResultConsumerWrapper.setConsumer(activityResultConsumer)
        val intent = Intent("com.solvalor.action.samsungaccount.REQUEST_ACCESSTOKEN").apply {
            putExtra("client_id", clientId)
        }
        Log.Common.i(TAG, "Launch REQUEST_ACCESS_TOKEN")
        // Any exception from building or launching, such as no activity handling the action, turns
        // into false rather than propagating.
        launcher.launch(intent)
        true
    } catch (e: Exception) {
        Log.Common.e(TAG, "Launch REQUEST_ACCESS_TOKEN failed: $e")
        false
    }

    /**
     * The action the private getSignInAction returns, named for SaContinuationHandler's other kind.
     */
    @JvmStatic
    fun launchSignInAction(
        activityResultConsumerWrapper: ConsumerWrapper<Int>,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        resultCodeConsumer: (Int) -> Unit
    ): Boolean = try {
        // As with the token request, the consumer is replaced before launch, and the launcher's
        // callback forwards only the result code to it.
        activityResultConsumerWrapper.setConsumer(resultCodeConsumer)
        val intent = Intent("com.solvalor.action.samsungaccount.SIGNIN_POPUP").apply {
            putExtra("client_id", clientId)
            putExtra("OSP_VER", "OSP_02")
            putExtra("MODE", "ADD_ACCOUNT")
        }
        Log.Common.i(TAG, "Launch SIGN_IN.")
        activityResultLauncher.launch(intent)
        true
    } catch (e: Exception) {
        Log.Common.e(TAG, "Launch SIGN_IN failed: $e")
        false
    }

    /**
     * The access-token launcher's result callback in getAccessTokenRequestAction, named for
     * ActivityResultConsumer kind 0.
     */
    @JvmStatic
    fun deliverAccessTokenRequestResult(activityResultConsumerWrapper: ConsumerWrapper<ActivityResult>, result: ActivityResult) {
        // An exception thrown by the caller's consumer is logged here instead of escaping the
        // activity result callback.
        runCatching {
            activityResultConsumerWrapper.accept(result)
        }.onFailure { throwable ->
            Log.Common.e(TAG, "activityResultConsumerWrapper.accept: $throwable")
        }
    }
}
