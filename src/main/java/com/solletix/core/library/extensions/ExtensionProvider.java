package com.solletix.core.library.extensions;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers which extensions apply to an extension point. The store configuration is the provider.
 */
public interface ExtensionProvider {

    /**
     * @return the extensions for the point, or null when there are none
     */
    @Nullable
    List<? extends Extension<?>> getExtensions(@Nullable ExtensionPoint extensionPoint);

    final class Utils {

        private Utils() {
        }

        /**
         * Returns a new list holding the given extensions (null counts as empty) followed by the
         * additional ones; the given list is not changed.
         */
        @SafeVarargs
        public static <E extends Extension<?>> List<E> join(@Nullable List<? extends E> extensions,
                                                            E... additional) {
            List<E> joined = new ArrayList<>();
            if (extensions != null) {
                joined.addAll(extensions);
            }
            Collections.addAll(joined, additional);
            return joined;
        }
    }
}
