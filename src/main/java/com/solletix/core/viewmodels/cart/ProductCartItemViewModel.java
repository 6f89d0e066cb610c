package com.solletix.core.viewmodels.cart;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;

import java.io.Serializable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A product line of the cart. The row asks to remove the line, change its quantity or change one
 * of its configurable items; the cart view model handles these through {@link #getEvents()}.
 */
public class ProductCartItemViewModel implements CartItemViewModel {

    private final ProductCartItem cartItem;
    private final Resources resources;
    private final ProductInfoViewModel.Factory productInfoFactory;
    private final ImageService imageService;
    private final PublishSubject<Event> events = PublishSubject.create();

    public ProductCartItemViewModel(ProductCartItem cartItem, Resources resources, ProductInfoViewModel.Factory productInfoFactory, ImageService imageService) {
        this.cartItem = cartItem;
        this.resources = resources;
        this.productInfoFactory = productInfoFactory;
        this.imageService = imageService;
    }

    public ProductCartItem getCartItem() {
        return cartItem;
    }

    public Observable<Event> getEvents() {
        return events;
    }

    public Observable<Optional<ProductCartItemLocalState>> getLocalState() {
        return cartItem.getObservableLocalState();
    }

    public Observable<Optional<ProductCartItemServerState>> getServerState() {
        return cartItem.getObservableServerState();
    }

    public Observable<Integer> getIssue() {
        return cartItem.getIssue();
    }

    /** The id of the promotion that added this line as a bonus product, or null. */
    public String getPromotionalId() {
        ProductCartItemServerState server = cartItem.getServerState();
        if (server != null && server.getPromotionalProductID() != null) {
            return server.getPromotionalProductID();
        }
        ProductCartItemLocalState local = cartItem.getLocalState();
        return local != null ? local.getPromotionalProductId() : null;
    }

    /** Bonus products granted by a promotion have no product page of their own to open. */
    public boolean shouldBlockPdvNavigation() {
        return getPromotionalId() != null;
    }

    public void removeClicked() {
        events.onNext(new RemoveEvent(cartItem));
    }

    /**
     * With restricted stock the quantity goes straight to what the server can grant; otherwise the
     * user is asked.
     */
    public void changeQuantityClicked() {
        Integer restrictedStock = null;
        ProductCartItemServerState server = cartItem.getServerState();
        if (cartItem.getCurrentIssue() == ProductCartItem.ISSUE_RESTRICTED_STOCK && server != null) {
            restrictedStock = server.getQuantity();
        }
        events.onNext(new ChangeQuantityEvent(cartItem, restrictedStock));
    }

    public void changeConfigurationClicked(ConfigurableItem configurableItem) {
        events.onNext(new ChangeConfigurationEvent(cartItem, configurableItem));
    }

    /** Events travel in fragment arguments (the quantity dialog); the line itself is not written out with them. */
    public static class Event implements Serializable {
        public final transient ProductCartItem item;

        Event(ProductCartItem item) {
            this.item = item;
        }
    }

    public static class RemoveEvent extends Event {
        RemoveEvent(ProductCartItem item) {
            super(item);
        }
    }

    public static class ChangeQuantityEvent extends Event {
        public final Integer restrictedStock;

        ChangeQuantityEvent(ProductCartItem item, Integer restrictedStock) {
            super(item);
            this.restrictedStock = restrictedStock;
        }
    }

    public static class ChangeConfigurationEvent extends Event {
        public final ConfigurableItem configurableItem;

        ChangeConfigurationEvent(ProductCartItem item, ConfigurableItem configurableItem) {
            super(item);
            this.configurableItem = configurableItem;
        }
    }

    public static class Factory {
        private final Resources resources;
        private final ProductInfoViewModel.Factory productInfoFactory;
        private final ImageService imageService;

        public Factory(Resources resources, ProductInfoViewModel.Factory productInfoFactory, ImageService imageService) {
            this.resources = resources;
            this.productInfoFactory = productInfoFactory;
            this.imageService = imageService;
        }

        public ProductCartItemViewModel create(ProductCartItem cartItem) {
            return new ProductCartItemViewModel(cartItem, resources, productInfoFactory, imageService);
        }
    }
}
