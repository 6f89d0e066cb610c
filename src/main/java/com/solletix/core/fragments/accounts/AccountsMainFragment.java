package com.solletix.core.fragments.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.contentpages.ContentPage;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.UserPermissions;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;
import com.solletix.core.views.AccountsMainHeaderView;
import com.solletix.core.views.LoyaltyInfoView;
import com.solletix.core.views.LoyaltyPromoBannerView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The account tab's main screen: the signed-in customer's account, or the way to sign in.
 */
public class AccountsMainFragment extends Fragment implements NavigationControllerFragmentInterface {

    @Inject Resources resources;
    @Inject ThemingEngine themingEngine;
    @Inject Provider<AccountsMainViewModel> viewModelProvider;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject StoreTheme storeTheme;

    /** Argument key: the drawable of the toolbar's back action. */
    public static final String BACK_ACTION_ICON = "back_action_icon";

    private AccountsMainViewModel viewModel;
    private LinearLayout content;
    private LinearLayout contentPages;
    private AccountsMainHeaderView header;
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        viewModel = viewModelProvider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        toolbar.setTitle(resources.getString(R.string.accounts_main_title));
        layout.addView(toolbar);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout scrolled = new LinearLayout(inflater.getContext());
        scrolled.setOrientation(LinearLayout.VERTICAL);
        content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        scrolled.addView(content);
        contentPages = new LinearLayout(inflater.getContext());
        contentPages.setOrientation(LinearLayout.VERTICAL);
        scrolled.addView(contentPages);
        scrollView.addView(scrolled);
        layout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDisposables.add(viewModel.account().subscribe(this::show));
        viewDisposables.add(viewModel.getContentPagesListViewModel().getContentPages().subscribe(this::showContentPages, error -> { }));
    }

    /** The storefront's content pages below the account's part, whether signed in or not. */
    private void showContentPages(List<ContentPage> pages) {
        contentPages.removeAllViews();
        for (ContentPage page : pages) {
            Button button = new Button(requireContext());
            button.setText(page.getTitle());
            button.setOnClickListener(v -> {
                analyticsTracker.viewContentPage(page.getTitle());
                viewModel.contentPageTapped(page);
            });
            contentPages.addView(button);
        }
    }

    private void show(Account account) {
        content.removeAllViews();
        if (account.isGuest()) {
            TextView message = new TextView(requireContext());
            message.setText(resources.getString(R.string.accounts_main_signed_out_message));
            content.addView(message);
            addButton(resources.getString(R.string.accounts_main_login_button), v -> viewModel.loginTapped());
            addButton(resources.getString(R.string.accounts_main_create_account_button), v -> viewModel.createAccountTapped());
            if (viewModel.isLoyaltyEnabled()) {
                LoyaltyPromoBannerView banner = new LoyaltyPromoBannerView(requireContext());
                banner.setOnClickListener(v -> viewModel.createAccountTapped());
                content.addView(banner);
            }
            return;
        }
        header = new AccountsMainHeaderView(requireContext());
        viewDisposables.add(header.bind(account, viewModel.createAvatarViewModel()));
        content.addView(header);
        if (viewModel.isLoyaltyEnabled() && account.getLoyalty() != null) {
            LoyaltyInfoView loyaltyInfo = new LoyaltyInfoView(requireContext());
            loyaltyInfo.bind(account.getLoyalty());
            content.addView(loyaltyInfo);
        }
        for (AccountsMainViewModel.Entry entry : viewModel.entries()) {
            addButton(entry.title, v -> viewModel.entryTapped(entry));
        }
        addButton(resources.getString(R.string.accounts_main_logout_button), v -> viewDisposables.add(viewModel.logout(account.getId()).subscribe()));
    }

    private void addButton(String title, View.OnClickListener listener) {
        Button button = new Button(requireContext());
        button.setText(title);
        button.setOnClickListener(listener);
        content.addView(button);
    }

    /** The camera asked for by the header's avatar: its picture is now taken (where allowed) or chosen. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == UserPermissions.REQUEST_PERMISSIONS_FOR_PROFILE_IMAGE_UPDATE && header != null) {
            header.choosePicture();
        }
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        content = null;
        contentPages = null;
        header = null;
        super.onDestroyView();
    }

    @Override
    public Observable<Optional<AccountsMainViewModel>> getFragmentViewModel() {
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
        // The screen does not follow the bottom navigation.
    }
}
