package com.solletix.core.models.cart

import io.realm.RealmObject

/**
 * Realm needs a no-argument constructor, so every field has a default and the class stays open.
 */
open class CartServerStateError(
        var type: String = "",
        var message: String? = null,
        var code: String? = null,
        var id: String? = null,
        var previousId: String? = null,
        var tempId: String? = null
) : RealmObject()
