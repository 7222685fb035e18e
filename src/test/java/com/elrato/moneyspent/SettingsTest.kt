/*
 * Drives the settings screen from home. Each of its rows (currency, budget, sounds, clearing data
 * and exit) is answered through an AlertDialog, and choices are checked both in shared preferences
 * and on screen. Also checks that leaving a screen stops its clock and releases its scroll sound,
 * and that two back presses within three seconds exit.
 */
package com.elrato.moneyspent

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import com.elrato.moneyspent.activities.MainActivity
import com.elrato.moneyspent.room.Budget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Jobs 7, 8, 10, 11 and 12: the settings screen and its rows, and leaving the app. */
// A tall screen, so that all five rows are laid out.
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTestSupport() {

    private fun prefs() = activity.getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE)
    private fun tapRow(title: Int) = tapCard(activity.getString(title), R.id.cl_one_setting)

    @Test
    fun settingsListsFiveRowsAndGoesBack() {
        launch()
        tap(R.id.btn_setting_main)
        assertEquals(R.id.SettingFragment, nav().currentDestination?.id)
        // Row titles with their current values: a fresh install shows the first currency, no
        // budget and sounds on.
        assertEquals(listOf("Back", "Currency", "US Dollar", "Your budget", "...", "Sounds", "On", "Clear all data", "Exit"),
            texts())
        tap(R.id.btn_return_setting_to_main)
        assertEquals(R.id.MainFragment, nav().currentDestination?.id)
    }

    @Test
    fun chosenCurrencyIsSavedAndShownAtHome() {
        seed(today("Tea", 2.0))
        launch()
        tap(R.id.btn_setting_main)
        // A choice that is cancelled is neither saved nor shown.
        tapRow(R.string.select_your_currency)
        // Euro is picked but the negative button is pressed, so neither the preference nor the row
        // changes.
        choose(1, DialogInterface.BUTTON_NEGATIVE)
        tap(R.id.btn_return_setting_to_main)
        tap(R.id.btn_setting_main)
        assertTrue(texts().contains("US Dollar"))

        tapRow(R.string.select_your_currency)
        choose(1)
        // The preference holds an index into Utils.currencyList, 1 for Euro.
        assertEquals(1, prefs().getInt("sharedPrefrencesCurrencySaved", 0))
        assertTrue(texts().contains("Euro"))
        tap(R.id.btn_return_setting_to_main)
        // The card and today's total.
        assertEquals(2, texts().count { it == "2.00 €" })
    }

    @Test
    fun soundsOffIsSavedAndSilencesTheApp() {
        val players = recordPlayers()
        launch()
        tap(R.id.btn_setting_main)
        // Players opened so far are dropped, so the single one left is the sound of tapping the
        // row.
        players.clear()
        tapRow(R.string.sounds)
        assertTrue(players.single().isPlaying)

        players.clear()
        // Row 1 is Off. The preference then holds 1, and Utils.makeASound returns without playing.
        choose(1)
        assertEquals(1, prefs().getInt("sharedPrefrencesSounds", 0))
        assertTrue(texts().contains("Off"))
        tap(R.id.btn_return_setting_to_main)
        tap(R.id.btn_add_money_spent)
        // Players may still be created after this, but none of them is playing.
        assertTrue(players.none { it.isPlaying })
    }

    @Test
    fun clearingDataEmptiesRoomAndReturnsHomeAfterThreeSeconds() {
        seed(today("Tea", 2.0))
        launch()
        // The budget is inserted straight through the view model, so that only the clearing goes
        // through the screen.
        MainActivity.budgetViewModel.insertBudget(Budget(duration = 0, budgetAmount = 50.0, time = 0))
        tap(R.id.btn_setting_main)
        tapRow(R.string.clear_data)
        // ok() confirms; a waiting dialog with an animation then stays up while Room is emptied.
        ok()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.animation_view_waiting_clear_data))
        assertTrue(spentsInDb().isEmpty())
        assertTrue(onDb { MainActivity.budgetDao.getBudgetSaved() }.isEmpty())
        assertEquals(R.id.SettingFragment, nav().currentDestination?.id)

        // The return home runs on a three-second timer on the main looper.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(3))
        settle()
        assertEquals(R.id.MainFragment, nav().currentDestination?.id)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Closing the pending dialog and leaving at once: the timer must not navigate from a gone screen.
        tap(R.id.btn_setting_main)
        tapRow(R.string.clear_data)
        ok()
        // cancel() closes the waiting dialog early, while its timer is still posted.
        ShadowDialog.getLatestDialog().cancel()
        tap(R.id.btn_return_setting_to_main)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(3))
        settle()
        // Still home after the timer's delay, with no second navigation from the settings screen
        // that was left.
        assertEquals(R.id.MainFragment, nav().currentDestination?.id)
    }

    @Test
    fun leftScreensStopTheirClockAndReleaseTheirScrollSound() {
        val players = recordPlayers()
        // With sounds off, the only players are the two screens' scroll sounds.
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE)
            .edit().putInt("sharedPrefrencesSounds", 1).commit()
        launch()
        // Held from the first home screen; once settings replaces it, this clock must not be
        // written to.
        val clock = activity.findViewById<TextView>(R.id.tv_clock)
        tap(R.id.btn_setting_main)
        // Blanking the text makes any later write visible.
        clock.text = ""
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals("", clock.text.toString())

        tap(R.id.btn_return_setting_to_main)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        // Returning home builds a new view, and its clock ticks again.
        assertNotEquals("", activity.findViewById<TextView>(R.id.tv_clock).text.toString())
        // Home's first player and the settings' one are released; home's new one is not.
        assertEquals(listOf(true, true, false), players.map { shadowOf(it).state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun exitFromSettingsFinishesTheApp() {
        launch()
        tap(R.id.btn_setting_main)
        tapRow(R.string.exit)
        // Confirms the exit dialog.
        ok()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backTwiceWithinThreeSecondsExits() {
        launch()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // A first press only shows the hint and keeps the app open.
        assertTrue(texts().contains(activity.getString(R.string.click_twice_to_exit)))
        assertFalse(activity.isFinishing)

        // After three seconds the first press is forgotten.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(3))
        activity.onBackPressedDispatcher.onBackPressed()
        // This counts as a first press again, because the earlier one has expired.
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
