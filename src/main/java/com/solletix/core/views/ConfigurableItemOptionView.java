package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.extensions.ConfigurableItemOptionExtension;
import com.solletix.core.extensions.ConfigurableItemOptionExtensionPoint;
import com.solletix.core.library.extensibility.ui.UnitContentManipulation;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;
import com.solletix.core.views.util.UnitLinesManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * One option row (a size, a colour) of a configurable item in the configuration sheet. Its
 * columns hold named lines ("line_title", "line_unavailable") that extensions can add to, hide or
 * remove. A tap selects the option.
 */
public class ConfigurableItemOptionView extends LinearLayout implements ConfigurableItemOptionExtensionPoint {

    public static final String COLUMN_PRODUCT_INFO = "column_product_info";
    public static final String LINE_TITLE = "line_title";
    public static final String LINE_UNAVAILABLE = "line_unavailable";

    @Inject ThemingEngine themingEngine;
    @Inject ExtensionManager<ConfigurableItemOptionExtensionPoint, ConfigurableItemOptionExtension> extensionManager;
    @Inject StorefrontApiController sfApiController;
    @Inject Resources resources;

    private final String configurableItemId;
    private final Map<String, UnitLinesManager> columns = new HashMap<>();
    private final TextView titleView;
    private final TextView unavailableView;

    public ConfigurableItemOptionView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ConfigurableItemOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, "");
    }

    public ConfigurableItemOptionView(Context context, String configurableItemId) {
        this(context, null, configurableItemId);
    }

    private ConfigurableItemOptionView(Context context, AttributeSet attrs, String configurableItemId) {
        super(context, attrs);
        this.configurableItemId = configurableItemId;
        SolletixApplication.getComponent().inject(this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        titleView = new TextView(context);
        unavailableView = new TextView(context);
        unavailableView.setText(resources.getString(R.string.configuration_option_unavailable));
        UnitContentManipulation info = getContentManager().getContentManager(COLUMN_PRODUCT_INFO);
        info.addUnit(LINE_TITLE);
        info.addViewToUnit(titleView, LINE_TITLE);
        info.addUnit(LINE_UNAVAILABLE);
        info.addViewToUnit(unavailableView, LINE_UNAVAILABLE);
        info.setUnitVisibility(LINE_UNAVAILABLE, GONE);

        extensionManager.loadExtensions(this);
    }

    public Disposable bindViewModel(ConfigurableItemOptionViewModel viewModel) {
        CompositeDisposable disposable = new CompositeDisposable();
        titleView.setText(viewModel.getName());
        setContentDescription(viewModel.getName());
        disposable.add(viewModel.isSelected().subscribe(this::setActivated));
        disposable.add(viewModel.isAvailable().subscribe(available -> {
            titleView.setAlpha(available ? 1f : 0.4f);
            getContentManager().getContentManager(COLUMN_PRODUCT_INFO)
                    .setUnitVisibility(LINE_UNAVAILABLE, available ? View.GONE : View.VISIBLE);
        }));
        disposable.add(RxView.clicks(this).subscribe(click -> viewModel.onClick()));
        disposable.add(extensionManager.callSubscription(extension -> extension.bindViewModel(viewModel)));
        ThemingUtils.themeIfNeeded(themingEngine, this);
        return disposable;
    }

    @Override
    public String getConfigurableItemId() {
        return configurableItemId;
    }

    @Override
    public ContentManager getContentManager() {
        return columnKey -> {
            UnitLinesManager column = columns.get(columnKey);
            if (column == null) {
                LinearLayout columnLayout = new LinearLayout(getContext());
                columnLayout.setOrientation(VERTICAL);
                addView(columnLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                column = new UnitLinesManager(columnLayout, Gravity.START);
                columns.put(columnKey, column);
            }
            return column;
        };
    }
}
