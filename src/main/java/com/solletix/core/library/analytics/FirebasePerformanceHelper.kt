package com.solletix.core.library.analytics

import java.util.UUID

/**
 * Names of the app's performance traces, and the handle that pairs a trace's start with its stop.
 */
object FirebasePerformanceHelper {

  enum class TraceType(val key: String) {
    CATEGORY_PRODUCT_LOADED("category_product_loaded"),
    DETAILED_PRODUCT_LOADED("detailed_product_loaded")
  }

  /**
   * One run of a trace; the id tells two runs of the same type apart.
   */
  data class TraceInfo(val traceType: TraceType, val id: String = UUID.randomUUID().toString())
}
