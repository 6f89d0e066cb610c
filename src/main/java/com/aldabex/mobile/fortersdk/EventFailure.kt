/*
 * Carries an error and its fatal flag as an AbstractCollector value, and two instances compare
 * equal when both fields match.
 */
package com.aldabex.mobile.fortersdk

data class EventFailure(
  val error: Throwable,
  val isFatal: Boolean
) : AbstractCollector() {

}
