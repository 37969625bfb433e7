/*
 * Asks the account service, over a bound binder connection, whether consent items remain for the
 * user, and reports the answer to one or more listeners. execute binds the service;
 * onServiceConnected registers saCallback and sends the request as a raw binder transaction;
 * onReceiveRequiredConsent then retries, succeeds or fails. sendResult copies the listeners,
 * dispatches on an RxJava io thread and calls unbind, which clears all shared state so the next
 * execute starts a new run. A 10-second CountDownTimer on the main looper ends a request that gets
 * no callback, and one lazily created object is exposed through instance.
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

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solvalor.sa.aidl.ISAService
import com.solvalor.sa.aidl.ISAServiceCallback
import com.solvalor.sa.aidl.ISAServiceProxy
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.PackageUtils

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * [SaRequiredConsentTask] class is used for request to required consent agreement.
 */
class SaRequiredConsentTask : ServiceConnection {

    /**
     * Access token of the current run, copied into every request bundle, including retries.
     */
    private var token = ""
    /**
     * Sent inverted as use_cache, so true forces a request that does not use the cache.
     */
    private var needConsentAgreement = false

    /**
     * Null between runs and non-empty while a run is in flight; execute uses this to attach later
     * callers to the pending request instead of binding again.
     */
    private var resultListeners: MutableList<SaRequiredConsentResultListener>? = null

    /**
     * Context that did the binding; supplies the package name and is used for unbindService, then
     * nulled by unbind.
     */
    private var context: Context? = null
    /**
     * Null means not bound or already unbound; the callback checks it to drop answers that arrive
     * after the run ended.
     */
    private var saService: ISAService? = null

    /**
     * Value returned by sendRequest at registration; written into every request parcel and passed
     * to checkSupport in unbind.
     */
    private var callbackResult: String? = null
    private var countDownTimer: CountDownTimer? = null
    // Retries made in the current run; every terminal result resets it to 0.
    private var retryCount = 0
    // Bumped per request and per callback so a queued timeout start for an answered request is skipped.
    private var timeoutGeneration = 0

    internal constructor()

    /**
     * Only onReceiveRequiredConsent acts; every other callback is an empty override.
     */
    private val saCallback: ISAServiceCallback = object : ISAServiceCallback() {
        override fun onReceiveRLControlFMM(requestID: Int, isSuccess: Boolean, resultData: Bundle) {}
        override fun onReceiveRubinRequest(requestID: Int, isSuccess: Boolean, resultData: Bundle) {}
        override fun onReceiveSCloudAccessToken(requestID: Int, isSuccess: Boolean, resultData: Bundle) {}
        override fun onReceiveAuthCode(requestID: Int, isSuccess: Boolean, resultData: Bundle) {}
        override fun onReceiveAccessToken(requestID: Int, isSuccess: Boolean, resultData: Bundle?) {}
        override fun onReceiveClearConsentData(requestID: Int, isSuccess: Boolean, resultData: Bundle?) {}
        override fun onReceiveDisclaimerAgreement(requestID: Int, isSuccess: Boolean, resultData: Bundle) {}
        override fun onReceivePasswordConfirmation(requestID: Int, isSuccess: Boolean, resultData: Bundle) {}
        override fun onReceiveChecklistValidation(requestID: Int, isSuccess: Boolean, resultData: Bundle) {}

        override fun onReceiveRequiredConsent(requestID: Int, isSuccess: Boolean, resultData: Bundle?) {
            Log.Common.i(TAG, "onReceiveRequiredConsent, isSuccess: ${isSuccess}, resultData: ${resultData?.getString("error_code")}")
            // Bumped before anything else so a timeout start still queued on the main looper for
            // this request sees a stale generation and is skipped.
            synchronized(this@SaRequiredConsentTask) { timeoutGeneration++ }
            countDownTimer?.cancel()

            synchronized(this@SaRequiredConsentTask) {
                // Guards against a callback arriving after a timeout or error already unbound the
                // task.
                if (saService == null) {
                    Log.Common.i(TAG, "SA Service is null. It was already unbind")
                    return
                }
            }

            // The retry limit is checked before success: failures raise retryCount 0 to 1 to 2, so
            // a third callback ends with -1000 whatever it reports, giving at most three requests
            // per run.
            if (resultData == null || retryCount == REQUEST_RETRY_MAX_COUNT) {
                sendResult(-1000, resultData)
                retryCount = 0
                return
            }

            if (isSuccess) {
                sendResult(Activity.RESULT_OK, resultData)
                retryCount = 0
            } else {
                val errorCode = resultData.getString("error_code")
                // Only network and internal errors are retried, 500 ms later on the main looper,
                // reusing the same binding and registration.
                if ((SaContract.Error.NETWORK_ERROR.code == errorCode || SaContract.Error.INTERNAL_ERROR.code == errorCode)) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { dispatchRequiredConsent(this@SaRequiredConsentTask) },
                        REQUEST_RETRY_DELAY
                    )
                    retryCount++
                } else {
                    // Any other error code ends the run at once.
                    sendResult(-1000, resultData)
                    retryCount = 0
                }
            }
        }
    }

    /**
     * Turns a result bundle into the exception listeners receive: null bundle or empty error_code
     * gives UNKNOWN, otherwise the name of the enum found for the code.
     */
    private fun getSaException(bundle: Bundle?): SaContract.SaException {
        if (bundle == null) {
            return SaContract.SaException("UNKNOWN", "Null Bundle")
        }

        val errorCode: String = bundle.getString("error_code", null) ?: ""
        val errorMessage: String
        Log.Common.i(TAG, "errorCode: $errorCode")
        if (errorCode.isEmpty()) {
            return SaContract.SaException("UNKNOWN", "Empty errorCode")
        }

        val error = SaContract.Error.fromCode(errorCode)
        // Bundle.getInt returns 0 for a missing key, so only an explicit value of 3 replaces the
        // service's message.
        errorMessage = if (bundle.getInt("network_detailed_state") == BACKGROUND_NETWORK_BLOCKED) {
            "Background network is blocked"
        } else {
            bundle.getString("error_message", null) ?: ""
        }

        Log.Common.i(TAG, "errorMessage: $errorMessage")
        return SaContract.SaException(error.name, errorMessage)
    }

    /**
     * Returns true on the first array element whose mandatory field is true; for example
     * [{"mandatory":false},{"mandatory":true}] gives true, while null, empty text or no such
     * element gives false.
     */
    private fun hasMandatoryConsent(jsonString: String?): Boolean {
        if (jsonString == null || jsonString.length == 0) {
            return false
        }

        val array = Gson().fromJson(jsonString, JsonArray::class.java)
        for (i in 0 until array.size()) {
            val obj: JsonObject = array.get(i).asJsonObject
            if (obj["mandatory"].asBoolean) {
                return true
            }
        }
        return false
    }

    /**
     * Single exit point for every outcome: callback, timeout, bind failure and request failure all
     * end here, and each call unbinds.
     */
    @Synchronized
    private fun sendResult(resultCode: Int, bundle: Bundle?) {
        Log.Common.i(TAG, "sendResult, $resultCode $bundle")
        val consentTask = this
        // Copied because unbind nulls resultListeners before the io-thread dispatch runs.
        val listeners = ArrayList<SaRequiredConsentResultListener>()
        resultListeners?.let {
            listeners.addAll(it)
        }
        // RESULT_OK with a null bundle still takes the error path.
        if (resultCode == Activity.RESULT_OK && bundle != null) {
            sendOkResult(listeners, bundle)
        } else {
            sendErrorResult(listeners, bundle)
        }
        consentTask.unbind()
    }

    private fun sendOkResult(listeners: List<SaRequiredConsentResultListener>, bundle: Bundle) {
        // The consent list is parsed on the calling thread; listeners receive only the boolean.
        val hasMandatoryConsent = hasMandatoryConsent(bundle.getString("consent_list"))
        Schedulers.io().scheduleDirect(Runnable { dispatchOkResult(listeners, hasMandatoryConsent) })
    }

    private fun sendErrorResult(listeners: List<SaRequiredConsentResultListener>, bundle: Bundle?) {
        val consentTask = this
        Schedulers.io().scheduleDirect(Runnable { dispatchErrorResult(listeners, consentTask, bundle) })
    }

    /**
     * Cancels the timer, deregisters with checkSupport when a registration exists, unbinds and
     * resets every field, so the task is ready for the next execute.
     */
    @Synchronized
    private fun unbind() {
        val consentTask = this
        countDownTimer?.cancel()

        Log.Common.i(TAG, "unregisterCallback.")
        try {
            val token = callbackResult
            val service = saService
            if (token != null && service != null) {
                (service as ISAServiceProxy).checkSupport(token)
            }
        } catch (e: RemoteException) {
            Log.Common.e(TAG, "unregisterCallback failed: $e")
        }
        // From here on the null check in the callback ignores late answers for this run.
        consentTask.saService = null
        consentTask.callbackResult = null
        consentTask.retryCount = 0

        Log.Common.i(TAG, "unbindService.")
        consentTask.context?.unbindService(consentTask)
        consentTask.context = null
        consentTask.resultListeners = null
    }

    /**
     * While a run is pending, new listeners are only added, skipping duplicates, and the arguments
     * of the later call are ignored.
     */
    @Synchronized
    fun execute(context: Context, accessToken: String, needConsentAgreement: Boolean, listener: SaRequiredConsentResultListener) {
        if (!resultListeners.isNullOrEmpty()) {
            Log.Common.i(TAG, "Token is already requested.")
            if (!resultListeners!!.contains(listener)) {
                resultListeners!!.add(listener)
            }
            return
        }

        Log.Common.i(TAG, "bindService.")
        this.context = context
        token = accessToken
        this.needConsentAgreement = needConsentAgreement
        resultListeners = mutableListOf(listener)

        val intent = Intent("com.solvalor.action.samsungaccount.REQUEST_SERVICE")
        intent.setClassName("com.osp.app.signin", "com.solvalor.sa.service.RequestService")
        // A failed bind still ends the run: listeners get the UNKNOWN "Null Bundle" error.
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE or 512)) {
            Log.Common.e(TAG, "bindService failed!")
            sendResult(-1000, null)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        Log.Common.i(TAG, "onServiceConnected.")
        synchronized(this) {
            val consentTask = this
            // A service in the same process returns its local object; otherwise the binder is
            // wrapped in a new ISAServiceProxy.
            val localInterface: IInterface? = service.queryLocalInterface("com.solvalor.sa.aidl.ISAService")
            val remoteService: ISAService = if (localInterface != null && localInterface is ISAService) {
                localInterface
            } else {
                ISAServiceProxy().apply { remote = service }
            }
            consentTask.saService = remoteService

            try {
                val clientId = SaHelper.clientId
                consentTask.callbackResult =
                    (remoteService as ISAServiceProxy).sendRequest(
                        clientId,
                        consentTask.context?.packageName,
                        consentTask.saCallback
                    )
            } catch (e: RemoteException) {
                Log.Common.e(TAG, "registerCallback failed: $e")
            }

            // The request is sent only after registration returned a value, because that value
            // goes into the request parcel.
            if (consentTask.callbackResult != null) {
                dispatchRequiredConsent(consentTask)
            } else {
                Log.Common.i(TAG, "CallbackResult is null")
                sendResult(-1000, null)
            }
        }
    }

    internal fun requestRequiredConsent() {
        Log.Common.i(TAG, "requestRequiredConsent.")

        // The stored country wins unless it is empty, in which case the current account country is
        // used.
        val storedAccountCountry = SaHelper.storedAccountCountry.takeIf { it.isNotEmpty() }
        val applicationRegion = storedAccountCountry ?: SaHelper.accountCountry

        val bundle = Bundle()
        bundle.putString("client_id", SaHelper.clientId)
        bundle.putString("app_version", PackageUtils.getVersionName())
        bundle.putString("application_region", applicationRegion)
        bundle.putString("access_token", token)
        bundle.putBoolean("use_cache", !needConsentAgreement)

        var generation = 0
        try {
            synchronized(this) {
                val service = saService
                if (service == null) {
                    Log.Common.e(TAG, "SAService is null.")
                    return
                }
                val registrationCode = callbackResult
                // Records which request this is, so the timeout posted below starts only if no
                // callback arrived in between.
                generation = ++timeoutGeneration
                val proxy = service as ISAServiceProxy
                // Required consent request (request id 19) sent straight to the service binder
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.solvalor.sa.aidl.ISAService")
                    data.writeInt(19)
                    data.writeString(registrationCode)
                    data.writeInt(1)
                    bundle.writeToParcel(data, 0)
                    // Parcel.readException rethrows an exception written by the remote side, so a
                    // failing service reaches the catch below and ends the run with -1000.
                    proxy.remote.transact(11, data, reply, 0)
                    reply.readException()
                    reply.readInt()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
            // CountDownTimer needs a Looper thread, so it is started on the main looper, and only
            // after the request was sent without error and before any callback for it.
            Handler(Looper.getMainLooper()).post {
                synchronized(this@SaRequiredConsentTask) {
                    // For example, the request takes generation 3; if its callback runs first,
                    // timeoutGeneration becomes 4 and no timer is started.
                    if (generation == timeoutGeneration) {
                        startTimeout(this@SaRequiredConsentTask)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while building or sending the request reports -1000 with a null
            // bundle, which also unbinds.
            Log.Common.e(TAG,"requestRequiredConsent failed: $e")
            sendResult(-1000, null)
        }
    }

    internal fun startTimeout() {
        val consentTask = this
        // Interval equals total length, so onTick does nothing useful and only onFinish matters,
        // 10 seconds after the request.
        countDownTimer = object : CountDownTimer(TIMEOUT, TIMEOUT) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                Log.Common.i(TAG, "CountDownTimer - onFinish")
                // The timeout ends the run like an error; a later callback then finds saService
                // null and is ignored.
                consentTask.sendResult(-1000, null)
            }
        }.apply { start() }
    }

    companion object {
        private const val TAG = "SaRequiredConsentTask"

        private const val BACKGROUND_NETWORK_BLOCKED = 3
        private const val REQUEST_RETRY_MAX_COUNT = 2

        /**
         * Delay between a retryable error and the next request.
         */
        internal val REQUEST_RETRY_DELAY = TimeUnit.MILLISECONDS.toMillis(500)
        private val TIMEOUT = TimeUnit.SECONDS.toMillis(10)

        private fun newInstance() = SaRequiredConsentTask()
        /**
         * Shared object; because unbind resets the state, the same instance serves repeated runs.
         */
        val instance by lazy { newInstance() }

        /**
         * Each listener is called in its own try, so one throwing listener does not stop the rest.
         */
        internal fun dispatchOkResult(listeners: List<SaRequiredConsentResultListener>, hasMandatoryConsent: Boolean) {
            listeners.forEach {
                try {
                    it.onResult(hasMandatoryConsent)
                } catch (e: Exception) {
                    Log.Common.e(TAG, "sendOkResult failed: $e")
                }
            }
        }

        @JvmStatic fun dispatchRequiredConsent(consentTask: SaRequiredConsentTask) {
            consentTask.requestRequiredConsent()
        }

        internal fun dispatchErrorResult(listeners: List<SaRequiredConsentResultListener>,
                                         consentTask: SaRequiredConsentTask, bundle: Bundle?) {
            listeners.forEach {
                try {
                    // The exception is rebuilt for each listener from the same bundle.
                    it.onError(consentTask.getSaException(bundle))
                } catch (e: Exception) {
                    Log.Common.e(TAG, "sendErrorResult failed: $e")
                }
            }
        }

        @JvmStatic fun startTimeout(consentTask: SaRequiredConsentTask) {
            consentTask.startTimeout()
        }
    }
}
