package com.solletix.core.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solletix.core.adapters.GalleryAdapter;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.views.gallery.GalleryView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The full-screen gallery of a product, started for its result from the product page
 * (FullscreenGalleryNavigationRequest): the view model's gallery from the image tapped. Closing it
 * hands back the view model's result, the index of the image seen last.
 */
public class FullscreenGalleryActivity extends AppCompatActivity {

    public static final String EXTRA_PRODUCT_ID = "product_id";
    public static final String EXTRA_INDEX = "index";

    private FullscreenGalleryActivityViewModel viewModel;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new FullscreenGalleryActivityViewModel();
        viewModel.setUpScreenOrientation(this);
        GalleryViewModel gallery = viewModel.getGalleryViewModel(getIntent().getStringExtra(EXTRA_PRODUCT_ID), getIntent().getIntExtra(EXTRA_INDEX, 0));
        GalleryView galleryView = new GalleryView(this);
        GalleryAdapter adapter = new GalleryAdapter(this, true);
        disposable.add(adapter.bindViewModel(gallery));
        disposable.add(galleryView.bindAdapter(adapter));
        disposable.add(galleryView.bindViewModel(gallery));
        // The pages come with the product: the pager then goes to the tapped image.
        disposable.add(gallery.collectionChanges().subscribe(change -> galleryView.getViewPager().setCurrentItem(gallery.getCurrentItem().getValue().value, false)));
        setContentView(galleryView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        viewModel.onPause();
        super.onPause();
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, viewModel.resultData());
        super.finish();
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }
}
