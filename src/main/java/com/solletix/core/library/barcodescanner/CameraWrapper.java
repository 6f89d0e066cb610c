package com.solletix.core.library.barcodescanner;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The camera that the barcode scanner reads from; one instance is shared by every barcode scanner
 * view model.
 */
@Singleton
public class CameraWrapper {

    @Inject
    public CameraWrapper() {
    }
}
