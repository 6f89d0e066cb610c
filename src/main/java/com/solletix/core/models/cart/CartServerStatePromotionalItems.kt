package com.solletix.core.models.cart

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Holds an ordered list of item references that share one promotionalItemId.
 */
open class CartServerStatePromotionalItems(
        var itemIds: RealmList<CartServerStatePromotionalItem> = RealmList(),
        var promotionalItemId: String = ""
) : RealmObject()
