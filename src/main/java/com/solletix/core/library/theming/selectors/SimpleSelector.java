package com.solletix.core.library.theming.selectors;

import android.view.View;

import com.solletix.core.library.theming.utils.ThemingUtils;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Collection;
import java.util.Set;

/**
 * Matches a view by its class, its style classes and its style id, all of which must hold.
 */
public class SimpleSelector<V extends View> implements Selector<V> {
    private final Class<? extends View> viewClass;
    private final Set<String> classes;
    private final String id;

    public SimpleSelector(Class<? extends View> viewClass, Collection<String> classes, String id) {
        this.viewClass = viewClass;
        this.classes = Collections.unmodifiableSet(new LinkedHashSet<>(classes));
        this.id = id;
    }

    public Set<String> getClasses() {
        return classes;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean matches(View view) {
        if (viewClass != null && !viewClass.isInstance(view)) {
            return false;
        }
        if (id != null && !id.equals(ThemingUtils.getStyleId(view))) {
            return false;
        }
        return ThemingUtils.getStyleClasses(view).containsAll(classes);
    }

    @Override
    public int getSpecificity() {
        return (id != null ? 100 : 0) + classes.size() * 10 + (viewClass != null ? 1 : 0);
    }
}
