/*
 * Each call looks up the config rules for the event's display name again, and returns an empty
 * array when that lookup gives null.
 */
package com.aldabex.mobile.fortersdk

class LazyProviderArray(private val event: BaseEvent) : () -> Array<ConfigEntry> {
  override fun invoke(): Array<ConfigEntry> =
    ConfigLookup.getSectionRules(event.getDisplayName()) ?: emptyArray()
}
