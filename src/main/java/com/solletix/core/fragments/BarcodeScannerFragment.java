package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Scans a product barcode with the camera to search for it: the camera's picture with a hint, and
 * a code read from it opens its product (or its search).
 */
public class BarcodeScannerFragment extends ListScreenFragment {

    @Inject Provider<BarcodeScannerViewModel> viewModelProvider;
    @Inject Resources resources;

    private BarcodeScannerViewModel viewModel;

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
        TextView preview = new TextView(requireContext());
        preview.setBackgroundColor(0xFF000000);
        preview.setTextColor(0xFFFFFFFF);
        preview.setGravity(Gravity.CENTER);
        preview.setText(R.string.barcode_scanner_hint);
        list.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(360f)));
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
