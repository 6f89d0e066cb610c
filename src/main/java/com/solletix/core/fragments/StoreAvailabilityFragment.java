package com.solletix.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.models.catalog.products.VariableProductConfiguration;
import com.solletix.core.models.storelocator.StoreKt;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.detail.BuyProductEvent;
import com.solletix.core.views.BuyProductConfigurationButtonView;
import com.solletix.core.views.ConfigurationSheetView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * Which stores have a product, for the configuration chosen so far: a product that is not fully
 * configured first shows its configuration buttons and sheet.
 */
public class StoreAvailabilityFragment extends Fragment implements FragmentInterface, FragmentResultProvider {

    @Inject Provider<StoreAvailabilityViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject StoreTheme storeTheme;
    @Inject Resources resources;

    private static final String KEY_PRODUCT_ID = "store_availability_product_id";
    private static final String KEY_PRODUCT_NAME = "store_availability_product_name";

    /** The configuration chosen so far; kept on this instance only. */
    @Nullable
    private VariableProductConfiguration configuration;

    @Nullable
    private MainActivityViewModel.FragmentResultCallback resultCallback;

    private final PublishSubject<Unit> backClicks = PublishSubject.create();
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private final CompositeDisposable sheetBinding = new CompositeDisposable();
    private StoreAvailabilityViewModel viewModel;

    public static StoreAvailabilityFragment newInstance(String productId, String productName, @Nullable VariableProductConfiguration configuration) {
        StoreAvailabilityFragment fragment = new StoreAvailabilityFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PRODUCT_ID, productId);
        args.putString(KEY_PRODUCT_NAME, productName);
        fragment.setArguments(args);
        fragment.configuration = configuration;
        return fragment;
    }

    @Nullable
    public VariableProductConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void setResultCallback(MainActivityViewModel.FragmentResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new StoreAvailabilityViewModel(viewModelDependenciesProvider.get(), new BackOnlyFragmentViewModel.Model(),
                new BackOnlyFragmentViewModel.Bindings(backClicks), disposable -> Unit.INSTANCE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_availability, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String productId = requireArguments().getString(KEY_PRODUCT_ID);
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(requireArguments().getString(KEY_PRODUCT_NAME));
        viewDisposables.addAll(
                RxView.clicks(view.findViewById(R.id.back_button)).subscribe(backClicks::onNext),
                viewModel.configurator(productId, configuration).subscribe(configurator -> show(view, productId, configurator)));
    }

    private void show(View view, String productId, ProductConfigurator configurator) {
        LinearLayout buttons = view.findViewById(R.id.configuration_buttons);
        ViewGroup sheetContainer = view.findViewById(R.id.configuration_sheet_container);
        View hint = view.findViewById(R.id.store_availability_hint);
        LinearLayout list = view.findViewById(R.id.store_availability_list);
        viewDisposables.addAll(
                viewModel.configurationButtons(configurator).subscribe(buttonViewModels -> {
                    for (int i = 0; i < buttonViewModels.size(); i++) {
                        BuyProductConfigurationButtonView button = new BuyProductConfigurationButtonView(requireContext());
                        buttons.addView(button);
                        viewDisposables.add(button.bindViewModel(buttonViewModels.get(i)));
                        BuyProductEvent.OpenConfigurationSheetEvent event = new BuyProductEvent.OpenConfigurationSheetEvent(i, false);
                        viewDisposables.add(buttonViewModels.get(i).clickEvents().subscribe(click ->
                                showSheet(sheetContainer, productId, configurator, event)));
                    }
                }),
                viewModel.isConfigured(configurator).subscribe(configured -> {
                    hint.setVisibility(configured ? View.GONE : View.VISIBLE);
                    if (configured) {
                        sheetBinding.clear();
                        sheetContainer.removeAllViews();
                    } else if (sheetContainer.getChildCount() == 0) {
                        showSheet(sheetContainer, productId, configurator, new BuyProductEvent.OpenConfigurationSheetEvent(0, true));
                    }
                }),
                viewModel.storeAvailability(configurator).subscribe(items -> showStores(list, items)));
    }

    /** Shows the configuration sheet in place of the list until the product is configured. */
    private void showSheet(ViewGroup container, String productId, ProductConfigurator configurator, BuyProductEvent.OpenConfigurationSheetEvent event) {
        sheetBinding.clear();
        container.removeAllViews();
        ConfigurationSheetView sheet = (ConfigurationSheetView) getLayoutInflater().inflate(R.layout.configuration_sheet, container, false);
        container.addView(sheet);
        sheetBinding.add(sheet.bindViewModel(viewModel.configurationSheet(configurator, event, productId)));
    }

    private void showStores(LinearLayout list, List<StoreAvailabilityItemViewModel> items) {
        list.removeAllViews();
        for (StoreAvailabilityItemViewModel item : items) {
            View row = getLayoutInflater().inflate(R.layout.store_availability_item, list, false);
            ((TextView) row.findViewById(R.id.store_name)).setText(item.getName());
            ((TextView) row.findViewById(R.id.address)).setText(item.getStore().getAddress() == null
                    ? "" : StoreKt.formattedAddress(item.getStore().getAddress(), false));
            TextView availability = row.findViewById(R.id.availability);
            availability.setText(item.getAvailabilityMessage());
            ThemingUtils.addStyleClass(availability, resources.getString(item.isAvailable()
                    ? R.string.theme_identifier_store_availability_item_available_label
                    : R.string.theme_identifier_store_availability_item_unavailable_label));
            list.addView(row);
        }
    }

    @Override
    public void onDestroyView() {
        sheetBinding.clear();
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
