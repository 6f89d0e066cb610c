package com.solletix.core.library.productdetail.description;

/**
 * What an extension adds to a product's description stack: an item known by its identifier and
 * placed by its sort hint among the other items (ascending).
 */
public interface ProductDescriptionConfiguration {

    String getIdentifier();

    int getSortHint();
}
