package com.solletix.core.library.room.entities.account

/**
 * Both fields are nullable so a level can be stored even when the loyalty data lacks one.
 */
internal data class RoomMembershipLevel(
    val membershipLevelTitle: String?,
    val membershipLevelId: String?
)
