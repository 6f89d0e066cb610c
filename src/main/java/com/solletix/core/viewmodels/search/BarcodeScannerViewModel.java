package com.solletix.core.viewmodels.search;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.barcodescanner.CameraWrapper;
import com.solletix.core.library.datasources.SingleDetailedProductDatasource;
import com.solletix.core.library.productselections.CategoryProductSelection;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The barcode scanner: a scanned code is looked up as a search. When exactly one product matches,
 * its product page opens; otherwise the search results for the code are shown.
 */
public class BarcodeScannerViewModel implements FragmentViewModel {

    private final ProductSelectionRepository productSelectionRepository;
    private final CrashReporter crashReporter;
    private final Resources resources;
    private final Context context;
    private final String packageName;
    private final Scheduler mainThread;
    private final CameraWrapper cameraWrapper;
    private final StorefrontApiController storefrontApiController;

    public BarcodeScannerViewModel(ProductSelectionRepository productSelectionRepository, CrashReporter crashReporter, Resources resources,
                                   Context context, String packageName, Scheduler mainThread, CameraWrapper cameraWrapper,
                                   StorefrontApiController storefrontApiController) {
        this.productSelectionRepository = productSelectionRepository;
        this.crashReporter = crashReporter;
        this.resources = resources;
        this.context = context;
        this.packageName = packageName;
        this.mainThread = mainThread;
        this.cameraWrapper = cameraWrapper;
        this.storefrontApiController = storefrontApiController;
    }

    private final PublishSubject<String> scannedCodes = PublishSubject.create();
    private final PublishSubject<NavigationRequest> closeRequests = PublishSubject.create();

    /** The camera read a code. */
    public void onCodeScanned(String code) {
        scannedCodes.onNext(code);
    }

    public void close() {
        closeRequests.onNext(BackRequest.INSTANCE);
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(closeRequests, scannedCodes.concatMap(this::navigationRequestForCode));
    }

    public CameraWrapper getCameraWrapper() {
        return cameraWrapper;
    }

    /** Where a scanned code leads. A failed lookup falls back to the search for the code. */
    public Observable<NavigationRequest> navigationRequestForCode(String code) {
        return productSelectionRepository.getProducts(CategoryProductSelection.rootCategorySelection(code), new Range(0, 2))
                .take(1)
                .<NavigationRequest>map(result -> result.getSecond().size() == 1
                        ? new ProductDetailNavigationRequest(new SingleDetailedProductDatasource.Spec(result.getSecond().get(0).getId()), 0)
                        : new SearchNavigationRequest(code))
                .onErrorReturn(error -> {
                    crashReporter.reportNonFatal(error);
                    return new SearchNavigationRequest(code);
                })
                .observeOn(mainThread);
    }
}
