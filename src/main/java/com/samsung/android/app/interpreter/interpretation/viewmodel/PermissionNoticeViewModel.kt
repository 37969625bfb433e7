/*
 * Backs the permission notice screen. It lists the required and optional permission groups, stores
 * whether the page is needed, and checks whether a child account must be blocked.
 * checkChildAccount refreshes the access token first and then runs the child check, in that order,
 * on the IO scheduler, and reports the result through its two callbacks. Its subscription is held
 * until the ViewModel is cleared.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import android.Manifest
import androidx.lifecycle.ViewModel
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper
import com.samsung.android.app.interpreter.common.utils.permission.AndroidPermissionGroup
import io.reactivex.rxjava3.core.Completable
import rx.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PermissionNoticeViewModel(
    private val preferences: PreferencesRepository = Repository.preferences
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * The token itself is only logged. A failure is logged and still passed on as an error, which
     * ends the concat before the child check runs.
     */
    private fun refreshSamsungAccountInfo(): Completable =
        SaHelper.newAccessToken
            .doOnSuccess { onAccessTokenRefreshed(it) }
            .doOnError { e -> handleAccountRefreshError(e) }
            .ignoreElement()

    /**
     * defer postpones the status lookups until subscription, so they run on the IO thread chosen
     * in checkChildAccount, not when this method is called.
     */
    private fun checkChildAccountStatus(): Completable = Completable.defer { createChildAccountStatusSource() }

    fun checkChildAccount(
        onComplete: () -> Unit,
        onError: (Exception?) -> Unit
    ) {
        compositeDisposable.add(
            Completable.concatArray(
                refreshSamsungAccountInfo(),
                checkChildAccountStatus()
            ).subscribeOn(Schedulers.io())
                .subscribe({
                    onComplete()
                }, {
                    // A Throwable that is not an Exception reaches onError as null.
                    onError(it as? Exception)
                })
        )
    }

    fun consumeShowOnAppsScreenBadge() {
        Repository.preferences.consumeBadge("show_on_apps_screen")
    }

    fun setNeedToShowPermissionPage(value: Boolean) {
        preferences.setInterpretationPermissionPageNeeded(value)
    }

    /**
     * The element type is nullable, so callers must handle a null group.
     */
    fun getRequiredPermission(): List<AndroidPermissionGroup.Group?> {
        return listOf(AndroidPermissionGroup.of(Manifest.permission.RECORD_AUDIO))
    }

    fun getOptionalPermission(): List<AndroidPermissionGroup.Group?> {
        return listOf(
            AndroidPermissionGroup.of(Manifest.permission.BLUETOOTH_CONNECT),
            AndroidPermissionGroup.of(Manifest.permission.POST_NOTIFICATIONS)
        )
    }

    override fun onCleared() {
        super.onCleared()
        // This ends any child check still running, so its callbacks are not invoked after the
        // ViewModel is gone.
        compositeDisposable.dispose()
    }

    companion object {
        private const val TAG = "PermissionNoticeViewModel"

        /** refreshSamsungAccountInfo's doOnSuccess and doOnError; FunctionDispatcher calls them too. */
        @JvmStatic
        fun onAccessTokenRefreshed(it: String) {
            Log.Interpretation.i(TAG, "succeeded to refresh access token from SA sdk")
        }

        @JvmStatic
        fun handleAccountRefreshError(e: Throwable) {
            Log.Interpretation.e(TAG, "failed")
            if (e is SaContract.SaException) {
                e.message?.let { SaContract.SaException(it, e.extraMessage) }
            }
        }

        /** The body of checkChildAccountStatus's defer; PreconditionCallable calls it too. */
        @JvmStatic
        fun createChildAccountStatusSource(): Completable {
            Log.Common.i(TAG, "checkChildAccountStatus() ${Thread.currentThread().name}")

            // The stored status is only trusted when it is already known to be non-child or unsupported
            val status = SaHelper.storedChildAccountStatus.let {
                if (it != SaContract.ChildAccountStatus.NONCHILD && it != SaContract.ChildAccountStatus.UNSUPPORTED) {
                    SaHelper.childAccountStatus
                } else {
                    it
                }
            }

            // If the stored country is empty, the live account country lookup is used instead.
            val country = SaHelper.storedAccountCountry.let {
                if (it.isEmpty()) SaHelper.accountCountry else it
            }

            // Only a CHILD status with a known country other than "KOR" is blocked. For example,
            // CHILD with "USA" gives an error, while CHILD with "KOR" or with an empty country
            // completes, and NONCHILD always completes.
            val needsToBlockChildUser =
                status == SaContract.ChildAccountStatus.CHILD && country.isNotEmpty() && country != "KOR"
            Log.Common.i(TAG, "needsToBlockChildUser($status, $country): $needsToBlockChildUser")

            return if (needsToBlockChildUser) {
                // checkChildAccount passes this to onError as an Exception carrying the message.
                Completable.error(Exception("CHILD_USER_BLOCK_NEEDED"))
            } else {
                Completable.complete()
            }
        }
    }
}
