package com.solletix.core.models.catalog.products.filters;

import android.os.Parcel;

import com.solletix.core.jsonmodels.Filter_option;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Base of the filters: an id (the API attribute code), a display name and the values held.
 * Equal filters have the same class, id, name and values.
 */
public abstract class FilterImpl implements Filter {

    private final String id;
    private final String name;
    private final List<FilterOption> values;

    protected FilterImpl(String id, String name, List<FilterOption> values) {
        this.id = id;
        this.name = name;
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
    }

    /**
     * Reads the fields in the order {@link #writeToParcel} writes them: id, name, values.
     */
    protected FilterImpl(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        List<FilterOption> values = new ArrayList<>();
        parcel.readTypedList(values, FilterOption.CREATOR);
        this.values = Collections.unmodifiableList(values);
    }

    /**
     * Converts the API options to filter options, keeping their order; options without id are
     * left out.
     */
    public static List<FilterOption> convertJsonOptionToPojo(List<Filter_option> filterOptions) {
        List<FilterOption> options = new ArrayList<>();
        if (filterOptions == null) {
            return options;
        }
        for (Filter_option option : filterOptions) {
            if (option.getId() != null) {
                options.add(new FilterOption(option.getId(), option.getName() != null ? option.getName() : option.getId()));
            }
        }
        return options;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<FilterOption> getValues() {
        return values;
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public boolean hasSelection() {
        return !values.isEmpty();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeTypedList(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FilterImpl other = (FilterImpl) o;
        return Objects.equals(id, other.id) && Objects.equals(name, other.name) && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), id, name, values);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + id + ", " + values + ")";
    }
}
