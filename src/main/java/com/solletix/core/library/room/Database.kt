package com.solletix.core.library.room

import com.solletix.core.library.room.daos.CartDAO
import com.solletix.core.library.room.daos.RoomAccountDAO

/** The app's Room database as the rest of the app sees it: its DAOs. */
interface Database {
    fun cartDao(): CartDAO

    fun roomAccountDao(): RoomAccountDAO
}
