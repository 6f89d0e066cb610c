package com.solletix.core.viewmodels.accounts;

import android.text.InputType;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.solletix.core.R;
import com.solletix.core.library.components.ChildMap;
import com.solletix.core.library.components.ComponentLayout;
import com.solletix.core.library.components.specs.Component;
import com.solletix.core.library.components.specs.LoaderButtonComponent;
import com.solletix.core.library.components.specs.ScrollComponent;
import com.solletix.core.library.components.specs.StackLayoutComponent;
import com.solletix.core.library.components.specs.TextComponent;
import com.solletix.core.library.components.specs.TextInputComponent;
import com.solletix.core.library.components.specs.composite.ClickableComponent;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.FormComponent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.ui.LoaderButton;
import com.solletix.core.ui.NestedScrollView;

/**
 * The account activation screen: a line naming the account being activated, the password input
 * and the submit button.
 */
public class AccountActivationComponent extends FormComponent.FormComponentImpl<AccountActivationForm, ScrollComponent, NestedScrollView> {

    private AccountActivationComponent(AccountActivationForm form, ChildMap children, ScrollComponent root) {
        super(form, children, root);
    }

    /** While processing, the submit button is disabled and shows its loading state. */
    public static AccountActivationComponent create(@NonNull final Resources resources, @NonNull final Form<AccountActivationForm.Credentials>.State state, final boolean isProcessing, final String handle) {
        final ChildMap children = new ChildMap();
        final AccountActivationForm form = (AccountActivationForm) state.getForm();

        final Component[] components = new Component[]{
                TextComponent.create(
                        resources.getString(R.string.account_activation_description, handle),
                        context -> Selector.Builder.sel()
                                .c(context, R.string.theme_identifier_class_paragraph)
                                .build()
                ),
                children.set(
                        "password",
                        TextInputComponent.Companion.create(
                                "password",
                                resources.getString(R.string.form_password),
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                                error(form, "password", state),
                                null,
                                ComponentLayout.LINE,
                                INPUT_TEXT_SELECTOR,
                                resources
                        )
                ),
                children.set(
                        submitButtonId,
                        LoaderButtonComponent.create(
                                submitButtonId,
                                resources.getString(R.string.account_activation_submit_button),
                                !isProcessing,
                                isProcessing ? LoaderButton.ResultInfo.LOADING : LoaderButton.ResultInfo.UNKNOWN,
                                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setMinimumHeight(44).setMargins(0, 16, 0, 16).build(),
                                context -> Selector.Builder.sel()
                                        .c(context, R.string.theme_identifier_class_button1_1)
                                        .build()
                        )
                )
        };

        final StackLayoutComponent root = StackLayoutComponent.Companion.createNoClipping(
                "AccountActivationContainer",
                1,
                Gravity.CENTER_HORIZONTAL,
                components,
                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setPadding(16, 16).build(),
                context -> Selector.Builder.sel()
                        .c(context, R.string.theme_identifier_context_accounts_form, R.string.theme_identifier_class_accounts_content_container)
                        .build()
        );

        return new AccountActivationComponent(form, children, ScrollComponent.create(new ClickableComponent(root)));
    }
}
