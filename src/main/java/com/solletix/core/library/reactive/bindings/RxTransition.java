package com.solletix.core.library.reactive.bindings;

import android.transition.Transition;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;

/**
 * Whether a transition is running: false on subscription, then true when it starts and false when
 * it ends or is cancelled.
 */
public final class RxTransition {

    private RxTransition() {
    }

    public static Observable<Boolean> isRunning(Transition transition) {
        return Observable.create(emitter -> {
            Transition.TransitionListener listener = new Transition.TransitionListener() {
                private void emit(boolean running) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(running);
                    }
                }

                @Override
                public void onTransitionStart(Transition transition) {
                    emit(true);
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    emit(false);
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                    emit(false);
                }

                @Override
                public void onTransitionPause(Transition transition) {
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }
            };
            transition.addListener(listener);
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    transition.removeListener(listener);
                }
            });
            emitter.onNext(false);
        });
    }
}
