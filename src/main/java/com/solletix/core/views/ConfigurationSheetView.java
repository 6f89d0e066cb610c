package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * The configuration sheet of the product detail: one titled page per configurable item (colour,
 * size), each listing the item's options.
 */
public class ConfigurationSheetView extends LinearLayout {

    private final CompositeDisposable pageBindings = new CompositeDisposable();

    public ConfigurationSheetView(Context context) {
        this(context, null);
    }

    public ConfigurationSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Disposable bindViewModel(ConfigurationSheetViewModel viewModel) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(viewModel.getPages().subscribe(this::showPages));
        disposable.add(Disposable.fromAction(pageBindings::clear));
        return disposable;
    }

    private void showPages(List<ConfigurationSheetPageViewModel> pages) {
        pageBindings.clear();
        removeAllViews();
        for (ConfigurationSheetPageViewModel page : pages) {
            TextView title = new TextView(getContext());
            title.setText(page.getTitle());
            addView(title);
            ConfigurationSheetPageView pageView = new ConfigurationSheetPageView(getContext());
            addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            pageBindings.add(pageView.bindViewModel(page));
        }
    }

    /**
     * Moves accessibility focus to the sheet's first element.
     */
    public void requestFocusForAccessibility() {
        View first = getChildCount() > 0 ? getChildAt(0) : this;
        first.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
