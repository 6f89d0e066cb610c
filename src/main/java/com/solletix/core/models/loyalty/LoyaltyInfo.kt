package com.solletix.core.models.loyalty

/**
 * The loyalty membership of an account: its points and level, each unknown when null.
 */
interface LoyaltyInfo {
    val pointsBalance: Int?
    val membershipLevel: MembershipLevel?

    data class MembershipLevel(val id: String, val title: String)

    data class Impl(override val pointsBalance: Int?, override val membershipLevel: MembershipLevel?) : LoyaltyInfo
}
