package com.solletix.core.models.catalog.products.filters;

/**
 * A filter whose options are selected one by one.
 */
public interface SelectFilter extends Filter {

    /**
     * @return a new filter with the option selected, or deselected when it was selected
     */
    Filter toggle(FilterOption filterOption);
}
