/*
 * Wraps keyboard show and hide events for an Activity as an Observable of booleans, true meaning
 * the keyboard is visible. Each subscription registers its own listener, emits the current
 * visibility right away, and then forwards each change until it is disposed.
 */
package com.solletix.core.library.reactive3.bindings

import android.app.Activity
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class RxActivity {
    companion object  {
        @CheckResult
        @JvmStatic fun keyboardVisibilityChanges(activity: Activity?): Observable<Boolean> {
            return Observable.create<Boolean> { subscriber ->
                val listener =
                        KeyboardVisibilityEventListener { keyboardVisible -> if (!subscriber.isDisposed) subscriber.onNext(keyboardVisible) }
                // The returned unregistrar is kept so that disposal removes exactly this
                // subscription's listener.
                val unregistrar = KeyboardVisibilityEvent.registerEventListener(activity, listener)
                subscriber.setDisposable(object : MainThreadDisposable() {
                    override fun onDispose() {
                        unregistrar.unregister()
                    }
                })
                subscriber.onNext(KeyboardVisibilityEvent.isKeyboardVisible(activity!!))
            }
        }
    }
}
