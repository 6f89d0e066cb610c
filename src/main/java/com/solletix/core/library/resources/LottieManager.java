package com.solletix.core.library.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieTask;

import java.util.Optional;

import io.reactivex.rxjava3.core.Observable;

/**
 * Loads Lottie animations from the app's assets and supplies their images from the app's
 * drawables, so brands can replace the images of an animation.
 */
public class LottieManager implements ImageAssetDelegate {

    private final Context context;

    public LottieManager(Context context, Resources resources) {
        this.context = context;
    }

    /**
     * Emits the composition at the asset path once it is parsed, or an empty optional when it
     * cannot be loaded.
     */
    public Observable<Optional<LottieComposition>> getComposition(String assetPath) {
        return Observable.create(emitter -> {
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromAsset(context, assetPath);
            task.addListener(composition -> {
                emitter.onNext(Optional.ofNullable(composition));
                emitter.onComplete();
            });
            task.addFailureListener(error -> {
                emitter.onNext(Optional.empty());
                emitter.onComplete();
            });
        });
    }

    /**
     * An image of an animation is replaced by the drawable named like the image file, without its
     * extension; null lets Lottie use the image from the animation's own folder.
     */
    @Nullable
    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        String fileName = asset.getFileName();
        int dot = fileName.lastIndexOf('.');
        String name = dot > 0 ? fileName.substring(0, dot) : fileName;
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
    }
}
