package com.solletix.core.library.room.entities.cart

/** A custom key/value pair the server adds to totals or items. */
data class UserInfoEntry(
    val key: String,
    val value: String?
)
