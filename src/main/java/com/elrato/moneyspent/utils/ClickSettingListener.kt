package com.elrato.moneyspent.utils

/**
 * Tap on a settings row; the adapter reports the row's position.
 */
interface ClickSettingListener {
    fun onClick(position: Int)
}
