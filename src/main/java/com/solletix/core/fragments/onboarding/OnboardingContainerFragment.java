package com.solletix.core.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.onboarding.OnboardingContainerViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds the pages of the onboarding: shows its steps one after the other (each leaves with a back
 * request), and closes when the last is done.
 */
public class OnboardingContainerFragment extends Fragment implements FragmentInterface {

    private static final String KEY_STEPS = "onboarding_steps";

    @Inject OnboardingContainerViewModel.Factory viewModelFactory;

    private OnboardingContainerViewModel viewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static OnboardingContainerFragment newInstance(List<OnboardingController.Step> steps) {
        ArrayList<String> names = new ArrayList<>();
        for (OnboardingController.Step step : steps) {
            names.add(step.name());
        }
        Bundle arguments = new Bundle();
        arguments.putStringArrayList(KEY_STEPS, names);
        OnboardingContainerFragment fragment = new OnboardingContainerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelFactory.create();
        List<OnboardingController.Step> steps = new ArrayList<>();
        for (String name : requireArguments().getStringArrayList(KEY_STEPS)) {
            steps.add(OnboardingController.Step.valueOf(name));
        }
        viewModel.setSteps(steps);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.onboarding_step_container);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page is done when it asks to go back; its other requests go on.
        disposables.add(viewModel.currentStep()
                .switchMap(step -> {
                    Fragment page = pageFor(step);
                    getChildFragmentManager().beginTransaction().replace(R.id.onboarding_step_container, page).commitNow();
                    return ((FragmentInterface) page).getFragmentViewModel()
                            .filter(Optional::isPresent)
                            .switchMap(vm -> ((FragmentViewModel) vm.get()).navigationRequests());
                })
                .subscribe(request -> {
                    if (request instanceof BackRequest) {
                        viewModel.stepFinished();
                    } else {
                        viewModel.forward(request);
                    }
                }));
    }

    private static Fragment pageFor(OnboardingController.Step step) {
        switch (step) {
            case ACCOUNT:
                return new OnboardingAccountFragment();
            case LOYALTY:
                return new OnboardingLoyaltyFragment();
            default:
                return new OnboardingPushNotificationsFragment();
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public Observable<Optional<OnboardingContainerViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
