package com.solletix.core.fragments.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.library.checkout.CheckoutCompletionReason;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutCompletionViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CreateAccountAfterCheckoutCompletionNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * Native checkout step: the confirmation after the order was placed, or why the checkout failed.
 * Closing it closes the slide-over; a guest's placed order offers account creation.
 */
public class CheckoutCompletionFragment extends Fragment implements FragmentInterface {

    @Inject CheckoutCompletionViewModel.Factory viewModelFactory;

    private static final String KEY_REASON = "checkout_completion_reason";
    private static final String KEY_ORDER_ID = "checkout_completion_order_id";

    private final PublishSubject<NavigationRequest> closes = PublishSubject.create();
    private CheckoutCompletionViewModel viewModel;

    public static CheckoutCompletionFragment newInstance(CheckoutCompletionReason.Type reason, @Nullable String orderId) {
        CheckoutCompletionFragment fragment = new CheckoutCompletionFragment();
        Bundle args = new Bundle();
        args.putString(KEY_REASON, reason.name());
        args.putString(KEY_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelFactory.create(new CheckoutCompletionReason(
                CheckoutCompletionReason.Type.valueOf(requireArguments().getString(KEY_REASON)), null),
                requireArguments().getString(KEY_ORDER_ID));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout_completion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.checkout_completion_title)).setText(viewModel.getTitle());
        ((TextView) view.findViewById(R.id.checkout_completion_message)).setText(viewModel.getMessage());
        RxView.clicks(view.findViewById(R.id.back_button)).map(click -> (NavigationRequest) BackRequest.INSTANCE).subscribe(closes);
        View createAccount = view.findViewById(R.id.checkout_completion_create_account);
        viewModel.getOffersAccount().observeOn(AndroidSchedulers.mainThread()).subscribe(offered -> createAccount.setVisibility(offered ? View.VISIBLE : View.GONE));
        RxView.clicks(createAccount).map(click -> (NavigationRequest) CreateAccountAfterCheckoutCompletionNavigationRequest.INSTANCE).subscribe(closes);
        viewModel.onShown(requireActivity());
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
                return closes;
            }
        }));
    }
}
