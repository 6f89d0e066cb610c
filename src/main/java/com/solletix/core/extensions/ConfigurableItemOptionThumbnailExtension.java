package com.solletix.core.extensions;

import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Default extension for options of an attribute that changes the product's appearance (e.g. a
 * colour): the option row keeps its thumbnail, which the row shows by itself.
 */
public class ConfigurableItemOptionThumbnailExtension implements ConfigurableItemOptionExtension {

    @Override
    public void install(ConfigurableItemOptionExtensionPoint extensionPoint) {
    }

    @Override
    public Disposable bindViewModel(ConfigurableItemOptionViewModel viewModel) {
        return Disposable.empty();
    }
}
