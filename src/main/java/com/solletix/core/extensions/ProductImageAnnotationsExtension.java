package com.solletix.core.extensions;

import com.solletix.core.library.extensions.Extension;
import com.solletix.core.viewmodels.HasProductAnnotationViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ProductImageAnnotationsExtension extends Extension<ProductImageAnnotationsExtensionPoint> {

    /**
     * Keeps the annotations in step with the view model's product until disposed.
     */
    Disposable bindViewModel(HasProductAnnotationViewModel viewModel);
}
