package com.solletix.core.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * The onboarding page that invites the user to join the loyalty programme: a header, up to three
 * selling points (USPs) from the configuration, and join / skip buttons. Joining opens account
 * creation in the slide-over.
 */
public class OnboardingLoyaltyFragment extends Fragment implements FragmentInterface {

    /** The USP slots of the page, by their position in the configured list. */
    public enum USP {
        FIRST(0), SECOND(1), THIRD(2);

        private final int index;

        USP(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    @Inject AnalyticsTracker analyticsTracker;
    @Inject Preferences preferences;
    @Inject Provider<OnboardingLoyaltyViewModel> viewModelProvider;

    private OnboardingLoyaltyViewModel viewModel;
    private final BehaviorSubject<Optional<OnboardingLoyaltyViewModel>> viewModelSubject = BehaviorSubject.createDefault(Optional.empty());
    private final PublishSubject<Unit> joinClicks = PublishSubject.create();
    private final PublishSubject<Unit> declineClicks = PublishSubject.create();
    private final BehaviorSubject<Optional<FragmentInterface>> slideOverFragments = BehaviorSubject.createDefault(Optional.empty());
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelProvider.get();
        viewModel.onCreate(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);

        ImageView header = new ImageView(inflater.getContext());
        header.setImageBitmap(viewModel.getHeaderBitmap());
        header.setAdjustViewBounds(true);
        content.addView(header);

        TextView title = new TextView(inflater.getContext());
        title.setText(viewModel.getLoyaltyTitle());
        content.addView(title);

        for (USP usp : USP.values()) {
            if (!viewModel.hasUSP(usp)) {
                continue;
            }
            LinearLayout row = new LinearLayout(inflater.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            ImageView icon = new ImageView(inflater.getContext());
            icon.setImageDrawable(viewModel.getOnboardingUspIcon());
            row.addView(icon);
            LinearLayout texts = new LinearLayout(inflater.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView uspTitle = new TextView(inflater.getContext());
            uspTitle.setText(viewModel.getUspTitle(usp));
            texts.addView(uspTitle);
            TextView uspDescription = new TextView(inflater.getContext());
            uspDescription.setText(viewModel.getUspDescription(usp));
            texts.addView(uspDescription);
            row.addView(texts);
            content.addView(row);
        }

        Button yes = new Button(inflater.getContext());
        yes.setText(viewModel.getYesButtonTitle());
        yes.setOnClickListener(v -> {
            OnboardingController.storeAnswer(preferences, OnboardingController.KEY_LOYALTY_ANSWER, true);
            joinClicks.onNext(Unit.INSTANCE);
        });
        content.addView(yes);

        Button no = new Button(inflater.getContext());
        no.setText(viewModel.getNoButtonTitle());
        no.setOnClickListener(v -> {
            OnboardingController.storeAnswer(preferences, OnboardingController.KEY_LOYALTY_ANSWER, false);
            declineClicks.onNext(Unit.INSTANCE);
        });
        content.addView(no);

        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(content);
        // Account creation, opened by joining, slides over the page in this frame.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(scrollView);
        FrameLayout slideOver = new FrameLayout(inflater.getContext());
        slideOver.setId(R.id.onboarding_loyalty_slide_over);
        root.addView(slideOver);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDisposables.add(viewModel.bind(joinClicks, declineClicks, slideOverFragments));
        viewDisposables.add(viewModel.slideOverFragments()
                .subscribe(fragment -> {
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.onboarding_loyalty_slide_over, (Fragment) fragment)
                            .commit();
                    slideOverFragments.onNext(Optional.of(fragment));
                }));
        viewModelSubject.onNext(Optional.of(viewModel));
    }

    @Override
    public void onDestroyView() {
        viewModelSubject.onNext(Optional.empty());
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public Observable<Optional<OnboardingLoyaltyViewModel>> getFragmentViewModel() {
        return viewModelSubject;
    }
}
