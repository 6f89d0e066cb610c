package com.solletix.core.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solletix.core.viewmodels.GalleryItemViewModel;
import com.solletix.core.viewmodels.GalleryViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The pages of a product image gallery: one image per gallery item. A tap on a page goes to the
 * gallery view model; a loaded image is reported to its item.
 */
public class GalleryAdapter extends PagerAdapter {

    private final Context context;
    private final boolean fullscreen;
    @Nullable private GalleryViewModel viewModel;

    /**
     * @param fullscreen whether images are shown whole (fullscreen gallery) or fill the page
     */
    public GalleryAdapter(Context context, boolean fullscreen) {
        this.context = context;
        this.fullscreen = fullscreen;
    }

    public Disposable bindViewModel(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
        notifyDataSetChanged();
        Disposable changes = viewModel.collectionChanges().subscribe(change -> notifyDataSetChanged());
        return Disposable.fromAction(() -> {
            changes.dispose();
            if (this.viewModel == viewModel) {
                this.viewModel = null;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return viewModel == null ? 0 : viewModel.getObjectCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GalleryItemViewModel item = viewModel.getObject(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(fullscreen ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(item);
        GalleryViewModel gallery = viewModel;
        imageView.setOnClickListener(v -> gallery.itemClicked(item.getIndex()));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context)
                .load(item.getImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        item.onImageLoaded();
                        return false;
                    }
                })
                .into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // pages are rebuilt when the collection changes
        return POSITION_NONE;
    }
}
