package com.solletix.core.viewmodels.accounts;

import android.text.InputType;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.solletix.core.R;
import com.solletix.core.library.components.ChildMap;
import com.solletix.core.library.components.ComponentLayout;
import com.solletix.core.library.components.specs.ButtonComponent;
import com.solletix.core.library.components.specs.Component;
import com.solletix.core.library.components.specs.LoaderButtonComponent;
import com.solletix.core.library.components.specs.ScrollComponent;
import com.solletix.core.library.components.specs.StackLayoutComponent;
import com.solletix.core.library.components.specs.TextInputComponent;
import com.solletix.core.library.components.specs.composite.ClickableComponent;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.FormComponent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.ui.LoaderButton;
import com.solletix.core.ui.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The login screen: e-mail and password inputs, the login button, the way to a forgotten
 * password, and the storefront's single sign-on buttons.
 */
public class AccountLoginComponent extends FormComponent.FormComponentImpl<AccountLoginForm, ScrollComponent, NestedScrollView> {

    public static final String PASSWORD_RECOVERY_BUTTON_ID = "AccountLoginComponent::passwordRecovery";

    private AccountLoginComponent(AccountLoginForm form, ChildMap children, ScrollComponent root) {
        super(form, children, root);
    }

    /** While processing, the login button is disabled and shows its loading state. */
    public static AccountLoginComponent create(@NonNull final Resources resources, @NonNull final Form<AccountLoginForm.Credentials>.State state, final boolean isProcessing, @NonNull final List<SocialLoginViewModel.LoginButtonState> loginButtonStates) {
        final ChildMap children = new ChildMap();
        final AccountLoginForm form = (AccountLoginForm) state.getForm();
        final ComponentLayout line = ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setMinimumHeight(44).setMargins(0, 16, 0, 0).build();

        final List<Component<?, ?>> components = new ArrayList<>();
        components.add(children.set("email", TextInputComponent.Companion.create("email", resources.getString(R.string.form_email),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, error(form, "email", state), null,
                ComponentLayout.LINE, INPUT_TEXT_SELECTOR, resources)));
        components.add(children.set("password", TextInputComponent.Companion.create("password", resources.getString(R.string.form_password),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, error(form, "password", state), null,
                ComponentLayout.LINE, INPUT_TEXT_SELECTOR, resources)));
        components.add(children.set(submitButtonId, LoaderButtonComponent.create(submitButtonId, resources.getString(R.string.accounts_login_submit_button),
                !isProcessing, isProcessing ? LoaderButton.ResultInfo.LOADING : LoaderButton.ResultInfo.UNKNOWN, line,
                context -> Selector.Builder.sel().c(context, R.string.theme_identifier_class_button1_1).build())));
        components.add(children.set(PASSWORD_RECOVERY_BUTTON_ID, ButtonComponent.create(PASSWORD_RECOVERY_BUTTON_ID,
                resources.getString(R.string.accounts_login_forgot_password_button), true, line, false, null)));
        if (!loginButtonStates.isEmpty()) {
            components.add(SocialLoginComponent.Companion.createSocialLoginSection(children, resources, loginButtonStates, line));
        }

        final StackLayoutComponent root = StackLayoutComponent.Companion.createNoClipping(
                "AccountLoginContainer",
                1,
                Gravity.CENTER_HORIZONTAL,
                components.toArray(new Component[0]),
                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setPadding(16, 16).build(),
                context -> Selector.Builder.sel()
                        .c(context, R.string.theme_identifier_context_accounts_form, R.string.theme_identifier_class_accounts_content_container)
                        .build()
        );
        return new AccountLoginComponent(form, children, ScrollComponent.create(new ClickableComponent(root)));
    }
}
