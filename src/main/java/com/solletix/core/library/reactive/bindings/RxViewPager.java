package com.solletix.core.library.reactive.bindings;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;

/**
 * Page and scroll-state events of a ViewPager, from subscription until disposal.
 */
public final class RxViewPager {

    private RxViewPager() {
    }

    public static Observable<Integer> pageSelected(ViewPager viewPager) {
        return Observable.create(emitter -> {
            ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(position);
                    }
                }
            };
            viewPager.addOnPageChangeListener(listener);
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    viewPager.removeOnPageChangeListener(listener);
                }
            });
        });
    }

    public static Observable<Integer> scrollState(ViewPager viewPager) {
        return Observable.create(emitter -> {
            ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(state);
                    }
                }
            };
            viewPager.addOnPageChangeListener(listener);
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    viewPager.removeOnPageChangeListener(listener);
                }
            });
        });
    }
}
