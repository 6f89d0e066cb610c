package com.solletix.core.viewmodels.accounts

/**
 * Events a loyalty web component reports to the app through its event URLs.
 */
sealed class WebComponentEvent {
    /** The page has finished loading. */
    object DoneLoading : WebComponentEvent()

    /** The component is ready to be shown. */
    object Ready : WebComponentEvent()

    /** The component asks to be closed. */
    object Close : WebComponentEvent()

    /** The component failed; [deeplink] is where to restart it, when given. */
    class FatalError(val deeplink: String?) : WebComponentEvent()
}
