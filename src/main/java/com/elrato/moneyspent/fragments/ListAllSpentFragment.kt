/*
 * Shows every spending entry passed in the fragment arguments as a list grouped by date, and lets
 * the user view, edit or delete one entry through dialogs. onCreateView copies the argument list
 * into allMoneySpentList, turns it into header and item rows with groupSpentsByDate, and hands
 * those rows to the adapter. The adapter calls back onClick with the id of the tapped entry.
 * onClick opens an option dialog, then reuses a second dialog for the chosen action; edits and
 * deletes go to the shared view model on MainActivity and are also applied directly to the
 * adapter's rows. selectUpdate, allMoneySpentList and moneySpentAdapter are shared between these
 * steps, so onCreateView must have run with the argument list before any click arrives.
 */
package com.elrato.moneyspent.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.elrato.moneyspent.R
import com.elrato.moneyspent.activities.MainActivity
import com.elrato.moneyspent.adapters.AdapterMoneySpent
import com.elrato.moneyspent.databinding.FragmentListAllSpentBinding
import com.elrato.moneyspent.room.MoneySpent
import com.elrato.moneyspent.room.SpentListItemByTime
import com.elrato.moneyspent.utils.ClickItemSpentListener
import com.elrato.moneyspent.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as its own ClickItemSpentListener and passes this to the adapter, so row taps land in
 * onClick.
 */
class ListAllSpentFragment : Fragment(), ClickItemSpentListener {

    private lateinit var bind: FragmentListAllSpentBinding
    /**
     * Index of the chosen option (0 details, 1 modify, 2 delete). It starts at 0 and keeps the
     * last choice between clicks, so the next option dialog opens with that option preselected.
     */
    private var selectUpdate = 0
    /**
     * Fragment-owned copy of the entries; onClick searches it by id, and it is updated in place
     * after an edit.
     */
    private lateinit var allMoneySpentList: ArrayList<MoneySpent>
    /**
     * Assigned only when the argument list is present. onClick and its dialogs use it, and reading
     * a lateinit property before it is assigned throws.
     */
    private lateinit var moneySpentAdapter: AdapterMoneySpent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentListAllSpentBinding.inflate(layoutInflater)

        bind.animationViewLoading.visibility = View.VISIBLE

        // Lấy danh sách allMoneySpentList gửi từ MainFragment xuống
        val listAllSpentFromMainFragment = arguments?.getParcelableArrayList<MoneySpent>("stringSendFromMainToAllListFragment")
        // A new list is created even when no arguments arrive, so allMoneySpentList is initialized
        // whether or not the argument list exists.
        allMoneySpentList = arrayListOf()
        if (listAllSpentFromMainFragment != null) {
            allMoneySpentList.addAll(listAllSpentFromMainFragment)
            // Converts the flat entries into rows: one Header per calendar day, followed by that
            // day's Items, newest first.
            val groupedSpentsList = groupSpentsByDate(allMoneySpentList)
            // Gán adapter
            moneySpentAdapter = AdapterMoneySpent(groupedSpentsList, requireContext(), this)
            bind.rvAllSpent.adapter = moneySpentAdapter
        }

        bind.animationViewLoading.visibility = View.GONE

        // Plays the click sound, then leaves this screen by popping the navigation back stack.
        bind.btnReturnAllSpentToMain.setOnClickListener {
            Utils.makeASound(R.raw.click_turn_page, requireContext())
            findNavController().popBackStack()
            onDestroy()
        }


        return bind.root
    }

    /**
     * The clicked id must belong to allMoneySpentList, because the lookup uses !! and throws if it
     * is missing. One dialog, actionDialog, is reused for details, modify or delete
     * depending on the chosen option.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(idSpent: Int) {
        // tạo AlertDialog dùng cho chi tiết, sửa và xác nhận xoá
        val actionDialog = MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }.create()

        // Tìm đối tượng khoản chi đc click
        val clickedSpent = allMoneySpentList.find { it.id == idSpent }!!
        // mảng tuỳ chọn: chi tiết, sửa, xoá
        val arrayUpdateSpent = arrayListOf(getString(R.string.details),getString(R.string.modify), getString(R.string.delete))

        // The single-choice list preselects selectUpdate and writes each tap back into it. OK gets
        // a null listener here and is wired after show().
        val optionsDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireContext().getString(R.string.update_this_item) + clickedSpent.name_of_spent)
            .setSingleChoiceItems(arrayUpdateSpent.toTypedArray(), selectUpdate) { _, which -> selectUpdate = which}
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }.create()

        optionsDialog.show()
        // An AlertDialog creates its buttons only once it is shown, so colors and listeners are
        // set after show().
        optionsDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
        optionsDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)

        // Replacing the positive button's click listener stops the automatic dismiss, hence the
        // explicit dismiss before acting on selectUpdate.
        optionsDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            optionsDialog.dismiss()
            when(selectUpdate){
                0 -> {
                    // [ 0 ] Details
                    val viewMoreDetailOneSpent = layoutInflater.inflate(R.layout.view_more_detail_one_spent, bind.root, false)
                    viewMoreDetailOneSpent.findViewById<TextView>(R.id.tv_tit_more_detail).text = clickedSpent.name_of_spent
                    // Quantity is a Double, so a quantity of 2 shows as "(2.0)".
                    viewMoreDetailOneSpent.findViewById<TextView>(R.id.tv_qty_more_detail).text = "(" + clickedSpent.quantity + ")"
                    viewMoreDetailOneSpent.findViewById<TextView>(R.id.tv_amount_more_detail).text = Utils.setStringFormatDoubleTwoZerro(clickedSpent.amount)
                    viewMoreDetailOneSpent.findViewById<TextView>(R.id.tv_time_more_detail).text = Utils.timeFormat.format(clickedSpent.timestamp)

                    actionDialog.setTitle(getString(R.string.more_details))
                    actionDialog.setView(viewMoreDetailOneSpent)
                    actionDialog.show()
                    // The details view only needs closing, so OK just dismisses.
                    actionDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                        actionDialog.dismiss()
                    }
                    actionDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                    actionDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)

                }
                 1 -> {
                    // [ 1 ] modify
                    val viewDetailsOfAlertDialog = layoutInflater.inflate(R.layout.update_item_spent, bind.root, false)
                    val etUpdateItemAmount = viewDetailsOfAlertDialog.findViewById<EditText>(R.id.ed_update_item_amount_spent)
                    etUpdateItemAmount.setText(Utils.setStringFormatDoubleTwoZerro(clickedSpent.amount))
                    val etUpdateItemName = viewDetailsOfAlertDialog.findViewById<EditText>(R.id.ed_update_item_name_amount_spent)
                    etUpdateItemName.setText(clickedSpent.name_of_spent)
                    val etQuantityUpdateItemsSpent = viewDetailsOfAlertDialog.findViewById<EditText>(R.id.ed_update_quantity_amount_spent)
                    // Captured before any background change, because setting a background drawable
                    // can replace the view's padding with the drawable's own; each background swap
                    // below reapplies this value.
                    val paddingOfEtQuantityUpdate = etQuantityUpdateItemsSpent.paddingTop
                    val btnUpdateEnableQuantity = viewDetailsOfAlertDialog.findViewById<ImageView>(R.id.btn_update_item_enabled_quantity)
                    // nếu hạn mục có số lượng
                    if (clickedSpent.quantity != 1.0){
                        btnUpdateEnableQuantity.setImageResource(R.drawable.switch_off_icon)
                        etQuantityUpdateItemsSpent.setBackgroundResource(R.drawable.bg_edit_text)
                        etQuantityUpdateItemsSpent.isEnabled = true
                        etQuantityUpdateItemsSpent.setText(clickedSpent.quantity.toString())
                        etQuantityUpdateItemsSpent.setPadding(paddingOfEtQuantityUpdate,paddingOfEtQuantityUpdate,paddingOfEtQuantityUpdate,paddingOfEtQuantityUpdate)
                    }
                    // Toggles the quantity field. An enabled field pairs with switch_off_icon and
                    // bg_edit_text; a disabled one pairs with switch_on_icon,
                    // bg_edit_text_disabled and a gray hint. Padding is restored after each
                    // switch.
                    btnUpdateEnableQuantity.setOnClickListener {
                        Utils.makeASound(R.raw.switch_sound, requireContext())
                        // Nếu etQuantity đang ở trạng thái disabled -> nút của đang ở trạng thái tắt
                        if (!etQuantityUpdateItemsSpent.isEnabled){
                            // đổi icon, bật enabled và đổi bg
                            btnUpdateEnableQuantity.setImageResource(R.drawable.switch_off_icon)
                            etQuantityUpdateItemsSpent.isEnabled = true
                            etQuantityUpdateItemsSpent.setBackgroundResource(R.drawable.bg_edit_text)
                            etQuantityUpdateItemsSpent.setHintTextColor(ContextCompat.getColor(requireContext(),R.color.white_trans))
                            etQuantityUpdateItemsSpent.setPadding(paddingOfEtQuantityUpdate,paddingOfEtQuantityUpdate,paddingOfEtQuantityUpdate,paddingOfEtQuantityUpdate)
                        } else {
                            btnUpdateEnableQuantity.setImageResource(R.drawable.switch_on_icon)
                            etQuantityUpdateItemsSpent.isEnabled = false
                            etQuantityUpdateItemsSpent.setBackgroundResource(R.drawable.bg_edit_text_disabled)
                            etQuantityUpdateItemsSpent.setHintTextColor(Color.GRAY)
                            etQuantityUpdateItemsSpent.setPadding(paddingOfEtQuantityUpdate,paddingOfEtQuantityUpdate, paddingOfEtQuantityUpdate,paddingOfEtQuantityUpdate)
                        }
                    }

                    actionDialog.setTitle(getString(R.string.more_about) + " " + clickedSpent.name_of_spent)
                    actionDialog.setView(viewDetailsOfAlertDialog)
                    actionDialog.show()

                    // Fields are checked in the order amount, name, quantity, and only the first
                    // empty one gets an error; the dialog stays open until all pass. Dots at
                    // either end of the amount are stripped, so " .12.5. " becomes "12.5" and "."
                    // counts as empty.
                    actionDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                        // Lấy hết dữ liệu mới: trim rồi cắt các dấu chấm . ở hai đầu số tiền
                        val newItemAmount = etUpdateItemAmount.text.trim().toString().trim { it == '.' }
                        val newItemName = etUpdateItemName.text.trim().toString()
                        val newItemQuantity = etQuantityUpdateItemsSpent.text.trim().toString()
                        // Kiểm tra nếu dũ liệu bị bỏ trống thì các edt tự ném eror và ko  cho ấn nút
                        if (newItemAmount.isEmpty()){
                            Utils.makeASound(R.raw.error_sound, requireContext())
                            etUpdateItemAmount.error = requireContext().getString(R.string.you_have_to_fill_your_input)
                        }else if(newItemName.isEmpty()){
                            Utils.makeASound(R.raw.error_sound, requireContext())
                            etUpdateItemName.error = requireContext().getString(R.string.you_have_to_fill_your_input)
                        }else if (etQuantityUpdateItemsSpent.isEnabled && newItemQuantity.trim('.').isEmpty()){
                            Utils.makeASound(R.raw.error_sound, requireContext())
                            etQuantityUpdateItemsSpent.error = getString(R.string.you_have_to_fill_your_input)
                        }
                        else{
                            Utils.makeASound(R.raw.click03, requireContext())
                            // Số lượng có bật enabled hông, có thì lưu kèm số lượng vô viewModel
                        if (etQuantityUpdateItemsSpent.isEnabled){
                            val updateMoneySpent = MoneySpent(clickedSpent.id, newItemName, newItemAmount.toDouble(),
                                                        clickedSpent.timestamp, newItemQuantity.toDouble())
                            // Persisted through the view model and pushed into the adapter and
                            // into allMoneySpentList, which onClick reads, so the visible list and
                            // the next dialog change without rebuilding from the arguments.
                            MainActivity.moneySpentViewModel.updateSpentMoney(updateMoneySpent)
                            // update luôn Spent đc update cho adapter
                            moneySpentAdapter.updateMoneySpent(updateMoneySpent)
                            allMoneySpentList[allMoneySpentList.indexOf(clickedSpent)] = updateMoneySpent
                        }else{
                            // Uses the four-argument constructor and passes no quantity.
                            val updateMoneySpent = MoneySpent(clickedSpent.id, newItemName, newItemAmount.toDouble(), clickedSpent.timestamp)
                            MainActivity.moneySpentViewModel.updateSpentMoney(updateMoneySpent)
                            moneySpentAdapter.updateMoneySpent(updateMoneySpent)
                            allMoneySpentList[allMoneySpentList.indexOf(clickedSpent)] = updateMoneySpent
                        }
                            actionDialog.dismiss()
                        }
                    }
                    actionDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                    actionDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)

                }
                2 -> {
                    // [ 2 ]- Xoá luôn
                    actionDialog.setTitle(getString(R.string.do_want_remove_item))
                    actionDialog.setMessage(getString(R.string.do_want_remove_item_message) + clickedSpent.name_of_spent +"?")
                    actionDialog.show()
                    actionDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                        // Xoá spent khỏi mainViewModel -> Cập nhật lại adapter -> danh sách tự update
                        MainActivity.moneySpentViewModel.deleteOneSpent(clickedSpent)
                        // Tự update lại remove object bị xoá
                        moneySpentAdapter.listMoneySpent = groupSpentsByDate(moneySpentAdapter.listMoneySpent
                            .filterIsInstance<SpentListItemByTime.Item>().map { it.moneySpent }.filter { it.id != clickedSpent.id })
                        // The whole row list was replaced, so a full refresh is used.
                        moneySpentAdapter.notifyDataSetChanged()
                        actionDialog.dismiss()
                    }
                    actionDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                    actionDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED)

                }
            }

        }
    }

    /**
     * Sorts by timestamp, newest first, then groups by the formatted day. groupBy keeps the order
     * in which keys are first seen, so days also come out newest first. For example, entries at
     * 10:00 and 08:00 on one day and 09:00 the day before give [Header(day), Item 10:00, Item
     * 08:00, Header(day before), Item 09:00]. An empty input gives an empty list.
     */
    fun groupSpentsByDate(spents: List<MoneySpent>): List<SpentListItemByTime> {
        // The day key uses the device's default locale and time zone, with timestamp read as
        // milliseconds, so entries are grouped by local calendar day rather than by 24-hour spans.
        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

        val sortedSpents = spents.sortedByDescending { it.timestamp }

        val groupedMap = sortedSpents.groupBy { spent ->
            dateFormat.format(Date(spent.timestamp))
        }

        val result = mutableListOf<SpentListItemByTime>()
        groupedMap.forEach { (dateString, spentsForDay) ->
            result.add(SpentListItemByTime.Header(dateString)) // Thêm tiêu đề
            result.addAll(spentsForDay.map { SpentListItemByTime.Item(it) }) // Thêm các item
        }
        return result
    }

}
