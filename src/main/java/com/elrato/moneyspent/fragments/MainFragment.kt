/*
 * Shows the main screen: today's spends grouped by day in a RecyclerView, today's total, a budget
 * panel with the remaining amount and time left, a ticking clock, and dialogs for period totals
 * and for viewing, editing or deleting one spend. Data comes from the view models held in
 * MainActivity's static members. The fragment calls a get method, then observes the matching
 * LiveData, and each callback copies the result into this fragment's lists and redraws the views.
 * calculateAllMoneySpent is the hub: it runs at view creation and again after every edit or
 * delete, and it builds the budget figures from allMoneySpentList, which the allData observer
 * keeps filled. The clock Runnable and the scroll-sound MediaPlayer start in onCreateView and stop
 * in onDestroyView.
 */
package com.elrato.moneyspent.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.elrato.moneyspent.R
import com.elrato.moneyspent.activities.MainActivity
import com.elrato.moneyspent.adapters.AdapterMoneySpent
import com.elrato.moneyspent.databinding.FragmentMainBinding
import com.elrato.moneyspent.room.MoneySpent
import com.elrato.moneyspent.room.SpentListItemByTime
import com.elrato.moneyspent.utils.ClickItemSpentListener
import com.elrato.moneyspent.utils.Utils
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Implements ClickItemSpentListener so that AdapterMoneySpent can pass the id of a tapped row to
 * onClick, which looks that id up in allMoneySpentTodayList.
 */
class MainFragment : Fragment(), ClickItemSpentListener {

    /**
     * Set when the scroll sound starts. It is cleared by the player's completion listener or by
     * onDestroyView, so a new start never overlaps a sound that is still playing.
     */
    private var isSoundPlaying = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Together with the 200 ms gap checked in onScrolled, this limits how often the scroll sound
     * can start.
     */
    private var lastScrollTime: Long = 0 // Time when the last scroll occurred

    /**
     * Index of the option picked in the item action dialog: 0 details, 1 modify, 2 delete. As a
     * field it survives between dialogs, so the last choice is preselected the next time a row is
     * tapped.
     */
    private var selectUpdate = 0
    lateinit var bind: FragmentMainBinding

    /**
     * Index into Utils.currencyList. It is read from shared preferences at the end of
     * calculateAllMoneySpent and stays 0, the first currency, until then.
     */
    var currencySymbolNum = 0
    private lateinit var handler: Handler
    private lateinit var textClock: TextView


    /**
     * Opened in onCreateView before calculateAllMoneySpent runs, because that method reads the
     * saved currency index from it.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Holds the last time-left text shown in the budget panel, as produced by
     * Utils.formatTimeLeft.
     */
    var timeLeftToBudget = ""

    /**
     * Delegates.notNull throws IllegalStateException if the field is read before it is assigned,
     * so onCreateView assigns an empty list first. Each today-list emission replaces it, and
     * onClick resolves row ids against it.
     */
    private var allMoneySpentTodayList: ArrayList<MoneySpent> by Delegates.notNull()
    private lateinit var moneySpentAdapter: AdapterMoneySpent
   /**
    * Every saved spend. The budget remaining is computed from it, and it is the list bundled for
    * the all-spends fragment.
    */
   internal var allMoneySpentList: ArrayList<MoneySpent> by Delegates.notNull()

    /**
     * The three period totals are assigned only inside the observers in setDateDayWeekMonth. They
     * are read only right after assignment, so the notNull delegate never throws there.
     */
    private var allMoneySpentToday: Double by Delegates.notNull()
    private var allMoneySpentLWeek: Double by Delegates.notNull()
    private var allMoneySpentLMonth: Double by Delegates.notNull()
    /**
     * Starts at 0.0 rather than using notNull, so the more-info dialog can show a value even
     * before allData has emitted.
     */
    private var allMoneySpent: Double = 0.0


    /**
     * Order matters here. The handler and shared preferences must exist before
     * calculateAllMoneySpent and the clock post use them. LiveData callbacks registered with
     * viewLifecycleOwner only run once the view lifecycle is started, which is after this method
     * returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without attaching to container. The root is returned at the end, and the
        // fragment manager adds it.
        bind = FragmentMainBinding.inflate(layoutInflater)

        // The loading animation stays visible until the first today-list emission hides it in
        // calculateAllMoneySpent.
        bind.animationViewLoading.visibility = View.VISIBLE


        // Khởi tạo Handler
        handler = Handler(Looper.getMainLooper())

        // Khởi tạo SharedPreferences
        sharedPreferences = requireContext().getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE)

        // mảng chứa danh sách chi tiêu hôm nay
           allMoneySpentTodayList = arrayListOf()


        // mảng chứa tất cả chi tiêu
           allMoneySpentList = arrayListOf()

        // Keeps allMoneySpentList and allMoneySpent in step with the database, and publishes the
        // total to MainActivity.lastSpent for other screens.
        MainActivity.moneySpentViewModel.getAllData()
        MainActivity.moneySpentViewModel.allData.observe(viewLifecycleOwner) {
            allMoneySpentList = ArrayList(it)
            // The total comes from Utils.calculateAllMoneySpentEver over the full list. The same
            // helper is applied to today's list further down.
            allMoneySpent = Utils.calculateAllMoneySpentEver(allMoneySpentList)
            MainActivity.lastSpent = allMoneySpent
        }

        // tính và hiển thị chi tiêu
          calculateAllMoneySpent()
        // hiển thị đồng hồ và giờ hiện tại
        textClock = bind.tvClock

        // Bắt đầu cập nhật thời gian định kỳ
        handler.post(timeRunnable)

        // At this point the list was just created empty, so this branch shows the waiting
        // animation. The today-list observer then switches to the real state on its first
        // emission.
        if (allMoneySpentTodayList.isEmpty()) {
            bind.animationViewWaitingFirstAddMoney.visibility = View.VISIBLE
            bind.llMoneySpent.visibility = View.GONE
        } else {
            bind.animationViewWaitingFirstAddMoney.visibility = View.GONE
            bind.llMoneySpent.visibility = View.VISIBLE
        }

        // Plays the page-turn sound before leaving for the add screen.
        bind.btnAddMoneySpent.setOnClickListener {

            Utils.makeASound(R.raw.click_turn_page, requireContext())
            findNavController().navigate(R.id.action_mainFragment_to_addFragment)

        }

        bind.btnSettingMain.setOnClickListener {

            findNavController().navigate(R.id.action_mainFragment_to_settingFrafment)
            Utils.makeASound(R.raw.click_turn_page, requireContext())


        }

        // Each click requests a reload and registers another observer on allData. That observer
        // stays registered, so its callback can fire again on later emissions.
        bind.btnShowAllSpentList.setOnClickListener {
            MainActivity.moneySpentViewModel.getAllData()

            MainActivity.moneySpentViewModel.allData.observe(viewLifecycleOwner) {
                allMoneySpentList = ArrayList(it)
                val dataToGoAllListFragment = Bundle()
                // The receiving fragment must read the parcelable list under this same key.
                dataToGoAllListFragment.putParcelableArrayList(
                    "stringSendFromMainToAllListFragment",
                    allMoneySpentList
                )

                val currentDestination = findNavController().currentDestination
                // Navigation throws IllegalArgumentException when the action is not found from the
                // current destination. This check keeps later emissions, which can arrive after
                // the fragment has already navigated away, from navigating again.
                if (currentDestination?.id == R.id.MainFragment) {
                    findNavController().navigate(
                        R.id.action_MainFragment_to_listAllSpentFragment,
                        dataToGoAllListFragment

                    )
                    Utils.makeASound(R.raw.click_turn_page, requireContext())

                }
            }


        }


        // Opens a dialog with totals for today, the last week, the last month and all time, plus a
        // shortcut to the all-spends list.
        bind.btnMoreAboutSpent.setOnClickListener {
            Utils.makeASound(R.raw.click_turn_page, requireContext())

            // Passing bind.root with attachToRoot false gives the layout its params, while the
            // dialog takes ownership of the view.
            val view = layoutInflater.inflate(R.layout.more_info_about_spent, bind.root, false)

            // Fills the labels and starts the period-total observers before the dialog is shown.
            setDateDayWeekMonth(view)


            val dialog = MaterialAlertDialogBuilder(requireContext())
                .setView(view)
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    Utils.makeASound(R.raw.error_sound, requireContext())
                    dialog.dismiss()
                }
                .create()

            // A transparent window background lets the inflated layout's own background show as
            // the dialog's shape.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Unlike btnShowAllSpentList, this shortcut does not reload. It sends whatever
            // allMoneySpentList holds at the moment of the click.
            view.findViewById<ImageView>(R.id.btn_setting_main_go_all_list_fragment)
                .setOnClickListener {

                    val dataToGoAllListFragment = Bundle()
                    dataToGoAllListFragment.putParcelableArrayList(
                        "stringSendFromMainToAllListFragment",
                        allMoneySpentList
                    )

                    val currentDestination = findNavController().currentDestination
                    if (currentDestination?.id == R.id.MainFragment) {
                        findNavController().navigate(
                            R.id.action_MainFragment_to_listAllSpentFragment,
                            dataToGoAllListFragment

                        )
                        Utils.makeASound(R.raw.click_turn_page, requireContext())

                        // The dialog is dismissed only when navigation actually happened.
                        dialog.dismiss()
                    }

                }

            // AlertDialog creates its buttons during show(), so getButton returns null before this
            // call, and the styling must come after it.
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setBackgroundColor(Color.WHITE)

        }

        // One player per view instance. onDestroyView releases it and sets the field to null, and
        // the next onCreateView creates a new one.
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.scroll_sound_3)
        bind.rvAllSpentToday.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentTime = System.currentTimeMillis()
                // The sound starts only on real movement, when no sound is playing, and when more
                // than 200 ms have passed since the last start. For example, with starts allowed
                // at t=1000 ms and the sound finished in time, a scroll at t=1150 is skipped and
                // one at t=1250 plays. The first scroll always passes the gap test, because
                // lastScrollTime starts at 0 while currentTime is epoch milliseconds.
                if ((dx != 0 || dy != 0) && !isSoundPlaying && currentTime - lastScrollTime > 200) {
                    // The list has been scrolled
                    isSoundPlaying = true
                    lastScrollTime = currentTime // Update the time of the last scroll
                    mediaPlayer?.start()
                    // Reset the flag once the sound has finished
                    mediaPlayer?.setOnCompletionListener {
                        isSoundPlaying = false
                    }
                }
            }
        })

        return bind.root
    }

    /**
     * Requests the saved budget and today's spends, then observes today's list. Each emission
     * redraws the total, rebuilds the adapter and, when the list is not empty, registers a budget
     * observer. On the first call, from onCreateView, the currency index at the end is set before
     * any emission reaches these callbacks, so they format amounts with the saved currency.
     */
    private fun calculateAllMoneySpent() {
        MainActivity.budgetViewModel.getBudgetSaved()
        MainActivity.moneySpentViewModel.getListTodaySpent()
        MainActivity.moneySpentViewModel.allDataTodayList.observe(viewLifecycleOwner) {
            // The old list object is emptied and then replaced with a fresh copy of the emission,
            // so onClick always resolves ids against the latest data.
            allMoneySpentTodayList.clear()
            allMoneySpentTodayList = ArrayList(it)

            // Both branches hide the loading animation. An empty day shows the waiting animation
            // instead of the list.
            if (allMoneySpentTodayList.isEmpty()) {
                bind.animationViewLoading.visibility = View.GONE
                bind.animationViewWaitingFirstAddMoney.visibility = View.VISIBLE
                bind.llMoneySpent.visibility = View.GONE

            } else {
                bind.animationViewLoading.visibility = View.GONE
                bind.animationViewWaitingFirstAddMoney.visibility = View.GONE
                bind.llMoneySpent.visibility = View.VISIBLE
                // Today's total, formatted by Utils.setStringFormatDoubleTwoZerro and followed by
                // the chosen currency symbol.
                bind.tvTotalSpentToday.text = Utils.setStringFormatDoubleTwoZerro(
                    Utils.calculateAllMoneySpentEver(
                        allMoneySpentTodayList
                    )
                ).plus(
                    " ${Utils.currencyList[currencySymbolNum].symbolCurrency}"
                )

                // Turns the flat list into day headers and items. A new adapter is created on
                // every emission rather than updating the old one.
                val listRv = groupSpentsByDate(allMoneySpentTodayList)
                moneySpentAdapter = AdapterMoneySpent(
                    listRv, requireContext(),
                    this
                )
                bind.rvAllSpentToday.adapter = moneySpentAdapter


                // Only the first saved budget row is used. Nothing is shown when there are no
                // rows.
                MainActivity.budgetViewModel.budgetsaved.observe(viewLifecycleOwner) {
                    if (it.isNotEmpty()) {

                        val budgetAmount = it[0].budgetAmount
                        val duration = it[0].duration
                        val time = it[0].time

                        // Subtracts the spending over all saved spends, not only today's. For
                        // example, a budget of 100 with 130 spent in total gives a remaining
                        // amount of -30.
                        val budgetRemaining =
                            budgetAmount.minus(Utils.calculateAllMoneySpentEver(allMoneySpentList))
                        val currentTime = System.currentTimeMillis()
                        // duration indexes Utils.listDurationBudget, so it must be a valid
                        // index there. The elapsed time is measured from the saved budget time up
                        // to now.
                        val period = Utils.listDurationBudget[duration]
                        // Utils.calculateTimeLeft receives the elapsed milliseconds since the
                        // saved budget time, together with the chosen period from
                        // Utils.listDurationBudget.
                        val timeLeft = Utils.calculateTimeLeft(currentTime - time, period)

                        // ẩn hiện layout thông bào ngân sách
                        if (budgetAmount == 0.0) {
                            // A zero budget leaves the panel at the visibility it already has,
                            // which is GONE after onResume.
                            return@observe
                        } else {
                            bind.llBudgetMain.visibility = View.VISIBLE
                        }

                        bind.tvBudgetMain.text = "${getString(R.string.your_budget_main)} ${
                            Utils.setStringFormatDoubleTwoZerro(
                                budgetAmount
                            )
                        } ${
                            Utils.currencyList[currencySymbolNum].symbolCurrency
                        }/"

                        // Cached in a field as well as shown in the panel.
                        timeLeftToBudget = Utils.formatTimeLeft(timeLeft)

                        bind.tvBudgetMainLeftTime.text = timeLeftToBudget

                        // Utils.checkRemainingBudget returns a color resource id. The same color
                        // is applied to the remaining label, the amount and the notice, so all
                        // three change together.
                        val colorCheck = Utils.checkRemainingBudget(budgetRemaining, budgetAmount)
                        bind.tvBudgetRemaining.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                colorCheck
                            )
                        )
                        bind.tvBudgetRemainingNum.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                colorCheck
                            )
                        )
                        bind.tvBudgetNotice.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                colorCheck
                            )
                        )

                        bind.tvBudgetRemaining.text = getString(R.string.your_reamaining_budget)
                        bind.tvBudgetRemainingNum.text = Utils.setStringFormatDoubleTwoZerro(
                            budgetRemaining
                        ).plus(" ${Utils.currencyList[currencySymbolNum].symbolCurrency}")
                        // The notice text is chosen by Utils.makeNoticeForYourBudget from the
                        // remaining amount and the budget.
                        bind.tvBudgetNotice.text =
                            Utils.makeNoticeForYourBudget(requireContext(), budgetRemaining, budgetAmount)


                    }
                }
            }
        }

        // 0 is the fallback when no currency was ever saved.
        currencySymbolNum =
            sharedPreferences.getInt("sharedPrefrencesCurrencySaved", 0)
        // Shares the symbol through MainActivity.currency so other screens use the same one.
        MainActivity.currency = Utils.currencyList[currencySymbolNum].symbolCurrency
    }

    // Runnable for updating the clock
    private val timeRunnable: Runnable = object : Runnable {
        // The runnable reposts itself on the main looper so the clock updates once a second after
        // the first post in onCreateView, until onDestroyView removes it.
        override fun run() {
            // Update the time
            val currentTime = Date()
            // Utils.timeFormat is the same formatter used for a spend's timestamp in the details
            // dialog.
            val formattedTime = Utils.timeFormat.format(currentTime)
            textClock.text = formattedTime

            // Re-run the runnable ever second
            handler.postDelayed(this, 1000)

        }
    }

    /**
     * The id must be present in allMoneySpentTodayList, because first throws
     * NoSuchElementException when nothing matches. The first dialog picks an action, and
     * dialogMore then shows that action's content.
     */
    override fun onClick(id: Int) {

        // Built once here and shared by all three branches. Each branch sets its title, view or
        // message before showing it.
        val dialogMore = MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()

        val spent = allMoneySpentTodayList.first { it.id == id }
        val itemsUpdate = arrayListOf(
            getString(R.string.details),
            getString(R.string.modify),
            getString(R.string.delete)
        )



        // The single-choice list preselects the previous choice. Ticking an option only records
        // it; the OK handler acts on it.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("${requireContext().getString(R.string.update_this_item)}${spent.name_of_spent}")
            .setSingleChoiceItems(itemsUpdate.toTypedArray(), selectUpdate) { _, which ->
                selectUpdate = which
            }
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)

        // Setting this listener after show() replaces the default dismiss-on-click, so the handler
        // dismisses the dialog itself and then dispatches on the stored choice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {

            dialog.dismiss()
            when (selectUpdate) {
                0 -> {

                    val view =
                        layoutInflater.inflate(
                            R.layout.view_more_detail_one_spent,
                            bind.root,
                            false
                        )
                    val tvNameMoreDetail = view.findViewById<TextView>(R.id.tv_tit_more_detail)
                    val tvQtyMoreDetail = view.findViewById<TextView>(R.id.tv_qty_more_detail)
                    val tvAmountMoreDetail = view.findViewById<TextView>(R.id.tv_amount_more_detail)
                    val tvTimeMoreDetail = view.findViewById<TextView>(R.id.tv_time_more_detail)

                    tvNameMoreDetail.text = spent.name_of_spent
                    // The quantity is shown in parentheses after the name.
                    tvQtyMoreDetail.text = "(${spent.quantity})"
                    tvAmountMoreDetail.text = Utils.setStringFormatDoubleTwoZerro(spent.amount)
                    tvTimeMoreDetail.text = Utils.timeFormat.format(spent.timestamp)

                    dialogMore.setTitle(getString(R.string.more_details))
                    dialogMore.setView(view)

                    dialogMore.show()
                    // Overrides the positive button so OK simply closes the details dialog.
                    dialogMore.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                        dialogMore.dismiss()
                    }
                    dialogMore.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                    dialogMore.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)
                }

                // Edit form, prefilled from the tapped spend.
                1 -> {
                    val view =
                        layoutInflater.inflate(R.layout.update_item_spent, bind.root, false)
                    val amountSpentEditText =
                        view.findViewById<EditText>(R.id.ed_update_item_amount_spent)
                    amountSpentEditText.setText(Utils.setStringFormatDoubleTwoZerro(spent.amount))

                    val nameSpentEditText =
                        view.findViewById<EditText>(R.id.ed_update_item_name_amount_spent)
                    nameSpentEditText.setText(spent.name_of_spent)

                    val quantitySpentEditText =
                        view.findViewById<EditText>(R.id.ed_update_quantity_amount_spent)
                    // setBackgroundResource can change a view's padding, so the original top
                    // padding is re-applied on all four sides after each background swap.
                    val edPadding = quantitySpentEditText.paddingTop
                    val isQuantitySpentEnabled =
                        view.findViewById<ImageView>(R.id.btn_update_item_enabled_quantity)

                    // A quantity other than 1.0 opens the form with the quantity field enabled and
                    // filled. At exactly 1.0 the field keeps the state the layout gives it.
                    if (spent.quantity != 1.0) {
                        isQuantitySpentEnabled.setImageResource(R.drawable.switch_off_icon)
                        quantitySpentEditText.setBackgroundResource(R.drawable.bg_edit_text)
                        quantitySpentEditText.isEnabled = true
                        quantitySpentEditText.setText(spent.quantity.toString())
                        quantitySpentEditText.setPadding(edPadding, edPadding, edPadding, edPadding)
                    }

                    // Toggles the quantity field between enabled and disabled. The switch icon,
                    // background and hint color change with it.
                    isQuantitySpentEnabled.setOnClickListener {
                        Utils.makeASound(R.raw.switch_sound, requireContext())
                        if (!quantitySpentEditText.isEnabled) {
                            isQuantitySpentEnabled.setImageResource(R.drawable.switch_off_icon)
                            quantitySpentEditText.isEnabled = true
                            quantitySpentEditText.setBackgroundResource(R.drawable.bg_edit_text)
                            quantitySpentEditText.setHintTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white_trans
                                )
                            )
                            quantitySpentEditText.setPadding(
                                edPadding,
                                edPadding,
                                edPadding,
                                edPadding
                            )
                        } else {
                            isQuantitySpentEnabled.setImageResource(R.drawable.switch_on_icon)
                            quantitySpentEditText.isEnabled = false
                            quantitySpentEditText.setBackgroundResource(R.drawable.bg_edit_text_disabled)
                            quantitySpentEditText.setHintTextColor(Color.GRAY)
                            quantitySpentEditText.setPadding(
                                edPadding,
                                edPadding,
                                edPadding,
                                edPadding
                            )
                        }
                    }

                    dialogMore.setTitle("${getString(R.string.more_about)} ${spent.name_of_spent}")
                    dialogMore.setView(view)

                    dialogMore.show()
                    dialogMore.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {

                        // The amount is trimmed of spaces and then of leading and trailing dots.
                        // So "." counts as empty, and "12." becomes "12".
                        val amountSpentString = amountSpentEditText.text.toString().trim()
                        val amountSpentStringTrimmed = amountSpentString.trim('.')
                        val nameSpentString = nameSpentEditText.text.toString().trim()
                        val quantitySpentString = quantitySpentEditText.text.toString().trim()

                        if (amountSpentStringTrimmed.isEmpty()) {
                            Utils.makeASound(R.raw.error_sound, requireContext())
                            amountSpentEditText.error =
                                requireContext().getString(R.string.you_have_to_fill_your_input)
                            return@setOnClickListener
                        } else if (nameSpentString.isEmpty()) {
                            Utils.makeASound(R.raw.error_sound, requireContext())
                            nameSpentEditText.error =
                                requireContext().getString(R.string.you_have_to_fill_your_input)
                            return@setOnClickListener
                        }

                        // The quantity is validated only while its field is enabled. A disabled
                        // field is ignored.
                        if (quantitySpentEditText.isEnabled) {
                            if (quantitySpentString.trim('.').isEmpty()) {
                                Utils.makeASound(R.raw.error_sound, requireContext())
                                quantitySpentEditText.error =
                                    getString(R.string.you_have_to_fill_your_input)
                                return@setOnClickListener
                            }
                        }
                        Utils.makeASound(R.raw.click03, requireContext())
                        if (quantitySpentEditText.isEnabled) {
                            val newSpentItem = MoneySpent(
                                id = spent.id,
                                name_of_spent = nameSpentString,
                                amount = amountSpentStringTrimmed.toDouble(),
                                timestamp = spent.timestamp,
                                quantity = quantitySpentString.toDouble()
                            )
                            MainActivity.moneySpentViewModel.updateSpentMoney(newSpentItem)
                            // The adapter is updated at once, without waiting for the database
                            // round trip.
                            moneySpentAdapter.updateMoneySpent(newSpentItem)
                        } else {
                            val newSpentItem = MoneySpent(
                                id = spent.id,
                                name_of_spent = nameSpentString,
                                amount = amountSpentStringTrimmed.toDouble(),
                                timestamp = spent.timestamp
                            )
                            MainActivity.moneySpentViewModel.updateSpentMoney(newSpentItem)
                            moneySpentAdapter.updateMoneySpent(newSpentItem)
                        }
                        // Reloading allData refreshes allMoneySpentList, which the budget and the
                        // all-spends list read; recalculating rebuilds the adapter from the next
                        // today-list emission.
                        MainActivity.moneySpentViewModel.getAllData()
                        calculateAllMoneySpent()
                        dialogMore.dismiss()
                    }
                    dialogMore.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                    dialogMore.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)
                }

                // Asks for confirmation before removing the spend.
                2 -> {
                    dialogMore.setTitle(getString(R.string.do_want_remove_item))
                    dialogMore.setMessage(getString(R.string.do_want_remove_item_message) + spent.name_of_spent + "?")
                    dialogMore.show()

                    dialogMore.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                        // Deletes the row, reloads all spends for the budget, rebuilds the today
                        // list through calculateAllMoneySpent, and then passes the removed spend
                        // to the adapter.
                        MainActivity.moneySpentViewModel.deleteOneSpent(spent)
                        MainActivity.moneySpentViewModel.getAllData()
                        calculateAllMoneySpent()
                        moneySpentAdapter.updateMoneySpent(spent)
                        dialogMore.dismiss()
                    }
                    dialogMore.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                    dialogMore.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)

                }
            }
        }
    }

    /**
     * Fills the more-info dialog. The all-time total is taken from the field immediately, while
     * today, week and month totals arrive through observers.
     */
    fun setDateDayWeekMonth(view: View) {
        val totalSpentTextView = view.findViewById<TextView>(R.id.tv_total_spent)
        // allMoneySpent is 0.0 until allData has emitted.
        totalSpentTextView.text = "$allMoneySpent ${Utils.currencyList[currencySymbolNum].symbolCurrency}"
        val todaySpentTextView = view.findViewById<TextView>(R.id.today_spent_amount)
        val todaySpentDateTextView = view.findViewById<TextView>(R.id.today_spent_date)
        val weekSpentTextView = view.findViewById<TextView>(R.id.last_week_spent_amount)
        val weekSpentDateTextView = view.findViewById<TextView>(R.id.last_week_spent_date)
        val monthSpentTextView = view.findViewById<TextView>(R.id.last_mont_spent_amount)
        val monthSpentDateTextView = view.findViewById<TextView>(R.id.last_month_spent_date)

        // A null total, for example when there are no rows, is shown as 0.0.
        MainActivity.moneySpentViewModel.getTodayTotal()
        MainActivity.moneySpentViewModel.allDataToday.observe(viewLifecycleOwner) {
            allMoneySpentToday = it ?: 0.0
            todaySpentTextView.text = "${
                Utils.setStringFormatDoubleTwoZerro(allMoneySpentToday)
            } ${Utils.currencyList[currencySymbolNum].symbolCurrency}"
        }

        // The week total uses the same null-to-zero rule.
        MainActivity.moneySpentViewModel.getThisWeekTotal()
        MainActivity.moneySpentViewModel.allDataThisWeek.observe(viewLifecycleOwner) {
            allMoneySpentLWeek = it ?: 0.0
            weekSpentTextView.text = "${
                Utils.setStringFormatDoubleTwoZerro(allMoneySpentLWeek)
            } ${Utils.currencyList[currencySymbolNum].symbolCurrency}"
        }

        // The month total uses the same null-to-zero rule.
        MainActivity.moneySpentViewModel.getThisMonthTotal()
        MainActivity.moneySpentViewModel.allDataThisMounth.observe(viewLifecycleOwner) {
            allMoneySpentLMonth = it ?: 0.0
            monthSpentTextView.text = "${
                Utils.setStringFormatDoubleTwoZerro(allMoneySpentLMonth)
            } ${Utils.currencyList[currencySymbolNum].symbolCurrency}"
        }

        // The date labels are today, six days back and thirty days back. If today is the 10th, the
        // week label shows the 4th, a seven-day span that includes today.
        todaySpentDateTextView.text = Utils.formatDate.format(LocalDate.now())
        weekSpentDateTextView.text = Utils.formatDate.format(LocalDate.now().minusDays(6))
        monthSpentDateTextView.text = Utils.formatDate.format(LocalDate.now().minusDays(30))
    }

    /**
     * The budget panel is hidden again here and reappears only when the budget observer emits a
     * non-zero budget.
     */
    override fun onResume() {
        super.onResume()

        // hide budget notice
        bind.llBudgetMain.visibility = View.GONE
    }

    // The next onCreateView starts the clock and a scroll sound player again.
    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the pending post stops the clock from writing to textClock after the view is
        // gone.
        handler.removeCallbacks(timeRunnable)
        mediaPlayer?.release()
        mediaPlayer = null
        isSoundPlaying = false
    }

    /**
     * Sorts newest first and then groups by a day string. groupBy keeps first-appearance order, so
     * days also come newest first. For example, spends today at 18:00 and 09:00 and one yesterday
     * become Header(today), Item(18:00), Item(09:00), Header(yesterday), Item. The day string uses
     * the default locale and time zone.
     */
    private fun groupSpentsByDate(spents: List<MoneySpent>): List<SpentListItemByTime> {
        val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return spents
            .sortedByDescending { it.timestamp }
            .groupBy { formatter.format(Date(it.timestamp)) }
            .flatMap { (date, itemsInDate) ->
                listOf(SpentListItemByTime.Header(date)) + itemsInDate.map { SpentListItemByTime.Item(it) }
            }
    }
}
