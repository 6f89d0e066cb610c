package com.solletix.core.models.cart

import io.realm.RealmObject

/**
 * The default empty itemId exists so Realm can build the object without arguments.
 */
open class CartServerStatePromotionalItem(
        var itemId: String = ""
) : RealmObject()
