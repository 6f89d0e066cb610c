package com.solletix.core.extensions;

import com.solletix.core.library.extensions.Extension;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ConfigurableItemOptionExtension extends Extension<ConfigurableItemOptionExtensionPoint> {

    Disposable bindViewModel(ConfigurableItemOptionViewModel viewModel);
}
