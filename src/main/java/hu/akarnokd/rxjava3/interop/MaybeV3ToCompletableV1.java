/*
 * Bridges an RxJava 3 Maybe to an RxJava 1 Completable: success and empty completion both become
 * onCompleted with the value dropped, and errors pass through. The bridge observer keeps the
 * upstream Disposable in itself as an AtomicReference, so a v1 unsubscribe disposes the v3
 * subscription.
 */
package hu.akarnokd.rxjava3.interop;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;

final class MaybeV3ToCompletableV1<T> implements Completable.OnSubscribe {

    final MaybeSource<T> source;

    MaybeV3ToCompletableV1(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public void call(CompletableSubscriber s) {
        MaybeV3Observer<T> parent = new MaybeV3Observer<T>(s);
        // The subscriber gets the bridge before the source is subscribed, so it can unsubscribe
        // early; setOnce then disposes the Disposable arriving later.
        s.onSubscribe(parent);

        source.subscribe(parent);
    }

    static final class MaybeV3Observer<T> extends AtomicReference<Disposable>
    implements MaybeObserver<T>, Subscription {

        private static final long serialVersionUID = 5045507662443540605L;

        final CompletableSubscriber actual;

        MaybeV3Observer(CompletableSubscriber actual) {
            this.actual = actual;
        }

        @Override
        public void unsubscribe() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            actual.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

        @Override
        public void onComplete() {
            actual.onCompleted();
        }

    }
}
