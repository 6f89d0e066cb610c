package com.solletix.core.library.datasources.purchasecontext

import android.os.Parcelable

/**
 * Where a product is being bought from (e.g. a bonus promotion or a store availability check),
 * carried with the product page and the add-to-cart event so the cart line and the screens can
 * act on it. Parcelable, so it survives with the screen's arguments.
 */
interface ProductPurchaseContext : Parcelable
