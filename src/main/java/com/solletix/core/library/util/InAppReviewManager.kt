/*
 * Asks Play's review API for a review flow and, once it arrives, launches it over the given
 * activity.
 */
package com.solletix.core.library.util

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppReviewManager(
        val context: Context,
        private val reviewManager: ReviewManager
) {
    /**
     * The injected constructor builds the ReviewManager from the context; the primary constructor
     * accepts any ReviewManager.
     */
    @Inject
    constructor(context: Context) : this(context, ReviewManagerFactory.create(context))

    fun createReviewRequest(activity: Activity) {
        val request = reviewManager.requestReviewFlow()
        // An unsuccessful request is ignored, so nothing is shown.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                reviewManager.launchReviewFlow(activity, reviewInfo)
            }
        }
    }


}
