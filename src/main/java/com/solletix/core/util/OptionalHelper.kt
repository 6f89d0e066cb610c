/*
 * Maps a present Optional value through a transform, and an empty input gives an empty result.
 */
package com.solletix.core.util

class OptionalHelper {

    companion object {

        @JvmStatic
        fun <T, R> mapIfPresent(optional: Optional<T>, transform: (T) -> R): Optional<R> {
            return if (optional.isPresent) {
                // ofNullable turns a null transform result into an empty Optional.
                Optional.ofNullable(transform(optional.get()))
            } else {
                Optional.empty()
            }
        }
    }
}
