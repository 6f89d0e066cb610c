package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.core.adapters.RecyclerViewAdapter;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.disposables.Disposable;

import rx.Subscription;

/**
 * One page of the configuration sheet: the options of one configurable item (e.g. every size),
 * one row each.
 */
public class ConfigurationSheetPageView extends RecyclerView {

    private String configurableItemId = "";
    private final OptionsAdapter optionsAdapter = new OptionsAdapter();

    public ConfigurationSheetPageView(Context context) {
        this(context, null);
    }

    public ConfigurationSheetPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(optionsAdapter);
    }

    public Disposable bindViewModel(ConfigurationSheetPageViewModel viewModel) {
        configurableItemId = viewModel.getItem().getId();
        setContentDescription(viewModel.getTitle());
        return optionsAdapter.bindViewModel(viewModel);
    }

    private class OptionsAdapter extends RecyclerViewAdapter<ConfigurableItemOptionViewModel, ConfigurableItemOptionView> {

        @Override
        protected ViewHolder<ConfigurableItemOptionViewModel, ConfigurableItemOptionView> doOnCreateViewHolder(ViewGroup parent, int viewType) {
            ConfigurableItemOptionView view = new ConfigurableItemOptionView(parent.getContext(), configurableItemId);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new OptionHolder(view);
        }
    }

    private static class OptionHolder extends RecyclerViewAdapter.ViewHolder<ConfigurableItemOptionViewModel, ConfigurableItemOptionView> {

        OptionHolder(ConfigurableItemOptionView itemView) {
            super(itemView);
        }

        @Override
        public Subscription bindViewModel() {
            return RxJavaInterop.toV1Subscription(getItemView().bindViewModel(model));
        }
    }
}
