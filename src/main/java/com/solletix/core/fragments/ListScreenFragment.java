package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.util.Optional;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A screen of a tab's stack that lists rows under a toolbar whose navigation item leads back
 * ({@link #onBackClicked()}); the rows are added once the view exists, and the view's
 * subscriptions go with it.
 */
public abstract class ListScreenFragment extends Fragment implements NavigationControllerFragmentInterface {

    protected final CompositeDisposable viewDisposables = new CompositeDisposable();
    protected Toolbar toolbar;
    protected LinearLayout list;

    /** Called when the toolbar's navigation item is tapped. */
    protected abstract void onBackClicked();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        toolbar = new Toolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> onBackClicked());
        // As a page of the catalog browser the screen goes without a toolbar of its own.
        toolbar.setVisibility(getParentFragment() instanceof CatalogBrowseFragment ? View.GONE : View.VISIBLE);
        layout.addView(toolbar);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        layout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    /** Adds a row showing the text; a tap runs onClick when there is one. */
    protected TextView addRow(CharSequence text, @Nullable Runnable onClick) {
        TextView row = new TextView(list.getContext());
        row.setText(text);
        row.setPadding(ViewUtils.dpToPx(16f), ViewUtils.dpToPx(12f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(12f));
        if (onClick != null) {
            row.setOnClickListener(v -> onClick.run());
        }
        list.addView(row);
        return row;
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public Observable<Optional<Integer>> bottomAccessoryViewHeight() {
        return Observable.just(Optional.empty());
    }

    @Override
    public void applyBottomNavigationTranslationY(float translationY) {
    }
}
