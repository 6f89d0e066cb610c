/*
 * Starts the event's data collection in the scope it is given and stores the Job on the event, so
 * that the job can be joined or cancelled later.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventLaunchTask(
  private val event: BaseEvent,
  private val context: Context
) {

  fun launch(scope: CoroutineScope) {
    event.collectionJob = scope.launch {
      event.collectData(context)
    }
  }
  
}
