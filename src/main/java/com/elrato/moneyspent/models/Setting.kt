/*
 * Holds one setting's title, subtitle and an Int icon value, compared by value.
 */
package com.elrato.moneyspent.models

data class Setting(val titleSetting: String, val subTitleSetting: String, val iconSetting : Int) {
}
