package com.solletix.core.extensions;

import com.solletix.core.library.extensions.Extension;
import com.solletix.core.viewmodels.ProductInfoViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ProductInfoViewExtension extends Extension<ProductInfoViewExtensionPoint> {

    Disposable bindViewModel(ProductInfoViewModel viewModel);
}
