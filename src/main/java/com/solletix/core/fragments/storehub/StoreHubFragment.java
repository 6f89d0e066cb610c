package com.solletix.core.fragments.storehub;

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
import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.orders.Order;
import com.solletix.core.models.storelocator.Store;
import com.solletix.core.models.storelocator.StoreKt;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;
import com.solletix.core.views.CustomerCardView;
import com.solletix.core.views.storehub.PickupOrdersItem;
import com.solletix.core.views.storehub.RecentOrdersItem;
import com.solletix.core.views.storehub.VouchersItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * The store hub: the selected store, the member's customer card (its code opens as a QR code),
 * orders ready for pickup, recent orders and vouchers.
 */
public class StoreHubFragment extends Fragment implements NavigationControllerFragmentInterface {

    @Inject Provider<StoreHubViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject ImageService imageService;
    @Inject Resources hsResources;
    @Inject StoreTheme storeTheme;
    @Inject CrashReporter crashReporter;
    @Inject SystemFontScale fontScale;
    @Inject CustomerCardViewModel customerCardViewModel;

    private static final String KEY_STORE_ID = "store_hub_store_id";
    private static final String KEY_SHOW_BACK_BUTTON = "store_hub_show_back_button";

    /** storeId may be null (the customer's home store); the tab root shows no back button. */
    public static StoreHubFragment newInstance(@Nullable String storeId, boolean showBackButton) {
        StoreHubFragment fragment = new StoreHubFragment();
        Bundle args = new Bundle();
        args.putString(KEY_STORE_ID, storeId);
        args.putBoolean(KEY_SHOW_BACK_BUTTON, showBackButton);
        fragment.setArguments(args);
        return fragment;
    }

    private final PublishSubject<Unit> backClicks = PublishSubject.create();
    private final PublishSubject<NavigationRequest> codeRequests = PublishSubject.create();
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private StoreHubViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_hub, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String storeId = requireArguments().getString(KEY_STORE_ID);
        View back = view.findViewById(R.id.back_button);
        back.setVisibility(requireArguments().getBoolean(KEY_SHOW_BACK_BUTTON) ? View.VISIBLE : View.GONE);
        CustomerCardView customerCard = view.findViewById(R.id.customer_card);
        View showCode = view.findViewById(R.id.store_hub_show_code);
        // The card's binding to the account shown last, on this view.
        SerialDisposable card = new SerialDisposable();
        viewDisposables.addAll(card,
                RxView.clicks(back).subscribe(backClicks::onNext),
                viewModel.store(storeId).subscribe(store -> showStore(view, store.getValueOrNull())),
                viewModel.account().subscribe(account -> {
                    boolean member = !account.isGuest() && account.getMembershipBarcode() != null;
                    customerCard.setVisibility(member ? View.VISIBLE : View.GONE);
                    showCode.setVisibility(member ? View.VISIBLE : View.GONE);
                    card.set(member ? customerCard.bind(customerCardViewModel, account) : null);
                }),
                RxView.clicks(showCode).withLatestFrom(viewModel.account(), (click, account) -> account)
                        .subscribe(account -> codeRequests.onNext(qrCodeRequest(account))),
                viewModel.pickupOrderItems(storeId).subscribe(items -> showRows(view.findViewById(R.id.store_hub_pickup_orders), rows(items))),
                viewModel.recentOrderItems().subscribe(items -> showRows(view.findViewById(R.id.store_hub_recent_orders), rows(items))),
                viewModel.voucherItems().subscribe(items -> showRows(view.findViewById(R.id.store_hub_vouchers), rows(items))));
    }

    private void showStore(View view, @Nullable Store store) {
        ((TextView) view.findViewById(R.id.store_name)).setText(store == null ? "" : store.getName());
        ((TextView) view.findViewById(R.id.address)).setText(store == null || store.getAddress() == null ? "" : StoreKt.formattedAddress(store.getAddress(), false));
    }

    private static NavigationRequest qrCodeRequest(Account account) {
        return new ContentNavigationRequest() {
            @NonNull
            @Override
            public NavigationControllerFragmentInterface getFragment() {
                return StoreHubQrCodeFragment.newInstance(account.getMembershipBarcode());
            }
        };
    }

    private String[] rows(List<?> items) {
        String[] rows = new String[items.size()];
        for (int i = 0; i < rows.length; i++) {
            Object item = items.get(i);
            if (item instanceof PickupOrdersItem.PickupOrderItem) {
                rows[i] = orderLine(((PickupOrdersItem.PickupOrderItem) item).getOrder());
            } else if (item instanceof RecentOrdersItem.RecentOrderItem) {
                rows[i] = orderLine(((RecentOrdersItem.RecentOrderItem) item).getOrder());
            } else if (item instanceof VouchersItem.VoucherItem) {
                rows[i] = ((VouchersItem.VoucherItem) item).getVoucher().getTitle();
            } else if (item instanceof PickupOrdersItem.NoPickupOrder) {
                rows[i] = hsResources.getString(R.string.store_hub_no_pickup_orders);
            } else if (item instanceof RecentOrdersItem.NoRecentOrder) {
                rows[i] = hsResources.getString(R.string.store_hub_no_recent_orders);
            } else {
                rows[i] = hsResources.getString(R.string.store_hub_no_vouchers);
            }
        }
        return rows;
    }

    private String orderLine(Order order) {
        return hsResources.getString(R.string.store_hub_order_line, order.getId(), order.getStatus());
    }

    private void showRows(LinearLayout list, String[] rows) {
        list.removeAllViews();
        for (String row : rows) {
            TextView text = new TextView(requireContext());
            text.setText(row);
            list.addView(text);
        }
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(new FragmentViewModel() {
            @Override
            public void onCreate(Fragment fragment, Bundle savedInstanceState) {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public Observable<NavigationRequest> navigationRequests() {
                return Observable.merge(viewModel.navigationRequests(), codeRequests);
            }
        }));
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new StoreHubViewModel(viewModelDependenciesProvider.get(), new BackOnlyFragmentViewModel.Model(),
                new BackOnlyFragmentViewModel.Bindings(backClicks), disposable -> Unit.INSTANCE);
    }
}
