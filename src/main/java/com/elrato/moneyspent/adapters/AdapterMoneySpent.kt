/*
 * Shows a RecyclerView list of spending entries broken up by date headers, read from
 * listMoneySpent, whose elements are either Header or Item. getItemViewType maps each element to a
 * view type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the
 * holder back and fills it. updateMoneySpent swaps one entry in listMoneySpent and refreshes only
 * that row. On each bind, item rows read the saved currency index from shared preferences and send
 * card taps to the listener with the spending id.
 */
package com.elrato.moneyspent.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.elrato.moneyspent.R
import com.elrato.moneyspent.room.MoneySpent
import com.elrato.moneyspent.room.SpentListItemByTime
import com.elrato.moneyspent.utils.ClickItemSpentListener
import com.elrato.moneyspent.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale

class AdapterMoneySpent(
    var listMoneySpent: List<SpentListItemByTime>,
    val context: Context,
    private val onclickItemSpentListener: ClickItemSpentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType and onCreateViewHolder must use the same view-type constants, or rows get
     * the wrong layout.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so Header and Item must cover every subtype of
        // SpentListItemByTime.
        return when (listMoneySpent[position]) {
            is SpentListItemByTime.Header -> TYPE_HEADER
            is SpentListItemByTime.Item -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_HEADER gets the item layout.
        return when (viewType) {
            TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.date_of_spent_for_all_sp, parent, false)
                HeaderViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.one_item_all_spent, parent, false)
                ItemViewHolder(view)
            }

        }
    }

    override fun getItemCount() = listMoneySpent.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having picked the matching holder type for this same
        // position.
        when (val item = listMoneySpent[position]) {
            is SpentListItemByTime.Header -> (holder as HeaderViewHolder).bind(item)
            is SpentListItemByTime.Item -> (holder as ItemViewHolder).bind(
                item.moneySpent,
                context,
                onclickItemSpentListener,
                position
            )
        }
    }

    /**
     * Copies the list, finds the first Item with a matching id, replaces it, assigns the copy back
     * and notifies only that index; header rows never match, and an unknown id leaves the list and
     * display untouched.
     */
    fun updateMoneySpent(updatedSpent: MoneySpent) {
        val list = listMoneySpent.toMutableList()

        val index = list.indexOfFirst {
            it is SpentListItemByTime.Item &&
                    it.moneySpent.id == updatedSpent.id
        }

        if (index != -1) {
            list[index] = SpentListItemByTime.Item(updatedSpent)
            listMoneySpent = list
            notifyItemChanged(index)
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val dateText: TextView = view.findViewById(R.id.item_date_all_spent)

        fun bind(header: SpentListItemByTime.Header) {
            dateText.text = header.date
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val cardView: CardView = view.findViewById(R.id.cd_one_item_all_spent)
        private val titleMoneySpent: TextView =
            view.findViewById(R.id.tv_tit_money_spent_one_item)
        private val moneySpent: TextView = view.findViewById(R.id.tv_money_spent_one_item)
        private val timeMoneySpent: TextView = view.findViewById(R.id.tv_time_spent)
        private val qty: TextView = view.findViewById(R.id.tv_tit_quantity_spent_one_item)
        fun bind(
            spent: MoneySpent,
            context: Context,
            onclickItemSpentListener: ClickItemSpentListener,
            position: Int
        ) {
            // The currency index defaults to 0 when nothing is saved and is used below to index
            // Utils.currencyList.
            val currencySaved =
                context.getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE).getInt(
                    "sharedPrefrencesCurrencySaved",
                    0
                )
            // The card color cycles through the palette by position, e.g. with 5 colors, position
            // 7 uses index 7 % 5 = 2.
            cardView.setCardBackgroundColor(Utils.colorsRvMoneySpent[position % Utils.colorsRvMoneySpent.size])
            titleMoneySpent.text = spent.name_of_spent
            // A quantity of exactly 1.0 shows the amount alone; otherwise the total is shown, e.g.
            // amount 2.5 and quantity 3.0 print 7.50 (with the locale's decimal separator)
            // followed by the currency symbol.
            if (spent.quantity == 1.0) {
                moneySpent.text = "${
                    String.format(
                        Locale.getDefault(),
                        "%.2f",
                        spent.amount
                    )
                } ${Utils.currencyList[currencySaved].symbolCurrency}"
            } else {

                moneySpent.text = "${
                    String.format(
                        Locale.getDefault(),
                        "%.2f",
                        spent.amount * spent.quantity
                    )
                } ${Utils.currencyList[currencySaved].symbolCurrency}"
            }
            // The newline in the pattern puts the date and the time on two lines of the same
            // TextView.
            val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss", Locale.getDefault())



            // Formatear la fecha
            timeMoneySpent.text = dateTimeFormat.format(spent.timestamp)
            qty.text = "(${spent.quantity})"
            // The click plays a sound first, then passes the spending id, not the row position, to
            // the listener.
            cardView.setOnClickListener {
                Utils.makeASound(R.raw.click_sound2, context)
                onclickItemSpentListener.onClick(spent.id)
            }
        }
    }
}
