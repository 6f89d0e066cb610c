package com.solletix.core.fragments;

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
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.models.storelocator.StoreKt;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.StoreDetailViewModel;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.views.OpeningTimesListView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * One store of the store locator: its image, address, contact and opening times.
 */
public class StoreLocatorDetailFragment extends Fragment implements NavigationControllerFragmentInterface {

    @Inject Provider<StoreDetailViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject CrashReporter crashReporter;
    @Inject SystemFontScale fontScale;

    private static final String KEY_STORE_ID = "store_locator_detail_store_id";

    private final PublishSubject<Unit> backClicks = PublishSubject.create();
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private StoreDetailViewModel viewModel;

    public static StoreLocatorDetailFragment newInstance(String storeId) {
        StoreLocatorDetailFragment fragment = new StoreLocatorDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_STORE_ID, storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new StoreDetailViewModel(viewModelDependenciesProvider.get(), new BackOnlyFragmentViewModel.Model(),
                new BackOnlyFragmentViewModel.Bindings(backClicks), disposable -> Unit.INSTANCE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_locator_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView name = view.findViewById(R.id.store_name);
        TextView address = view.findViewById(R.id.address);
        TextView contact = view.findViewById(R.id.store_contact);
        ImageView image = view.findViewById(R.id.store_image);
        OpeningTimesListView openingTimes = view.findViewById(R.id.opening_times);
        viewDisposables.addAll(
                RxView.clicks(view.findViewById(R.id.back_button)).subscribe(backClicks::onNext),
                viewModel.store(requireArguments().getString(KEY_STORE_ID)).subscribe(store -> {
                    name.setText(store.getName());
                    address.setText(store.getAddress() == null ? "" : StoreKt.formattedAddress(store.getAddress(), true));
                    contact.setText(StoreKt.emptyIfNull(store.getContactDetails().getTelephone()) + "\n" + StoreKt.emptyIfNull(store.getContactDetails().getEmail()));
                    openingTimes.setOpeningHours(store.getOpeningHours());
                    viewDisposables.add(viewModel.image(store).subscribe(image::setImageBitmap));
                }, crashReporter::reportNonFatal));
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
        // This screen does not follow the bottom navigation.
    }
}
