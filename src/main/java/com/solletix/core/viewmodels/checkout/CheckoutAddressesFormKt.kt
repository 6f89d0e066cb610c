/*
 * Strips empty strings from a map, returning null when nothing remains.
 */
package com.solletix.core.viewmodels.checkout

fun Map<String, Any>.normalize(): Map<String, Any>? = filterValues { it.run { if (this is String) length > 0 else true } }.takeIf { it.isNotEmpty() }
