/*
 * Robolectric tests that start the app and check its home screen, then its generated bindings and
 * resource ids. The first test checks the visible texts, the main destination, the empty-state
 * animation, a ticking clock, the "Notification" channel and the notification permission request.
 * The second inflates eight bindings by reflection and compares each R field with the id the
 * resources resolve for it.
 */
package com.elrato.moneyspent

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.elrato.moneyspent.databinding.FragmentMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1, and the README's start command: it prints what the home screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestSupport() {

    @Test
    fun launcherOpensHomeScreenWithTickingClock() {
        val activity = launch()
        println("Home screen: " + texts())
        assertTrue(texts().containsAll(listOf("Summary", "All spends", "Settings")))

        assertEquals(R.id.MainFragment, nav().currentDestination?.id)
        val home = FragmentMainBinding.bind(activity.findViewById(R.id.main))
        assertEquals(View.VISIBLE, home.animationViewWaitingFirstAddMoney.visibility)
        assertEquals(View.GONE, home.llMoneySpent.visibility)

        val shown = home.tvClock.text.toString()
        // The pattern is two-digit, two-digit and four-digit date parts, then hours, minutes and
        // seconds.
        assertTrue(shown.matches(Regex("""\d\d/\d\d/\d{4} \d\d:\d\d:\d\d""")))
        // Blanking the text keeps the later checks from passing on the old value. The real
        // one-second sleep makes the seconds part differ, and idleFor runs the main looper's
        // delayed work.
        home.tvClock.text = ""
        Thread.sleep(1000)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        assertNotEquals("", home.tvClock.text.toString())
        assertNotEquals(shown, home.tvClock.text.toString())

        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel("Notification"))
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun layoutsMatchTheirBindingsAndResourcesKeepTheCommittedIds() {
        val activity = launch()
        for (binding in listOf("ClearAllDataPending", "DateOfSpentForAllSp", "EdtSetBudget", "MoreInfoAboutSpent",
                "OneItemAllSpent", "SettingItem", "UpdateItemSpent", "ViewMoreDetailOneSpent")) {
            // inflate is static, so invoke gets a null receiver, and a missing class or failed
            // inflate fails the test.
            Class.forName("com.elrato.moneyspent.databinding.${binding}Binding")
                .getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
        }
        // Every committed R field whose resource exists has that resource's id (style names keep their dots).
        var checked = 0
        for (type in R::class.java.declaredClasses) for (field in type.declaredFields) {
            // getIdentifier returns 0 when nothing matches, so a field such as Theme_App is tried
            // as "Theme_App", then as "Theme.App".
            val found = listOf(field.name, field.name.replace('_', '.'))
                .map { activity.resources.getIdentifier(it, type.simpleName, activity.packageName) }.firstOrNull { it != 0 }
            if (found != null) { assertEquals(field.name, field.getInt(null), found); checked++ }
        }
        // This keeps the loop from passing when almost no lookups matched.
        assertTrue(checked > 150)
    }
}
