// Stand-in for Samsung's KeyguardManager.semSetPendingIntentAfterUnlock(PendingIntent, Intent),
// which only Samsung's framework has. The caller keeps the call. If the device is not locked the
// pending intent is sent at once; otherwise it is sent when the user unlocks (ACTION_USER_PRESENT).
// The option extras (wakeAndUnlock, showCoverToast...) only steer Samsung's keyguard UI.
@file:JvmName("SemKeyguardManager")

package com.samsung.android.app

import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

fun KeyguardManager.semSetPendingIntentAfterUnlock(pendingIntent: PendingIntent, option: Intent?) {
    if (!isKeyguardLocked) {
        pendingIntent.send()
        return
    }
    val context = runCatching {
        KeyguardManager::class.java.getDeclaredField("mContext").apply { isAccessible = true }
            .get(this) as Context
    }.getOrNull()?.applicationContext ?: return
    context.registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            ctx.unregisterReceiver(this)
            pendingIntent.send()
        }
    }, IntentFilter(Intent.ACTION_USER_PRESENT), Context.RECEIVER_NOT_EXPORTED)
}
