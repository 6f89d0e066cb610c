@file:JvmName("OptionalHelperKt")

package com.solletix.core.util

fun <T, R> Optional<T>.mapIfPresent(transform: (T) -> R): Optional<R>{
    return if (this.isPresent){
        // Wraps with ofNullable, like the companion mapIfPresent.
        Optional.ofNullable(transform(get()))
    }else{
        Optional.empty()
    }
}
