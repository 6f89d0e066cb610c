package com.solletix.core.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.UserPermissions;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Scans a product barcode with the camera to search for it: the camera's picture with a hint, and
 * a code read from it opens its product (or its search).
 */
public class BarcodeScannerFragment extends ListScreenFragment implements SurfaceHolder.Callback {

    private static final int CAMERA_PERMISSION_REQUEST = 1;

    @Inject Provider<BarcodeScannerViewModel> viewModelProvider;
    @Inject Resources resources;

    private BarcodeScannerViewModel viewModel;
    @Nullable private SurfaceHolder preview;
    private SerialDisposable scanning;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelProvider.get();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(R.string.barcode_scanner_title);
        FrameLayout box = new FrameLayout(requireContext());
        box.setBackgroundColor(0xFF000000);
        SurfaceView picture = new SurfaceView(requireContext());
        picture.getHolder().addCallback(this);
        box.addView(picture);
        TextView hint = new TextView(requireContext());
        hint.setTextColor(0xFFFFFFFF);
        hint.setGravity(Gravity.CENTER);
        hint.setText(R.string.barcode_scanner_hint);
        box.addView(hint);
        list.addView(box, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(360f)));
        scanning = new SerialDisposable();
        viewDisposables.add(scanning);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        preview = holder;
        startScanning();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        preview = null;
        scanning.set(null);
    }

    /** The camera reads codes into the preview once it may; until then it is asked for. */
    private void startScanning() {
        if (!UserPermissions.Companion.isCameraPermissionGranted(requireContext())) {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        } else if (preview != null) {
            // A camera that can't be opened (another app holds it) leaves the box black with its hint.
            scanning.set(viewModel.getCameraWrapper().scannedCodes(preview).distinctUntilChanged()
                    .subscribe(this::onCodeScanned, cameraUnavailable -> { }));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScanning();
        }
    }

    /** A code the camera read. */
    public void onCodeScanned(String code) {
        viewModel.onCodeScanned(code);
    }

    @Override
    protected void onBackClicked() {
        viewModel.close();
    }

    @Override
    public Observable<Optional<BarcodeScannerViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
