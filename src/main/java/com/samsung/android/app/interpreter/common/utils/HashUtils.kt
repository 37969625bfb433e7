/*
 * Turns a non-empty string into a 64-digit lowercase hex digest by hashing its UTF-8 bytes with
 * SHA-256 and then rehashing the digest six more times. Empty input, or a platform without
 * SHA-256, yields null.
 */
package com.samsung.android.app.interpreter.common.utils

import android.text.TextUtils

import com.samsung.android.app.interpreter.common.log.Log

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object HashUtils {
    private const val TAG = "HashUtils"

    fun getLongHash(source: String): String? {
        if (TextUtils.isEmpty(source)) {
            return null
        }

        // SHA-256 is applied this many times in a row
        val hashCount = 7
        val bigInt: BigInteger
        try {
            var md = MessageDigest.getInstance("SHA-256")
            var encryptData = md.digest(source.toByteArray(StandardCharsets.UTF_8))
            // Runs hashCount - 1 more rounds, since the first digest above is already one of the
            // seven.
            for (i in 0 until hashCount - 1) {
                md = MessageDigest.getInstance("SHA-256")
                encryptData = md.digest(encryptData)
            }
            // Signum 1 reads the 32 bytes as non-negative, so a leading high bit never yields a
            // minus sign.
            bigInt = BigInteger(1, encryptData)
        } catch (e: NoSuchAlgorithmException) {
            Log.Common.e(TAG, "Failed to encrypt, $e")
            return null
        }
        // %064x zero-pads to 64 hex digits, so a digest starting with zero bytes keeps its full
        // length, and Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%064x", bigInt)
    }
}
