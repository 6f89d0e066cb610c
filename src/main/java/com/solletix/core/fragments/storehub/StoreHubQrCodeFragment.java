package com.solletix.core.fragments.storehub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * The store hub's QR code of the customer card: the customer number as a QR code, over the hub.
 */
public class StoreHubQrCodeFragment extends Fragment implements NavigationControllerFragmentInterface {

    @Inject Provider<StoreHubQrCodeViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject Resources hsResources;

    private static final String KEY_CUSTOMER_NUMBER = "store_hub_customer_number";
    private static final int QR_CODE_SIZE = 480;

    private final PublishSubject<Unit> closeClicks = PublishSubject.create();
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private StoreHubQrCodeViewModel viewModel;

    public static StoreHubQrCodeFragment newInstance(String customerNumber) {
        StoreHubQrCodeFragment fragment = new StoreHubQrCodeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CUSTOMER_NUMBER, customerNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new StoreHubQrCodeViewModel(viewModelDependenciesProvider.get(), new BackOnlyFragmentViewModel.Model(),
                new BackOnlyFragmentViewModel.Bindings(closeClicks), disposable -> Unit.INSTANCE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_hub_qr_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String customerNumber = requireArguments().getString(KEY_CUSTOMER_NUMBER);
        ((TextView) view.findViewById(R.id.store_hub_customer_number)).setText(customerNumber);
        ImageView qrCode = view.findViewById(R.id.store_hub_qr_code);
        viewDisposables.addAll(
                RxView.clicks(view.findViewById(R.id.back_button)).subscribe(closeClicks::onNext),
                viewModel.qrCode(customerNumber, QR_CODE_SIZE).subscribe(bitmap -> qrCode.setImageBitmap(bitmap.orElse(null))));
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public Observable<Optional<Integer>> bottomAccessoryViewHeight() {
        return Observable.just(Optional.empty());
    }

    @Override
    public void applyBottomNavigationTranslationY(float translationY) {
        // The overlay does not follow the bottom navigation.
    }
}
