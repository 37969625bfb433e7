/*
 * Starts activities while absorbing common failure cases. startActivitySafe checks its inputs,
 * adds a new-task flag when the caller is not an Activity and turns a missing target into a false
 * return. startActivityAsPopOver wraps the intent in Samsung pop-over launch options.
 */
package com.samsung.android.app.interpreter.common.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.samsung.android.app.interpreter.common.log.Log;

import androidx.core.content.ContextCompat;

import com.samsung.android.app.SemActivityOptions;

/**
 * Launch method utility.
 */
@SuppressWarnings({"WeakerAccess"})
public class LaunchUtils {

	private static final String TAG = "LaunchUtils";

	public static final int POP_OVER_DEFAULT_WIDTH = 360;

	public static final int POP_OVER_DEFAULT_HEIGHT = 731;

	public static boolean startActivitySafe(Context context, Intent intent) {
		return startActivitySafe(context, intent, null);
	}

	public static boolean startActivitySafe(Context context, Intent intent, @Nullable Bundle bundle) {
		// A null context or intent is logged and reported as false instead of throwing.
		if (context == null || intent == null) {
			Log.Common.e(TAG, "context or intent is null, context :: " + context + ", intent :: "
				+ intent);
			return false;
		}

		try {
			// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
			// the flag is added to the caller's own intent object.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			context.startActivity(intent, bundle);
			return true;
		} catch (ActivityNotFoundException e) {
			Log.Common.e(TAG, "Fail to start activity[" + intent + "]");
			return false;
		}
	}

	private LaunchUtils() {
		throw new AssertionError("No Instances");
	}

	/**
	 * @see ActivityOptions#semSetPopOverOptions(int[], int[], Point[], int[])
	 */
	public static void startActivityAsPopOver(Context context, Intent intent, int width, int height, int dimmed) {
		// Each array carries two identical entries, so every slot of the pop-over options gets the
		// same width, height, default gravity point and dim value.
		int[] defaultWidth = {width, width};
		int[] defaultHeight = {height, height};
		Point[] gravityArray = {new Point(), new Point()};
		int[] dimmedValues = {dimmed, dimmed};
		ActivityOptions options = ActivityOptions.makeBasic();
		SemActivityOptions.semSetPopOverOptions(options, defaultWidth, defaultHeight, gravityArray, dimmedValues);
		ContextCompat.startActivity(context, intent, options.toBundle());
	}

}
