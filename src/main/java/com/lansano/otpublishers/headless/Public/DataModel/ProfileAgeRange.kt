/*
 * Holds an optional age range whose bounds, when set, must be non-negative, with the lower bound
 * not above the upper. The init block enforces this by throwing IllegalArgumentException.
 */
package com.lansano.otpublishers.headless.Public.DataModel

import androidx.annotation.Keep
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

@Keep
@ConsistentCopyVisibility
data class ProfileAgeRange @JvmOverloads constructor(
    @JvmField val lowerBound: Int? = null,
    @JvmField val upperBound: Int? = null
) {

    init {
        require(upperBound == null || upperBound >= 0) {
            "upperBound must be non-negative"
        }

        require(lowerBound == null || lowerBound >= 0) {
            "lowerBound must be non-negative"
        }

        // If either bound is null, the ordering check is skipped, so (5, null) and (null, 3) are
        // both valid.
        require(
            lowerBound == null ||
                    upperBound == null ||
                    lowerBound <= upperBound
        ) {
            "lowerBound must be <= upperBound"
        }
    }
}
