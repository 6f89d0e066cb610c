package com.solletix.core.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.adapters.StoreLocatorAdapter;
import com.solletix.core.library.util.UserPermissions;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.navigation.StoreListViewModel;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.views.PopoverView;
import com.solletix.core.views.StoreLocatorMapView;
import com.solletix.core.views.StoreLocatorSwitchNavigationView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The store locator: the stores as a list, searchable by address or city. On the first visit a
 * popover offers the stores nearby, which asks for the location permission.
 */
public class StoreLocatorOverviewFragment extends Fragment implements NavigationControllerFragmentInterface, PopoverView.PopoverController {

    @Inject Provider<StoreLocatorViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject StoreTheme storeTheme;

    private static final String KEY_TITLE = "store_locator_title";
    private static final String KEY_BOTTOM_PADDING = "bottom_padding_key";

    private StoreLocatorViewModel viewModel;
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    public static StoreLocatorOverviewFragment newInstance(String title, int bottomPadding) {
        StoreLocatorOverviewFragment fragment = new StoreLocatorOverviewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putInt(KEY_BOTTOM_PADDING, bottomPadding);
        fragment.setArguments(args);
        return fragment;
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

    @Override
    public Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new StoreLocatorViewModel(viewModelDependenciesProvider.get(), requireArguments().getString(KEY_TITLE));
        viewModel.onCreate(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_locator_overview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(viewModel.getTitle());
        view.setPadding(0, 0, 0, requireArguments().getInt(KEY_BOTTOM_PADDING));
        EditText searchText = view.findViewById(R.id.store_search_text);
        View clear = view.findViewById(R.id.store_search_clear);
        View loading = view.findViewById(R.id.store_list_loading);
        View failed = view.findViewById(R.id.store_list_error);
        RecyclerView list = view.findViewById(R.id.store_list);
        StoreLocatorAdapter adapter = new StoreLocatorAdapter(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        StoreSearchViewModel search = viewModel.getSearchViewModel();
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            search.execute();
            return true;
        });
        viewDisposables.addAll(
                adapter.bindViewModel(viewModel.getStoreListItems()),
                viewModel.sectionsState().subscribe(viewModel::updateList),
                adapter.getListViewTaps().subscribe(viewModel::onStoreTapped),
                viewModel.visibleView().subscribe(visible -> {
                    loading.setVisibility(visible == StoreListViewModel.VisibleView.SKELETON_LOADING || visible == StoreListViewModel.VisibleView.RESULT_LOADING ? View.VISIBLE : View.GONE);
                    failed.setVisibility(visible == StoreListViewModel.VisibleView.LOADING_FAILED ? View.VISIBLE : View.GONE);
                }),
                RxTextView.textChanges(searchText).skipInitialValue().subscribe(text -> search.queryChanged(text.toString())),
                search.clearButtonVisibility().subscribe(visible -> clear.setVisibility(visible ? View.VISIBLE : View.GONE)),
                RxView.clicks(clear).subscribe(click -> searchText.setText("")),
                viewModel.locationPermission().subscribe(permission -> {
                    if (viewModel.shouldShowLocationPopover()) {
                        viewModel.onLocationPopoverShown();
                        getChildFragmentManager().beginTransaction().replace(R.id.store_locator_popover_container,
                                LocationPermissionPopoverFragment.Companion.newInstance(LocationPermissionPopoverFragment.Padding.NO_PADDING)).commit();
                    } else if (permission == StoreListViewModel.LocationPermission.REQUESTED) {
                        UserPermissions.Companion.requestForegroundLocationPermissions(UserPermissions.LOCATION_PERMISSION_REQUEST_CODE, this);
                    }
                }));
        // The switch shows the list or the map of the stores (the map draws once Play services give it its Google map).
        StoreLocatorSwitchNavigationView listOrMap = view.findViewById(R.id.store_locator_switch);
        StoreLocatorMapView map = view.findViewById(R.id.store_map);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.store_map_fragment)).getMapAsync(map);
        viewDisposables.addAll(
                map.bindViewModel(viewModel.getStoreListItems()),
                listOrMap.mapChosen().subscribe(mapChosen -> {
                    map.setVisibility(mapChosen ? View.VISIBLE : View.GONE);
                    list.setVisibility(mapChosen ? View.GONE : View.VISIBLE);
                }));
    }

    @Override
    public void removePopoverFragment(Fragment popoverFragment) {
        getChildFragmentManager().beginTransaction().remove(popoverFragment).commit();
    }

    @Override
    public void onClosePopover(boolean userAccepted) {
        viewModel.onClosePopover(userAccepted);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == UserPermissions.LOCATION_PERMISSION_REQUEST_CODE) {
            viewModel.onLocationPermissionResult(Arrays.stream(grantResults).anyMatch(result -> result == PackageManager.PERMISSION_GRANTED),
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION));
        }
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }
}
