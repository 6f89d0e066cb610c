package com.solletix.core.viewmodels.home.tiles

import android.graphics.Bitmap
import com.solletix.core.library.api.ImageService
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.core.Observable

/**
 * A tile's image at [url], loaded once and replayed to later subscribers; nothing is emitted when
 * there is no URL or the image cannot be loaded.
 */
internal fun tileImage(imageService: ImageService, url: String?): Observable<Bitmap> =
    if (url.isNullOrEmpty()) {
        Observable.empty()
    } else {
        RxJavaInterop.toV3Observable(imageService.simpleBitmap(url))
            .onErrorResumeNext { Observable.empty() }
            .replay(1)
            .autoConnect()
    }
