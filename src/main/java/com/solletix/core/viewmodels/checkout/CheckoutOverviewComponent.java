package com.solletix.core.viewmodels.checkout;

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
import com.solletix.core.library.components.specs.composite.ClickableComponent;
import com.solletix.core.library.forms.Field;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.FormComponent;
import com.solletix.core.library.forms.Validator;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.models.checkout.Checkout;
import com.solletix.core.ui.LoaderButton;
import com.solletix.core.ui.NestedScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The checkout overview: the email, the shipping and payment methods (each a row that opens its
 * step), the grand total and the button that places the order.
 */
public class CheckoutOverviewComponent extends FormComponent.FormComponentImpl<CheckoutOverviewComponent.OverviewForm, ScrollComponent, NestedScrollView> {

    public static final String shippingMethodRowId = "CheckoutOverviewComponent::shippingMethodRow";
    public static final String paymentMethodRowId = "CheckoutOverviewComponent::paymentMethodRow";
    public static final String addressesRowId = "CheckoutOverviewComponent::addressesRow";

    /** The overview's only input: the terms and conditions opt-in. */
    public static class OverviewForm extends Form<OverviewForm.Model> {
        public OverviewForm() {
            super(Model.class, Collections.singletonMap("termsAndConditionsOptIn", new Field("termsAndConditionsOptIn", Validator.ALWAYS_VALID, Field.NO_ERROR_MESSAGE)));
        }

        public static class Model {
            public Boolean termsAndConditionsOptIn;
        }
    }

    private CheckoutOverviewComponent(OverviewForm form, ChildMap children, ScrollComponent root) {
        super(form, children, root);
    }

    /** While placing the order the button is disabled and shows its loading state. */
    public static CheckoutOverviewComponent create(@NonNull Resources resources, @NonNull Checkout checkout, @NonNull String grandTotal, boolean placingOrder) {
        ChildMap children = new ChildMap();
        List<Component> components = new ArrayList<>();

        components.add(row(children, addressesRowId, resources.getString(R.string.NativeCheckout_Overview_Addresses),
                checkout.getEmail() != null ? checkout.getEmail() : ""));
        components.add(row(children, shippingMethodRowId, resources.getString(R.string.NativeCheckout_Overview_SelectShippingMethod),
                checkout.getSelectedShippingMethod() != null ? checkout.getSelectedShippingMethod().getCode() : ""));
        components.add(row(children, paymentMethodRowId, resources.getString(R.string.NativeCheckout_Overview_SelectBillingMethod),
                checkout.getSelectedPaymentMethod() != null ? checkout.getSelectedPaymentMethod().getCode() : ""));
        components.add(TextComponent.create(resources.getString(R.string.NativeCheckout_Overview_GrandTotal, grandTotal),
                context -> Selector.Builder.sel().c(context, R.string.theme_identifier_class_paragraph).build()));
        components.add(children.set(submitButtonId, LoaderButtonComponent.create(
                submitButtonId,
                resources.getString(R.string.NativeCheckout_Overview_PlaceOrder),
                !placingOrder,
                placingOrder ? LoaderButton.ResultInfo.LOADING : LoaderButton.ResultInfo.UNKNOWN,
                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setMinimumHeight(44).setMargins(0, 16, 0, 16).build(),
                context -> Selector.Builder.sel().c(context, R.string.theme_identifier_class_button1_1).build()
        )));

        StackLayoutComponent root = StackLayoutComponent.Companion.createNoClipping(
                "CheckoutOverviewContainer",
                1,
                Gravity.START,
                components.toArray(new Component[0]),
                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setPadding(16, 16).build(),
                context -> Selector.Builder.sel().c(context, R.string.theme_identifier_class_checkout_overview).build()
        );
        return new CheckoutOverviewComponent(new OverviewForm(), children, ScrollComponent.create(new ClickableComponent(root)));
    }

    private static Component row(ChildMap children, String id, String title, String value) {
        return children.set(id, new ClickableComponent(StackLayoutComponent.Companion.createNoClipping(
                id,
                1,
                Gravity.START,
                new Component[]{
                        TextComponent.create(title, context -> Selector.Builder.sel().c(context, R.string.theme_identifier_class_paragraph).build()),
                        TextComponent.create(value, context -> Selector.Builder.sel().c(context, R.string.theme_identifier_class_footnote).build())
                },
                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setMargins(0, 8, 0, 8).build(),
                null
        )));
    }
}
