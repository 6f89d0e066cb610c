package com.solletix.core.library.preferences

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.solletix.core.library.launch.MainActivityState
import io.reactivex.rxjava3.core.Observable

/**
 * Used in builds without developer options: nothing is set.
 */
class DummyDeveloperPreferences : DeveloperPreferences {

    override fun getString(key: String): String? = null

    override fun getBoolean(keyResId: Int): Boolean = false

    override fun getNonEmptyString(keyResId: Int): String? = null

    override fun getSnackbars(stateMachine: MainActivityState.Machine, anchor: View): Observable<Snackbar> =
        Observable.empty()
}
