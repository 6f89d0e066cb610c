package com.solletix.core.viewmodels.accounts;

import android.content.Context;
import android.view.View;

import com.solletix.core.R;
import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.components.views.FormComponentHostView;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.library.theming.selectors.SimpleSelector;
import com.solletix.core.models.accounts.SsoMethod;
import com.solletix.core.models.settings.Configuration;
import com.solletix.core.ui.LoaderButton;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The single sign-on buttons of the login and sign-up screens. The providers come from the
 * storefront's configuration for the screen's SSO type; a tap asks the account manager for the
 * provider's login URL, which the screen then opens. While the URL is loading the tapped button
 * shows its loading state.
 */
public class SocialLoginViewModel extends BaseViewModel<SocialLoginViewModel.Dependencies, SocialLoginViewModel.Model, SocialLoginViewModel.Bindings> {

    /** Where the provider sends the user back to after signing in: the app's "auth" deep link, which carries the code or the error. */
    public static final String REDIRECT_URL = "hs://auth";

    private final BehaviorSubject<List<LoginButtonState>> buttonStates = BehaviorSubject.create();
    private final Observable<UrlResult> loginUrls;

    public SocialLoginViewModel(Dependencies dependencies, Model model, Bindings bindings, Function1<? super Disposable, Unit> manageDisposable) {
        super(dependencies, model, bindings);

        manageDisposable.invoke(dependencies.storefrontApiController.selectedStorefront()
                .map(storefront -> buttonStates(storefront.getConfiguration().getSingleSignOnProviderIds(model.ssoType), null))
                .subscribe(buttonStates::onNext, dependencies.crashReporter::reportNonFatal));

        loginUrls = buttonStates
                .switchMap(states -> {
                    List<Observable<String>> clicks = new ArrayList<>(states.size());
                    for (LoginButtonState state : states) {
                        String id = state.getSpec().getId();
                        clicks.add(bindings.view.clicksForComponent(SocialLoginComponent.Companion.buttonId(id)).map(o -> id));
                    }
                    return Observable.merge(clicks);
                })
                .switchMap(this::loadLoginUrl)
                .share();
    }

    private Observable<UrlResult> loadLoginUrl(String providerId) {
        setLoading(providerId);
        return getDependencies().accountManager.getSsoLoginUrl(providerId, REDIRECT_URL)
                .take(1)
                .<UrlResult>map(url -> new SuccessUrlResult(providerId, url))
                .onErrorReturn(error -> {
                    getDependencies().crashReporter.reportNonFatal(error);
                    return new FailureUrlResult(providerId, error);
                })
                .observeOn(getDependencies().mainThread)
                .doOnNext(result -> setLoading(null));
    }

    private void setLoading(String loadingProviderId) {
        List<LoginButtonState> current = buttonStates.getValue();
        if (current == null) {
            return;
        }
        List<String> ids = new ArrayList<>(current.size());
        for (LoginButtonState state : current) {
            ids.add(state.getSpec().getId());
        }
        buttonStates.onNext(buttonStates(ids, loadingProviderId));
    }

    private static List<LoginButtonState> buttonStates(List<String> providerIds, String loadingProviderId) {
        List<LoginButtonState> states = new ArrayList<>(providerIds.size());
        for (String id : providerIds) {
            states.add(new LoginButtonState(Spec.forProvider(id), id.equals(loadingProviderId) ? LoaderButton.ResultInfo.LOADING : LoaderButton.ResultInfo.UNKNOWN));
        }
        return states;
    }

    /** The buttons to show, one per provider. */
    public Observable<List<LoginButtonState>> loginButtonStates() {
        return buttonStates;
    }

    /** The outcome of each tap: the provider's login URL or the failure to get it. */
    public Observable<UrlResult> loginUrlsToLoad() {
        return loginUrls;
    }

    @Override
    public Model unbind() {
        return getModel();
    }

    /** How a provider's button looks: its title (a string resource) and its icon, whose asset name is a string resource. */
    public static class Spec {
        private final String id;
        private final int title;
        private final int iconRes;
        private final Function1<Context, SimpleSelector<? extends View>> themingSelector;

        public Spec(String id, int title, int iconRes, Function1<Context, SimpleSelector<? extends View>> themingSelector) {
            this.id = id;
            this.title = title;
            this.iconRes = iconRes;
            this.themingSelector = themingSelector;
        }

        static Spec forProvider(String id) {
            int title;
            if (SsoMethod.Type.HS_LOGIN.getId().equals(id)) {
                title = R.string.accounts_creation_login_button;
            } else if (SsoMethod.Type.HS_ACCOUNT_CREATION.getId().equals(id)) {
                title = R.string.accounts_creation_external_account_creation_button;
            } else {
                title = R.string.accounts_sso_provider_button;
            }
            return new Spec(id, title, R.string.asset_sso_provider_icon,
                    context -> (SimpleSelector<? extends View>) Selector.Builder.sel().c(context, R.string.theme_identifier_class_button1_1).build());
        }

        public String getId() {
            return id;
        }

        public int getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public Function1<Context, SimpleSelector<? extends View>> getThemingSelector() {
            return themingSelector;
        }
    }

    public static class LoginButtonState {
        private final Spec spec;
        private final LoaderButton.ResultInfo resultInfo;

        public LoginButtonState(Spec spec, LoaderButton.ResultInfo resultInfo) {
            this.spec = spec;
            this.resultInfo = resultInfo;
        }

        public Spec getSpec() {
            return spec;
        }

        public LoaderButton.ResultInfo getResultInfo() {
            return resultInfo;
        }
    }

    public abstract static class UrlResult {
        private final String providerId;

        UrlResult(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }
    }

    public static class SuccessUrlResult extends UrlResult {
        private final String url;

        public SuccessUrlResult(String providerId, String url) {
            super(providerId);
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class FailureUrlResult extends UrlResult {
        private final Throwable error;

        public FailureUrlResult(String providerId, Throwable error) {
            super(providerId);
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }

    public static class Model {
        public final Configuration.SsoType ssoType;

        public Model(Configuration.SsoType ssoType) {
            this.ssoType = ssoType;
        }
    }

    public static class Bindings {
        public final FormComponentHostView<?> view;

        public Bindings(FormComponentHostView<?> view) {
            this.view = view;
        }
    }

    public static class Dependencies {
        final AccountManager accountManager;
        final StorefrontApiController storefrontApiController;
        final Scheduler mainThread;
        final CrashReporter crashReporter;
        final ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension> extensionManager;

        @Inject
        public Dependencies(AccountManager accountManager, StorefrontApiController storefrontApiController,
                            @Named("mainThread") Scheduler mainThread, CrashReporter crashReporter,
                            ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension> extensionManager) {
            this.accountManager = accountManager;
            this.storefrontApiController = storefrontApiController;
            this.mainThread = mainThread;
            this.crashReporter = crashReporter;
            this.extensionManager = extensionManager;
        }
    }
}
