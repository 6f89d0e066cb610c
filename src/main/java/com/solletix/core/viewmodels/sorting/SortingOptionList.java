package com.solletix.core.viewmodels.sorting;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ways a product list can be sorted, in the order the server gives them, and which one is
 * chosen.
 */
public class SortingOptionList {

    /** One way of sorting, e.g. "price ascending": its id for the server and its title. */
    public static class SortingOption {
        public final String id;
        public final String title;

        public SortingOption(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private final List<SortingOption> options;
    @Nullable
    private final String selectedId;

    public SortingOptionList(List<SortingOption> options, @Nullable String selectedId) {
        this.options = Collections.unmodifiableList(new ArrayList<>(options));
        this.selectedId = selectedId;
    }

    public int size() {
        return options.size();
    }

    public SortingOption get(int index) {
        return options.get(index);
    }

    public List<SortingOption> getOptions() {
        return options;
    }

    @Nullable
    public String getSelectedId() {
        return selectedId;
    }

    /** The chosen option, or null when none (or an unknown one) is chosen. */
    @Nullable
    public SortingOption getSelected() {
        for (SortingOption option : options) {
            if (option.id.equals(selectedId)) {
                return option;
            }
        }
        return null;
    }
}
