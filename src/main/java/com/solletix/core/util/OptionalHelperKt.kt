@file:JvmName("OptionalHelperKt")

package com.solletix.core.util

fun <T, R> Optional<T>.mapIfPresent(transform: (T) -> R): Optional<R>{
    return if (this.isPresent){
        // Wraps with of, unlike the companion mapIfPresent, which uses ofNullable.
        Optional.of(transform(get()))
    }else{
        Optional.empty()
    }
}
