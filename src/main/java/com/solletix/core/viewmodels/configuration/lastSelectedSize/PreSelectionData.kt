/*
 * Pairs a prefill bucket string with a mutable list of option strings.
 */
package com.solletix.core.viewmodels.configuration.lastSelectedSize

import java.util.ArrayList

data class PreSelectionData(
    var prefillBucket: String,
    var listOfOptions: ArrayList<String>
)
