package com.solletix.core.fragments.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.orders.Order;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

/**
 * The customer's order history: one row per order with its status, date and total.
 */
public class OrderHistoryOverviewFragment extends Fragment implements NavigationControllerFragmentInterface {

    @Inject Provider<OrderHistoryOverviewViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject StorefrontApiController storefrontApiController;

    private final PublishSubject<Unit> toolbarBackClicks = PublishSubject.create();
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private OrderHistoryOverviewViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new OrderHistoryOverviewViewModel(viewModelDependenciesProvider.get(), new BackOnlyFragmentViewModel.Model(),
                new BackOnlyFragmentViewModel.Bindings(toolbarBackClicks), disposable -> {
                    viewDisposables.add(disposable);
                    return Unit.INSTANCE;
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        toolbar.setTitle(viewModel.getTitle());
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> toolbarBackClicks.onNext(Unit.INSTANCE));
        layout.addView(toolbar);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rows);
        layout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        viewDisposables.add(viewModel.orders().subscribe(orders -> {
            rows.removeAllViews();
            if (orders.isEmpty()) {
                TextView empty = new TextView(inflater.getContext());
                empty.setText(viewModel.getEmptyText());
                rows.addView(empty);
            }
            for (Order order : orders) {
                TextView row = new TextView(inflater.getContext());
                row.setText(viewModel.describe(order));
                row.setPadding(0, 16, 0, 16);
                row.setOnClickListener(v -> viewModel.orderTapped(order));
                rows.addView(row);
            }
        }, error -> { }));
        return layout;
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public Observable<Optional<OrderHistoryOverviewViewModel>> getFragmentViewModel() {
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
        // The list does not follow the bottom navigation.
    }
}
