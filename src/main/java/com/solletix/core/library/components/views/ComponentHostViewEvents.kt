package com.solletix.core.library.components.views

import com.solletix.core.library.components.ComponentEvent
import io.reactivex.rxjava3.core.Observable

/** The events of the components a host view shows, each with the identifier of its component. */
interface ComponentHostViewEvents {
    /**
     * With [onlyEnabled], events of components whose view is disabled at the time (a button while
     * it loads) are left out.
     */
    fun events(onlyEnabled: Boolean): Observable<Pair<String, ComponentEvent>>
}
