/*
 * Defines string keys that all share the android.ongoingActivityNoti prefix. They name a first
 * icon, a style, an action type and primary action set, a chip background color and icon,
 * chronometer remote views with their positions, primary info and a secondary info icon. The
 * object only declares the keys and never reads or writes any value under them.
 */
package com.samsung.android.app.interpreter.interpretation.constants

object OngoingActivityConstants {
    const val FIRST_ICON = "android.ongoingActivityNoti.firstIcon"
    const val STYLE = "android.ongoingActivityNoti.style"
    const val ACTION_TYPE = "android.ongoingActivityNoti.actionType"
    const val ACTION_PRIMARY_SET = "android.ongoingActivityNoti.actionPrimarySet"
    const val CHIP_BG_COLOR = "android.ongoingActivityNoti.chipBgColor"
    const val CHIP_ICON = "android.ongoingActivityNoti.chipIcon"
    const val CHRONOMETER_REMOTE_VIEW_POSITION = "android.ongoingActivityNoti.chronometerRemoteViewPosition"
    const val CHRONOMETER_REMOTE_VIEW = "android.ongoingActivityNoti.chronometerRemoteView"
    const val NOW_BAR_CHRONOMETER_REMOTE_VIEW_POSITION = "android.ongoingActivityNoti.nowbarChronometerPosition"
    const val PRIMARY_INFO = "android.ongoingActivityNoti.primaryInfo"
    const val SECONDARY_INFO_ICON = "android.ongoingActivityNoti.secondaryInfoIcon"
}
