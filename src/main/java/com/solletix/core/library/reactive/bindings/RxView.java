package com.solletix.core.library.reactive.bindings;

import android.view.View;

import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.util.Optional;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.Collections;
import java.util.Set;
import kotlin.Unit;

/**
 * View bindings for Java callers: static methods and RxJava 3 Observers, over reactive3's RxView.
 */
public final class RxView {

    private RxView() {
    }

    /**
     * Keeps the view's style class in step with the latest emitted class, none for an empty
     * Optional (see reactive3's RxView.applyStyleClasses).
     */
    public static Observer<Optional<String>> applyStyleClass(View view, ThemingEngine themingEngine) {
        final Subscriber<Set<String>> subscriber =
                com.solletix.core.library.reactive3.bindings.RxView.Companion.applyStyleClasses(view, themingEngine);
        return new Observer<Optional<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                subscriber.onSubscribe(new Subscription() {
                    @Override
                    public void request(long n) {
                    }

                    @Override
                    public void cancel() {
                        d.dispose();
                    }
                });
            }

            @Override
            public void onNext(Optional<String> styleClass) {
                subscriber.onNext(styleClass.isPresent() ? Collections.singleton(styleClass.get()) : Collections.emptySet());
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onComplete() {
                subscriber.onComplete();
            }
        };
    }

    public static Observable<LayoutChange> layoutChanges(View view) {
        return com.solletix.core.library.reactive3.bindings.RxView.Companion.layoutChanges(view);
    }

    /**
     * Emits whenever the view scrolls.
     */
    public static Observable<Unit> scrollChanged(View view) {
        return com.jakewharton.rxbinding4.view.RxView.scrollChangeEvents(view).map(event -> Unit.INSTANCE);
    }

    /**
     * New and old bounds of one layout pass.
     */
    public static final class LayoutChange {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;
        public final int oldLeft;
        public final int oldTop;
        public final int oldRight;
        public final int oldBottom;

        public LayoutChange(int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.oldLeft = oldLeft;
            this.oldTop = oldTop;
            this.oldRight = oldRight;
            this.oldBottom = oldBottom;
        }
    }
}
