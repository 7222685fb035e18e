/*
 * Holds a currency's name and its symbol as two plain strings.
 */
package com.elrato.moneyspent.models

class Currency(val nameCurrency: String, val symbolCurrency: String) {
}
