package com.solletix.core.library.reactive.helpers.functional;

/**
 * A function that throws no checked exception (unlike RxJava's Function), so Kotlin and Java
 * callers can apply it inside callbacks that do not declare exceptions.
 */
public interface FunctionNT<T, R> {

    R apply(T t);
}
