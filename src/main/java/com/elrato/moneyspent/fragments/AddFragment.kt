/*
 * Builds a screen that records one spending entry from an amount, a name and an optional quantity,
 * with all views reached through a view binding. Both numeric fields play a click sound while
 * characters are typed. The save button checks the fields in order, builds a MoneySpent record
 * stamped with the current time and passes it to the view model held by MainActivity. It then sets
 * a boolean flag in private shared preferences and pops the navigation back stack. A toggle button
 * enables or disables the quantity field, and that state decides whether quantity is required and
 * whether it goes into the record.
 */
package com.elrato.moneyspent.fragments

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.elrato.moneyspent.R
import com.elrato.moneyspent.activities.MainActivity
import com.elrato.moneyspent.databinding.FragmentAddBinding
import com.elrato.moneyspent.room.MoneySpent
import com.elrato.moneyspent.utils.Utils

class AddFragment : Fragment() {
    /**
     * Assigned in onCreateView; every listener below reads its views through it, so none of them
     * may run before that method.
     */
    private lateinit var bind: FragmentAddBinding
    /**
     * Opened from the private file "sharedPrefName"; the save button writes its only flag here.
     */
    private lateinit var sharedPreferencesFirstSpent: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentAddBinding.inflate(layoutInflater)
        sharedPreferencesFirstSpent = requireContext().getSharedPreferences(
            "sharedPrefName", Context.MODE_PRIVATE
        )

        bind.edAmountSpent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // count > before means this change inserted more characters than it replaced, so
            // typing plays the click while deletions and same-length replacements stay silent.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                if (count > before) {
                    Utils.makeASound(R.raw.click_number_sound, requireContext())
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Follows the same typing-sound rule as the amount field.
        bind.edQuantityAmountSpent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                if (count > before) {
                    Utils.makeASound(R.raw.click_number_sound, requireContext())
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        bind.btnAddSpentMoneyToDb.setOnClickListener {
            val amount = bind.edAmountSpent.text.toString().trim().removeSurroundingDecimals()
            val quantity = bind.edQuantityAmountSpent.text.toString().trim()
            val name = bind.edNameAmountSpent.text.toString().trim()

            // Checks run in the order amount, name, quantity, so each press shows the error sound
            // and message on the first empty field only.
            when {
                amount.isEmpty() -> {
                    Utils.makeASound(R.raw.error_sound, requireContext())
                    bind.edAmountSpent.error = requireContext()
                        .getString(R.string.you_have_to_fill_your_input)
                }
                name.isEmpty() -> {
                    Utils.makeASound(R.raw.error_sound, requireContext())
                    bind.edNameAmountSpent.error = requireContext()
                        .getString(R.string.you_have_to_fill_your_input)
                }
                // Quantity is only required while its field is enabled; a disabled field may be
                // left blank. Like the amount, a quantity of dots only counts as empty.
                bind.edQuantityAmountSpent.isEnabled && quantity.removeSurroundingDecimals().isEmpty() -> {
                    Utils.makeASound(R.raw.error_sound, requireContext())
                    bind.edQuantityAmountSpent.error =
                        getString(R.string.you_have_to_fill_your_input)
                }
                else -> {
                    Utils.makeASound(R.raw.click03, requireContext())

                    val editor = sharedPreferencesFirstSpent.edit()
                    // When the quantity field is disabled, the record is built without
                    // quantity, and the quantity text is never parsed.
                    if (bind.edQuantityAmountSpent.isEnabled) {
                        val moneySpent = MoneySpent(
                            name_of_spent = name,
                            amount = amount.toDouble(),
                            timestamp = System.currentTimeMillis(),
                            quantity = quantity.toDouble()
                        )
                        MainActivity.moneySpentViewModel.insertSpentMoney(moneySpent)
                    } else {
                        bind.animationViewLoading.visibility = View.VISIBLE
                        val moneySpent = MoneySpent(
                            name_of_spent = name,
                            amount = amount.toDouble(),
                            timestamp = System.currentTimeMillis(),
                        )
                        MainActivity.moneySpentViewModel.insertSpentMoney(moneySpent)
                    }
                    // Written after either branch, so the flag is true once any entry has been
                    // saved.
                    editor.putBoolean("sharedPrefrencesBooleanName", true)
                    editor.apply()

                    // Returns to the previous destination right after the record is handed to the
                    // view model.
                    findNavController().popBackStack()
                    bind.animationViewLoading.visibility = View.GONE
                }
            }
        }

        bind.btnReturnAddToMain.setOnClickListener {
            // Leaves this screen without inserting anything.
            findNavController().popBackStack()
            onDestroy()
            Utils.makeASound(R.raw.click_turn_page, requireContext())
        }

        bind.btnEnabledQuantity.apply {
            setOnClickListener {
                Utils.makeASound(R.raw.switch_sound, requireContext())
                // Padding is read before the background changes because setting a background
                // resource can replace the view's padding with the drawable's own; the saved value
                // is then reapplied on all four sides.
                val padding = bind.edQuantityAmountSpent.paddingTop
                // A disabled field becomes enabled with the normal background and the white_trans
                // hint colour; an enabled field becomes disabled with the disabled background and
                // a gray hint.
                if (!bind.edQuantityAmountSpent.isEnabled) {
                    bind.btnEnabledQuantity.setImageResource(R.drawable.switch_off_icon)
                    bind.edQuantityAmountSpent.isEnabled = true
                    bind.edQuantityAmountSpent.setBackgroundResource(R.drawable.bg_edit_text)
                    bind.edQuantityAmountSpent.setHintTextColor(
                        ContextCompat.getColor(requireContext(), R.color.white_trans)
                    )
                    bind.edQuantityAmountSpent.setPadding(padding, padding, padding, padding)
                } else {
                    bind.btnEnabledQuantity.setImageResource(R.drawable.switch_on_icon)
                    bind.edQuantityAmountSpent.isEnabled = false
                    bind.edQuantityAmountSpent.setBackgroundResource(R.drawable.bg_edit_text_disabled)
                    bind.edQuantityAmountSpent.setHintTextColor(Color.GRAY)
                    bind.edQuantityAmountSpent.setPadding(padding, padding, padding, padding)
                }
            }
        }

        return bind.root
    }

    // Strips leading and trailing '.' characters
    private fun String.removeSurroundingDecimals(): String {
        // Scans inward from both ends: start first moves past leading dots, then end backs over
        // trailing dots. For "..12.5..", start stops at 2 and end at 5, giving "12.5", and the
        // inner dot stays. For "...", start passes end and the result is empty. An empty string
        // skips the loop and also returns empty.
        var start = 0
        var end = length - 1
        var atStart = true
        while (start <= end) {
            val currentChar = this[if (atStart) start else end]
            if (atStart) {
                if (currentChar == '.') start++ else atStart = false
            } else {
                if (currentChar == '.') end-- else break
            }
        }
        return substring(start, end + 1)
    }
}
