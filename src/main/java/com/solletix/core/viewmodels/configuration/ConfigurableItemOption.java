package com.solletix.core.viewmodels.configuration;

import com.solletix.core.models.catalog.products.PriceInfo;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.util.Optional;

import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;

/**
 * One choice of a {@link ConfigurableItem}, e.g. size 32 of the item "Size", with what choosing it
 * would yield: its image, price, availability and product.
 */
public interface ConfigurableItemOption {

    String getName();

    String getId();

    /** The image of the product this option would show, if it has one. */
    Observable<Optional<String>> getImagePath();

    /** How far this option can still lead to a product that can be bought, given the other choices. */
    Observable<ItemOptionState> getState();

    /** The price this option would cost, if known. */
    Observable<Optional<? extends PriceInfo>> getPriceInfo();

    /** The product the option belongs to, before any choice is made. */
    Observable<ProductInfo> getMasterProductInfo();

    /** The product (or variant) shown once this option is chosen. */
    Observable<ProductInfo> getProductInfo();

    Observable<Availability> getAvailability();

    /** Whether choosing this option points at a product that exists. */
    Observable<Boolean> isExistingProduct();

    /** Whether a back-in-stock notice may be asked for the product this option yields. */
    Observable<Boolean> isBackInStockEnabledForProduct();

    /** Whether this option is the one chosen for its item. */
    Observable<Boolean> isSelected();

    /**
     * How available an option is, from worst to best; {@link #max} keeps the better of two, so a
     * state can be raised by each variant that carries the option.
     */
    enum State {
        /** No variant with this option can be bought. */
        COMPLETELY_UNAVAILABLE,
        /** Some variant with this option can be bought, but not with the other choices made. */
        CONFIGURATION_UNAVAILABLE,
        /** A variant with this option and the other choices made can be bought. */
        AVAILABLE;

        public State max(State other) {
            return other != null && other.compareTo(this) > 0 ? other : this;
        }
    }

    /** The state of an option, with whether a back-in-stock notice may be asked for it. */
    final class ItemOptionState {
        private final State state;
        private final boolean backInStockEnabledForProduct;

        public ItemOptionState(State state, boolean backInStockEnabledForProduct) {
            this.state = state;
            this.backInStockEnabledForProduct = backInStockEnabledForProduct;
        }

        public State getState() {
            return state;
        }

        public boolean isBackInStockEnabledForProduct() {
            return backInStockEnabledForProduct;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ItemOptionState)) return false;
            ItemOptionState that = (ItemOptionState) o;
            return state == that.state && backInStockEnabledForProduct == that.backInStockEnabledForProduct;
        }

        @Override
        public int hashCode() {
            return Objects.hash(state, backInStockEnabledForProduct);
        }

        @Override
        public String toString() {
            return "ItemOptionState(" + state + ", backInStock=" + backInStockEnabledForProduct + ")";
        }
    }
}
