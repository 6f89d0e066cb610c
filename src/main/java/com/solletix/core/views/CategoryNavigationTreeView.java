package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.models.navigation.CategoryMenuItem;
import com.solletix.core.models.navigation.MenuItem;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * The category tree of the search screen: the top-level catalog categories, each of which opens
 * to show its subcategories below it.
 */
public class CategoryNavigationTreeView extends LinearLayout {

    private final CompositeDisposable expansions = new CompositeDisposable();

    public CategoryNavigationTreeView(Context context) {
        this(context, null);
    }

    public CategoryNavigationTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Disposable bindViewModel(CategoryNavigationTreeViewModel viewModel) {
        CatalogMenuController controller = viewModel.getCatalogMenuController();
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(controller.childItems(CatalogMenuController.ROOT_ITEM).subscribe(items -> {
            expansions.clear();
            removeAllViews();
            addItems(viewModel, this, items, 0);
        }));
        disposable.add(Disposable.fromAction(expansions::clear));
        return disposable;
    }

    private void addItems(CategoryNavigationTreeViewModel viewModel, LinearLayout container, List<MenuItem> items, int level) {
        for (MenuItem item : items) {
            CategoryNavigationTreeListItemView row = new CategoryNavigationTreeListItemView(getContext());
            row.setMenuItem(item, level);
            container.addView(row);
            LinearLayout children = new LinearLayout(getContext());
            children.setOrientation(VERTICAL);
            children.setVisibility(GONE);
            container.addView(children);
            row.setOnClickListener(v -> {
                // A row without subcategories opens its list.
                if (!(item instanceof CategoryMenuItem && ((CategoryMenuItem) item).getCategory().hasChildren())) {
                    viewModel.open(item);
                    return;
                }
                if (children.getVisibility() == VISIBLE) {
                    children.setVisibility(GONE);
                    row.setExpanded(false);
                    return;
                }
                row.setExpanded(true);
                children.setVisibility(VISIBLE);
                if (children.getChildCount() == 0) {
                    expansions.add(viewModel.getCatalogMenuController().childItems(item).take(1).subscribe(childItems ->
                            addItems(viewModel, children, childItems, level + 1)));
                }
            });
        }
    }
}
