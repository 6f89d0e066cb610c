/*
 * Bridges an RxJava 3 Single to an RxJava 1 Single, passing success values and errors straight
 * through. The bridge observer holds the upstream Disposable as its AtomicReference value and is
 * registered with the v1 subscriber, so unsubscribing that subscriber disposes the v3
 * subscription.
 */
package hu.akarnokd.rxjava3.interop;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;

final class SingleV3ToSingleV1<T> implements Single.OnSubscribe<T> {

    final SingleSource<T> source;

    SingleV3ToSingleV1(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void call(SingleSubscriber<? super T> s) {
        SourceSingleObserver<T> parent = new SourceSingleObserver<T>(s);
        // Registering before subscribing the source lets an unsubscribe that happens first mark
        // the bridge disposed; setOnce then disposes the upstream Disposable as soon as it
        // arrives.
        s.add(parent);

        source.subscribe(parent);
    }

    static final class SourceSingleObserver<T> extends AtomicReference<Disposable>
    implements SingleObserver<T>, Subscription {

        private static final long serialVersionUID = 4758098209431016997L;

        final SingleSubscriber<? super T> actual;

        SourceSingleObserver(SingleSubscriber<? super T> actual) {
            this.actual = actual;
        }

        @Override
        public void unsubscribe() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isUnsubscribed() {
            // True after unsubscribe, even if no upstream Disposable had been set yet.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            actual.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

    }
}
