/*
 * Sealed hierarchy for what a chosen checkout method shows: a list of select options, one selected
 * option, or pick-up point state.
 */
package com.solletix.core.library.components.specs.composite

import com.solletix.core.models.checkout.CheckoutMethodOptions

sealed class SelectedMethodDetails {
    sealed class Select : SelectedMethodDetails() {
        /**
         * The collection type is fully qualified because this nested class is itself named List.
         */
        data class List(
            val options: kotlin.collections.List<CheckoutMethodOptions.Select.Option>,
            val isCollapsed: Boolean,
            val shouldCollapse: Boolean
        ) : Select()

        data class Selected(
            val option: CheckoutMethodOptions.Select.Option,
            val hasMoreOptionsToShow: Boolean,
        ) : Select()
    }

    data class PickUpPoints(
        val state: PickUpPointsMethodDetailsComponent.State
    ) : SelectedMethodDetails()
}
