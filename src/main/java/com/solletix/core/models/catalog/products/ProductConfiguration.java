package com.solletix.core.models.catalog.products;

/**
 * A choice made on a product before it can be bought, e.g. the size and colour of a variable
 * product.
 */
public interface ProductConfiguration {

    boolean isEmpty();
}
