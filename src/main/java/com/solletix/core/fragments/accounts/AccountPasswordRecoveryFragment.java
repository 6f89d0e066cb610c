package com.solletix.core.fragments.accounts;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Sends the customer a link to reset a forgotten password.
 */
public class AccountPasswordRecoveryFragment extends Fragment implements NavigationControllerFragmentInterface {

    private static final String KEY_HANDLE = "handle";

    @Inject Provider<AccountPasswordRecoveryViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject FormComponentFragment.Dependencies formComponentDependencies;

    private AccountPasswordRecoveryViewModel viewModel;
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    /** The recovery screen with the e-mail address typed on the login screen (may be null). */
    public static AccountPasswordRecoveryFragment newInstance(@Nullable String handle) {
        AccountPasswordRecoveryFragment fragment = new AccountPasswordRecoveryFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_HANDLE, handle);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new AccountPasswordRecoveryViewModel(viewModelDependenciesProvider.get(),
                getArguments() != null ? getArguments().getString(KEY_HANDLE) : null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        toolbar.setTitle(formComponentDependencies.resources.getString(R.string.accounts_password_recovery_title));
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        layout.addView(toolbar);

        EditText email = new EditText(inflater.getContext());
        email.setHint(R.string.form_email);
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setText(viewModel.getInitialHandle());
        layout.addView(email);

        Button submit = new Button(inflater.getContext());
        submit.setText(R.string.accounts_password_recovery_submit_button);
        layout.addView(submit);

        TextView message = new TextView(inflater.getContext());
        layout.addView(message);

        submit.setOnClickListener(v -> viewDisposables.add(viewModel.recover(email.getText().toString().trim())
                .subscribe(progress -> {
                    submit.setEnabled(!progress.isInProgress());
                    if (progress.isSuccess()) {
                        message.setText(R.string.accounts_password_recovery_sent_message);
                    } else if (progress.isFailure()) {
                        message.setText(R.string.default_error_message);
                    }
                })));
        return layout;
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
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
        // The screen does not follow the bottom navigation.
    }
}
