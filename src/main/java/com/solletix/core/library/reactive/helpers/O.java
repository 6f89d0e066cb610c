package com.solletix.core.library.reactive.helpers;

import com.solletix.core.library.reactive3.helpers.Placeholder;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Operators on streams of Optionals.
 */
public final class O {

    private O() {
    }

    /**
     * The values of the present Optionals; empty ones are dropped.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> filterPresent(Observable<? extends Optional<? extends T>> source) {
        return ((Observable<Optional<? extends T>>) source)
                .filter(Optional::isPresent)
                .map(optional -> (T) optional.get());
    }

    /**
     * The mapped values of the present Optionals; empty ones are dropped.
     */
    public static <T, R> Observable<R> mapPresent(Observable<? extends Optional<? extends T>> source,
                                                  Function<? super T, ? extends R> mapper) {
        return O.<T>filterPresent(source).map(mapper::apply);
    }

    /**
     * Follows the stream mapped from the latest present value; an empty Optional stops the current
     * inner stream and emits nothing until a value is present again.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> Observable<R> switchMapPresent(Observable<? extends Optional<? extends T>> source,
                                                        Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return ((Observable<Optional<? extends T>>) source)
                .switchMap(optional -> optional.isPresent()
                        ? mapper.apply(optional.get())
                        : Observable.<R>empty());
    }

    /**
     * Takes the first value of the source and selects an Optional from it; the selected value is
     * the result when it is present and passes the condition, otherwise the result completes empty.
     */
    public static <T, R> Maybe<R> firstOrComplete(Observable<T> source,
                                                  Function<? super T, Optional<R>> selector,
                                                  Predicate<? super Optional<R>> condition) {
        return source.firstElement()
                .map(selector)
                .filter(optional -> optional.isPresent() && condition.test(optional))
                .map(Optional::get);
    }

    /**
     * The source's values as present Optionals, with an empty Optional first while the source has
     * not emitted yet.
     */
    public static <T> Observable<Optional<T>> optionalWithEmptyPlaceholder(Observable<T> source) {
        return source.map(Optional::of).compose(Placeholder.Companion.<T>emptyInstance());
    }
}
