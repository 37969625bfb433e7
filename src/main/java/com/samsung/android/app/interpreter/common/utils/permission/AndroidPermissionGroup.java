/*
 * Builds a lookup once, at class load, from each runtime permission to a Group that holds its
 * icon, label and description resource ids and all its sibling permissions. addGroup skips groups
 * whose minimum SDK is above the device's and drops empty permission names. It then resolves the
 * platform group info and registers one shared Group under every member permission. The of method
 * answers lookups and returns null for permissions never registered.
 */
package com.samsung.android.app.interpreter.common.utils.permission;

import android.Manifest;
import android.content.pm.PermissionGroupInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.interpreter.common.ResourceIds;
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils;
import com.samsung.android.app.interpreter.common.utils.PackageUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Representing the grouped permissions together that are defined in Android's manifest,
 * and helpers for the group.
 *
 */
@SuppressWarnings("unused")
public class AndroidPermissionGroup {

	/**
	 * Used as the stream filter in addGroup to drop null or empty permission names.
	 */
	public static boolean isNonEmpty(String text) {
		return hasText(text);
	}

	/**
	 * A permission group object which combined with multiple permissions from android that to be alike
	 * in essence, declaring grouped permission together.
	 */
	public static class Group {

		private final List<String> mPermissions;

		private final int mIconResId;

		private final int mNameResId;

		private final int mDescriptionResId;

		public Group(int iconResId, int nameResId, int descriptionResId, List<String> permissions) {
			mIconResId = iconResId;
			mNameResId = nameResId;
			mDescriptionResId = descriptionResId;
			mPermissions = permissions;
		}

		public int getDescriptionResId() {
			return mDescriptionResId;
		}

		public int getIconResId() {
			return mIconResId;
		}

		public int getNameResId() {
			return mNameResId;
		}

		public List<String> getPermissions() {
			return mPermissions;
		}
	}

	private static void addGroup(@NonNull String groupName, int descriptionResId,
		int minSdkVersion, String... permissions) {

		// A minimum of -1 never skips, so the microphone group is registered on every SDK.
		if (DeviceInfoUtils.getSdkVersion() < minSdkVersion) {
			return;
		}

		final List<String> permissionList = Arrays.stream(permissions)
			.filter(AndroidPermissionGroup::isNonEmpty)
			.collect(Collectors.toList());

		final PermissionGroupInfo groupInfo =
			PackageUtils.INSTANCE.getPermissionGroupInfo(groupName);

		final Group group;
		if (groupInfo == null) {
			// In the case of falling back to individual permission from permission group,
			// all resource ids set to 0
			group = new Group(0, 0, 0, permissionList);
		} else {
			group = new Group(groupInfo.icon, groupInfo.labelRes, descriptionResId, permissionList);
		}

		// Every member maps to the same Group instance; a permission registered again by a later
		// addGroup would overwrite its earlier entry.
		for (String permission: permissionList) {
			sPermissionToGroupMap.put(permission, group);
		}
	}

	private static boolean hasText(String text) {
		return !TextUtils.isEmpty(text);
	}

	/**
	 * Assigned only in the static block below, which runs after this declaration, so addGroup
	 * always sees a non-null map.
	 */
	private static final Map<String, Group> sPermissionToGroupMap;

	static {
		sPermissionToGroupMap = new HashMap<>();

		addGroup(Manifest.permission_group.MICROPHONE,
			ResourceIds.string.description_microphone_permission,
			-1,
			Manifest.permission.RECORD_AUDIO);

		// The nearby-devices group is only added from Android 12 (S), so on older devices the
		// Bluetooth permissions have no group and of returns null for them.
		final int SDK_VERSION_NEARBY_DEVICES = Build.VERSION_CODES.S;
		addGroup(Manifest.permission_group.NEARBY_DEVICES,
			ResourceIds.string.description_nearby_permission,
			SDK_VERSION_NEARBY_DEVICES,
			Manifest.permission.BLUETOOTH_CONNECT,
			Manifest.permission.BLUETOOTH_ADVERTISE,
			Manifest.permission.BLUETOOTH_SCAN);

		final int SDK_VERSION_NOTIFICATIONS = Build.VERSION_CODES.TIRAMISU;
		addGroup(Manifest.permission_group.NOTIFICATIONS,
			ResourceIds.string.description_notification_permission,
			SDK_VERSION_NOTIFICATIONS,
			Manifest.permission.POST_NOTIFICATIONS);
	}

	/**
	 * Null means the permission is unregistered or its group was skipped for this SDK;
	 * checkSelfPermissions then requests that permission on its own.
	 */
	public static @Nullable Group of(@NonNull String permission) {
		return sPermissionToGroupMap.get(permission);
	}
}
