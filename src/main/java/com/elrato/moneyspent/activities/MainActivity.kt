/*
 * Sets up the app's data layer, notification channel and a two-press back exit, then schedules a
 * reminder notification when the activity is destroyed. onCreate builds the Room database, DAOs,
 * one repository and both view models, and stores them in companion-object fields so other code
 * can reach them through the class. onCreate also reads currency and sound settings from shared
 * preferences. onStop records the wall-clock close time. onDestroy adds one of three delays from
 * Utils.listNotification to that time, chooses the text from lastSpent, and advances a stored
 * schedule index in the cycle 0, 1, 2, 0.
 */
package com.elrato.moneyspent.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.elrato.moneyspent.R
import com.elrato.moneyspent.databinding.ActivityMainBinding
import com.elrato.moneyspent.repositories.Repository
import com.elrato.moneyspent.room.AppDatabase
import com.elrato.moneyspent.room.BudgetDao
import com.elrato.moneyspent.room.MoneySpenDao
import com.elrato.moneyspent.utils.NotificationReceiver
import com.elrato.moneyspent.utils.Utils
import com.elrato.moneyspent.viewmodels.BudgetViewModel
import com.elrato.moneyspent.viewmodels.BudgetViewModelFactory
import com.elrato.moneyspent.viewmodels.MoneySpentViewModel
import com.elrato.moneyspent.viewmodels.MoneySpentViewModelFactory
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import kotlin.properties.Delegates

class MainActivity : AppCompatActivity() {

    /**
     * 0 means no recent back press; 1 means one press within the last 3 seconds, so the next press
     * calls finish().
     */
    private var backClicked: Int = 0
    /**
     * Epoch milliseconds set in onStop; onDestroy adds the reminder delay to it. Reading it
     * before the first onStop throws IllegalStateException.
     */
    var timeClosed by Delegates.notNull<Long>()

    lateinit var bind: ActivityMainBinding

    /**
     * These fields are shared across the process; the lateinit ones are assigned in onCreate, so
     * reading them before any MainActivity has been created throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var db: AppDatabase
        lateinit var moneySpentDao: MoneySpenDao
        lateinit var budgetDao: BudgetDao

        lateinit var repository: Repository

        lateinit var factoryViewModelMoneySpent: MoneySpentViewModelFactory
        lateinit var moneySpentViewModel: MoneySpentViewModel

        lateinit var factoryViewModelBudget: BudgetViewModelFactory
        lateinit var budgetViewModel: BudgetViewModel

        /**
         * Both hold preference ints read in onCreate, which are 0 when nothing has been stored
         * yet; reading them before onCreate throws IllegalStateException.
         */
        var soundsChecked by Delegates.notNull<Int>()
        var currencySaved by Delegates.notNull<Int>()

        @SuppressLint("StaticFieldLeak")
        lateinit var managerNotification: NotificationManager

        lateinit var sharedPreferences: SharedPreferences

        /**
         * onDestroy reads whatever values these hold at that moment. A lastSpent of exactly 0.0
         * selects the reminder text instead of the amount.
         */
        var currency = ""
        var lastSpent = 0.0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bind.root)

        @RequiresApi(Build.VERSION_CODES.O)
        managerNotification =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Registers channel id "Notification" with high importance. Repeating this on every
        // onCreate does no harm, because creating an existing channel id again only updates its
        // name and description.
        @RequiresApi(Build.VERSION_CODES.O)
        createChannelNotification()

        requestNotificationPermission(this)

        // Passing the activity as lifecycle owner ties the callback to its lifecycle. Because it
        // is enabled from the start, it intercepts every back press.
        onBackPressedDispatcher.addCallback(this /* lifecycle owner */, object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Handle the back button event

                    if (backClicked == 0) {
                        // The first press arms the flag and shows a snackbar, and a main-looper
                        // task clears it after 3000 ms. Example: presses at 0 s and 2 s close the
                        // activity; presses at 0 s and 4 s only show the snackbar twice.
                        backClicked = 1
                        Snackbar.make(bind.root, getString(R.string.click_twice_to_exit), Snackbar.LENGTH_LONG).show()

                        //backClicked=0 (return me to zero) after 3 seconds
                        Handler(Looper.getMainLooper()).postDelayed({
                            backClicked = 0
                        }, 3000)
                    } else {
                        finish()
                    }
                }
            })

        db = AppDatabase.getDatabase(this)

        // Use key-value pairs to store the information to be shared
        sharedPreferences = getSharedPreferences(
            "sharedPrefName",
            Context.MODE_PRIVATE
        )//MODE_PRIVATE only be accessible by the application that created it

        // obtain the argument from the sharedPreferences to set the req Currency
        currencySaved = sharedPreferences
            .getInt("sharedPrefrencesCurrencySaved", 0)

        // obtain the argument from the sharedPreferences to set the req Sounds
        soundsChecked = sharedPreferences
            .getInt("sharedPrefrencesSounds", 0)

        moneySpentDao = db.moneySpentDao()
        budgetDao = db.budgetDao()

        // A single repository feeds both factories, so both view models work over the same DAO
        // instances.
        repository = Repository(
            moneySpentDao = moneySpentDao,
            budgetDao = budgetDao
        )
        factoryViewModelMoneySpent = MoneySpentViewModelFactory(
            repository = repository
        )

        // ViewModelProvider keyed to this activity returns the same view model across
        // configuration changes; the factory is only used when no instance exists yet.
        moneySpentViewModel = ViewModelProvider(
            owner = this,
            factory = factoryViewModelMoneySpent
        ).get(MoneySpentViewModel::class.java)

        factoryViewModelBudget = BudgetViewModelFactory(
            repository = repository
        )

        budgetViewModel = ViewModelProvider(
            owner = this,
            factory = factoryViewModelBudget
        ).get(BudgetViewModel::class.java)

    }

    private fun requestNotificationPermission(activity: Activity) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The dialog is shown only
        // when it is not yet granted, and the user's answer arrives asynchronously with request
        // code 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if the permission is already granted
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
                // Request the permission
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1001 // Unique request code
                )
            }
        } else {
            // For devices below Android 13, no explicit permission is needed for notifications
            Log.d("Permission", "Notification permission not required for this API level.")
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannelNotification() {
        // NotificationChannel exists only from API 26, so this runtime check guards the
        // constructor call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("Notification", "Channel Notification", NotificationManager.IMPORTANCE_HIGH)
            channel.description = "Channel Notification"
            managerNotification.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Defaults to 0 when no schedule index has been stored yet.
        val sharedPrefrencesScheduleNotification = sharedPreferences
            .getInt("sharedPrefrencesScheduleNotification", 0)

        val title1 = getString(R.string.last_spent)
        val title2 = getString(R.string.notice)

        // Next schedule option to store
        val nextScheduleOption = when (sharedPrefrencesScheduleNotification) {
            0 -> {
                1
            }
            1 -> {
                2
            }
            2 -> {
                0
            }
            else -> {
                null
            }
        }

        // The index picks the delay. Example: a stored 2 uses Utils.listNotification[2] now and
        // stores 0 for next time. Any value other than 0–2 schedules nothing, and because
        // nextScheduleOption is then null, the stored value stays unchanged.
        when (sharedPrefrencesScheduleNotification) {
            0 -> {
                // The alarm time is close time plus delay. Example: a timeClosed of 5000 and a
                // delay of 60000 give an alarm at epoch millisecond 65000.
                val startTimeInMS = timeClosed
                val durationInMS = Utils.listNotification[0]
                // The comparison is exact. A zero amount gets the notice title and the reminder
                // string; otherwise the message becomes the amount and currency text, such as
                // "12.5 EUR".
                if (lastSpent == 0.0) {
                    val delayedTime = startTimeInMS + durationInMS
                    scheduleNotification(
                        titleSpent = title2,
                        messageString = getString(R.string.you_must_calculate_spent),
                        time = delayedTime
                    )
                } else {
                    val delayedTime = startTimeInMS + durationInMS
                    scheduleNotification(
                        titleSpent = title1,
                        messageString = "$lastSpent $currency",
                        time = delayedTime
                    )
                }
            }
            1 -> {
                val startTimeInMS = timeClosed
                val durationInMS = Utils.listNotification[1]
                if (lastSpent == 0.0) {
                    val delayedTime = startTimeInMS + durationInMS
                    scheduleNotification(
                        titleSpent = title2,
                        messageString = getString(R.string.you_must_calculate_spent),
                        time = delayedTime
                    )
                } else {
                    val delayedTime = startTimeInMS + durationInMS
                    scheduleNotification(
                        titleSpent = title1,
                        messageString = "$lastSpent $currency",
                        time = delayedTime
                    )
                }
            }
            2 -> {
                val startTimeInMS = timeClosed
                val durationInMS = Utils.listNotification[2]
                if (lastSpent == 0.0) {
                    val delayedTime = startTimeInMS + durationInMS
                    scheduleNotification(
                        titleSpent = title2,
                        messageString = getString(R.string.you_must_calculate_spent),
                        time = delayedTime
                    )
                } else {
                    val delayedTime = startTimeInMS + durationInMS
                    scheduleNotification(
                        titleSpent = title1,
                        messageString = "$lastSpent $currency",
                        time = delayedTime
                    )
                }
            }
        }

        // apply() writes asynchronously, so the advanced index takes effect on the next onDestroy.
        if (nextScheduleOption != null) {
            val sharedPreferencesEditor = sharedPreferences.edit()
            sharedPreferencesEditor.putInt(
                "sharedPrefrencesScheduleNotification",
                nextScheduleOption
            )
            sharedPreferencesEditor.apply()
        }
    }

    /**
     * Every call builds an intent to the same receiver with request code 1001, so
     * PendingIntent.getBroadcast returns the matching existing PendingIntent. FLAG_UPDATE_CURRENT
     * replaces its title and message extras, and setting an alarm with it replaces any earlier
     * one, so at most one reminder is pending.
     */
    private fun scheduleNotification(titleSpent: String, messageString: String, time: Long) {
        val intent = Intent(applicationContext, NotificationReceiver::class.java)
        val requestCode = 1001
        intent.putExtra("titleExtra", titleSpent)
        intent.putExtra("messageExtra", messageString)

        val pendingIntent = PendingIntent.getBroadcast(applicationContext, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // RTC_WAKEUP takes wall-clock epoch milliseconds, the same unit as timeClosed.
        // setAndAllowWhileIdle can fire during Doze, but the system may deliver it later than the
        // requested time.
        @RequiresApi(Build.VERSION_CODES.M)
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            time,
            pendingIntent
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStop() {
        super.onStop()

        // Both branches give the current wall-clock time in epoch milliseconds. The value is
        // overwritten on every stop, so onDestroy uses the most recent stop.
        timeClosed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } else {
            Calendar.getInstance().timeInMillis
        }

    }

}
