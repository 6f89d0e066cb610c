package com.solletix.core.views.productdescription;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Inject;

/**
 * An at-a-glance item of the product description.
 */
public class ProductDescriptionGlanceItemViewable extends LinearLayout implements ProductDescriptionItemViewable<ProductDescriptionGlanceItemViewModel> {

    @Inject ThemingEngine themingEngine;
    @Inject StoreConfiguration storeConfiguration;
    @Inject StoreTheme storeTheme;
    @Inject ExtensionProvider extensionProvider;
    @Inject CssThemingSubject.Factory cssFactory;

    private final TextView captionView;
    private final TextView descriptionView;

    public ProductDescriptionGlanceItemViewable(Context context) {
        this(context, null);
    }

    public ProductDescriptionGlanceItemViewable(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setOrientation(VERTICAL);
        captionView = new TextView(context);
        descriptionView = new TextView(context);
        addView(captionView);
        addView(descriptionView);
    }

    @Override
    public Disposable bindViewModel(ProductDescriptionGlanceItemViewModel viewModel) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(viewModel.getCaption().subscribe(caption -> show(captionView, caption.orElse(null))));
        disposable.add(viewModel.getDescription().subscribe(description -> show(descriptionView, description.orElse(null))));
        ThemingUtils.themeIfNeeded(themingEngine, this);
        return disposable;
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public View asView() {
        return this;
    }
}
