package com.solletix.core.views.sorting;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;
import com.solletix.core.viewmodels.sorting.SortingOptionList;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

/**
 * The selection of the sort order of a product list: one row per sorting option, the chosen one
 * in bold; a tap chooses an option.
 */
public class SortingSelectionView extends LinearLayout {

    @Inject Resources resources;

    public SortingSelectionView(Context context) {
        this(context, null);
    }

    public SortingSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setOrientation(VERTICAL);
    }

    public Disposable bindViewModel(SortingAndFilterListViewModel viewModel) {
        return Observable.combineLatest(viewModel.getSortingOptions(), viewModel.getSelection(), Tuple::create).subscribe(t -> {
            removeAllViews();
            String chosen = t.second.sortingId != null ? t.second.sortingId : t.first.getSelectedId();
            for (SortingOptionList.SortingOption option : t.first.getOptions()) {
                TextView row = new TextView(getContext());
                row.setText(option.title);
                row.setSelected(option.id.equals(chosen));
                row.setTypeface(null, row.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
                row.setPadding(0, ViewUtils.dpToPx(8f), 0, ViewUtils.dpToPx(8f));
                row.setOnClickListener(v -> viewModel.selectSorting(option.id));
                addView(row);
            }
        });
    }
}
