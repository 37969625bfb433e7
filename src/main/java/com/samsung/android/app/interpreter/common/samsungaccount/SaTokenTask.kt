/*
 * Fetches an account access token from an external service over a bound binder connection and
 * hands it to every waiting listener. execute binds, onServiceConnected registers saCallback and
 * keeps the returned callback id, and requestToken sends the request as a raw binder transaction.
 * Answers arrive in onReceiveAccessToken, which retries network and internal errors, unless the 10
 * s timer fires first. Both paths end in sendResult, which dispatches to listeners on an RxJava io
 * thread and then unbinds and clears all state. Shared fields are guarded by the object's monitor,
 * and the timer and retries run on the main looper.
 */
package com.samsung.android.app.interpreter.common.samsungaccount

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import com.solvalor.sa.aidl.ISAService
import com.solvalor.sa.aidl.ISAServiceCallback
import com.solvalor.sa.aidl.ISAServiceProxy
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract.Error
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract.SaException
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract.TokenInfo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Used through the lazy instance, so concurrent callers share one bound session that lasts from
 * the first execute until sendResult unbinds.
 */
class SaTokenTask : ServiceConnection {
    private var context: Context? = null

    /**
     * Null or empty means no session is open, and execute uses this to choose between binding and
     * joining; only unbind sets it back to null.
     */
    private var tokenResultListeners: MutableList<SaTokenResultListener>? = null
    /**
     * Sent with the next request only, then emptied by requestToken, so retries ask without it.
     */
    private var expiredToken = ""

    internal var saService: ISAService? = null
    /**
     * Callback id returned when saCallback is registered; it is written into every token request
     * and passed to checkSupport at unbind.
     */
    private var callbackResult: String? = null

    internal var countDownTimer: CountDownTimer? = null
    /**
     * Bumped both when a request is sent and when an answer arrives, so a queued timer start can
     * tell whether its request was already answered.
     */
    private var pendingRequest = 0
    /**
     * Retries made so far in this session; reset whenever a result is sent.
     */
    private var retryCount = 0

    private val saCallback: ISAServiceCallback = object : ISAServiceCallback() {
        override fun onReceiveRequiredConsent(
            requestID: Int,
            isSuccess: Boolean,
            resultData: Bundle?
        ) {
        }

        override fun onReceiveClearConsentData(
            requestID: Int,
            isSuccess: Boolean,
            resultData: Bundle?
        ) {
        }

        override fun onReceiveDisclaimerAgreement(
            requestID: Int,
            isSuccess: Boolean,
            resultData: Bundle
        ) {
        }

        override fun onReceiveAccessToken(requestID: Int, isSuccess: Boolean, resultData: Bundle?) {
            Log.Common.i(TAG, "onReceiveAccessToken, isSuccess: $isSuccess, resultData: ${resultData?.getString("error_code")}")
            // Bumped first so a timer start still queued on the main looper sees a changed value
            // and is skipped.
            synchronized(this@SaTokenTask) { pendingRequest++ }
            countDownTimer?.cancel()
            synchronized(this@SaTokenTask) {
                // A late answer after unbind (timeout or earlier result) must not notify listeners
                // a second time.
                if (saService == null) {
                    // SaService is invalidated already
                    Log.Common.i(TAG, "SA Service is null. It was already unbind")
                    return
                }
            }
            // With a maximum of 2, the first two network or internal errors each schedule a retry
            // (count 0 to 1, then 1 to 2), and the third answer ends with -1000.
            if (resultData == null || retryCount == REQUEST_RETRY_MAX_COUNT) {
                sendResult(-1000, resultData)
                retryCount = 0
                return
            }

            if (isSuccess) {
                sendResult(Activity.RESULT_OK, resultData)
                retryCount = 0
            } else {
                val code = resultData.getString("error_code")
                if (Error.NETWORK_ERROR.code == code ||  Error.INTERNAL_ERROR.code == code) {
                    // Retried 500 ms later on the main looper, reusing the same binding and
                    // callback id.
                    Handler(Looper.getMainLooper()).postDelayed({ requestToken() }, REQUEST_RETRY_DELAY)
                    retryCount++
                } else {
                    // Any other error code is final and reaches listeners through getSaException.
                    sendResult(-1000, resultData)
                    retryCount = 0
                }
            }

        }

        override fun onReceiveAuthCode(requestID: Int, isSuccess: Boolean, resultData: Bundle) {
        }

        override fun onReceivePasswordConfirmation(
            requestID: Int,
            isSuccess: Boolean,
            resultData: Bundle
        ) {
        }

        override fun onReceiveSCloudAccessToken(
            requestID: Int,
            isSuccess: Boolean,
            resultData: Bundle
        ) {
        }

        override fun onReceiveRubinRequest(requestID: Int, isSuccess: Boolean, resultData: Bundle) {
        }

        override fun onReceiveRLControlFMM(requestID: Int, isSuccess: Boolean, resultData: Bundle) {
        }

        override fun onReceiveChecklistValidation(
            requestID: Int,
            isSuccess: Boolean,
            resultData: Bundle
        ) {
        }
    }

    @Synchronized
    fun execute(context: Context, expiredToken: String, listener: SaTokenResultListener) {
        // Only the first caller of a session binds; later callers join the listener list and get
        // the same result, with duplicates ignored.
        if (tokenResultListeners.isNullOrEmpty()) {
            Log.Common.i(TAG, "bindService.")
            this.context = context
            this.expiredToken = expiredToken
            tokenResultListeners = listOf(listener).toMutableList()
        } else {
            Log.Common.i(TAG, "Token is already requested.")
            tokenResultListeners?.run { if (!contains(listener)) add(listener) }
            return
        }

        val bindIntent = Intent("com.solvalor.action.samsungaccount.REQUEST_SERVICE")
        bindIntent.setClassName("com.osp.app.signin", "com.solvalor.sa.service.RequestService")
        // On bind failure no connection callback will come, so the error is sent here, which also
        // clears the session.
        if (!context.bindService(bindIntent, this, Context.BIND_AUTO_CREATE or 0x200)) {
            Log.Common.e(TAG, "bindService failed!")
            sendResult(-1000, null)
        }
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        Log.Common.i(TAG, "onServiceConnected.")
        synchronized(this) {
            // Use the local interface when the binder lives in this process, otherwise wrap it in a proxy
            val localInterface: IInterface? = service.queryLocalInterface("com.solvalor.sa.aidl.ISAService")
            saService = if (localInterface is ISAService) {
                localInterface
            } else {
                ISAServiceProxy().apply { remote = service }
            }

            saService?.run {
                try {
                    // Registers saCallback under the client id and this app's package name; the
                    // returned id ties later requests to this callback.
                    callbackResult = (this as ISAServiceProxy).sendRequest(SaHelper.clientId, context?.packageName, saCallback)
                } catch (e: RemoteException) {
                    Log.Common.e(TAG, "registerCallback failed: $e")
                }

                // A null id means registration failed or threw, so the session ends with -1000
                // instead of sending a request.
                callbackResult?.run {
                    requestToken()
                } ?: run {
                    Log.Common.i(TAG, "CallbackResult is null")
                    sendResult(-1000, null)
                }
            }
        }
    }

    fun requestToken() {
        Log.Common.i(TAG, "requestToken.")
        val requestData = Bundle()

        // Asks for these extra fields along with the token; sendOkResult reads them back by the
        // same keys.
        requestData.putStringArray("additional", arrayOf(
            "user_id", "api_server_url", "token_issue_time", "token_expires_in", "cc")
        )

        if (expiredToken.isNotEmpty()) {
            requestData.putString("expired_access_token", expiredToken)
            expiredToken = ""
        }

        try {
            // Held across the transaction so unbind cannot clear saService and callbackResult
            // mid-request.
            synchronized(this) {
                val service = saService
                if (service == null) {
                    Log.Common.e(TAG, "SAService is null.")
                    return
                }
                // The value the posted timer start later compares against pendingRequest.
                val request = ++pendingRequest
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // Access token request: request id, registered callback id, request bundle
                    data.writeInterfaceToken("com.solvalor.sa.aidl.ISAService")
                    data.writeInt(18)
                    data.writeString(callbackResult)
                    data.writeInt(1)
                    requestData.writeToParcel(data, 0)
                    (service as ISAServiceProxy).remote.transact(3, data, reply, 0)
                    // Rethrows a remote exception carried in the reply; it lands in the outer
                    // catch and ends the session with -1000.
                    reply.readException()
                    reply.readInt()
                } finally {
                    // Parcels go back to the pool even when transact or readException throws.
                    reply.recycle()
                    data.recycle()
                }
                // The timer is built on the main looper, and its interval equals TIMEOUT, so only
                // onFinish matters: 10 000 ms with no answer ends the request. It is not started
                // if an answer arrived before it ran.
                Handler(Looper.getMainLooper()).post {
                    synchronized(this@SaTokenTask) {
                        if (pendingRequest == request) startTimeoutTimer()
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here, including a failed cast or binder call, ends the session for all
            // listeners.
            Log.Common.e(TAG, "requestAccessToken failed: $e")
            sendResult(-1000, null)
        }
    }


    /**
     * Session state is left as it is here; it ends only through sendResult.
     */
    override fun onServiceDisconnected(name: ComponentName) {}

    private fun sendErrorResult(listeners: List<SaTokenResultListener>, data: Bundle?) =
        Schedulers.io().scheduleDirect(Runnable {
            listeners.forEach {
                try {
                    it.onError(getSaException(data))
                } catch (ex: Exception) {
                    Log.Common.e(TAG, "sendErrorResult failed: $ex")
                }
            }
        })

    private fun sendOkResult(listeners: List<SaTokenResultListener>, data: Bundle) =
        Schedulers.io().scheduleDirect(Runnable {
            listeners.forEach { listener ->
                try {
                    with(data) {
                        // Missing strings become empty, and missing longs read as 0 through
                        // Bundle.getLong's default.
                        listener.onResult(
                            TokenInfo(
                                getString("access_token") ?: "",
                            getString("user_id")?: "",
                            getString("api_server_url")?: "",
                            getLong("token_issue_time"),
                            getLong("token_expires_in"),
                            getString("cc")?: ""
                        ))
                    }
                } catch (ex: Exception) {
                    Log.Common.e(TAG, "sendOkResult failed: $ex")
                }
            }

        })

    @Synchronized
    internal fun sendResult(resultCode: Int, resultData: Bundle?) {
        Log.Common.i(TAG, "sendResult, $resultCode")
        // Copied because unbind sets tokenResultListeners to null before the io thread runs the
        // dispatch.
        val listeners = mutableListOf<SaTokenResultListener>().apply {
            tokenResultListeners?.let { listeners -> addAll(listeners) }
        }
        resultData.let {
            when {
                // RESULT_OK with a null bundle is still reported as an error.
                resultCode == Activity.RESULT_OK && it != null -> sendOkResult(listeners, it)
                else -> sendErrorResult(listeners, it)
            }
        }
        // Every result, success or error, closes the session, so the next execute binds afresh.
        unbind()
    }

    @Synchronized
    private fun unbind() {
        // Stops a running timeout so it cannot send a second result after this one.
        countDownTimer?.cancel()

        Log.Common.i(TAG, "unregisterCallback.")
        saService?.run {
            callbackResult?.let {
                try {
                    (this as ISAServiceProxy).checkSupport(it)
                } catch (e: RemoteException) {
                    Log.Common.e(TAG, "unregisterCallback failed: $e")
                }
            }
        }
        // With saService null, late callbacks and queued retries stop at their null checks.
        saService = null
        callbackResult = null
        retryCount = 0

        Log.Common.i(TAG, "unbindService.")
        context?.unbindService(this)
        context = null
        tokenResultListeners = null
    }
    
    /**
     * A null bundle gives UNKNOWN / Null Bundle, a missing or empty error_code gives UNKNOWN /
     * Empty errorCode, and otherwise the name comes from Error.fromCode.
     */
    private fun getSaException(bundle: Bundle?): SaException = bundle?.let {
        (it.getString("error_code", null) ?: "").let { tc ->
            Log.Common.i(TAG, "errorCode: $tc")
            if (tc.isEmpty()) return@let SaException("UNKNOWN", "Empty errorCode")
            val errorCode = Error.fromCode(tc)
            val errorMessage = bundle.run {
                // getInt gives 0 when the key is absent, so the fixed message is used only when
                // the state is exactly 3.
                if (getInt("network_detailed_state") == BACKGROUND_NETWORK_BLOCKED) {
                    "Background network is blocked"
                } else {
                    getString("error_message", null) ?: ""
                }
            }

            Log.Common.i(TAG, "errorMessage: $errorMessage")
            SaException(errorCode.name, errorMessage)
        }
    } ?: SaException("UNKNOWN", "Null Bundle")
    
    companion object {
        private const val TAG = "SaTokenTask"

        // One shared object holds the session state, which is what lets concurrent execute calls
        // merge into one request.
        val instance by lazy { SaTokenTask() }

        private val TIMEOUT = TimeUnit.SECONDS.toMillis(10)

        private const val REQUEST_RETRY_MAX_COUNT = 2
        // Equals 500 ms.
        internal val REQUEST_RETRY_DELAY = TimeUnit.MILLISECONDS.toMillis(500)
        private const val BACKGROUND_NETWORK_BLOCKED = 3
    }

    /** The request's timeout: the timer requestToken() posts to the main looper (10 000 ms, then -1000). */
    fun startTimeoutTimer() {
        countDownTimer = object : CountDownTimer(TIMEOUT, TIMEOUT) {
            override fun onFinish() {
                Log.Common.i(TAG, "CountDownTimer - onFinish")
                // The timeout goes through sendResult, so it also unbinds, and every waiting
                // listener gets the null-bundle error (UNKNOWN, Null Bundle).
                sendResult(-1000, null)
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }
}
