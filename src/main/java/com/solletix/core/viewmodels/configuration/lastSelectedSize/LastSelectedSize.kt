/*
 * Holds one storefront ID with its mutable list of pre-selection entries.
 */
package com.solletix.core.viewmodels.configuration.lastSelectedSize

import java.util.ArrayList

data class LastSelectedSize(
    var storeFrontID: String,
    var storeFrontsPreSelectionData: ArrayList<PreSelectionData>
)
