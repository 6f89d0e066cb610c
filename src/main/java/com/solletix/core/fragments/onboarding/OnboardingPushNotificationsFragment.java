package com.solletix.core.fragments.onboarding;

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
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;

/**
 * Onboarding page that asks whether the user wants push messages.
 */
public class OnboardingPushNotificationsFragment extends Fragment implements FragmentInterface {

    @Inject Provider<OnboardingPushNotificationsViewModel.Dependencies> viewModelDependenciesProvider;

    private OnboardingPushNotificationsViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new OnboardingPushNotificationsViewModel(viewModelDependenciesProvider.get());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(viewModel.getTitle());
        content.addView(title);
        Button yes = new Button(inflater.getContext());
        yes.setText(viewModel.getYesButtonTitle());
        yes.setOnClickListener(v -> viewModel.yesTapped());
        content.addView(yes);
        Button no = new Button(inflater.getContext());
        no.setText(viewModel.getNoButtonTitle());
        no.setOnClickListener(v -> viewModel.noTapped());
        content.addView(no);
        return content;
    }

    @Override
    public Observable<Optional<OnboardingPushNotificationsViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
