/*
 * Reads device facts for the rest of the app: country and network codes taken from the SIM, One UI
 * and SDK versions, sales code, form-factor feature flags, demo and launcher modes, and whether
 * the user is unlocked. Most methods are stateless reads of system properties, floating features
 * or settings. The one shared state is the cached lock flag behind isUserLocked, which
 * getDeviceProtectedStorageContext consults to choose between device-protected and normal storage.
 */
package com.samsung.android.app.interpreter.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SemSystemProperties;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.content.res.SemConfiguration;
import com.samsung.android.feature.SemFloatingFeature;

import java.util.Optional;

/**
 * Device information utility.
 */
@SuppressWarnings({"SameParameterValue", "unused"})
public class DeviceInfoUtils {

    private static final String TAG = "DeviceInfoUtils";

    // Boxes the inverse of UserManager.isUserUnlocked; isUserLocked calls it through a method
    // reference, and the Optional there skips it when no UserManager is available.
    public static Boolean isUserManagerLocked(UserManager um) {
        return isUserNotUnlocked(um);
    }

    // Returns the model string, which is the same on every device of that model, so it cannot tell
    // two units apart.
    public static String getDeviceId() {
        return Build.MODEL;
    }

    // While the user is still locked, credential-encrypted storage is unavailable, so the
    // device-protected context is returned; otherwise the given context is used as is.
    public static Context getDeviceProtectedStorageContext(Context context) {
        return isUserLocked(context) ? context.createDeviceProtectedStorageContext() : context;
    }

    /**
     * Extract MCC(Mobile country code) from SIM operator value which is a concatenation with
     * MCC + MNC
     *
     * @param context - need application context
     * @return Mobile Country Code, return empty string if failed to get value.
     */
    @NonNull
    public static String getMcc(Context context) {
        // The SIM operator is MCC followed by MNC, so "12345" gives MCC "123"; a null value or one
        // shorter than three characters yields an empty string.
        final String simOperator = getSimOperator(context);
        if (TextUtils.isEmpty(simOperator) || simOperator.length() < 3) {
            return "";
        }

        return simOperator.substring(0, 3);
    }

    /**
     * Extract MNC(Mobile network code) from SIM operator value which is a concatenation with
     * MCC + MNC
     *
     * @param context - need application context
     * @return Mobile Network Code, return empty string if failed to get value.
     */
    @NonNull
    public static String getMnc(Context context) {
        final String simOperator = getSimOperator(context);
        // Five characters are the least that hold a three-digit MCC plus a two-digit MNC;
        // everything after the first three characters is the MNC, so "12345" gives "45" and
        // "123456" gives "456".
        if (TextUtils.isEmpty(simOperator) || simOperator.length() < 5) {
            return "";
        }

        return simOperator.substring(3);
    }

    /**
     * @return One UI version. eg. if One UI is 6.1, then return 60100
     *
     * @apiNote It's different with Build.VERSION#RELEASE which contains Android version.
     */
    public static int getOneUiVersion() {
        // Defaults to 0 when the property is absent, which makes every version gate built on it
        // below report unsupported.
        return SemSystemProperties.getInt("ro.build.version.oneui", 0);
    }

    public static String getSalesCode() {
        // Falls back to the raw CSC property when the platform call gives null or empty; the
        // result may still be empty.
        String salesCode = SemSystemProperties.getSalesCode();
        if (TextUtils.isEmpty(salesCode)) {
            salesCode = SemSystemProperties.get("ro.csc.sales_code");
        }
        return salesCode;
    }

    public static String getSdkVer() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * @return The SDK version.
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    // Only a SIM in the READY state is read; a null context, a missing service or any other SIM
    // state logs and returns null, which getMcc and getMnc turn into an empty string.
    @Nullable
    private static String getSimOperator(Context context) {
        if (context == null) {
            return null;
        }

        String simOperator;
        final TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            simOperator = tm.getSimOperator();
        } else {
            Log.Common.i(TAG, "Failed to get sim info");
            simOperator = null;
        }
        return simOperator;
    }

    public static boolean isDualScreenSupported() {
        // True when the device has either a large cover screen or a fold-type hinge; a flip device
        // without a large cover screen gets false.
        return (isLargeCoverScreen() || isFoldableTypeFold());
    }

    public static boolean isFoldableTypeFlip() {
        return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FLIP");
    }

    public static boolean isFoldableTypeFold() {
        return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD");
    }

    public static boolean isGalaxyAiMenuSupported() {
        // Compares against the packed form, so 6.1.1 needs 60101 and 6.1 at 60100 is not enough.
        return getOneUiVersion() >= OneUiVersion.ONE_UI_6_1_1;
    }

    public static boolean isHomeScreenOnlyMode(Context context) {
        if (context == null) {
            return false;
        }

        try {
            final Uri launcherUri = Uri.parse("content://com.sec.android.app.launcher.settings");
            // Asks the launcher's settings provider for its home mode; a missing provider or any
            // failure from the call lands in the catch and reads as false.
            final Bundle bundle = context.getContentResolver().call(launcherUri, "get_home_mode", "home_mode", null);
            if (bundle == null) {
                return false;
            }

            return "home_only_mode".equals(bundle.getString("home_mode"));
        } catch (Exception e) {
            Log.Common.e(TAG, "Failed to get home mode, " + e.getMessage());
            return false;
        }
    }

    public static boolean isLargeCoverScreen() {
        return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_LARGE_COVER_SCREEN");
    }

    public static boolean isListeningModeSupported() {
        // The audio config value must equal exactly 1; any other value means unsupported.
        return SemFloatingFeature.getInstance().getInt("SEC_FLOATING_FEATURE_AUDIO_CONFIG_INTERPRETER") == 1;
    }

    public static boolean isNativeAiDisabled() {
        return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_COMMON_DISABLE_NATIVE_AI");
    }

    public static boolean isOnSubDisplay(Configuration newConfig) {
        // Display device type 5 is the sub display
        return isFoldableTypeFold() && SemConfiguration.getSemDisplayDeviceType(newConfig) == 5;
    }

    public static boolean isOngoingActivitySupported() {
        return getOneUiVersion() >= OneUiVersion.ONE_UI_7_0;
    }

    public static boolean isShopDemo(Context context) {
        // A missing setting counts as 0, which means not a demo; context must be non-null.
        return Settings.Secure.getInt(context.getContentResolver(), "shopdemo", 0) == 1;
    }

    public static boolean isTabletModel() {
        boolean isTablet = false;
        try {
            // Any exception while reading the characteristics property is logged and treated as a
            // non-tablet.
            isTablet = SemSystemProperties.get("ro.build.characteristics").contains("tablet");
        } catch (Exception e) {
            Log.Common.e(TAG, "Error on checking tablet model: " + e.getMessage());
        }

        return isTablet;
    }

    // Cached result for isUserLocked, where null means not yet queried; only accessed inside the
    // synchronized isUserLocked.
    private static Boolean sUserLocked = null;

    // An unlocked result stays cached for the life of the process. A locked result is cleared
    // right after it is returned, so each later call asks UserManager again until the user is
    // unlocked. A missing UserManager is treated as unlocked.
    public static synchronized boolean isUserLocked(Context context) {
        if (sUserLocked == null) {
            sUserLocked =
                    Optional.ofNullable((UserManager) context.getSystemService(Context.USER_SERVICE))
                            .map(DeviceInfoUtils::isUserManagerLocked)
                            .orElse(Boolean.FALSE);
        }

        if (sUserLocked) {
            sUserLocked = null;
            return true;
        }

        return false;
    }

    public static boolean isVisualEffectSupported() {
        return getOneUiVersion() >= OneUiVersion.ONE_UI_7_0;
    }

    public static boolean isVzwShopDemo(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "verizonwireless_store_demo_mode", 0) == 1;
    }

    // Constants
    /**
     * Constants representing the versions of OneUI.
     *
     */
    public static class OneUiVersion {
        /**
         * Packed as major*10000 + minor*100 + patch, matching getOneUiVersion: 6.1.1 is 60101 and
         * 7.0 is 70000.
         */
        public static final int ONE_UI_6_1_1 = 60101;
        public static final int ONE_UI_7_0 = 70000;
    }
    // End Of Constants

    private static Boolean isUserNotUnlocked(UserManager um) {
        return !um.isUserUnlocked();
    }
}
