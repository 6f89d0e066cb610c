/*
 * Builds the component tree for the account creation screen from form state, server-supplied login
 * button states and store settings. From top to bottom, create stacks an optional loyalty banner,
 * a login area with separators and a login button (left out for instant apps), GDPR data
 * collection reasons and the new-account section. All of this sits inside a clickable component
 * and a scroll component. The new-account section shows other social login buttons, then either
 * the server's account creation button or the local inputs, the optional opt-in toggle, the terms
 * text and a submit button. Components that other code looks up are registered in a shared
 * ChildMap, including the extension point keys. Two static helpers expose click streams by
 * component id.
 */
package com.solletix.core.viewmodels.accounts;

import android.text.InputType;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.R;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.library.components.ChildMap;
import com.solletix.core.library.components.ComponentLayout;
import com.solletix.core.library.components.ComponentViewClass;
import com.solletix.core.library.components.ToggleComponent;
import com.solletix.core.library.components.specs.AbstractButtonComponent;
import com.solletix.core.library.components.specs.ButtonComponent;
import com.solletix.core.library.components.specs.Component;
import com.solletix.core.library.components.specs.LoaderButtonComponent;
import com.solletix.core.library.components.specs.LoyaltyBannerComponent;
import com.solletix.core.library.components.specs.ScrollComponent;
import com.solletix.core.library.components.specs.SeparatorComponent;
import com.solletix.core.library.components.specs.StackLayoutComponent;
import com.solletix.core.library.components.specs.TextComponent;
import com.solletix.core.library.components.specs.TextInputComponent;
import com.solletix.core.library.components.specs.TintingImageComponent;
import com.solletix.core.library.components.specs.composite.CardComponent;
import com.solletix.core.library.components.specs.composite.ClickableComponent;
import com.solletix.core.library.components.specs.composite.ViewIdComponentKt;
import com.solletix.core.library.components.views.FormComponentHostView;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.FormComponent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.library.util.F;
import com.solletix.core.models.accounts.CreateAccount;
import com.solletix.core.models.accounts.SsoMethod;
import com.solletix.core.ui.LoaderButton;
import com.solletix.core.ui.NestedScrollView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class AccountCreationComponent extends FormComponent.FormComponentImpl<AccountCreationForm, ScrollComponent, NestedScrollView> implements SocialLoginComponent {

    /**
     * These ids serve as ChildMap keys or component ids. loginButtonId and
     * termsAndConditionsLabelId are also what the static click helpers listen on.
     */
    private static final String loginButtonId = "AccountCreationComponent::loginButtonId";
    private static final String loyaltyBannerId = "AccountCreationComponent::loyaltyBannerId";
    private static final String marketingOptInLabelId = "AccountCreationComponent::marketingOptInLabelId";
    private static final String termsAndConditionsLabelId = "AccountCreationComponent::termsAndConditionsLabelId";

    /**
     * Only create builds instances, so each instance carries the children registered by the
     * builders below.
     */
    private AccountCreationComponent(AccountCreationForm form, ChildMap children, ScrollComponent root) {
        super(form, children, root);
    }

    /**
     * Builds a fresh ChildMap and tree on each call. The state's form is cast to
     * AccountCreationForm, so a state from another form type fails here with a ClassCastException.
     */
    public static AccountCreationComponent create(@NonNull StoreConfiguration storeConfiguration, @NonNull final Resources resources, @NonNull final Form<CreateAccount>.State state, @NonNull final List<String> gdprDataCollectionReasons, @NonNull final List<SocialLoginViewModel.LoginButtonState> loginButtonStates, final boolean submittingForm, boolean loyaltyEnabled, final int paddingBottom, boolean isInstantApp, boolean shouldShowMoreLogo) {

        // Builders below both store components in this map and return the stored component, which
        // lets them be added to lists inline.
        final ChildMap children = new ChildMap();
        AbstractButtonComponent loginButton = null;
        final AccountCreationForm form = (AccountCreationForm) state.getForm();

        // Find the server's logical login button and favor it over our local button.
        for (SocialLoginViewModel.LoginButtonState loginButtonState : loginButtonStates) {
            // If several states carry the HS_LOGIN id, the last one wins, since each match
            // overwrites loginButton.
            if (loginButtonState.getSpec().getId().equals(SsoMethod.Type.HS_LOGIN.getId())) {
                loginButton = SocialLoginComponent.Companion.createSocialLoginButton(loginButtonState, children, resources, ComponentLayout.b().setWidthMatchParent().setHeight(-2).setMinimumHeight(44).setMargins(0, 16, 0, 0).build());
            }
        }

        // Finally create our login button if the server didn't provide one.
        if (loginButton == null) {
            // The local fallback uses the same layout values as the server-provided button.
            loginButton = ButtonComponent.create(
                    loginButtonId,
                    resources.getString(R.string.accounts_creation_login_button),
                    true,
                    ComponentLayout.b().setWidthMatchParent().setHeight(-2).setMinimumHeight(44).setMargins(0, 16, 0, 0).build(),
                    true,
                    context -> Selector.Builder.sel()
                            .c(context, R.string.theme_identifier_class_button1_1)
                            .build()
            );
        }

        // Children of the padded container, in display order.
        final List<Component> newAccountsSection = new ArrayList<>();

        // Instant apps get neither the separators nor the login button, and further down they get
        // no loyalty banner either.
        if (!isInstantApp) {
            newAccountsSection.add(SeparatorComponent.create(resources.getString(R.string.NativeCheckout_Overview_AlreadyHaveAnAccount), ComponentLayout.b().setWidth(-1).setHeight(-2).setMargins(0, 24, 0, 0).build()));
            // Whichever login button was chosen is stored under loginButtonId and given the
            // R.id.log_in view id, so loginButtonClicks looks it up by the same key in both cases.
            newAccountsSection.add(children.set(loginButtonId, ViewIdComponentKt.withId(loginButton, R.id.log_in)));
            newAccountsSection.add(SeparatorComponent.create(resources.getString(R.string.accounts_creation_separator), ComponentLayout.b().setWidth(-1).setHeight(-2).setMargins(0, 24, 0, 0).build()));
        }
        // For an empty reasons list this adds null, because createGDPRDataCollectionReasons
        // returns null in that case.
        newAccountsSection.add(createGDPRDataCollectionReasons(gdprDataCollectionReasons));
        newAccountsSection.add(createNewAccountSection(form, children, resources, state, loginButtonStates, submittingForm, storeConfiguration));

        // Display loyalty if it is enabled.
        final StackLayoutComponent root = StackLayoutComponent.Companion.create(
                backgroundId,
                1,
                Gravity.CENTER_HORIZONTAL,
                new Component[]{
                        createLoyaltyBanner(children, (loyaltyEnabled && !isInstantApp), shouldShowMoreLogo),
                        StackLayoutComponent.Companion.createNoClipping(
                                "NewAccountContainer",
                                1,
                                Gravity.CENTER_HORIZONTAL,
                                newAccountsSection.toArray(new Component[newAccountsSection.size()]),
                                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setPadding(16, 0).build(),
                                null
                        )
                },
                ComponentLayout.LINE.withPadding(new int[]{0, 0, 0, paddingBottom}),
                context -> Selector.Builder.sel()
                        .c(context, R.string.theme_identifier_context_accounts_form, R.string.theme_identifier_class_accounts_content_container)
                        .build()
        );

        // The root is wrapped in a clickable component and then a scroll component, which becomes
        // the form component's root.
        final ScrollComponent layoutComponent = ScrollComponent.create(new ClickableComponent(root));

        return new AccountCreationComponent(form, children, layoutComponent);
    }

    /**
     * Splits the server's login button states in one pass. An HS_ACCOUNT_CREATION state replaces
     * the local form, and the last one wins if it repeats. HS_LOGIN states are skipped because
     * create already placed that button, and every other state becomes a social login button here.
     * For example, states for HS_LOGIN, HS_ACCOUNT_CREATION and one other method give one social
     * button followed by the server's creation button.
     */
    private static Component createNewAccountSection(@NonNull final AccountCreationForm form, @NonNull final ChildMap children, @NonNull final Resources resources, @NonNull final Form<CreateAccount>.State state, @NonNull final List<SocialLoginViewModel.LoginButtonState> loginButtonStates, final boolean submittingForm, StoreConfiguration storeConfiguration) {
        final List<Component> newAccountSectionComponents = new ArrayList<>();

        SocialLoginViewModel.LoginButtonState accountCreationButtonState = null;
        final List<SocialLoginViewModel.LoginButtonState> otherLoginButtonStates = new ArrayList<>();
        for (final SocialLoginViewModel.LoginButtonState loginButtonState : loginButtonStates) {
            if (loginButtonState.getSpec().getId().equals(SsoMethod.Type.HS_ACCOUNT_CREATION.getId())) {
                // Prefer the server's account creation button.
                accountCreationButtonState = loginButtonState;
            } else if (!loginButtonState.getSpec().getId().equals(SsoMethod.Type.HS_LOGIN.getId())) {
                // Don't add the log in button to this section.
                otherLoginButtonStates.add(loginButtonState);
            }
        }

        // If we have non-HS buttons add them.
        if (otherLoginButtonStates.size() > 0) {
            final List<SocialLoginViewModel.LoginButtonState> buttonsWithoutCreateButton = F.filter(otherLoginButtonStates, input -> input.getSpec().getId() != SsoMethod.Type.HS_ACCOUNT_CREATION.getId());
            // Social buttons come first in the section, with the same 24 margin the other sections
            // use.
            newAccountSectionComponents.add(SocialLoginComponent.Companion.createSocialLoginSection(children, resources, buttonsWithoutCreateButton, ComponentLayout.LINE.withMargins(0, 24, 0, 0)));
        }

        // Finally create the account creation button.
        if (accountCreationButtonState == null) {
            // Without a server creation button, the local inputs, the optional marketing toggle,
            // the terms text and the submit button are shown; with one, none of them appear. The
            // submit button is disabled and shows LOADING while submittingForm is true, and shows
            // UNKNOWN otherwise.
            addInputs(newAccountSectionComponents, children, form, resources, state, storeConfiguration);

            // Submit button
            newAccountSectionComponents.add(
                    children.set(
                            submitButtonId,
                            LoaderButtonComponent.create(
                                    submitButtonId,
                                    resources.getString(R.string.accounts_creation_submit_button),
                                    !submittingForm,
                                    submittingForm ? LoaderButton.ResultInfo.LOADING : LoaderButton.ResultInfo.UNKNOWN,
                                    ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setMinimumHeight(44).setMargins(0, 16, 0, 16).build(),
                                    context -> Selector.Builder.sel()
                                            .c(context, R.string.theme_identifier_class_button1_1)
                                            .build()
                            )
                    )
            );
        } else {
            // The margin is tighter when social buttons sit directly above: with two other buttons
            // it is 16, and with none it is 24.
            final int margins = otherLoginButtonStates.size() > 0 ? 16 : 24;
            newAccountSectionComponents.add(SocialLoginComponent.Companion.createSocialLoginButton(accountCreationButtonState, children, resources, ComponentLayout.b().setWidthMatchParent().setMinimumHeight(44).setMargins(0, margins, 0, 0).build()));
        }

        final StackLayoutComponent newAccountsSection = StackLayoutComponent.Companion.createNoClipping(
                "NewAccountsSection",
                1,
                Gravity.CENTER_HORIZONTAL,
                newAccountSectionComponents.toArray(new Component[newAccountSectionComponents.size()]),
                ComponentLayout.LINE.withMargins(0, 24, 0, 0),
                null
        );

        // The whole section is registered under the extension point's section key so code keyed on
        // it can find it. The same stack is also returned for placement in the tree.
        children.set(AccountCreationFormExtensionPoint.SECTION_CONTAINER_KEY, newAccountsSection);

        return newAccountsSection;
    }

    /**
     * Appends to the caller's list in order: the inputs card, then the marketing opt-in card when
     * the store enables it, and the terms text last.
     */
    private static void addInputs(List<Component> newAccountsSectionComponents, ChildMap children, AccountCreationForm form, Resources resources, Form<CreateAccount>.State state, StoreConfiguration storeConfiguration) {
        // Each input is registered in children under the same key as its id and takes its error
        // from error(form, key, state). Only the password field passes a footnote. The Android
        // input type flags make the name fields capitalize each word, give the email field the
        // email variation, and mask the password entry.
        final Component[] components = new Component[]{
                children.set(
                        "firstName",
                        TextInputComponent.Companion.create(
                                "firstName",
                                resources.getString(R.string.form_firstName),
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                                error(form, "firstName", state),
                                null,
                                ComponentLayout.LINE,
                                INPUT_TEXT_SELECTOR,
                                resources
                        )
                ),
                children.set(
                        "lastName",
                        TextInputComponent.Companion.create(
                                "lastName",
                                resources.getString(R.string.form_lastName),
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                                error(form, "lastName", state),
                                null,
                                ComponentLayout.LINE,
                                INPUT_TEXT_SELECTOR,
                                resources
                        )
                ),
                children.set(
                        "email",
                        TextInputComponent.Companion.create(
                                "email",
                                resources.getString(R.string.form_email),
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                                error(form, "email", state),
                                null,
                                ComponentLayout.LINE,
                                INPUT_TEXT_SELECTOR,
                                resources
                        )
                ),
                children.set(
                        "password",
                        TextInputComponent.Companion.create(
                                "password",
                                resources.getString(R.string.form_password),
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                                error(form, "password", state),
                                resources.getString(R.string.accounts_creation_footnote),
                                ComponentLayout.LINE,
                                INPUT_TEXT_SELECTOR,
                                resources
                        )
                )
        };

        // The four inputs form the primary section, registered under PRIMARY_SECTION_KEY.
        final StackLayoutComponent personalDetailsSection = StackLayoutComponent.Companion.create(
                "personalInputsStack",
                1,
                Gravity.CENTER_HORIZONTAL,
                16,
                false,
                components,
                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().build()
        );
        children.set(AccountCreationFormExtensionPoint.PRIMARY_SECTION_KEY, personalDetailsSection);

        // The primary section is nested in a second stack registered under ALL_INPUT_SECTION_KEY,
        // and that stack goes into the inputs card.
        final StackLayoutComponent allInputsStack = StackLayoutComponent.Companion.create(
                "allInputsStack",
                1,
                Gravity.CENTER_HORIZONTAL,
                32,
                true,
                new Component[]{personalDetailsSection},
                ComponentLayout.LINE
        );

        children.set(AccountCreationFormExtensionPoint.ALL_INPUT_SECTION_KEY, allInputsStack);

        // Account creation card
        newAccountsSectionComponents.add(
                CardComponent.create(
                        "AllInputsCard",
                        new Component[]{allInputsStack},
                        CardComponent.PADDED_LINE,
                        3
                )
        );
        // The toggle card exists only when the store configuration enables marketing opt-in. Its
        // stack is registered under MARKETING_OPT_IN_TOGGLE and placed in a card of its own after
        // the inputs card.
        if (storeConfiguration.isMarketingOptInToggleEnabled()) {
            final Component marketingOptInToggle = createMarketingOptInComponent(resources, children, state, storeConfiguration.getAppDisplayName());
            final StackLayoutComponent togglesStackLayout = StackLayoutComponent.Companion.create(
                    "togglesStack",
                    1,
                    Gravity.CENTER_HORIZONTAL,
                    32,
                    true,
                    new Component[]{marketingOptInToggle},
                    ComponentLayout.LINE
            );

            children.set(AccountCreationFormExtensionPoint.MARKETING_OPT_IN_TOGGLE, togglesStackLayout);
            newAccountsSectionComponents.add(
                    CardComponent.create(
                            "AllTogglesCard",
                            new Component[]{togglesStackLayout},
                            CardComponent.PADDED_TOP_MARGIN,
                            3
                    )
            );
        }
        // Terms and conditions
        newAccountsSectionComponents.add(createTermsAndConditionsComponent(resources, children, state, storeConfiguration.getAppDisplayName()));
    }

    @Nullable
    private static LoyaltyBannerComponent createLoyaltyBanner(@NonNull final ChildMap children, final boolean loyaltyEnabled, boolean shouldShowMoreLogo) {
        // Returns null when loyalty is off, and create also passes false for instant apps.
        if (!loyaltyEnabled) return null;
        // The banner is 174 high when the more logo is shown and 136 otherwise.
        ComponentLayout layout = ComponentLayout.b().setWidthMatchParent().setHeight(shouldShowMoreLogo ? 174 : 136).build();
        return children.set(loyaltyBannerId, new LoyaltyBannerComponent(null, layout, ComponentViewClass.LOYALTY_BANNER_DEFAULT, null));
    }

    @Nullable
    private static StackLayoutComponent createGDPRDataCollectionReasons(@NonNull final List<String> reasons) {
        // An empty list gives null rather than an empty stack.
        if (reasons.size() == 0) return null;

        // One item is built per reason, in list order.
        final List<StackLayoutComponent> reasonComponets = F.map(reasons, reason -> createGDPRDataCollectionReasonsItem(reason));

        return StackLayoutComponent.Companion.create(
                1,
                Gravity.START,
                16,
                reasonComponets.toArray(new Component[reasonComponets.size()]),
                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setMargins(0, 24, 0, 0).build(),
                context -> Selector.Builder.sel()
                        .c(context, R.string.theme_identifier_class_gdpr_reasons_list)
                        .build()
        );
    }

    @NonNull
    private static StackLayoutComponent createGDPRDataCollectionReasonsItem(@NonNull final String reason) {
        final List<Component> reasonComponents = new ArrayList<>();
        // Each item holds an icon followed by the reason as paragraph text.
        reasonComponents.add(new TintingImageComponent(
                null,
                ComponentLayout.WRAP_CONTENT.withPadding(0, 4, 0, 0),
                context -> Selector.Builder.sel()
                        .c(context, R.string.theme_identifier_class_list_item_image_view)
                        .build(),
                R.drawable.gdpr_data_collection_reason_icon
        ));
        reasonComponents.add(TextComponent.create(
                reason,
                context -> Selector.Builder.sel()
                        .c(context, R.string.theme_identifier_class_paragraph)
                        .build()
        ));

        return StackLayoutComponent.Companion.create(
                0,
                48,
                13,
                reasonComponents.toArray(new Component[reasonComponents.size()]),
                ComponentLayout.WRAP_CONTENT,
                context -> Selector.Builder.sel()
                        .c(context, R.string.theme_identifier_context_list_item)
                        .build()
        );
    }

    @NonNull
    private static Component createMarketingOptInComponent(Resources resources, ChildMap children, Form<CreateAccount>.State state, String appDisplayName) {
        // The label is the opt-in string with the app display name inserted, given underline
        // emphasis. The toggle is created with the key marketingOptIn and the label id
        // marketingOptInLabelId.
        CharSequence marketingOptInLabel = TextComponent.underLineEmphasis(resources.getString(R.string.accounts_creation_marketing_opt_in_toggle_label, appDisplayName));
        return ToggleComponent.Companion.create(marketingOptInLabel, false, children, "marketingOptIn", marketingOptInLabelId, null);
    }

    @NonNull
    private static ClickableComponent createTermsAndConditionsComponent(@NonNull final Resources resources, @NonNull final ChildMap children, @NonNull final Form<CreateAccount>.State state, String appDisplayName) {
        // The terms text is the footnote string with the app display name inserted, given
        // underline emphasis.
        final CharSequence text = TextComponent.underLineEmphasis(resources.getString(R.string.accounts_creation_term_conditions_footnote, appDisplayName));

        // The stack carries termsAndConditionsLabelId and is wrapped in a ClickableComponent;
        // termsAndConditionLinkClicks listens on that id. Unlike the inputs, this stack is not
        // stored in children.
        return new ClickableComponent(StackLayoutComponent.Companion.create(
                termsAndConditionsLabelId,
                0,
                Gravity.CENTER,
                13,
                new Component[]{
                        TextComponent.create(
                                text,
                                ComponentLayout.WRAP_CONTENT.withPadding(0, 32, 0, 0),
                                context -> Selector.Builder.sel()
                                        .c(context, R.string.theme_identifier_class_footnote)
                                        .build()
                        )
                },
                ComponentLayout.WRAP_CONTENT,
                context -> Selector.Builder.sel()
                        .c(context, R.string.theme_identifier_id_terms_conditions_container)
                        .build()
        ));
    }

    /**
     * Emits clicks on the component stored under loginButtonId, which create uses for both the
     * server-provided and the local login button.
     */
    public static Observable<Object> loginButtonClicks(FormComponentHostView<?> componentHostView) {
        return componentHostView.clicksForComponent(loginButtonId);
    }

    /**
     * Emits clicks on the terms stack. That stack is built only when the local inputs are shown,
     * which means when the server supplies no account creation button.
     */
    public static Observable<Object> termsAndConditionLinkClicks(final FormComponentHostView<?> componentHostView) {
        return componentHostView.clicksForComponent(termsAndConditionsLabelId);
    }
}
