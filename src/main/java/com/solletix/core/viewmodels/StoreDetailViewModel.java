package com.solletix.core.viewmodels;

import android.content.Context;
import android.graphics.Bitmap;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.models.storelocator.Store;
import com.solletix.core.repositories.StoreRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the store locator detail screen: one store with its address, opening times and
 * image.
 */
public class StoreDetailViewModel extends BackOnlyFragmentViewModel<StoreDetailViewModel.Dependencies> {

    public StoreDetailViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    /** The store, loaded once. */
    public Observable<Store> store(String storeId) {
        return getDependencies().storeRepository.getStore(storeId).take(1);
    }

    /** The store's image; nothing when it has none or it can't be loaded. */
    public Observable<Bitmap> image(Store store) {
        if (store.getImage() == null) {
            return Observable.empty();
        }
        return RxJavaInterop.toV3Observable(getDependencies().imageService.simpleBitmap(store.getImage()))
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> Observable.empty());
    }

    public static class Dependencies {
        public final Context context;
        public final StoreRepository storeRepository;
        public final StoreConfiguration storeConfiguration;
        public final ImageService imageService;
        public final Resources resources;
        public final StoreTheme storeTheme;
        public final ThemingEngine themingEngine;
        public final CrashReporter crashReporter;

        @Inject
        public Dependencies(Context context,
                StoreRepository storeRepository,
                StoreConfiguration storeConfiguration,
                ImageService imageService,
                Resources resources,
                StoreTheme storeTheme,
                ThemingEngine themingEngine,
                CrashReporter crashReporter) {
            this.context = context;
            this.storeRepository = storeRepository;
            this.storeConfiguration = storeConfiguration;
            this.imageService = imageService;
            this.resources = resources;
            this.storeTheme = storeTheme;
            this.themingEngine = themingEngine;
            this.crashReporter = crashReporter;
        }
    }
}
