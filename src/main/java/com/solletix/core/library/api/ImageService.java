package com.solletix.core.library.api;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Loads remote images as bitmaps and draws barcodes and QR codes. */
@Singleton
public class ImageService {

  private final Glide glide;
  private final Resources resources;
  private final StoreConfiguration storeConfiguration;
  private final CrashReporter crashReporter;

  @Inject
  public ImageService(
      Glide glide, Resources resources, StoreConfiguration storeConfiguration, CrashReporter crashReporter) {
    this.glide = glide;
    this.resources = resources;
    this.storeConfiguration = storeConfiguration;
    this.crashReporter = crashReporter;
  }

  /** The image at the URL, loaded (and cached) by Glide when subscribed, on the io scheduler. */
  public rx.Observable<Bitmap> simpleBitmap(String url) {
    return rx.Observable.fromCallable(
            () -> Glide.with(glide.getContext()).asBitmap().load(url).submit().get())
        .subscribeOn(rx.schedulers.Schedulers.io());
  }

  /**
   * The value drawn as a barcode of the given type ("code128" or "qr") in black on white at the
   * given pixel size; empty (and reported) when the value can't be encoded in that type.
   */
  public Observable<Optional<Bitmap>> subscribeToEncodingCodeBitmap(
      String value, String type, int width, int height) {
    return Observable.fromCallable(() -> {
      try {
        return Optional.of(encode(value, format(type), width, height));
      } catch (WriterException | IllegalArgumentException e) {
        crashReporter.reportNonFatal(e);
        return Optional.<Bitmap>empty();
      }
    });
  }

  public static BarcodeFormat format(String type) {
    switch (type) {
      case "code128":
        return BarcodeFormat.CODE_128;
      case "qr":
        return BarcodeFormat.QR_CODE;
      default:
        throw new IllegalArgumentException("Unknown barcode type " + type);
    }
  }

  public static Bitmap encode(String value, BarcodeFormat format, int width, int height)
      throws WriterException {
    BitMatrix matrix = new MultiFormatWriter().encode(value, format, width, height);
    int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
    for (int y = 0; y < matrix.getHeight(); y++) {
      for (int x = 0; x < matrix.getWidth(); x++) {
        pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
      }
    }
    return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
  }
}
