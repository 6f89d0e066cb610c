package com.solletix.core.library.analytics

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Performance traces recorded by Firebase Performance Monitoring.
 */
class FirebasePerformanceTracker : PerformanceTracker {
  override fun newTrace(name: String): Trace = FirebasePerformance.getInstance().newTrace(name)
}
