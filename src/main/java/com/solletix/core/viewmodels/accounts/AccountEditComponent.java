/*
 * Builds the account edit screen as a component tree from a form state. The tree is a scrollable
 * content stack and a save button, both held in a touch-forwarding root frame. The content stack
 * holds a personal-details card, an address card, a footer that includes the email, and a bottom
 * spacer. Every input, each section stack and the content stack are registered in one shared
 * ChildMap, under their field name or an AccountEditFormExtensionPoint key, and the map is handed
 * to the component with the root. The order of inputs follows the form's personal and address
 * field collections. A field name with no matching case is logged and gets no input.
 */
package com.solletix.core.viewmodels.accounts;

import android.text.InputType;
import android.util.Log;
import android.view.Gravity;

import com.solletix.core.R;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint;
import com.solletix.core.library.components.ChildMap;
import com.solletix.core.library.components.ComponentLayout;
import com.solletix.core.library.components.specs.Component;
import com.solletix.core.library.components.specs.ForwardTouchFrameComponent;
import com.solletix.core.library.components.specs.LoaderButtonComponent;
import com.solletix.core.library.components.specs.ScrollComponent;
import com.solletix.core.library.components.specs.SpaceComponent;
import com.solletix.core.library.components.specs.SpinnerComponent;
import com.solletix.core.library.components.specs.StackLayoutComponent;
import com.solletix.core.library.components.specs.TextComponent;
import com.solletix.core.library.components.specs.TextInputComponent;
import com.solletix.core.library.components.specs.composite.CardComponent;
import com.solletix.core.library.forms.Field;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.FormComponent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.Countries;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.ui.ForwardTouchFrameLayout;
import com.solletix.core.ui.LoaderButton;
import com.solletix.core.ui.Spinner;

import java.util.ArrayList;

import static com.solletix.core.library.components.ComponentLayout.LINE;

public class AccountEditComponent extends FormComponent.FormComponentImpl<AccountEditForm, ForwardTouchFrameComponent, ForwardTouchFrameLayout> {

    /**
     * Input type for person names: the text class with the person-name variation, and each word
     * capitalised. Company also uses it.
     */
    private static final int nameInputType = InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            | InputType.TYPE_TEXT_FLAG_CAP_WORDS;

    /**
     * Same word capitalisation as the name type but with the postal-address variation. Street,
     * house number, addition, postal code and city use it.
     */
    private static final int addressInputType = InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            | InputType.TYPE_TEXT_FLAG_CAP_WORDS;

    /**
     * Private, so instances come only from create, which has already filled childMap and built
     * root before calling it.
     */
    private AccountEditComponent(AccountEditForm form, ChildMap childMap, ForwardTouchFrameComponent root) {
        super("accountEditComponent", form, childMap, root);
    }

    /**
     * The cast below needs formState to come from an AccountEditForm, or it throws
     * ClassCastException. loading is a Boolean that gets unboxed, so a null value throws
     * NullPointerException. email is only used to format the footer text.
     */
    public static AccountEditComponent create(Resources resources, Form<AccountEditForm.FormModel>.State formState,
                                              Boolean loading, Countries countries, String email) {
        ChildMap childMap = new ChildMap();
        AccountEditForm form = (AccountEditForm) formState.getForm();

        // getContentComponents runs as an argument, so every input and section is already
        // registered in childMap before this stack exists.
        StackLayoutComponent content = StackLayoutComponent.Companion.create(
                "contentStackLayout", 1, Gravity.START, 16, false, 0, 0, false,
                getContentComponents(form, childMap, resources, formState, loading, countries, email),
                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setPadding(16, 16).build(), null
        );
        // Registering the whole content stack under the section-container key lets extension-point
        // code find it.
        childMap.set(AccountEditFormExtensionPoint.SECTION_CONTAINER_KEY, content);

        // The scroll wraps only the content. The submit button is a separate child of the root,
        // not part of the scrolling content.
        Component scrollComponent = new ScrollComponent(content, 86.0F, ComponentLayout.MATCH_PARENT, null);
        // childMap.set hands back the component it stores, so the same button is both registered
        // and used in the root. While loading is true the button is created disabled with result
        // LOADING. When it is false the button is enabled with UNKNOWN.
        LoaderButtonComponent submitButton = childMap.set(submitButtonId,
                LoaderButtonComponent.create(
                        submitButtonId,
                        resources.getString(R.string.accounts_edit_save),
                        !loading,
                        loading ? LoaderButton.ResultInfo.LOADING : LoaderButton.ResultInfo.UNKNOWN,
                        ComponentLayout.b().setWidthMatchParent().setHeightWrapContent()
                                .setMinimumHeight(44)
                                .setMargins(26, 16, 26, 16)
                                .setGravity(Gravity.BOTTOM)
                                .setElevation(6.0F).build(),
                        (ctx) -> Selector.Builder.sel().c(
                                ctx,
                                R.string.theme_identifier_class_button1_1,
                                R.string.theme_identifier_class_account_edit_submit_button
                        ).build()
                )
        );

        // Children are passed in the order scroll, then button. The lambda resolves the root's
        // theme selector from the accounts-form context and content-container class identifiers.
        ForwardTouchFrameComponent root = new ForwardTouchFrameComponent(
                ComponentLayout.MATCH_PARENT,
                new Component[]{scrollComponent, submitButton},
                (ctx) -> Selector.Builder.sel().c(
                        ctx,
                        R.string.theme_identifier_context_accounts_form,
                        R.string.theme_identifier_class_accounts_content_container
                ).build(),
                "AccountEditRoot"
        );
        return new AccountEditComponent(form, childMap, root);
    }

    /**
     * Builds the content list in a fixed order: personal header and card, address header and card,
     * footer, then a 48-high spacer. Each add step appends to the shared list, so calling them in
     * a different order changes the screen order.
     */
    private static Component[] getContentComponents(
            AccountEditForm form, ChildMap childMap, Resources resources,
            Form<AccountEditForm.FormModel>.State formState, Boolean loading, Countries countries, String email) {
        ArrayList<Component> contentComponents = new ArrayList<>();

        addPersonalComponents(contentComponents, form, childMap, resources, formState, loading);

        addAddressComponents(contentComponents, form, childMap, resources, formState, countries, email);

        // The footer string resource is formatted with the email as its argument.
        Component footer = TextComponent.create(
                resources.getString(R.string.accounts_edit_footer, email),
                ComponentLayout.FOOTER,
                (ctx) -> Selector.Builder.sel().c(ctx, R.string.theme_identifier_class_footnote).build()
        );
        contentComponents.add(footer);

        Component space = new SpaceComponent(ComponentLayout.b().setWidthMatchParent().setHeight(48).build());
        contentComponents.add(space);

        // The array is sized to the list, so toArray fills it and returns it.
        return contentComponents.toArray(new Component[contentComponents.size()]);

    }

    /**
     * Walks form.getPersonalFields() in its order and makes one text input for each name it knows:
     * firstName, lastName and telephone. Each input is stored in childMap under its field name and
     * added to the section children. Any other name is logged and skipped, so that field is in the
     * form but has no input.
     */
    static void addPersonalComponents(
            ArrayList<Component> contentComponents, AccountEditForm form, ChildMap childMap,
            Resources resources, Form<AccountEditForm.FormModel>.State formState, Boolean loading
    ) {
        ArrayList<Component> children = new ArrayList<>();

        for (Field field : form.getPersonalFields()) {
            switch (field.getName()) {
                case "firstName":
                    // error(...) is asked for this field's error against formState, and the result
                    // is passed to the input when it is built.
                    children.add(childMap.set("firstName", TextInputComponent.Companion.create(
                            "firstName",
                            resources.getString(R.string.form_firstName),
                            nameInputType,
                            error(form, "firstName", formState),
                            null,
                            LINE,
                            INPUT_TEXT_SELECTOR,
                            resources
                    )));
                    break;
                case "lastName":
                    children.add(childMap.set("lastName", TextInputComponent.Companion.create(
                            "lastName",
                            resources.getString(R.string.form_lastName),
                            nameInputType,
                            error(form, "lastName", formState),
                            null,
                            LINE,
                            INPUT_TEXT_SELECTOR,
                            resources
                    )));
                    break;
                // Telephone uses the phone input class, not the text class.
                case "telephone":
                    children.add(childMap.set("telephone", TextInputComponent.Companion.create(
                            "telephone",
                            resources.getString(R.string.form_phoneNumber),
                            InputType.TYPE_CLASS_PHONE,
                            error(form, "telephone", formState),
                            null,
                            LINE,
                            INPUT_TEXT_SELECTOR,
                            resources
                    )));
                    break;
                // The default branch has no break, but it is the last case, so control just leaves
                // the switch.
                default:
                    Log.e("HS", "Cannot add unknown form field: " + field.getName());
            }
        }
        // The personal inputs are stacked in the order collected above, and the stack is
        // registered under the personal-fields key before it is wrapped in a card.
        StackLayoutComponent personalStackLayout = StackLayoutComponent.Companion.create(
                "personalStackLayout",
                1,
                Gravity.CENTER_HORIZONTAL,
                16,
                false,
                0,
                0,
                true,
                children.toArray(new Component[children.size()]),
                LINE,
                (ctx) -> Selector.Builder.sel().c(ctx, R.string.theme_identifier_class_accounts_personal_content_container).build()
        );
        childMap.set(AccountEditFormExtensionPoint.PERSONAL_FIELDS_KEY, personalStackLayout);
        addSectionComponent(contentComponents, "personalStack",
                resources.getString(R.string.accounts_edit_personal_fields_header), personalStackLayout);
    }

    /**
     * Same pattern as addPersonalComponents, for the address fields in the order given by
     * form.getAddressFields(). The text fields and the country and state spinners are each
     * registered in childMap under their field name.
     */
    static void addAddressComponents(
            ArrayList<Component> contentComponents, AccountEditForm form, ChildMap childMap, Resources resources,
            Form<AccountEditForm.FormModel>.State formState, Countries countries, String email
    ) {
        ArrayList<Component> children = new ArrayList<>();

        // Country options are fetched once, before the loop, and reused by the countryCode
        // spinner.
        Spinner.SpinnerOption[] countryOptions = countries.getCountryOptions();

        for (Field field : form.getAddressFields()) {
            switch (field.getName()) {
                case "street":
                    children.add(childMap.set("street", TextInputComponent.Companion.create(
                            "street",
                            resources.getString(R.string.form_street),
                            addressInputType,
                            error(form, "street", formState),
                            null,
                            LINE,
                            INPUT_TEXT_SELECTOR,
                            resources
                    )));
                    break;
                case "houseNumber":
                    children.add(childMap.set("houseNumber", TextInputComponent.Companion.create(
                            "houseNumber",
                            resources.getString(R.string.form_house_number),
                            addressInputType,
                            error(form, "houseNumber", formState),
                            null,
                            LINE,
                            INPUT_TEXT_SELECTOR,
                            resources
                    )));
                    break;
                case "houseNumberAddition":
                    children.add(childMap.set("houseNumberAddition", TextInputComponent.Companion.create(
                            "houseNumberAddition",
                            resources.getString(R.string.form_house_number_addition),
                            addressInputType,
                            error(form, "houseNumberAddition", formState),
                            null,
                            LINE,
                            INPUT_TEXT_SELECTOR,
                            resources
                    )));
                    break;
                case "postalCode":
                    children.add(childMap.set("postalCode", TextInputComponent.Companion.create(
                            "postalCode",
                            resources.getString(R.string.form_postal_code),
                            addressInputType,
                            error(form, "postalCode", formState),
                            null,
                            LINE,
                            INPUT_TEXT_SELECTOR,
                            resources
                    )));
                    break;
                case "city":
                    children.add(childMap.set("city", TextInputComponent.Companion.create(
                            "city",
                            resources.getString(R.string.form_city),
                            addressInputType,
                            error(form, "city", formState),
                            null,
                            LINE,
                            INPUT_TEXT_SELECTOR,
                            resources
                    )));
                    break;
                // The country spinner lists every option from countries, labelled with the country
                // string and showing that field's error.
                case "countryCode":
                    children.add(childMap.set("countryCode", SpinnerComponent.create(
                            "countryCode",
                            LINE,
                            null,
                            resources.getString(R.string.form_country),
                            countryOptions,
                            error(form, "countryCode", formState),
                            resources
                    )));
                    break;
                case "stateCode":
                    // The state spinner is added only when form.country has at least one state,
                    // which is the same test AccountEditForm uses to keep stateCode in its field
                    // map. When there are no states the case adds nothing and registers nothing.
                    if (form.country.getStates().size() > 0) {
                        // The options are built from the form's country, not from the full country
                        // list.
                        Spinner.SpinnerOption[] stateOptions = Countries.Companion.getStateOptions(form.country);
                        children.add(childMap.set("stateCode", SpinnerComponent.create(
                                "stateCode",
                                LINE,
                                null,
                                resources.getString(R.string.form_state),
                                stateOptions,
                                error(form, "stateCode", formState),
                                resources
                        )));
                    }
                    break;
                // Company sits in the address section but uses the person-name input type.
                case "company":
                    children.add(childMap.set("company", TextInputComponent.Companion.create(
                            "company",
                            resources.getString(R.string.form_company),
                            nameInputType,
                            error(form, "company", formState),
                            null,
                            LINE,
                            INPUT_TEXT_SELECTOR,
                            resources
                    )));
                    break;
                default:
                    Log.e("HS", "Cannot add unknown form field: " + field.getName());
            }
        }
        // The address stack is registered under the address-fields key, which keeps it apart from
        // the personal stack's key.
        StackLayoutComponent addressStackLayout = StackLayoutComponent.Companion.create(
                "addressStackLayout",
                1,
                Gravity.CENTER_HORIZONTAL,
                16,
                false,
                0,
                0,
                true,
                children.toArray(new Component[children.size()]),
                LINE,
                (ctx) -> Selector.Builder.sel().c(ctx, R.string.theme_identifier_class_accounts_address_content_container).build()
        );
        childMap.set(AccountEditFormExtensionPoint.ADDRESS_FIELDS_KEY, addressStackLayout);
        addSectionComponent(contentComponents, "addressStack",
                resources.getString(R.string.accounts_edit_address_fields_header),
                addressStackLayout);
    }

    /**
     * Appends two entries, a header text and then a card that wraps the given stack. Each section
     * therefore adds two components to contentComponents, in that order. sectionIdentifier becomes
     * the card's identifier.
     */
    private static void addSectionComponent(ArrayList<Component> contentComponents, String sectionIdentifier, String sectionTitle, StackLayoutComponent stackLayout) {
        // The header gets 4 units of left padding and wraps its content.
        TextComponent textComponent = TextComponent.create(
                sectionTitle,
                ComponentLayout.WRAP_CONTENT.withPadding(4, 0, 0, 0),
                (ctx) -> Selector.Builder.sel().c(ctx, R.string.theme_identifier_class_card_header).build()
        );
        CardComponent cardComponent = CardComponent.create(
                sectionIdentifier,
                new Component[]{stackLayout},
                CardComponent.PADDED_LINE,
                3.0F,
                false,
                (ctx) -> Selector.Builder.sel().c(ctx, R.string.theme_identifier_class_accounts_address_content_container).build()
        );
        contentComponents.add(textComponent);
        contentComponents.add(cardComponent);
    }

}
