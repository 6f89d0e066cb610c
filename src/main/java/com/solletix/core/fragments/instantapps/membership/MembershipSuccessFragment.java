package com.solletix.core.fragments.instantapps.membership;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.instantapps.membership.MembershipSuccessViewModel;
import com.solletix.core.views.CustomerCardView;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;

/**
 * Membership instant app: the confirmation after joining, with the new member's customer card.
 */
public class MembershipSuccessFragment extends Fragment implements FragmentInterface {

    @Inject Provider<MembershipSuccessViewModel.Dependencies> viewModelDependenciesProvider;

    private MembershipSuccessViewModel viewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new MembershipSuccessViewModel(viewModelDependenciesProvider.get(), new BackOnlyFragmentViewModel.Model(),
                new BackOnlyFragmentViewModel.Bindings(Observable.never()), disposable -> {
                    disposables.add(disposable);
                    return Unit.INSTANCE;
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(viewModel.getTitle());
        content.addView(title);
        CustomerCardView card = new CustomerCardView(inflater.getContext());
        content.addView(card);
        disposables.add(viewModel.account().subscribe(account -> disposables.add(card.bind(viewModel.getCustomerCardViewModel(), account))));
        return content;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public Observable<Optional<MembershipSuccessViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
