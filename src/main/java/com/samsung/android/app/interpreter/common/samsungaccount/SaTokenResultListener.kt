package com.samsung.android.app.interpreter.common.samsungaccount

/**
 * [SaTokenResultListener] interface for receiving a token result
 */
interface SaTokenResultListener {
    /**
     * Completion listener
     *
     * @param tokenInfo received token info
     */
    fun onResult(tokenInfo: SaContract.TokenInfo)

    /**
     * Error listener
     *
     * @param e Exception result (Error code & Message)
     */
    fun onError(e: SaContract.SaException)
}
