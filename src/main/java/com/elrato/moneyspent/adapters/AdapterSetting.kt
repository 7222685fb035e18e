/*
 * Shows a list of Setting entries, each row with a title, subtitle and icon, and reports row taps
 * to ClickSettingListener by position. SettingViewHolder finds the row views once, and
 * onBindViewHolder copies one Setting into them and attaches the click handler.
 */
package com.elrato.moneyspent.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elrato.moneyspent.R
import com.elrato.moneyspent.models.Setting
import com.elrato.moneyspent.utils.ClickSettingListener

class AdapterSetting(
    var listSetting: ArrayList<Setting>,
    private val clickSettingListener: ClickSettingListener
) :
    RecyclerView.Adapter<AdapterSetting.SettingViewHolder>() {
    /**
     * The views are nullable, so the ?. calls in onBindViewHolder skip any view whose id the
     * inflated layout lacks.
     */
    inner class SettingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleSetting: TextView? = itemView.findViewById(R.id.tv_title_one_setting)
        val subTitleSetting: TextView? = itemView.findViewById(R.id.tv_sub_tit_one_setting)
        val iconSetting: ImageView? = itemView.findViewById(R.id.iv_one_setting)
        val itemViewCl: ConstraintLayout? = itemView.findViewById(R.id.cl_one_setting)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.setting_item, parent, false)
        return SettingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listSetting.size
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val item = listSetting[position]
        holder.titleSetting?.text = item.titleSetting
        holder.subTitleSetting?.text = item.subTitleSetting
        holder.iconSetting?.setImageResource(item.iconSetting)
        // The listener gets the position captured at bind time; the caller resolves it against
        // listSetting.
        holder.itemViewCl?.setOnClickListener {
            clickSettingListener.onClick(position)
        }
    }

}
