/*
 * Models a mixed list of date header rows and spending rows.
 */
package com.elrato.moneyspent.room

/**
 * Because the class is sealed, a when over it covers both cases without else.
 */
sealed class SpentListItemByTime {
    data class Header(val date: String) : SpentListItemByTime()
    data class Item(val moneySpent: MoneySpent) : SpentListItemByTime()
}
