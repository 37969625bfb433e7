/*
 * Runs a runtime-permission flow for one Activity. checkSelfPermissions finds denied permissions
 * and shows a settings guide dialog when any of them looks permanently denied; otherwise it
 * requests the denied permissions expanded to their whole permission groups. The activity must
 * forward its result to this object's onRequestPermissionsResult, which records in shared
 * preferences that each returned permission has been asked for. That stored flag is cleared again
 * once a permission is found granted, and it lets a later check tell a never-asked permission from
 * one the user refused without a rationale.
 */
package com.samsung.android.app.interpreter.common.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.samsung.android.app.interpreter.common.ResourceIds;
import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils;
import com.samsung.android.app.interpreter.common.utils.LaunchUtils;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;


/**
 * Android permission runtime helper.
 *
 * <p>
 * It handles android permissions simply, and provide options see permissions settings and
 * grant them.
 * </p>
 *
 */
@SuppressWarnings("WeakerAccess")
public class AndroidPermissions {

	private static final String TAG = "AndroidPermissions";

	/**
	 * The Android permission helper builder, that optionally create the guide alert dialog.
	 *
	 */
	public static class GuideDialogBuilder {

		/**
		 * Hook for adjusting the AlertDialog after it is built and before guideToSettings sets its
		 * view and shows it.
		 */
		public interface OnCreateListener {

			void onCreate(@NonNull AlertDialog dialog);

		}

		public static void openPermissionSettings(Context context, DialogInterface dialog, int which) {
			launchSettings(context, dialog, which);
		}

		public static GuideDialogBuilder forEmptyGuide(@NonNull Context context) {

			// The settings button captures the application context rather than the given one;
			// launchPermissionSettings adds FLAG_ACTIVITY_NEW_TASK, so starting settings from it
			// works.
			final Context appContext = context.getApplicationContext();
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
			dialogBuilder.setPositiveButton(ResourceIds.string.android_permissions_guide_dialog_button_settings,
				(dialog, which) -> openPermissionSettings(appContext, dialog, which));

			// A null listener on the cancel button just dismisses the dialog.
			dialogBuilder.setNegativeButton(ResourceIds.string.android_permissions_guide_dialog_button_cancel, null);

			return of(dialogBuilder);
		}

		private static void launchSettings(Context context, DialogInterface dialog, int which) {
			launchPermissionSettings(context);
		}

		public static GuideDialogBuilder of(AlertDialog.Builder builder) {
			return new GuideDialogBuilder(builder);
		}

		private final AlertDialog.Builder mAlertDialogBuilder;

		@Nullable private OnCreateListener mOnCreateListener;

		private GuideDialogBuilder(AlertDialog.Builder builder) {
			mAlertDialogBuilder = builder;
		}

		/**
		 * Each call builds a new AlertDialog from the same builder, then lets the listener adjust
		 * it.
		 */
		public AlertDialog create() {
			final AlertDialog dialog = mAlertDialogBuilder.create();
			if (mOnCreateListener != null) {
				// Callback
				mOnCreateListener.onCreate(dialog);
			}

			return dialog;
		}

		public GuideDialogBuilder setOnCreateListener(@Nullable OnCreateListener onCreateListener) {
			this.mOnCreateListener = onCreateListener;
			return this;
		}

		public AlertDialog.Builder toAlertDialogBuilder() {
			return mAlertDialogBuilder;
		}

	}

	/**
	 * Permission settings shared preference manager, that intended to store some of values.
	 *
	 */
	public static class PreferenceManager {

		private static final String PREFERENCE_ANDROID_PERMISSION = "preference_android_permission";

		public static void clearRequested(Context context, String permission) {
			getSharedPreferences(context).edit().remove(permission).apply();
		}

		/**
		 * Uses device-protected storage while the user is locked, so the flags can be read before
		 * unlock; once unlocked, normal storage is used, and the two stores do not share values.
		 */
		private static SharedPreferences getSharedPreferences(Context context) {
			final Context deviceProtectedContext =
				DeviceInfoUtils.getDeviceProtectedStorageContext(context);

			return deviceProtectedContext.getSharedPreferences(PREFERENCE_ANDROID_PERMISSION,
				Context.MODE_PRIVATE);
		}

		public static boolean isRequested(Context context, String permission) {
			return getSharedPreferences(context).getBoolean(permission, false);
		}

		public static void setRequested(Context context, String permission) {
			// Keyed by permission name; true means the permission has been requested at least once
			// since it was last seen granted.
			getSharedPreferences(context).edit().putBoolean(permission, true).apply();
		}
	}

	/**
	 * Calculate permission results, returns denied permission list
	 *
	 * @param context - context to valid permissions
	 * @param permissions - list of permissions to validate
	 * @return a list of denied permission
	 */
	@NonNull
	public static List<String> getDeniedPermissions(Context context, List<String> permissions) {

		List<String> deniedPermissions = new ArrayList<>();
		for (String permission: permissions) {

			// A null entry aborts the whole check with an exception rather than being skipped.
			if (permission == null) {
				throw new NullPointerException("permission must be non-null");
			}

			final boolean denied =
				context.checkPermission(permission, Process.myPid(), Process.myUid()) !=
					PackageManager.PERMISSION_GRANTED;

			if (denied) {
				deniedPermissions.add(permission);
			} else {
				// A granted permission drops its requested flag, so if it is revoked later it is
				// treated as never asked and gets a normal request before any settings guide.
				if (PreferenceManager.isRequested(context, permission)) {
					PreferenceManager.clearRequested(context, permission);
				}
			}
		}
		Log.Common.d(TAG, "Denied permissions: " + deniedPermissions);
		return deniedPermissions;
	}

	/**
	 * Calculate permission result, check is any of permission is permanently denied.
	 *
	 * @param activity - an activity to valid permissions
	 * @param deniedPermissions - a list of "denied" permissions to validate
	 * @return list of permission which permissions are permanently denied
	 */
	private static List<String> getPermanentlyDeniedPermissions(Activity activity, List<String> deniedPermissions) {
		List<String> permanentlyDeniedPermissions = new ArrayList<>();
		for (String permanentlyDeniedPermission: deniedPermissions) {
			boolean shouldShowRationale =
				ActivityCompat.shouldShowRequestPermissionRationale(activity, permanentlyDeniedPermission);
			boolean askingPermissionBefore =
				PreferenceManager.isRequested(activity, permanentlyDeniedPermission);

			Log.Common.i(TAG,"[%s] shouldShowRationale: %b, requested: %b",
				permanentlyDeniedPermission, shouldShowRationale, askingPermissionBefore);

			// No rationale and no prior request means the permission was never asked. No rationale
			// after a request means the system will no longer prompt, so only that combination
			// counts as permanent. For example, a permission refused with "don't ask again" has
			// rationale false and requested true, so it is added.
			if (!shouldShowRationale && askingPermissionBefore) {
				permanentlyDeniedPermissions.add(permanentlyDeniedPermission);
			}
		}
		Log.Common.d(TAG, "Permanently denied permissions: " + permanentlyDeniedPermissions);
		return permanentlyDeniedPermissions;
	}

	/**
	 * Launch the app's details page in the settings app.
	 */
	public static void launchPermissionSettings(Context context) {

		final Bundle extras = new Bundle();

		extras.putString(
			":settings:fragment_args_key",
			"permission_settings");

		final Uri uri = Uri.fromParts("package", context.getPackageName(), null);
		final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
		// NEW_TASK lets this run from a non-Activity context such as the application context used
		// by forEmptyGuide; CLEAR_TOP clears activities above an existing instance of the details
		// screen in its task.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(
			":settings:show_fragment_args",
			extras);

		// A missing settings screen is logged inside startActivitySafe, and its false result is
		// ignored here.
		LaunchUtils.startActivitySafe(context, intent);
	}

	/**
	 * GUIDED means the settings-guide path was taken; UNHANDLED means the result belonged to
	 * another request code.
	 */
	public enum Result {
		GRANTED, DENIED, GUIDED,  UNHANDLED
	}

	/**
	 * Held weakly so this helper does not keep a finished activity alive; both entry points return
	 * DENIED once the activity has been collected.
	 */
	private final WeakReference<Activity> mActivity;

	private final List<String> mPermissions;

	private final int mRequestCode;

	/**
	 * The dialog last built by guideToSettings, read inside its show listener.
	 */
	@Nullable private AlertDialog mCurrentDialog;

	@Nullable
	private final GuideDialogBuilder mGuideDialogBuilder;

	public AndroidPermissions(Activity activity, List<String> permissions, int requestCode,
		@Nullable GuideDialogBuilder guideDialogBuilder) {
		mActivity = new WeakReference<>(activity);
		mPermissions = permissions;
		mRequestCode = requestCode;
		mGuideDialogBuilder = guideDialogBuilder;
	}

	private void guideToSettings(Activity activity, View targetView) {
		// Without a guide builder nothing is shown, yet checkSelfPermissions still returns GUIDED.
		if (mGuideDialogBuilder != null) {
			mCurrentDialog = mGuideDialogBuilder.create();
			if (targetView != null) {
				// Set the custom view of the dialog's controller without view spacing
				mCurrentDialog.setView(targetView);
			}

			// Dialog buttons exist only once the dialog is shown, so their content descriptions
			// are set from the show listener.
			mCurrentDialog.setOnShowListener(dialog -> {
				if (mCurrentDialog != null) {
					mCurrentDialog.getButton(AlertDialog.BUTTON_POSITIVE)
						.setContentDescription(activity.getString(
							ResourceIds.string.android_permissions_guide_dialog_button_settings));

					mCurrentDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
						.setContentDescription(activity.getString(
							ResourceIds.string.android_permissions_guide_dialog_button_cancel));
				}
			});

			mCurrentDialog.show();
		}
	}

	/**
	 * Perform the workflow to check and request for {@link #mPermissions}
	 *
	 * @return result that the granted state of the permission group
	 */
	public Result checkSelfPermissions(final Function<List<String>, View> targetViewSupplier) {

		final Activity activity = mActivity.get();
		if (activity == null) {
			Log.Common.e(TAG, "Cleared activity reference on checkSelfPermissions!");
			return Result.DENIED;
		}

		// targetViewSupplier is called only on the guide path and receives every denied
		// permission, not just the permanently denied ones; it may return null to keep the
		// builder's own content.
		List<String> deniedPermissions = getDeniedPermissions(activity, mPermissions);

		if (deniedPermissions.isEmpty()) {
			return Result.GRANTED;
		} else {
			List<String> permallyDeniedPermissions =
				getPermanentlyDeniedPermissions(activity, deniedPermissions);

			if (!permallyDeniedPermissions.isEmpty()) {
				guideToSettings(activity, targetViewSupplier.apply(deniedPermissions));
				return Result.GUIDED;
			}
		}

		// Permission groups
		final Set<String> permissionsToRequest = new HashSet<>();
		// Denied permissions are widened to all members of their group, with duplicates removed by
		// the set. For example, a denied BLUETOOTH_SCAN on Android 12 also adds BLUETOOTH_CONNECT
		// and BLUETOOTH_ADVERTISE, even if those are already granted.
		for (String deniedPermission: deniedPermissions) {
			final AndroidPermissionGroup.Group permissionGroup =
				AndroidPermissionGroup.of(deniedPermission);

			if (permissionGroup != null) {
				permissionsToRequest.addAll(permissionGroup.getPermissions());
			} else {
				permissionsToRequest.add(deniedPermission);
			}
		}

		Log.Common.d(TAG, "Permissions to request: " + permissionsToRequest);
		ActivityCompat.requestPermissions(activity, permissionsToRequest.toArray(new String[0]),
			mRequestCode);

		// DENIED here means a request is now pending; the final answer comes through
		// onRequestPermissionsResult with the same request code.
		return Result.DENIED;
	}

	@NonNull
	public Result onRequestPermissionsResult(int requestCode, String[] permissions,
		int[] grantResults) {

		if (requestCode != mRequestCode) {
			return Result.UNHANDLED;
		}

		final Activity activity = mActivity.get();
		if (activity == null) {
			Log.Common.e(TAG, "Cleared activity reference on onRequestPermissionsResult!");
			return Result.DENIED;
		}

		boolean isDenied = grantResults.length == 0;
		// Permissions must be at least as long as grantResults. An empty result, such as a
		// cancelled request, yields DENIED.
		for (int i = 0; i < grantResults.length; i++) {
			Log.Common.d(TAG, "RequestPermissionResult for " + permissions[i] + ":" +
				grantResults[i]);

			String permission = permissions[i];
			// Every returned permission is marked as requested, whether granted or not;
			// getDeniedPermissions clears the mark for granted ones on the next check.
			if (!PreferenceManager.isRequested(activity, permission)) {
				PreferenceManager.setRequested(activity, permission);
			}

			// A single entry that is not granted makes the whole result DENIED.
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				isDenied = true;
			}
		}

		return isDenied ? Result.DENIED : Result.GRANTED;
	}

}
