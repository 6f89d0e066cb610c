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
import com.solletix.core.models.orders.Order;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

/**
 * One order of the customer's order history: status, lines, addresses and totals.
 */
public class OrderHistoryDetailFragment extends Fragment implements NavigationControllerFragmentInterface {

    private static final String KEY_ORDER_ID = "order_id";

    @Inject Provider<OrderHistoryDetailViewModel.Dependencies> viewModelDependenciesProvider;

    private final PublishSubject<Unit> toolbarBackClicks = PublishSubject.create();
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private OrderHistoryDetailViewModel viewModel;

    public static OrderHistoryDetailFragment newInstance(String orderId) {
        OrderHistoryDetailFragment fragment = new OrderHistoryDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_ORDER_ID, orderId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new OrderHistoryDetailViewModel(viewModelDependenciesProvider.get(), new BackOnlyFragmentViewModel.Model(),
                new BackOnlyFragmentViewModel.Bindings(toolbarBackClicks), disposable -> {
                    viewDisposables.add(disposable);
                    return Unit.INSTANCE;
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String orderId = requireArguments().getString(KEY_ORDER_ID);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        toolbar.setTitle(viewModel.getTitle(orderId));
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> toolbarBackClicks.onNext(Unit.INSTANCE));
        layout.addView(toolbar);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        layout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        viewDisposables.add(viewModel.order(orderId).subscribe(order -> {
            content.removeAllViews();
            addText(content, viewModel.statusText(order));
            for (Order.Item item : order.getItems()) {
                TextView line = addText(content, null);
                line.setOnClickListener(v -> viewModel.lineTapped(item));
                viewDisposables.add(viewModel.lineText(item).subscribe(line::setText));
            }
            addText(content, viewModel.addressText(R.string.order_history_shipping_address, order.getShippingAddress()));
            addText(content, viewModel.addressText(R.string.order_history_billing_address, order.getBillingAddress()));
            addText(content, viewModel.totalsText(order));
        }, error -> { }));
        return layout;
    }

    private static TextView addText(LinearLayout content, @Nullable String text) {
        TextView view = new TextView(content.getContext());
        view.setText(text);
        view.setPadding(0, 16, 0, 16);
        view.setVisibility(text == null || !text.isEmpty() ? View.VISIBLE : View.GONE);
        content.addView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public Observable<Optional<OrderHistoryDetailViewModel>> getFragmentViewModel() {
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
        // The order does not follow the bottom navigation.
    }
}
