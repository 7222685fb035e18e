package com.elrato.moneyspent.utils

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.elrato.moneyspent.R

/**
 * Target of the reminder alarm that MainActivity schedules when it is destroyed. Posts the
 * reminder on the channel "Notification" that MainActivity creates.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notification = NotificationCompat.Builder(context, "Notification")
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(intent.getStringExtra("titleExtra"))
            .setContentText(intent.getStringExtra("messageExtra"))
            .setAutoCancel(true)
            .build()

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // One id, so a new reminder replaces the one still showing.
        manager.notify(1, notification)
    }
}
