/*
 * Declares how a landscape setting is updated, applied to an activity and queried.
 */
package com.solletix.core.library.screenorientation

import android.app.Activity

interface ScreenOrientation {

    fun updateScreenOrientation(landscapeEnabled: Boolean)

    fun setUpScreenOrientation(activity: Activity)

    fun isLandscapeModeEnabled(): Boolean

}
