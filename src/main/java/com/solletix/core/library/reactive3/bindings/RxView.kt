/*
 * Connects views to reactive streams. Two factories return subscribers that apply style classes
 * from a stream to a view through the theming utilities, and a third turns layout passes into an
 * Observable of LayoutChange values. The single-class subscriber wraps each string in a
 * one-element set and forwards it to the set-based subscriber. That subscriber keeps the last
 * applied set, so each emission only adds or removes the difference before retheming the view.
 */
package com.solletix.core.library.reactive3.bindings

import android.view.View
import androidx.annotation.CheckResult
import com.solletix.core.library.reactive.bindings.RxView.LayoutChange
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.library.util.F
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subscribers.DefaultSubscriber
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class RxView {

    companion object  {

        @CheckResult
        fun applyStyleClass(view: View?, themingEngine: ThemingEngine?): Subscriber<String> {
            val subscriber = applyStyleClasses(view, themingEngine)
            return object : Subscriber<String> {
                override fun onSubscribe(s: Subscription) {
                    subscriber.onSubscribe(s)
                }

                override fun onComplete() {
                    subscriber.onComplete()
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                }

                override fun onNext(styleClass: String) {
                    // Each new class replaces the one before it: emitting "a" and then "b" removes
                    // a and adds b.
                    subscriber.onNext(setOf(styleClass))
                }
            }
        }

        @CheckResult
        fun applyStyleClasses(view: View?, themingEngine: ThemingEngine?): DefaultSubscriber<Set<String>> {
            return object: DefaultSubscriber<Set<String>>() {
                /**
                 * Holds the last set applied to the view; it starts empty, so the first emission
                 * adds every class.
                 */
                private var previousClasses: Set<String> = HashSet()

                // Only the classes that differ from the previous emission are added or removed
                override fun onNext(styleClasses: Set<String>) {
                    // For example, a previous set {a, b} and an incoming set {b, c} give
                    // newClasses {c} and oldClasses {a}, and b is left untouched.
                    val newClasses = F.filter(styleClasses) { !previousClasses.contains(it) }
                    val oldClasses = F.filter(previousClasses) { !styleClasses.contains(it) }
                    // Removal runs before addition, and the view is then themed once for the whole
                    // change.
                    removeClasses(oldClasses)
                    addClasses(newClasses)
                    ThemingUtils.themeIfNeeded(themingEngine, view)
                    // The set is stored only after the view is updated, so the next diff compares
                    // against what was actually applied.
                    previousClasses = styleClasses
                }

                /**
                 * When the stream ends, whether normally or with an error, the classes it applied
                 * are taken off the view.
                 */
                override fun onComplete() {
                    removePreviousStyleClasses()
                }

                override fun onError(e: Throwable) {
                    removePreviousStyleClasses()
                }

                private fun removePreviousStyleClasses() {
                    removeClasses(previousClasses)
                }

                private fun removeClasses(classes: Iterable<String>) {
                    classes.forEach { styleClass ->
                        run {
                            // With a null view each class is skipped, though theming is still
                            // invoked afterwards.
                            ThemingUtils.removeStyleClass(view ?: return@run, styleClass)
                        }
                    }
                }

                private fun addClasses(classes: Iterable<String>) {
                    classes.forEach { styleClass ->
                        run {
                            ThemingUtils.addStyleClass(view ?: return@run, styleClass)
                        }
                    }
                }
            }
        }

        @CheckResult
        fun layoutChanges(view: View): Observable<LayoutChange> {
            return Observable.create { e ->
                val listener = View.OnLayoutChangeListener { view1, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    if (!e.isDisposed) {
                        e.onNext(LayoutChange(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom))
                    }
                }

                // The listener is added at subscription and removed on disposal, which
                // MainThreadDisposable runs on the main thread.
                view.addOnLayoutChangeListener(listener)
                e.setDisposable(object : MainThreadDisposable() {
                    override fun onDispose() {
                        view.removeOnLayoutChangeListener(listener)
                    }
                })
            }
        }
    }
}
