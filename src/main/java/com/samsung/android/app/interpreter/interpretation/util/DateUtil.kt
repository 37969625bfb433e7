/*
 * Turns a millisecond timestamp into a short label for history lists by comparing its calendar
 * year and day of year with the current time in the default time zone. The conversation variant
 * uses localized 'today' and 'yesterday' strings, while the listening variant shows only the time
 * for today. Both fall back to locale-ordered date patterns built by getBestDateTimePattern.
 */
package com.samsung.android.app.interpreter.interpretation.util

import android.text.format.DateFormat
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.interpretation.AppResources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {
    fun getConversationFormatDate(timeStamp: Long): String {
        val targetCalendar: Calendar = Calendar.getInstance()
        targetCalendar.setTimeInMillis(timeStamp)

        var date: String
        val currentCalendar: Calendar = Calendar.getInstance()
        // Year is compared first, so a timestamp from 31 December viewed on 1 January takes the
        // year-bearing pattern, not 'yesterday'.
        if (currentCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR)) {
            if (currentCalendar.get(Calendar.DAY_OF_YEAR) == targetCalendar.get(Calendar.DAY_OF_YEAR)) {
                date = CommonContextHolder.applicationContext.getString(AppResources.string.interpretation_history_conversation_today)
            } else if (currentCalendar.get(Calendar.DAY_OF_YEAR) - 1 == targetCalendar.get(Calendar.DAY_OF_YEAR)) {
                date = CommonContextHolder.applicationContext.getString(AppResources.string.interpretation_history_conversation_yesterday)
            } else {
                date = SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MM dd, EEEE")).format(Date(timeStamp))
            }
        } else {
            date = SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyy, MM dd, EEEE")).format(Date(timeStamp))
        }

        return date
    }

    fun getListeningFormatDate(timeStamp: Long): String {
        val targetCalendar: Calendar = Calendar.getInstance()
        targetCalendar.setTimeInMillis(timeStamp)

        val currentCalendar: Calendar = Calendar.getInstance()
        // Follows the device's 12/24-hour setting, and the chosen time pattern becomes part of the
        // skeleton below.
        val time: String = if (DateFormat.is24HourFormat(CommonContextHolder.applicationContext)) {
            "HH:mm"
        } else {
            "h:mm a"
        }

        var date: String = if (currentCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR)) {
            if (currentCalendar.get(Calendar.DAY_OF_YEAR) == targetCalendar.get(Calendar.DAY_OF_YEAR)) {
                time
            } else {
                "MM dd $time"
            }
        } else {
            "yyyy MM dd $time"
        }

        // The string so far is only a skeleton; getBestDateTimePattern reorders and adjusts its
        // fields for the default locale before formatting.
        date = DateFormat.getBestDateTimePattern(Locale.getDefault(), date)
        date = SimpleDateFormat(date).format(Date(timeStamp))

        return date;
    }
}
