/*
 * Realm-stored product label with an id, optional display text and colours; the @Ignore custom
 * value is not persisted.
 */
package com.solletix.core.models.catalog.products

import io.realm.RealmObject
import io.realm.annotations.Ignore

open class ProductLabel(
        var id: String = "",
        var displayText: String? = null,
        var backgroundColor: Int? = null,
        var textColor: Int? = null,
        @Ignore var custom: Any? = null): RealmObject() {
}
