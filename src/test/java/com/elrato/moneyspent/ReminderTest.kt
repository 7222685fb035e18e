/*
 * Closes MainActivity through its lifecycle and reads the alarm left in AlarmManager. The alarm
 * fires at the close time plus a delay from Utils.listNotification, and firing it posts a
 * notification on the "Notification" channel. The delay index is kept in shared preferences and
 * moves on by one at each close, wrapping after three.
 */
package com.elrato.moneyspent

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.elrato.moneyspent.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 13: the reminder scheduled when the app closes, its rotating delay, and its notification. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest : AppTestSupport() {

    private fun closeAndTakeAlarm(): Pair<Long, AlarmManager> {
        launch()
        // Destroying the activity schedules the alarm; timeClosed is the base of its trigger time.
        controller.pause().stop().destroy()
        return activity.timeClosed to activity.getSystemService(AlarmManager::class.java)
    }

    @Test
    fun closingSchedulesAReminderThatPostsANotification() {
        val (closedAt, alarms) = closeAndTakeAlarm()
        val alarm = shadowOf(alarms).nextScheduledAlarm!!
        assertEquals(closedAt + Utils.listNotification[0], alarm.triggerAtMs)

        // Sending the pending intent delivers the broadcast, and settle() lets the receiver post.
        alarm.operation!!.send()
        settle()
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Notification", posted.channelId)
        // With no spend saved, the title and text are the general notice strings.
        assertEquals(activity.getString(R.string.notice), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(activity.getString(R.string.you_must_calculate_spent), posted.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun eachCloseUsesTheNextDelayAndTheLastSpent() {
        seed(today("Tea", 2.0, quantity = 2.0))
        for (option in listOf(0, 1, 2, 0)) {
            val (closedAt, alarms) = closeAndTakeAlarm()
            val alarm = shadowOf(alarms).nextScheduledAlarm!!
            assertEquals(closedAt + Utils.listNotification[option], alarm.triggerAtMs)
            // After each close, the saved index already points at the next delay: 0, 1, 2, then
            // back to 0.
            assertEquals((option + 1) % 3, activity.getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE)
                .getInt("sharedPrefrencesScheduleNotification", -1))
            val reminder = shadowOf(alarm.operation!!).savedIntent
            assertEquals(activity.getString(R.string.last_spent), reminder.getStringExtra("titleExtra"))
            // The message is the latest spend's amount x quantity, 2 x 2, written unpadded with
            // the currency sign.
            assertEquals("4.0 $", reminder.getStringExtra("messageExtra"))
        }
    }
}
