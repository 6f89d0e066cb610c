package com.solletix.core.library.barcodescanner;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The camera that the barcode scanner reads from; one instance is shared by every barcode scanner
 * view model.
 */
@Singleton
public class CameraWrapper {

    @Nullable private Camera camera;
    private int subscribers;

    @Inject
    public CameraWrapper() {
    }

    /** The device's back camera, opened on first use; null when the device has none. */
    @Nullable
    public Camera getCamera() {
        if (camera == null) {
            camera = Camera.open();
        }
        return camera;
    }

    /**
     * While subscribed, the camera shows its picture in the preview and each code that zxing reads
     * in one of its frames (the preview's default NV21 format, whose first plane is the luminance)
     * is emitted; the camera is let go when the last subscription ends.
     */
    public Observable<String> scannedCodes(SurfaceHolder preview) {
        return Observable.create(emitter -> {
            Camera camera;
            synchronized (this) {
                camera = getCamera();
                if (camera == null) {
                    return;
                }
                subscribers++;
            }
            emitter.setCancellable(() -> {
                synchronized (this) {
                    if (--subscribers > 0) {
                        return;
                    }
                }
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                this.camera = null;
            });
            Camera.Size size = camera.getParameters().getPreviewSize();
            MultiFormatReader reader = new MultiFormatReader();
            camera.setPreviewCallback((frame, from) -> {
                try {
                    emitter.onNext(reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                            frame, size.width, size.height, 0, 0, size.width, size.height, false)))).getText());
                } catch (ReaderException noCode) {
                    // Most frames hold no readable code; the next one is read.
                } finally {
                    reader.reset();
                }
            });
            camera.setPreviewDisplay(preview);
            camera.startPreview();
        });
    }
}
