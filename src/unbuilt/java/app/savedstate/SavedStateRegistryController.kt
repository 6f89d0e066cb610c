/*
 * Wraps a SavedStateRegistryHost and exposes a SavedStateRegistry built on that same host,
 * forwarding attach, restore and save calls to it. Outside code can only build one through create.
 * That factory gives the host a block that adds a Recreator observer to the owner's lifecycle.
 */
package app.savedstate

import android.os.Bundle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import registry.SavedStateRegistryHost

class SavedStateRegistryController private constructor(
    private val stateHost: SavedStateRegistryHost
) {
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry(stateHost)

    fun performAttach() {
        stateHost.performAttach()
    }

    fun performRestore(savedState: Bundle?) {
        stateHost.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        stateHost.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: app.savedstate.LifecycleOwnerHost): SavedStateRegistryController {
            val host = SavedStateRegistryHost(owner) {
                owner.lifecycle.addObserver(Recreator(owner))
            }
            return SavedStateRegistryController(host)
        }
    }
}
