/*
 * Two nullable membership-level columns, embedded through RoomLoyaltyInfo into the account row.
 */
package com.solletix.core.library.room.entities.account

import androidx.room.ColumnInfo

data class RoomMembershipLevel(
    @ColumnInfo(name = "membership_level_title")
    val membershipLevelTitle: String?,
    @ColumnInfo(name = "membership_level_id")
    val membershipLevelId: String?
)
