package com.solletix.core.viewmodels.accounts;

import android.graphics.Bitmap;

import com.solletix.core.R;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.loyalty.LoyaltyInfo;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The loyalty customer card: whether it is shown expanded. The card's barcode is drawn off the
 * main thread ({@code computation}) and shown on it ({@code mainThread}).
 */
public class CustomerCardViewModel {

    private final Resources resources;
    private final StoreTheme storeTheme;
    private final CrashReporter crashReporter;
    private final Scheduler computation;
    private final Scheduler mainThread;
    private final BehaviorSubject<Boolean> expanded = BehaviorSubject.createDefault(false);

    public CustomerCardViewModel(Resources resources, StoreTheme storeTheme, CrashReporter crashReporter, Scheduler computation, Scheduler mainThread) {
        this.resources = resources;
        this.storeTheme = storeTheme;
        this.crashReporter = crashReporter;
        this.computation = computation;
        this.mainThread = mainThread;
    }

    /** The card's title: the member's level, if any, after the card's name. */
    public String title(Account account) {
        LoyaltyInfo loyalty = account.getLoyalty();
        String title = resources.getString(R.string.customer_card_title);
        return loyalty == null || loyalty.getMembershipLevel() == null ? title : title + " · " + loyalty.getMembershipLevel().getTitle();
    }

    /** The account's membership barcode drawn at the size, empty when it has none or it can't be drawn. */
    public Observable<Optional<Bitmap>> barcode(Account account, int width, int height) {
        if (account.getMembershipBarcode() == null) {
            return Observable.just(Optional.empty());
        }
        String type = account.getMembershipBarcodeType() == null ? "code128" : account.getMembershipBarcodeType();
        return Observable.fromCallable(() -> Optional.of(ImageService.encode(account.getMembershipBarcode(), ImageService.format(type), width, height)))
                .onErrorReturn(error -> {
                    crashReporter.reportNonFatal(error);
                    return Optional.empty();
                })
                .subscribeOn(computation)
                .observeOn(mainThread);
    }

    public Observable<Boolean> isExpanded() {
        return expanded.distinctUntilChanged();
    }

    /** A tap on the card toggles between the compact and the expanded card. */
    public void cardTapped() {
        expanded.onNext(!expanded.getValue());
    }

    public Scheduler getComputationScheduler() {
        return computation;
    }

    public Scheduler getMainThreadScheduler() {
        return mainThread;
    }
}
