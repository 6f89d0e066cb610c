/*
 * Adds extra rows to the cart totals, each driven by custom values in the checkout totals state.
 * install registers the rows. Each row pairs a boolean lambda, which tests the state, with a value
 * lambda, which builds the text. Return-policy and info-text rows go to the primary manager and
 * the delivery tax row to the secondary one. The private helpers read custom values from
 * userInfoEntries, which may be either a Map or a list of UserInfoEntry.
 */
package com.solletix.gstar.extensions

import com.solletix.core.extensions.CartTotalsExtension
import com.solletix.core.extensions.CartTotalsExtensionPoint
import com.solletix.core.library.room.entities.cart.UserInfoEntry
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.viewmodels.cart.CartTotalsLineDefinition
import com.solletix.gstar.R

class GstarCartTotalsExtension : CartTotalsExtension {

    /**
     * Row identifiers passed to addLine.
     */
    companion object {
        const val LINE_FREE_RETURN = "free_return"
        const val LINE_PAID_RETURN = "paid_return"
        const val LINE_COLORADO_TAX = "colorado_tax"
        const val LINE_INFO_GREEN = "info_green"
        const val LINE_INFO_RED = "info_red"
        const val LINE_INFO_BLACK = "info_black"
    }

    override fun install(extensionPoint: CartTotalsExtensionPoint) {
        val primaryLinesManager = extensionPoint.primaryLinesManager
        val secondaryLinesManager = extensionPoint.secondaryLinesManager

        val storeConfiguration = extensionPoint.storeConfiguration
        val hsResources = extensionPoint.hsResources

        // Both return rows test the same key for different exact values, so at most one of them
        // matches for a given state.
        primaryLinesManager.addLine(
            LINE_FREE_RETURN,
            CartTotalsLineDefinition(
                "",
                { checkoutTotalsState ->
                    checkoutTotalsState.checkIfCustomValuePresent(
                        "return_policy",
                        "free"
                    )
                }
            ) {
                hsResources.getString(R.string.cart_return_label_available)
            }
        )

        primaryLinesManager.addLine(
            LINE_PAID_RETURN,
            CartTotalsLineDefinition(
                "",
                { checkoutTotalsState ->
                    checkoutTotalsState.checkIfCustomValuePresent(
                        "return_policy",
                        "paid"
                    )
                }
            ) {
                hsResources.getString(R.string.cart_return_label_not_available)
            }
        )

        // Here the boolean lambda requires a non-blank delivery_tax that parses to a float above
        // zero. For example, "2.5" passes, while "0" or "-1" fail.
        secondaryLinesManager.addLine(
            LINE_COLORADO_TAX,
            CartTotalsLineDefinition(
                hsResources.getString(R.string.cart_colorado_delivery_tax),
                { checkoutTotalsState ->
                    checkoutTotalsState.checkIfCustomValuePresent("delivery_tax") &&
                            checkoutTotalsState.getCustomValue("delivery_tax", "0")
                                .toFloat() > 0
                }
            ) { checkoutTotalsState ->
                val text = checkoutTotalsState.getCustomValue("delivery_tax", "0")
                // Unlike the check above, this parse yields null instead of throwing on text that
                // is not a number.
                val price = text.toFloatOrNull()
                storeConfiguration.currencyFormat.format(price)
            }
        )

        // Green info text
        primaryLinesManager.addLine(
            LINE_INFO_GREEN,
            CartTotalsLineDefinition(
                "",
                { checkoutTotalsState ->
                    checkoutTotalsState.checkIfCustomValuePresent(
                        "info_text_color",
                        "green"
                    )
                }
            ) { checkoutTotalsState ->
                checkoutTotalsState.getCustomValue("info_text")
            }
        )

        // Red info text
        primaryLinesManager.addLine(
            LINE_INFO_RED,
            CartTotalsLineDefinition(
                "",
                { checkoutTotalsState ->
                    checkoutTotalsState.checkIfCustomValuePresent(
                        "info_text_color",
                        "red"
                    )
                }
            ) { checkoutTotalsState ->
                checkoutTotalsState.getCustomValue("info_text")
            }
        )

        // Black info text
        primaryLinesManager.addLine(
            LINE_INFO_BLACK,
            CartTotalsLineDefinition(
                "",
                { checkoutTotalsState ->
                    checkoutTotalsState.checkIfCustomValuePresent(
                        "info_text_color",
                        "black"
                    )
                }
            ) { checkoutTotalsState ->
                checkoutTotalsState.getCustomValue("info_text")
            }
        )
    }

    /**
     * Checks if a non-blank custom value is present for the given key
     */
    private fun Checkout.CheckoutTotalsState.checkIfCustomValuePresent(
        key: String
    ): Boolean {
        // A value made only of whitespace counts as absent, and so does a missing key, which falls
        // back to "".
        val customValue = getCustomValue(key)
        return customValue.isNotBlank() && customValue.length > 0
    }

    /**
     * Compares the stored value for key with value exactly and case-sensitively, whatever form
     * userInfoEntries takes.
     */
    private fun Checkout.CheckoutTotalsState.checkIfCustomValuePresent(
        key: String,
        value: String
    ): Boolean {
        when (this.userInfoEntries) {
            // Backed by Map
            is Map<*,*> -> {
                val userInfoEntries = this.userInfoEntries as Map<*, *>
                // In a Map only a String value can match. For example, {"return_policy": "free"}
                // matches "free", but a non-String value falls through to false.
                if (userInfoEntries.containsKey(key) &&
                    (userInfoEntries[key] is String)
                ) {
                    return userInfoEntries[key] == value
                }
            }
            // Backed by List<UserInfoEntry>
            is ArrayList<*> -> {
                // Only an ArrayList takes this branch. Any other List falls through to false here,
                // even though getCustomValue accepts any List.
                val userInfoEntries = this.userInfoEntries as ArrayList<UserInfoEntry>
                for (i in 0 until userInfoEntries.size) {
                    // The first entry with this key decides the result, and later duplicates are
                    // ignored.
                    if (userInfoEntries[i].key == key) {
                        return userInfoEntries[i].value == value
                    }
                }
            }
        }

        // Reached when the key is absent, when a Map value is not a String, or when
        // userInfoEntries is neither type.
        return false
    }

    /**
     * Returns the custom value for key as a string, or defaultValue ("" unless given) when it
     * cannot be found.
     */
    private fun Checkout.CheckoutTotalsState.getCustomValue(
        key: String,
        defaultValue: String = ""
    ): String {
        // List is tested before Map. Map values of any type are turned into text with toString.
        return when (this.userInfoEntries) {
            // Backed by List<UserInfoEntry>
            is List<*> -> {
                (this.userInfoEntries as List<UserInfoEntry>).firstOrNull {
                    // The first matching entry wins, and a null value on that entry also yields
                    // defaultValue.
                    it.key == key
                }?.value ?: defaultValue
            }
            // Backed by Map
            is Map<*,*> -> {
                (this.userInfoEntries as Map<*, *>)[key]?.toString() ?: defaultValue
            }
            else -> {
                // Any other storage type gives defaultValue, so callers never get null.
                defaultValue
            }
        }
    }

}
