package com.solletix.core.library.theming.selectors;

import android.view.View;
import android.view.ViewParent;

/**
 * Matches a view that the first selector matches and that has an ancestor the second one
 * matches (a descendant selector, "ancestor view").
 */
public class HierarchySelector<V extends View, A extends View> implements Selector<V> {
    private final Selector<V> selector;
    private final Selector<A> ancestor;

    public HierarchySelector(Selector<V> selector, Selector<A> ancestor) {
        this.selector = selector;
        this.ancestor = ancestor;
    }

    @Override
    public boolean matches(View view) {
        if (!selector.matches(view)) {
            return false;
        }
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (ancestor.matches((View) parent)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSpecificity() {
        return selector.getSpecificity() + ancestor.getSpecificity();
    }
}
