/*
 * Checks preconditions, each as a deferred Completable that either completes or fails with an
 * Exception whose message names the blocking condition. invoke merges four checks with mergeArray,
 * and Completable.defer makes each check read preferences and account state at subscription rather
 * than when invoke builds the chain. The account refresh either waits for a new access token, or
 * starts a background fetch held in the shared CompositeDisposable and completes at once.
 * Companion functions hold check bodies as static entry points, so other callers can reuse the
 * same logic.
 */
package com.samsung.android.app.interpreter.interpretation.domain

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * compositeDisposable receives only the background token subscription, so disposing it cancels
 * that fetch.
 */
class CheckPreconditionsUseCase(
    private val compositeDisposable: CompositeDisposable,
    private val preferencesRepository: PreferencesRepository = Repository.preferences,
) {
    companion object {
        private const val TAG = "CheckPreconditionsUseCase"

        /** The body of checkChildAccountStatus's defer; PreconditionCallable calls it too. */
        @JvmStatic
        fun checkChildAccountBlock(): Completable {
            // A stored NONCHILD or UNSUPPORTED status is taken as final; any other stored value,
            // CHILD included, is read again from childAccountStatus.
            val childUserStatus = with(SaHelper) {
                val savedStatus = storedChildAccountStatus

                if (savedStatus == SaContract.ChildAccountStatus.NONCHILD ||
                    savedStatus == SaContract.ChildAccountStatus.UNSUPPORTED
                ) {
                    savedStatus
                } else {
                    childAccountStatus
                }
            }

            // An empty stored country falls back to accountCountry.
            val country = with(SaHelper) {
                storedAccountCountry.takeIf { it.isNotEmpty() }
                    ?: accountCountry
            }

            // Example: CHILD with country USA blocks; CHILD with KOR or with an empty country, or
            // NONCHILD anywhere, does not.
            val needsToBlockChildUser =
                childUserStatus == SaContract.ChildAccountStatus.CHILD &&
                    country.isNotEmpty() && country != "KOR"

            Log.Common.i(TAG, "needsToBlockChildUser($childUserStatus, $country): $needsToBlockChildUser")

            return if (needsToBlockChildUser) {
                // This message and the other two raised here equal names in Contract.Error.
                Completable.error(Exception("CHILD_USER_BLOCK_NEEDED"))
            } else {
                Completable.complete()
            }
        }

        /** The body of checkAndroidPermissions' defer; CallableDispatcher calls it too. */
        @JvmStatic
        fun checkAndroidPermissionResult(androidPermissionCheckAction: () -> Boolean): Completable {
            // The action runs when this function runs, which under checkAndroidPermissions is at
            // subscription; false fails the check.
            return if (androidPermissionCheckAction()) {
                Completable.complete()
            } else {
                Completable.error(Exception("ANDROID_PERMISSION_HANDLING_NEEDED"))
            }
        }

        /** The map of evaluateSamsungAccountRefresh's new token; FunctionDispatcher calls it too. */
        @JvmStatic
        fun onSamsungAccountTokenRefreshed(it: String) {
            // Returns Unit, so the map in evaluateSamsungAccountRefresh emits Unit and
            // ignoreElement keeps only completion or the token error.
            Log.Interpretation.i(TAG, "succeeded to refresh access token from SA sdk")
            SaHelper.checkRequiredConsent(it)
        }
    }

    operator fun invoke(androidPermissionCheckAction: () -> Boolean): Completable {
        // Sources are subscribed in this order, and the first error disposes the rest and becomes
        // the result, so an early synchronous error can stop later checks, such as the token
        // refresh, from being subscribed.
        return Completable.mergeArray(
            checkPermissionNoticePageConfirmed(),
            refreshSamsungAccountInfo(),
            checkChildAccountStatus(),
            checkAndroidPermissions(androidPermissionCheckAction)
        )
    }

    private fun checkPermissionNoticePageConfirmed(): Completable {
        return Completable.defer { evaluatePermissionNoticePage() }
    }

    /** The body of checkPermissionNoticePageConfirmed's defer; CallableDispatcher calls it too. */
    fun evaluatePermissionNoticePage(): Completable {
        val needsPermissionPage = preferencesRepository.needsInterpretationPermissionPage()
        Log.Interpretation.i(TAG, "checkAndroidPermissions - needsPermissionPage: $needsPermissionPage")

        // If either shop-demo check is true, this completes even when the page is still needed.
        return if (!DeviceInfoUtils.isShopDemo(CommonContextHolder.applicationContext) &&
            !DeviceInfoUtils.isVzwShopDemo(CommonContextHolder.applicationContext) &&
            needsPermissionPage
        ) {
            Completable.error(Exception("ANDROID_PERMISSION_PAGE_NEEDED"))
        } else {
            Completable.complete()
        }
    }

    private fun needsImmediateSamsungAccountInfoRefresh(): Boolean {
        val override = preferencesRepository.needsImmediateSamsungAccountRefresh()
        Log.Interpretation.i(TAG, "needsImmediateSamsungAccountInfoRefresh - preference value: $override")

        // The override is one-shot: it is cleared before returning true, so the next call falls
        // back to the account status.
        if (override) {
            preferencesRepository.setImmediateSamsungAccountRefreshNeeded(false)
            return true
        }

        // Any status other than OK forces a blocking refresh.
        return Repository.preferences.accountStatus.let { status ->
            Log.Interpretation.i(TAG, "needsAccountStatusRefresh, account status : $status")
            status != SaContract.AccountStatus.OK
        }
    }

    private fun refreshSamsungAccountInfo(): Completable {
        return Completable.defer { evaluateSamsungAccountRefresh() }
    }

    /** The body of refreshSamsungAccountInfo's defer; CallableDispatcher calls it too. */
    fun evaluateSamsungAccountRefresh(): Completable {
        // When a refresh is needed, this waits for newAccessToken and fails if it fails; otherwise
        // it completes at once and the refresh runs detached.
        return if (needsImmediateSamsungAccountInfoRefresh()) {
            SaHelper.newAccessToken
                .map { onSamsungAccountTokenRefreshed(it) }
                .ignoreElement()
        } else {
            // account 상태 관련 변경이 없는 일반적인 경우는
            // 블로킹 하지 않도록 비동기적으로 처리
            Log.Interpretation.i(TAG, "try to refresh access token from SA client to get user id and current samsung account status in background")
            refreshAccessTokenForUserIdAndAccountStatus()

            Completable.complete()
        }
    }

    /**
     * Deferral keeps the SaHelper reads from running when invoke builds the merge.
     */
    private fun checkChildAccountStatus(): Completable {
        return Completable.defer { checkChildAccountBlock() }
    }

    private fun checkAndroidPermissions(androidPermissionCheckAction: () -> Boolean): Completable {
        return Completable.defer { checkAndroidPermissionResult(androidPermissionCheckAction) }
    }

    /**
     * Runs on the io scheduler; its errors are only logged and never reach the merged Completable.
     */
    private fun refreshAccessTokenForUserIdAndAccountStatus() {
        compositeDisposable.add(
            SaHelper.accessToken
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { accessToken ->
                        Log.Interpretation.i(TAG, "refreshAccessTokenForUserIdAndAccountStatus, onSuccess")
                        // Same consent check as onSamsungAccountTokenRefreshed, without its log
                        // line.
                        SaHelper.checkRequiredConsent(accessToken)
                    },
                    { error ->
                        Log.Interpretation.i(TAG, "refreshAccessTokenForUserIdAndAccountStatus, onError, error : $error")
                    }
                )
        )
    }
}
