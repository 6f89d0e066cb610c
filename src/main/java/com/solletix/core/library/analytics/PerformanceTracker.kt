package com.solletix.core.library.analytics

import com.google.firebase.perf.metrics.Trace

/**
 * Makes named performance traces; the caller starts and stops them.
 */
interface PerformanceTracker {
  fun newTrace(name: String): Trace
}
