package com.solletix.core.library.theming.selectors;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Decides which views a rule applies to.
 */
public interface Selector<V extends View> {

    boolean matches(View view);

    /** Ids count 100, style classes 10 and a view class 1, summed over the whole selector. */
    int getSpecificity();

    /**
     * Builds a {@link SimpleSelector}: {@code Selector.Builder.sel(TextView.class).c(context, R.string.x).build()}.
     */
    final class Builder<V extends View> {
        private final Class<? extends View> viewClass;
        private final List<String> classes = new ArrayList<>();
        private String id;

        private Builder(Class<? extends View> viewClass) {
            this.viewClass = viewClass;
        }

        public static <V extends View> Builder<V> sel() {
            return new Builder<>(null);
        }

        public static <V extends View> Builder<V> sel(Class<V> viewClass) {
            return new Builder<>(viewClass);
        }

        /** Style classes named by string resources; a view must have all of them. */
        public Builder<V> c(Context context, int... classNameResIds) {
            for (int resId : classNameResIds) {
                classes.add(context.getString(resId));
            }
            return this;
        }

        public Builder<V> c(Context context, String... classNames) {
            classes.addAll(Arrays.asList(classNames));
            return this;
        }

        /** The style classes of {@code selector} and those named by string resources. */
        public Builder<V> c(Context context, SimpleSelector<?> selector, int... classNameResIds) {
            classes.addAll(selector.getClasses());
            return c(context, classNameResIds);
        }

        public Builder<V> id(Context context, int idResId) {
            id = context.getString(idResId);
            return this;
        }

        public SimpleSelector<V> build() {
            return new SimpleSelector<>(viewClass, classes, id);
        }
    }
}
