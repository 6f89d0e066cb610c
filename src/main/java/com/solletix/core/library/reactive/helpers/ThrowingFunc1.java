/*
 * One-argument function type whose call may throw checked exceptions.
 */
package com.solletix.core.library.reactive.helpers;

import rx.functions.Function;

public interface ThrowingFunc1<T, R> extends Function {

    R call(T t) throws Exception;

}
