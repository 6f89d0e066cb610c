package com.solletix.core.viewmodels.cart;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.cart.Promotion;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

/**
 * One promotion of the cart's promotions drawer (also shown in the promotion popover).
 */
public class CartPromotionsDrawerItemViewModel {

    private final Promotion promotion;
    private final Resources resources;
    private final Scheduler mainThread;
    private final ImageService imageService;
    private final PublishSubject<Unit> taps = PublishSubject.create();

    public CartPromotionsDrawerItemViewModel(Promotion promotion, Resources resources, Scheduler mainThread, ImageService imageService) {
        this.promotion = promotion;
        this.resources = resources;
        this.mainThread = mainThread;
        this.imageService = imageService;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public String getPromotionId() {
        return promotion.getId();
    }

    public String getTitle() {
        return promotion.getName();
    }

    public String getType() {
        return promotion.getType();
    }

    /** Called by the drawer row when the promotion is tapped. */
    public void tapped() {
        taps.onNext(Unit.INSTANCE);
    }

    /** Taps on the row, delivered on the main thread. */
    public Observable<Unit> taps() {
        return taps.observeOn(mainThread);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartPromotionsDrawerItemViewModel)) return false;
        return promotion.equals(((CartPromotionsDrawerItemViewModel) o).promotion);
    }

    @Override
    public int hashCode() {
        return promotion.hashCode();
    }

    public static class Factory {
        private final Resources resources;
        private final Scheduler mainThread;
        private final ImageService imageService;

        public Factory(Resources resources, Scheduler mainThread, ImageService imageService) {
            this.resources = resources;
            this.mainThread = mainThread;
            this.imageService = imageService;
        }

        public CartPromotionsDrawerItemViewModel create(Promotion promotion) {
            return new CartPromotionsDrawerItemViewModel(promotion, resources, mainThread, imageService);
        }
    }
}
