/*
 * Classifies the audio devices that AudioManager reports by their integer type codes. Each lookup
 * fetches a device array through getAllDevices, getInputDevices or getOutputDevices. It then
 * either returns the first output device whose type passes a check or tells whether any device
 * type is in a given set. When the AudioManager service is unavailable an empty array is used, so
 * lookups return null and checks return false.
 */
package com.samsung.android.app.interpreter.voiceframework.util;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AudioDeviceUtils {
    /**
     * Type codes counted as wired headsets, shared by the speaker lookup and both wired connection
     * checks.
     */
    public static final Set<Integer> WIRED_HEADSET_TYPES = new HashSet<>(Arrays.asList(22, 3, 4));

    public static boolean isBluetoothType(int type) {
        return isBluetoothTypeInt(type);
    }

    public static boolean isWiredHeadsetType(AudioDeviceInfo di) {
        return isWiredHeadsetInfo(di);
    }

    public static boolean isBuiltInSpeakerType(AudioDeviceInfo di) {
        return isBuiltInSpeakerInfo(di);
    }

    public static boolean isBluetoothSpeakerType(AudioDeviceInfo di) {
        return isBluetoothSpeakerInfo(di);
    }

    private static AudioDeviceInfo[] getAllDevices(Context context) {
        AudioManager am = context.getSystemService(AudioManager.class);
        // The three fetch methods differ only in the flag passed to getDevices. A missing service
        // yields an empty array, not null.
        return am != null ? am.getDevices(3) : new AudioDeviceInfo[0];
    }

    public static AudioDeviceInfo getBluetoothHeadsetSpeaker(Context context) {
        // Returns the first match in the order AudioManager lists the devices, or null when none
        // matches.
        return (AudioDeviceInfo) Arrays.stream(getOutputDevices(context)).filter(AudioDeviceUtils::isBluetoothSpeakerType).findFirst().orElse(null);
    }

    public static AudioDeviceInfo getBuiltInSpeaker(Context context) {
        return (AudioDeviceInfo)Arrays.stream(getOutputDevices(context)).filter(AudioDeviceUtils::isBuiltInSpeakerType).findFirst().orElse(null);
    }

    private static AudioDeviceInfo[] getInputDevices(Context context) {
        AudioManager am = context.getSystemService(AudioManager.class);
        return am != null ? am.getDevices(1) : new AudioDeviceInfo[0];
    }

    private static AudioDeviceInfo[] getOutputDevices(Context context) {
        AudioManager am = context.getSystemService(AudioManager.class);
        return am != null ? am.getDevices(2) : new AudioDeviceInfo[0];
    }

    public static AudioDeviceInfo getWiredHeadsetSpeaker(Context context) {
        return (AudioDeviceInfo) Arrays.stream(getOutputDevices(context)).filter(AudioDeviceUtils::isWiredHeadsetType).findFirst().orElse(null);
    }

    public static boolean isBluetoothHeadsetConnected(Context context) {
        AudioDeviceInfo[] allDevices = getAllDevices(context);
        // True if any device type passes isBluetoothType, which accepts only 7.
        return Arrays.stream(allDevices).mapToInt(AudioDeviceInfo::getType).anyMatch(AudioDeviceUtils::isBluetoothType);
    }

    public static boolean isWiredHeadsetConnected(Context context) {
        AudioDeviceInfo[] allDevices = getAllDevices(context);
        return Arrays.stream(allDevices).mapToInt(AudioDeviceInfo::getType).anyMatch(WIRED_HEADSET_TYPES::contains);
    }

    public static boolean isWiredHeadsetMicConnected(Context context) {
        AudioDeviceInfo[] inputDevices = getInputDevices(context);
        // Same test as isWiredHeadsetConnected, but only over the array from getInputDevices.
        return Arrays.stream(inputDevices).mapToInt(AudioDeviceInfo::getType).anyMatch(WIRED_HEADSET_TYPES::contains);
    }

    private static boolean isBluetoothSpeakerInfo(AudioDeviceInfo ad) {
        // Each single-type check compares against one literal code, and no other type qualifies.
        return ad.getType() == 8;
    }

    private static boolean isBuiltInSpeakerInfo(AudioDeviceInfo ad) {
        return ad.getType() == 2;
    }

    private static boolean isWiredHeadsetInfo(AudioDeviceInfo ad) {
        return WIRED_HEADSET_TYPES.contains(ad.getType());
    }

    private static boolean isBluetoothTypeInt(int type) {
        return type == 7;
    }
}
