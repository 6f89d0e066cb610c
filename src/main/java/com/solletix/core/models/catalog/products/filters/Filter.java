package com.solletix.core.models.catalog.products.filters;

import android.os.Parcelable;

import com.solletix.core.util.Optional;

import org.apache.commons.collections4.KeyValue;

import java.util.List;

/**
 * A filter of a product list. Its values are the options it holds: all options offered when it
 * comes from the API, the selected ones when it is a user's selection.
 */
public interface Filter extends Parcelable {

    String getId();

    String getName();

    List<FilterOption> getValues();

    /**
     * @return the number of values
     */
    int size();

    /**
     * @return true when the filter holds at least one value
     */
    boolean hasSelection();

    /**
     * @return the query parameter that applies this filter to a product search, if any
     */
    Optional<KeyValue<String, String>> getApiParameter();

    String getAnalyticsValue();

    /**
     * @return the same filter without values
     */
    Filter empty();
}
