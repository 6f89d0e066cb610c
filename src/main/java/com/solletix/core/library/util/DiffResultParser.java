package com.solletix.core.library.util;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsMovedEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent;
import com.solletix.core.util.Range;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a DiffUtil result into collection change events, in the order DiffUtil dispatches them,
 * so they can be applied one after another to the old list.
 */
public final class DiffResultParser {

    private DiffResultParser() {
    }

    public static List<CollectionChangeEvent> getChanges(DiffUtil.DiffResult result) {
        List<CollectionChangeEvent> changes = new ArrayList<>();
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                changes.add(new ItemsInsertedEvent(new Range(position, count)));
            }

            @Override
            public void onRemoved(int position, int count) {
                changes.add(new ItemsRemovedEvent(new Range(position, count)));
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                changes.add(new ItemsMovedEvent(new Range(fromPosition, 1), toPosition));
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                changes.add(new ItemsChangedEvent(new Range(position, count), payload));
            }
        });
        return changes;
    }
}
