/*
 * Holds a validation rule: either min/max bounds or a regex, never both.
 */
package com.solletix.gstar.extensions

class Rule{
    val min: Int
    val max: Int?
    val regex: String?

    constructor(_min: Int, _max: Int?){
        min = _min
        max = _max
        regex = null
    }

    /**
     * Regex rules get min 0 and no max.
     */
    constructor(_regex: String){
        min = 0
        max = null
        regex = _regex
    }

    constructor(_max: Int?){
        min = 0
        max = _max
        regex = null
    }

}
