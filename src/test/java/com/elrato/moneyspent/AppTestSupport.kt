package com.elrato.moneyspent

import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import com.elrato.moneyspent.activities.MainActivity
import com.elrato.moneyspent.room.AppDatabase
import com.elrato.moneyspent.room.MoneySpent
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

/**
 * Runs the app as a user would: MainActivity started by Robolectric, taps and typing on its views.
 * Room's work waits in a queue, in the order asked, and runs on one thread only while the main
 * looper is idle, as a database slower than the screen would: settle() runs both until neither has
 * work left.
 */
abstract class AppTestSupport {

    private companion object { val dbThread = Executors.newSingleThreadExecutor() }
    private val dbTasks = LinkedBlockingQueue<Runnable>()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun freshDatabase() {
        // The database singleton outlives one test's application: each test starts on a new file,
        // built as the app builds it but with the queue in place of the app's single thread.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "money_spent_db")
            .setQueryExecutor(dbTasks::add).build())
    }

    /** Runs one queued piece of Room's work; false when there was none. */
    private fun runDbTask(): Boolean {
        val task = dbTasks.poll() ?: return false
        dbThread.submit(task).get()
        return true
    }

    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        do looper.idle() while (runDbTask() || !looper.isIdle)
    }

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return activity
    }

    /** Runs DAO calls off the main thread, as Room asks, and waits for them. */
    fun <T> onDb(block: suspend () -> T): T {
        var result: Result<T>? = null
        val caller = thread { result = runCatching { runBlocking { block() } } }
        while (caller.isAlive) if (!runDbTask()) Thread.sleep(1)
        return result!!.getOrThrow()
    }

    /** Saves spends before the app starts, as earlier sessions would have. */
    fun seed(vararg spents: MoneySpent) = onDb {
        spents.forEach { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).moneySpentDao().insertMoneySpent(it) }
    }

    fun spentsInDb(): List<MoneySpent> = onDb { MainActivity.moneySpentDao.getAllMoneySpent() }

    fun nav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_main_container) as NavHostFragment).navController

    fun tap(id: Int, root: View = activity.window.decorView) {
        root.findViewById<View>(id).performClick()
        settle()
    }

    fun type(id: Int, text: String, root: View = activity.window.decorView) {
        root.findViewById<EditText>(id).setText(text)
    }

    fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** Picks a row of the latest dialog's single-choice list, then presses its OK (or another button). */
    fun choose(position: Int, button: Int = DialogInterface.BUTTON_POSITIVE) {
        val list = dialog().listView
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        ok(button)
    }

    fun ok(button: Int = DialogInterface.BUTTON_POSITIVE) {
        dialog().getButton(button).performClick()
        settle()
    }

    fun views(view: View = activity.window.decorView): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Texts of the shown text views under a view, in screen order. */
    fun texts(view: View = activity.window.decorView): List<String> =
        views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }

    /** Taps the list row (a spend's card, or a settings row) that shows this text. */
    fun tapCard(text: String, rowId: Int = R.id.cd_one_item_all_spent) {
        var view = views().first { it is TextView && it.isShown && it.text.toString() == text }
        while (view.id != rowId) view = view.parent as View
        view.performClick()
        settle()
    }

    /** Every MediaPlayer the app creates from now on, each one playable. */
    fun recordPlayers(): MutableList<MediaPlayer> {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        return players
    }

    fun today(name: String, amount: Double, quantity: Double = 1.0, millisAgo: Long = 0) =
        MoneySpent(name_of_spent = name, amount = amount, timestamp = System.currentTimeMillis() - millisAgo, quantity = quantity)
}
