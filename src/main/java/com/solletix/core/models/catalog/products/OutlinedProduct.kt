package com.solletix.core.models.catalog.products

/** A product in outline, as a list of products shows it (name, price, image): the catalog's [Product]. */
typealias OutlinedProduct = Product
