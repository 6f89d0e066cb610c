/*
 * Holds the loyalty columns embedded in an account row and exposes them as LoyaltyInfo, turning
 * the nested membership-level columns back into a MembershipLevel.
 */
package com.solletix.core.library.room.entities.account

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.solletix.core.models.loyalty.LoyaltyInfo
import com.solletix.core.models.loyalty.LoyaltyInfo.MembershipLevel

data class RoomLoyaltyInfo(
    @ColumnInfo(name = "points_balance")
    val loyaltyPointsBalance: Int?,
    @Embedded
    val roomMembershipLevel : RoomMembershipLevel?
) : LoyaltyInfo {
    override val pointsBalance: Int?
        get() = loyaltyPointsBalance
    /**
     * Needs both parts. A title of "Gold" with a null id yields null, and only two non-null values
     * build MembershipLevel(id, title).
     */
    override val membershipLevel: MembershipLevel?
        get() = if(roomMembershipLevel?.membershipLevelTitle == null || roomMembershipLevel.membershipLevelId == null) {
            null
        } else {
            MembershipLevel(roomMembershipLevel.membershipLevelId, roomMembershipLevel.membershipLevelTitle)
        }
}
