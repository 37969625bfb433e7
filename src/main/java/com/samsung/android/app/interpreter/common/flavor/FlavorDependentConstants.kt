/*
 * Resolves two flavor-dependent strings. The provider is loaded by reflection once, when the
 * object is first initialized. Each getter falls back to a built-in default when there is no
 * provider or when the provider returns null. The getters consult the provider on every access and
 * log the value they return.
 */
package com.samsung.android.app.interpreter.common.flavor

import com.samsung.android.app.interpreter.common.log.Log

object FlavorDependentConstants {

    private const val TAG = "FlavorDependentConstants"
    private const val CONSTANTS_PROVIDER_IMPL_CLASS_NAME =
        "com.samsung.android.app.interpreter.app.flavor.ConstantsProviderImpl"

    private val constantsProvider: ConstantsProvider?

    init {
        // The implementation exists only in the china flavor; other flavors fall back to the defaults.
        constantsProvider = try {
            with(Class.forName(CONSTANTS_PROVIDER_IMPL_CLASS_NAME)) {
                // Needs a public no-argument constructor, and the class must implement
                // ConstantsProvider, or the cast throws.
                getConstructor().newInstance() as ConstantsProvider
            }
        } catch (e: Exception) {
            Log.Common.i(
                TAG,
                "$CONSTANTS_PROVIDER_IMPL_CLASS_NAME instantiation failed: $e. It's intended in non-china flavor."
            )
            null
        }
    }

    /**
     * A null from the provider is treated the same as having no provider.
     */
    val samsungAccountPoliciesDomain: String get() {
        val samsungAccountPoliciesDomain = constantsProvider?.samsungAccountPoliciesDomain
            ?: "policies.account.samsung.com"
        Log.Common.i(TAG, "getSamsungAccountPoliciesDomain: $samsungAccountPoliciesDomain")
        return samsungAccountPoliciesDomain
    }

    val stubUpdateCheckUrl: String get() {
        val stubUpdateCheckUrl = constantsProvider?.stubUpdateCheckUrl
            ?: "https://vas.samsungapps.com/stub/stubUpdateCheck.as"
        Log.Common.i(TAG, "getStubUpdateCheckUrl: $stubUpdateCheckUrl")
        return stubUpdateCheckUrl
    }
}
