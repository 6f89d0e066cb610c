package com.solletix.core.viewmodels.cart;

import com.solletix.core.R;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.entities.cart.VoucherInfoCache;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

/**
 * A voucher line of the cart: its title and description, and a delete button that removes the
 * voucher from the cart.
 */
public class VoucherCartItemViewModel implements CartItemViewModel {

    private final VoucherInfoCache.Companion.Adapter voucherInfo;
    private final Resources resources;
    private final PublishSubject<Unit> deleteClicks = PublishSubject.create();

    public VoucherCartItemViewModel(VoucherInfoCache.Companion.Adapter voucherInfo, Resources resources) {
        this.voucherInfo = voucherInfo;
        this.resources = resources;
    }

    public String getVoucherId() {
        return voucherInfo.getVoucherId();
    }

    public String getTitle() {
        String title = voucherInfo.getTitle();
        return title != null ? title : resources.getString(R.string.cart_voucher_default_title);
    }

    public String getDescription() {
        return voucherInfo.getDescription();
    }

    /** Called by the voucher row when its delete button is tapped. */
    public void deleteButtonClicked() {
        deleteClicks.onNext(Unit.INSTANCE);
    }

    public Observable<Unit> deleteButtonClicks() {
        return deleteClicks;
    }
}
