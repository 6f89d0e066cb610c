/*
 * Pairs an x, y point with product ids; each Look holds a list of these.
 */
package com.solletix.core.models.lookbooks

data class Hotspot(val x: Float, val y: Float, val productIds : List<String>)
