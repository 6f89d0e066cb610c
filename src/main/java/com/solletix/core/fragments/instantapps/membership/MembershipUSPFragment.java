package com.solletix.core.fragments.instantapps.membership;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.instantapps.membership.MembershipUSPViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;

/**
 * Membership instant app: the selling points of the membership, joining and installing the app.
 */
public class MembershipUSPFragment extends Fragment implements FragmentInterface {

    @Inject Provider<MembershipUSPViewModel.Dependencies> viewModelDependenciesProvider;

    private MembershipUSPViewModel viewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new MembershipUSPViewModel(viewModelDependenciesProvider.get(), new BackOnlyFragmentViewModel.Model(),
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
        for (String usp : viewModel.getUsps()) {
            TextView row = new TextView(inflater.getContext());
            row.setText(usp);
            content.addView(row);
        }
        Button join = new Button(inflater.getContext());
        join.setText(viewModel.getJoinButtonTitle());
        join.setOnClickListener(v -> viewModel.joinTapped());
        content.addView(join);
        Button install = new Button(inflater.getContext());
        install.setText(viewModel.getInstallButtonTitle());
        install.setOnClickListener(v -> viewModel.installTapped(requireContext().getPackageName()));
        content.addView(install);
        return content;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public Observable<Optional<MembershipUSPViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
