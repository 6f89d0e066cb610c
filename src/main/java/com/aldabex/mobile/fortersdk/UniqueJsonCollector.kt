/*
 * Adds a JSON object to the shared list unless the list already holds it. JSONObject does not
 * override equals, so this match is by instance.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

class UniqueJsonCollector(private val collectedJson: MutableList<JSONObject>) {
  public suspend fun collect(it: JSONObject?) {
    if (!collectedJson.contains(it)) {
      // The argument must be non-null, since null fails this assertion.
      collectedJson.add(it!!)
    }
  }
}
