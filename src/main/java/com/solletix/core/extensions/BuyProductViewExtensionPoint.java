package com.solletix.core.extensions;

import androidx.annotation.Nullable;

import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.resources.Resources;

/**
 * The buy button of the product detail; extensions may decide its state.
 */
public interface BuyProductViewExtensionPoint extends ExtensionPoint {

    Resources getResources();

    /**
     * A state proposed for the buy button. Among the proposals the one with the highest priority
     * wins.
     */
    final class BuyButtonState {
        private final int priority;
        private final boolean enabled;
        @Nullable private final String title;
        @Nullable private final String subtitle;
        @Nullable private final Integer iconResId;

        public BuyButtonState(int priority, boolean enabled, @Nullable String title,
                              @Nullable String subtitle, @Nullable Integer iconResId) {
            this.priority = priority;
            this.enabled = enabled;
            this.title = title;
            this.subtitle = subtitle;
            this.iconResId = iconResId;
        }

        public int getPriority() {
            return priority;
        }

        public boolean isEnabled() {
            return enabled;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getSubtitle() {
            return subtitle;
        }

        @Nullable
        public Integer getIconResId() {
            return iconResId;
        }
    }
}
