package com.elrato.moneyspent.utils

/**
 * Tap on a spend card; the adapter reports the spend's record id.
 */
interface ClickItemSpentListener {
    fun onClick(id: Int)
}
