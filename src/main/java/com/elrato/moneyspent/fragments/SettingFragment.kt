/*
 * Builds the settings screen as a list of five Setting rows: currency, budget, sounds, clear data
 * and exit. AdapterSetting shows the rows and reports taps back through onClick with the row
 * position. Each position opens its own dialog. The dialog writes the choice to MainActivity's
 * shared fields, to shared preferences or to the view models, then replaces the matching row and
 * notifies the adapter. The budget row starts with a placeholder subtitle and is rebuilt from the
 * observed budget list to show the amount and the time left. One MediaPlayer lives from
 * onCreateView to onDestroyView and plays a throttled sound while the list scrolls.
 */
package com.elrato.moneyspent.fragments

import android.app.Dialog
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.elrato.moneyspent.R
import com.elrato.moneyspent.activities.MainActivity
import com.elrato.moneyspent.adapters.AdapterSetting
import com.elrato.moneyspent.databinding.FragmentSettingBinding
import com.elrato.moneyspent.models.Setting
import com.elrato.moneyspent.room.Budget
import com.elrato.moneyspent.utils.ClickSettingListener
import com.elrato.moneyspent.utils.Utils
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingFragment : Fragment(), ClickSettingListener {
    private lateinit var bind : FragmentSettingBinding
    lateinit var adapterSetting: AdapterSetting
    /**
     * Null before onCreateView and after onDestroyView; the ?. calls in the scroll listener then
     * skip playback.
     */
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var settingPutYourBudget: Setting
    private lateinit var settingCurrency: Setting
    private lateinit var settingSound: Setting
    private lateinit var settingClearAllData: Setting
    private lateinit var settingExit: Setting
    /**
     * Drawable and string resource ids for the sound row. Delegates.notNull throws if one is read
     * before it is set, so both are assigned in onCreateView before the rows are built and are
     * reassigned by the sounds dialog.
     */
    private var soundIcon by Delegates.notNull<Int>()
    private var subtitleSound by Delegates.notNull<Int>()
    /**
     * Start time in milliseconds of the saved budget. It is reused as the budget's time when the
     * user keeps the same duration, so the countdown does not restart.
     */
    var budgetSavedDate : Long = 0
    /**
     * Index of the saved duration, which is also the item preselected in the duration dialog.
     * After a clear it is set to 5, so the next dialog preselects the clear entry.
     */
    private var currentDurationBudget = 0 // update when he change it
    /**
     * Saved amount, used to prefill the amount field when the user keeps the same duration.
     */
    private var budgetSaved = 0.0 // update when he change it
    /**
     * Row order is fixed by the adds in onCreateView: 0 currency, 1 budget, 2 sounds, 3 clear
     * data, 4 exit. The positions handled in onClick and the indices written by the dialogs follow
     * this order.
     */
    private val listSetting = ArrayList<Setting>()
    /**
     * True from the start of a scroll sound until the player's completion listener fires, so
     * sounds never overlap.
     */
    private var isSoundPlaying = false

    /**
     * Time the last scroll sound started, used for the 200 ms gap between sounds.
     */
    private var lastScrollTime: Long = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        bind = FragmentSettingBinding.inflate(layoutInflater)

        // Asks the view model to load the saved budget; the result arrives through the observer
        // below.
        MainActivity.budgetViewModel.getBudgetSaved()
        // The observer is bound to viewLifecycleOwner, which does not reach STARTED until after
        // onCreateView returns. The adapter is assigned further down, so it already exists when
        // the first list is delivered. Only the first entry of the list is read.
        MainActivity.budgetViewModel.budgetsaved.observe(viewLifecycleOwner){budgetList->
            if (budgetList.isNotEmpty()) {

                // Cached so the budget dialogs in onClick can preselect the duration, prefill the
                // amount and keep the start time.
                currentDurationBudget = budgetList[0].duration
                budgetSaved = budgetList[0].budgetAmount
                budgetSavedDate = budgetList[0].time

                // calculate budgetTime Left
                val times = budgetList[0].time
                val currentTime = System.currentTimeMillis()
                // For example, a budget saved at 1,000 ms and read at 61,000 ms has an elapsed
                // time of 60,000 ms.
                val timeElapsed = currentTime - times
                // The stored duration is an index into Utils.listDurationBudget, so every saved
                // index must have an entry there.
                val durationBudget = Utils.listDurationBudget[budgetList[0].duration]
                val timeLeft = Utils.calculateTimeLeft(timeElapsed,durationBudget)
                val formattedTimeLeft = Utils.formatTimeLeft(timeLeft)

                // A saved amount of 150.0 gives a subtitle starting with "150.0/ ", followed by
                // the formatted time left.
                val budgetSubtitle = "$budgetSaved/ $formattedTimeLeft"
                settingPutYourBudget = Setting(
                    getString(R.string.your_budget),
                    budgetSubtitle,
                    R.drawable.budget_icon
                )
                adapterSetting.listSetting[1] = settingPutYourBudget
                adapterSetting.notifyDataSetChanged()
            }
        }
        val budgetTitle = getString(R.string.your_budget)

        // currencySaved is an index into Utils.listCurrencyName, and the currency dialog uses the
        // same list.
        val selectCurrency = Utils.listCurrencyName[MainActivity.currencySaved]

        // soundsChecked 0 means on and any other value means off, matching the on/off item order
        // in the sounds dialog.
        soundIcon = if (MainActivity.soundsChecked == 0) R.drawable.sound_on_icon else R.drawable.sound_off_icon
        subtitleSound = if (MainActivity.soundsChecked == 0) R.string.on else R.string.off

        // Placeholder subtitle until the observer above supplies a saved budget.
        settingPutYourBudget = Setting(budgetTitle,getString(R.string.points),R.drawable.budget_icon)
        settingCurrency = Setting(getString(R.string.select_your_currency),selectCurrency,R.drawable.currency_icon)
        settingSound = Setting(getString(R.string.sounds),getString(subtitleSound),soundIcon)
        settingClearAllData = Setting(getString(R.string.clear_data),"",R.drawable.cleardata_icon)
        settingExit = Setting(getString(R.string.exit),"",R.drawable.exit_icon)


        listSetting.add(settingCurrency)
        listSetting.add(settingPutYourBudget)
        listSetting.add(settingSound)
        listSetting.add(settingClearAllData)
        listSetting.add(settingExit)


        // The fragment is passed as the ClickSettingListener, so row taps call onClick(position).
        adapterSetting = AdapterSetting(listSetting,this)
        bind.rvAllSetting.adapter = adapterSetting

        bind.btnReturnSettingToMain.setOnClickListener {
            findNavController().popBackStack()
            onDestroy()
            Utils.makeASound(R.raw.click_turn_page,requireContext())

        }

        // A single player is reused for every scroll sound, and released with the view.
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.scroll_sound_3)

        // Set OnScrollListener to play sound while scrolling
        bind.rvAllSetting.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentTime = System.currentTimeMillis()
                if (dx != 0 || dy != 0) {  // Check if there is any scrolling in either direction
                    // Plays only when no sound is running and more than 200 ms have passed. With
                    // lastScrollTime at 1,000, a scroll at 1,150 is skipped (150 ms) and one at
                    // 1,250 plays (250 ms).
                    if (!isSoundPlaying && (currentTime - lastScrollTime > 200)) {
                        isSoundPlaying = true
                        lastScrollTime = currentTime
                        mediaPlayer?.start()

                        // Set OnCompletionListener to allow sound to play again after it finishes
                        mediaPlayer?.setOnCompletionListener {
                            isSoundPlaying = false
                        }
                    }
                }
            }
        })
        return bind.root
    }
    /**
     * Releases the player with the view; the field is set to null so no later scroll callback
     * touches a released player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
        mediaPlayer = null
    }
    /**
     * Plays a click sound, then opens the dialog for the tapped row, using the row order of
     * listSetting.
     */
    override fun onClick(position: Int) {
        Utils.makeASound(R.raw.click_on_rv,requireContext())
        when(position){
            0->{
                // The tapped currency is kept here and takes effect only through OK.
                var currencyChecked = MainActivity.currencySaved
                MaterialAlertDialogBuilder(requireContext()).setTitle(getString(R.string.select_your_currency))
                    .setSingleChoiceItems(Utils.listCurrencyName.toTypedArray(), MainActivity.currencySaved){
                            _, position->

                        currencyChecked = position

                    }.setPositiveButton(getString(R.string.ok)){
                            dialog, _ ->

                        Utils.makeASound(R.raw.click03,requireContext())
                        // The index is stored under "sharedPrefrencesCurrencySaved". apply()
                        // updates the preferences in memory at once and writes them to disk in the
                        // background.
                        MainActivity.currencySaved = currencyChecked

                        // save the data of his currency to all this will be with Currency position

                        val editor = MainActivity.sharedPreferences.edit()
                        editor.putInt("sharedPrefrencesCurrencySaved",MainActivity.currencySaved)
                        editor.apply()

                        val titleCurrency = getString(R.string.select_your_currency)
                        val currencySavedUi = Utils.listCurrencyName[MainActivity.currencySaved]

                        // Replaces row 0 with a new Setting and redraws only that row.
                        listSetting[0] = Setting(titleCurrency,currencySavedUi,R.drawable.currency_icon)
                        adapterSetting.notifyItemChanged(0)

                    }.setNegativeButton(getString(R.string.cancel)){
                            dialog,_->

                        Utils.makeASound(R.raw.error_sound,requireContext())

                        dialog.dismiss()
                    }.create().also {

                        it.show()
                        // The buttons are recolored after show(), because the dialog's buttons are
                        // set up when it is shown.
                        it.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                        it.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)

                    }


            }
            // Two steps: the first dialog picks a duration or the clear entry, then a second
            // dialog takes the amount. Only the amount dialog's OK saves a budget.
            1->{
                // the last item clears the saved budget
                var currentDurationBudgetChecked = currentDurationBudget
                // Entries 0 to 4 are the duration indices used by Utils.listDurationBudget.
                // Entry 5 is the clear option checked below.
                val listOfCurrentAndClear = listOf(getString(R.string.one_day),getString(R.string.one_week),getString(R.string.one_month),getString(R.string.three_months),getString(R.string.one_year),getString(R.string.clear_budget))

                // Set to true when the user confirms the duration already saved, so the new budget
                // keeps the old start time instead of starting now.
                var ifTheLastChoiceBetweenCurrentAndCheckedThenBudgetRemainOld = false

                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.choose_duration_budget))
                    .setSingleChoiceItems(listOfCurrentAndClear.toTypedArray(), currentDurationBudgetChecked){
                        _, position ->
                        currentDurationBudgetChecked = position
                    }.setPositiveButton(getString(R.string.ok)){
                        dialog, position ->
                        Utils.makeASound(R.raw.click03,requireContext())


                        // Entry 5 is the clear option. It deletes the budget and resets row 1 to
                        // the placeholder, then returns before the amount dialog is built.
                        if (currentDurationBudgetChecked==5){
                            MainActivity.budgetViewModel.deleteBudget()

                            val titleBudget = getString(R.string.your_budget)


                            listSetting[1] = Setting(titleBudget,getString(R.string.points),R.drawable.budget_icon)
                            currentDurationBudget = currentDurationBudgetChecked
                            adapterSetting.notifyItemChanged(1)


                            return@setPositiveButton
                        }

                        // Same duration as before: the start time comes from the observed budget
                        // list, or from now if that list is empty.
                        if (currentDurationBudgetChecked == currentDurationBudget){  // it's mean he didn't update it

                            ifTheLastChoiceBetweenCurrentAndCheckedThenBudgetRemainOld = true
                            MainActivity.budgetViewModel.budgetsaved.observe(viewLifecycleOwner){budgetList->
                                if (budgetList.isNotEmpty()){
                                    budgetSavedDate = budgetList[0].time
                                }else{
                                    budgetSavedDate = System.currentTimeMillis()
                                }
                            }
                        }

                        val inflater = LayoutInflater.from(requireContext())
                        // Passing bind.root as parent with attach set to false gives the field
                        // layout parameters without adding it to the screen; the dialog hosts it
                        // instead.
                        val view = inflater.inflate(R.layout.edt_set_budget,bind.root,false)
                        val ed_set_budget = view.findViewById<EditText>(R.id.ed_set_budget)

                        // Prefills the current amount only when the duration is unchanged; a new
                        // duration starts with an empty field.
                        if (currentDurationBudgetChecked == currentDurationBudget){
                            ed_set_budget.setText(budgetSaved.toString())
                        }



                        // OK is given a null listener here and its real listener is set after
                        // show(). This way a failed check can keep the dialog open instead of
                        // closing it automatically.
                        val alertDg = MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.set_your_budget_here))
                            .setView(view)
                            .setPositiveButton(getString(R.string.ok),null)
                            .setNegativeButton(getString(R.string.cancel)){
                                    dialog, _ ->
                                Utils.makeASound(R.raw.error_sound,requireContext())
                                dialog.dismiss()
                            }.create().also {

                                it.show()
                                it.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                                it.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)

                            }

                        alertDg.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {

                            Utils.makeASound(R.raw.click03,requireContext())


                            if (ed_set_budget.text.toString().trim().isEmpty() || ed_set_budget.text.toString() == "."){  //for over crush system
                                ed_set_budget.error = getString(R.string.you_have_to_fill_your_input)
                                return@setOnClickListener
                            }
                            val amountTheUserWrote = ed_set_budget.text.toString().trim().toDouble()

                            // The same duration keeps the earlier start time, so the countdown
                            // continues. Any other duration starts counting from now.
                            val budgetTime = if (ifTheLastChoiceBetweenCurrentAndCheckedThenBudgetRemainOld){
                                budgetSavedDate
                            }else{
                                System.currentTimeMillis()
                            }

                            val budget = Budget(duration = currentDurationBudgetChecked, budgetAmount = amountTheUserWrote, time = budgetTime)
                            MainActivity.budgetViewModel.insertBudget(budget)


                            // calculate the time left because if he did this before and didn't spend all money and change the value
                            // of his budget so must i calculate the remaining time
                            val durationBudget = Utils.listDurationBudget[currentDurationBudgetChecked]
                            val currentTime = System.currentTimeMillis()
                            // When budgetTime was just set to now, the elapsed time is close to
                            // zero.
                            val timeElapsed = currentTime - budgetTime
                            val timeLeft = Utils.calculateTimeLeft(timeElapsed,durationBudget)

                            val formattedTimeLeft = Utils.formatTimeLeft(timeLeft)
                            val budgetSubtitle = "$amountTheUserWrote/ $formattedTimeLeft"

                            listSetting[1] = Setting(getString(R.string.your_budget),budgetSubtitle,R.drawable.budget_icon)
                            adapterSetting.notifyItemChanged(1)

                            // The caches are updated so that reopening the dialog preselects this
                            // duration and prefills this amount.
                            currentDurationBudget = currentDurationBudgetChecked
                            budgetSaved = amountTheUserWrote


                            alertDg.dismiss()
                        }

                    }.setNegativeButton(getString(R.string.cancel)){
                            dialog,_->

                        Utils.makeASound(R.raw.error_sound,requireContext())
                        dialog.dismiss()

                    }.create().also {

                        it.show()
                        it.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                        it.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)

                    }


            }
            // The dialog cannot be canceled and has only OK. A tap writes
            // MainActivity.soundsChecked immediately, and OK saves it and redraws row 2.
            2->{

                val listSounds = listOf(getString(R.string.on),getString(R.string.off))

                MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.sounds).setCancelable(false)
                    .setSingleChoiceItems(listSounds.toTypedArray(), MainActivity.soundsChecked
                    ) { _, position -> MainActivity.soundsChecked = position }.setPositiveButton(
                        R.string.ok
                    ) { _, _ ->

                        Utils.makeASound(R.raw.click03,requireContext())


                        val editor = MainActivity.sharedPreferences.edit()
                        // Stored under "sharedPrefrencesSounds", with 0 for on and 1 for off as in
                        // listSounds.
                        editor.putInt("sharedPrefrencesSounds",MainActivity.soundsChecked)
                        editor.apply()

                        soundIcon = if (MainActivity.soundsChecked == 0) R.drawable.sound_on_icon else R.drawable.sound_off_icon
                        subtitleSound = if (MainActivity.soundsChecked == 0) R.string.on else R.string.off

                        val sounds = getString(R.string.sounds)
                        val subtitleSoundString = getString(subtitleSound)
                        adapterSetting.listSetting[2] = Setting(sounds,subtitleSoundString,soundIcon)
                        adapterSetting.notifyItemChanged(2)
                    }.create().also {

                        it.show()
                        it.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)

                    }
            }
            // After confirmation, shows a pending dialog and deletes all spending data and the
            // budget. It resets the budget row, then after 3000 ms dismisses the pending dialog
            // and goes to the main screen.
            3->{
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.clear_data))
                    .setMessage(getString(R.string.do_want_clear_all))
                    .setPositiveButton(getString(R.string.ok)){_,_->

                        Utils.makeASound(R.raw.click03,requireContext())


                        // Runs on the main dispatcher inside the fragment's lifecycleScope, so the
                        // dialog and list updates stay on the UI thread.
                        lifecycleScope.launch(Dispatchers.Main){

                            val alertDg = Dialog(requireContext())
                            alertDg.setContentView(R.layout.clear_all_data_pending)
                            // Gives the pending dialog a transparent background, no dimming behind
                            // it, and a size that wraps its layout.
                            alertDg.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            alertDg.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                            alertDg.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                            alertDg.create()
                            alertDg.show()
                            MainActivity.moneySpentViewModel.deleteAllData()
                            MainActivity.budgetViewModel.deleteBudget()
                            val titleBudget = getString(R.string.your_budget)
                            // Row 1 returns to the placeholder subtitle used when no budget is
                            // saved.
                            adapterSetting.listSetting[1] = Setting(titleBudget,getString(R.string.points),R.drawable.budget_icon)
                            adapterSetting.notifyItemChanged(1)

                            val  handle = Handler(Looper.getMainLooper())
                            // Dismissal and navigation run on a fixed 3000 ms timer, not on a
                            // completion signal from the deletes. A screen the user has left by
                            // then no longer navigates.
                            handle.postDelayed({

                                alertDg.dismiss()
                                if (isAdded) findNavController().navigate(R.id.action_settingFragment_to_mainFrafment)


                            },3000)


                        }

                    }.setNegativeButton(getString(R.string.cancel)){
                            dialog,_->

                        Utils.makeASound(R.raw.error_sound,requireContext())

                        dialog.dismiss()
                    }.create().also {

                        it.show()
                        it.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                        it.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)

                    }

            }
            // On OK, finishes the hosting activity; Cancel only dismisses the dialog.
            4->{
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.exit))
                    .setMessage(getString(R.string.do_want_exit))
                    .setPositiveButton(getString(R.string.ok)){_,_->

                        Utils.makeASound(R.raw.click03,requireContext())


                        requireActivity().finish()

                    }.setNegativeButton(getString(R.string.cancel)){
                            dialog,_->

                        Utils.makeASound(R.raw.error_sound,requireContext())


                        dialog.dismiss()
                    }.create().also {

                        it.show()
                        it.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                        it.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)

                    }



            }
        }
    }
}
