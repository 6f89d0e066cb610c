/*
 * Builds the checkout address form as one stack of input components. create first adds the
 * personal fields and then the address fields, in the order the form lists them. Each child is
 * stored in the ChildMap under prefix plus field key, and its error text is read from the form
 * state. The children are then wrapped in a StackLayoutComponent with spacing 16. Field names the
 * code does not know are logged and left out.
 */
package com.solletix.core.viewmodels.checkout

import android.text.InputType
import android.util.Log
import android.widget.LinearLayout
import com.solletix.core.R
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.SpinnerComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextInputComponent
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.FormComponent
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.Countries
import com.solletix.core.ui.Spinner

/**
 * The constructor is private, so create is the only way to build an instance.
 */
class CheckoutAddressComponent private constructor(form: CheckoutAddressForm, childMap: ChildMap, component: StackLayoutComponent) : FormComponent.FormComponentImpl<CheckoutAddressForm, StackLayoutComponent, LinearLayout>(form, childMap, component) {
    companion object {
        /**
         * This is the default input type for text fields that pass no inputType of their own. It
         * capitalises each word.
         */
        private const val nameInputType =
            InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        /**
         * Used for the street, house number addition, postal code and city fields.
         */
        private const val addressInputType =
            InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS

        /**
         * identifierPrefix goes in front of the stack id and every child key. For example, prefix
         * "billing" gives "billingCheckoutAddress" for the stack and "billingcity" for the city
         * child.
         */
        fun create(identifierPrefix: String, m: ChildMap, form: CheckoutAddressForm, r: Resources, state: Form<CheckoutAddressForm.FormModel>.State, countries: Countries): CheckoutAddressComponent {
            val component = StackLayoutComponent.create(
                identifierPrefix + "CheckoutAddress",
                spacing = 16,
                components = getComponents(identifierPrefix, form, m, r, state, countries),
                layout = ComponentLayout.LINE
            )
            return CheckoutAddressComponent(form, m, component)
        }

        /**
         * Personal components come first and address components after them. The array order is the
         * order passed to the stack.
         */
        private fun getComponents(identifierPrefix: String, form: CheckoutAddressForm, m: ChildMap, r: Resources, state: Form<CheckoutAddressForm.FormModel>.State, countries: Countries): Array<out Component<*,*>> {
            val components: ArrayList<Component<*,*>> = ArrayList()
            addPersonalComponents(identifierPrefix, components, form, m, r, state)
            addAddressComponents(identifierPrefix, components, form, m, r, state, countries)
            return components.toTypedArray()
        }

        /**
         * Output order follows form.personalFields, not the order of the when branches. If the
         * form lists email before firstName, email is added first.
         */
        @Suppress("NON_EXHAUSTIVE_WHEN")
        private fun addPersonalComponents(identifierPrefix: String, components: ArrayList<Component<*,*>>, form: CheckoutAddressForm, m: ChildMap, r: Resources, state: Form<CheckoutAddressForm.FormModel>.State) {
            form.personalFields.forEach { field ->
                val component = when (field.name) {
                    "lastName" -> text(
                        m,
                        identifierPrefix,
                        "lastName",
                        r,
                        form,
                        state,
                        R.string.form_lastName,
                        viewId = R.id.last_name_input,
                        resources = r
                    )
                    "email" -> text(
                        m,
                        identifierPrefix,
                        "email",
                        r,
                        form,
                        state,
                        R.string.form_email,
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                        R.id.email_input,
                        r
                    )
                    "firstName" -> text(
                        m,
                        identifierPrefix,
                        "firstName",
                        r,
                        form,
                        state,
                        R.string.form_firstName,
                        viewId = R.id.first_name_input,
                        resources = r
                    )
                    "telephone" -> text(
                        m,
                        identifierPrefix,
                        "telephone",
                        r, form, state,
                        R.string.form_phoneNumber,
                        InputType.TYPE_CLASS_PHONE,
                        R.id.telephone_input,
                        r
                    )
                    else -> {
                        // An unknown name gives null, and the null is skipped below. A field the
                        // form lists but this code does not handle never appears on screen and
                        // causes no failure.
                        Log.e("HS", "Cannot add unknown form field: " + field.name);
                        null
                    }
                }
                if (component != null) components.add(component)
            }
        }

        /**
         * The child key prefix + fieldKey is the same string elementIdForText returns, so the map
         * key and element id always match. The title comes from r and the component gets
         * resources. The value from m.set is cast back, so that call must return a
         * TextInputComponent.
         */
        private fun text(m: ChildMap, prefix: String, fieldKey: String, r: Resources, form: CheckoutAddressForm, state: Form<CheckoutAddressForm.FormModel>.State, titleResource: Int, inputType: Int = nameInputType, viewId: Int, resources: Resources): TextInputComponent =
            m.set(prefix + fieldKey, TextInputComponent.createWithId(
                elementIdForText(prefix, fieldKey),
                r.getString(titleResource),
                inputType,
                FormComponent.FormComponentImpl.error(form, fieldKey, state),
                null,
                layout = ComponentLayout.LINE,
                inputSelector = FormComponent.INPUT_TEXT_SELECTOR,
                viewId = viewId,
                resources = resources
            )) as TextInputComponent

        /**
         * This is plain concatenation with no separator. "shipping" and "city" give
         * "shippingcity", so different prefix and key pairs can produce the same id.
         */
        fun elementIdForText (identifierPrefix: String, fieldKey: String): String {
            return identifierPrefix + fieldKey
        }

        /**
         * Unlike text, the error is read straight from state.error(fieldKey) rather than through
         * FormComponentImpl.error. The component id and the ChildMap key are the same string.
         */
        private fun spinner(m: ChildMap, prefix: String, fieldKey: String, r: Resources, state: Form<CheckoutAddressForm.FormModel>.State, titleResource: Int, options: Array<Spinner.SpinnerOption>): SpinnerComponent =
            m.set(prefix + fieldKey, SpinnerComponent.create(
                prefix + fieldKey,
                ComponentLayout.LINE,
                null,
                r.getString(titleResource),
                options,
                state.error(fieldKey),
                r
            )) as SpinnerComponent

        /**
         * Like the personal fields, output order follows form.addressFields. Unknown names are
         * logged and skipped.
         */
        @Suppress("NON_EXHAUSTIVE_WHEN")
        private fun addAddressComponents(identifierPrefix: String, components: ArrayList<Component<*,*>>, form: CheckoutAddressForm, m: ChildMap, r: Resources, state: Form<CheckoutAddressForm.FormModel>.State, countries: Countries) {
            // The stateCode options are mapped from form.selectedCountry.states when this runs, so
            // that list stays fixed for the life of the built component. Country options come from
            // countries.countryOptions.
            form.addressFields.forEach { field ->
                val component = when (field.name) {
                    "company" -> text(m, identifierPrefix, "company", r, form, state, R.string.form_company, viewId = R.id.company_input, resources = r)
                    "street" -> text(m, identifierPrefix, "street", r, form, state, R.string.form_street, addressInputType, R.id.street_input, r)
                    "houseNumber" -> text(m, identifierPrefix, "houseNumber", r, form, state, R.string.form_house_number, viewId = R.id.house_number_input, resources = r)
                    "houseNumberAddition" -> text(m, identifierPrefix, "houseNumberAddition", r, form, state, R.string.form_house_number_addition, addressInputType, R.id.house_number_addition_input, r)
                    "postalCode" -> text(m, identifierPrefix, "postalCode", r, form, state, R.string.form_postal_code, addressInputType, R.id.postal_code_input, r)
                    "city" -> text(m, identifierPrefix, "city", r, form, state, R.string.form_city, addressInputType, R.id.city_input, r)
                    "stateCode" -> spinner(m, identifierPrefix, "stateCode", r, state, R.string.form_state, form.selectedCountry.states.map { Spinner.SpinnerOption(it.code, it.name) }.toTypedArray())
                    "countryCode" -> spinner(m, identifierPrefix, "countryCode", r, state, R.string.form_country, countries.countryOptions)
                    else -> {
                        // The same tag and message are used as for personal fields, so the log
                        // does not say which list held the unknown name.
                        Log.e("HS", "Cannot add unknown form field: " + field.name);
                        null
                    }
                }
                if (component != null) components.add(component)
            }
        }
    }

    /**
     * The cast holds because create always passes a StackLayoutComponent to the constructor.
     */
    val contentComponent get() = component as StackLayoutComponent
}
