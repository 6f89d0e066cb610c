package com.solletix.core.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsMovedEvent;
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.base.CollectionViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import rx.Subscription;

/**
 * A RecyclerView adapter over a collection view model: one row per item view model, rows follow
 * the collection's change events, and each holder binds its row view to its item while bound.
 *
 * @param <VM> the item view model type
 * @param <V> the row view type (a view, or an interface its row views implement)
 */
public abstract class RecyclerViewAdapter<VM, V> extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder<VM, V>> {

    /**
     * Holds one row view and the item it currently shows.
     */
    public abstract static class ViewHolder<VM, V> extends RecyclerView.ViewHolder {

        /** The item shown, null while the holder is not bound. */
        @Nullable
        public VM model;

        @Nullable
        private Subscription binding;

        public ViewHolder(@NonNull V itemView) {
            super((View) itemView);
        }

        @SuppressWarnings("unchecked")
        public V getItemView() {
            return (V) itemView;
        }

        /**
         * Binds the row view to {@link #model}; unsubscribing ends the binding.
         */
        public abstract Subscription bindViewModel();

        void bind(VM model) {
            unbind();
            this.model = model;
            binding = bindViewModel();
        }

        void unbind() {
            if (binding != null) {
                binding.unsubscribe();
                binding = null;
            }
            model = null;
        }
    }

    @Nullable
    protected CollectionViewModel<VM> viewModel;

    private final PublishSubject<Integer> clickEvents = PublishSubject.create();

    /**
     * Shows the collection and follows its changes until the returned disposable is disposed.
     */
    public Disposable bindViewModel(CollectionViewModel<VM> collection) {
        this.viewModel = collection;
        notifyDataSetChanged();
        Disposable changes = collection.collectionChanges().subscribe(this::applyChange);
        return Disposable.fromAction(() -> {
            changes.dispose();
            if (this.viewModel == collection) {
                this.viewModel = null;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The adapter positions of tapped rows.
     */
    public Observable<Integer> clickEvents() {
        return clickEvents;
    }

    protected abstract ViewHolder<VM, V> doOnCreateViewHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public ViewHolder<VM, V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder<VM, V> holder = doOnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                clickEvents.onNext(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<VM, V> holder, int position) {
        holder.bind(viewModel.getObject(position));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder<VM, V> holder) {
        holder.unbind();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return viewModel == null ? 0 : viewModel.getObjectCount();
    }

    private void applyChange(CollectionChangeEvent event) {
        if (event instanceof ItemsInsertedEvent) {
            Range range = ((ItemsInsertedEvent) event).getRange();
            notifyItemRangeInserted(range.getLocation(), range.getLength());
        } else if (event instanceof ItemsRemovedEvent) {
            Range range = ((ItemsRemovedEvent) event).getRange();
            notifyItemRangeRemoved(range.getLocation(), range.getLength());
        } else if (event instanceof ItemsMovedEvent) {
            ItemsMovedEvent moved = (ItemsMovedEvent) event;
            Range range = moved.getRange();
            if (range.getLength() == 1) {
                notifyItemMoved(range.getLocation(), moved.getToPosition());
            } else {
                notifyDataSetChanged();
            }
        } else if (event instanceof ItemsChangedEvent) {
            ItemsChangedEvent changed = (ItemsChangedEvent) event;
            Range range = changed.getRange();
            notifyItemRangeChanged(range.getLocation(), range.getLength(), changed.getPayload());
        } else {
            notifyDataSetChanged();
        }
    }
}
