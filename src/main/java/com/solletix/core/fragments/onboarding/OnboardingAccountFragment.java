package com.solletix.core.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Onboarding page that invites the user to sign in or create an account; the account screen
 * slides over the page in its own frame.
 */
public class OnboardingAccountFragment extends Fragment implements FragmentInterface {

    @Inject Provider<OnboardingAccountViewModel.Dependencies> viewModelDependenciesProvider;

    private OnboardingAccountViewModel viewModel;
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new OnboardingAccountViewModel(viewModelDependenciesProvider.get());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(viewModel.getTitle());
        content.addView(title);
        Button setUp = new Button(inflater.getContext());
        setUp.setText(viewModel.getSetUpButtonTitle());
        setUp.setOnClickListener(v -> viewModel.setUpTapped());
        content.addView(setUp);
        Button skip = new Button(inflater.getContext());
        skip.setText(viewModel.getSkipButtonTitle());
        skip.setOnClickListener(v -> viewModel.skipTapped());
        content.addView(skip);

        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(content);
        FrameLayout slideOver = new FrameLayout(inflater.getContext());
        slideOver.setId(R.id.onboarding_account_slide_over);
        root.addView(slideOver);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDisposables.add(viewModel.slideOverFragments().subscribe(fragment -> {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.onboarding_account_slide_over, (Fragment) fragment)
                    .commitNow();
            viewModel.slideOverFragmentShown(fragment);
        }));
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public Observable<Optional<OnboardingAccountViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(viewModel));
    }
}
