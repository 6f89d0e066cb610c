/*
 * Customizes account forms for the storefront. In edit forms it replaces the validators of nine
 * account fields and adds a suburb field for the ZA country. In both edit and creation forms it
 * adds gender and date-of-birth fields after the last name field. Extension points of any other
 * type are left unchanged.
 */
package com.solletix.gstar.extensions

import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint
import com.solletix.core.extensions.forms.FormExtension
import com.solletix.core.extensions.forms.FormExtensionPoint
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.forms.validators.MinMaxValidator
import com.solletix.core.models.settings.Storefront
import com.solletix.gstar.R

import java.text.SimpleDateFormat
import java.util.Locale

class GstarFormExtension(
    private val storefront: Storefront
) : FormExtension<FormExtensionPoint> {

    /**
     * The nine edit-form fields whose validators are swapped for GstarValidator instances tagged
     * "AccountEdit".
     */
    private val fields = arrayOf(
        AccountEditFormExtensionPoint.FIRST_NAME_FIELD_KEY,
        AccountEditFormExtensionPoint.LAST_NAME_FIELD_KEY,
        AccountEditFormExtensionPoint.STREET_FIELD_KEY,
        AccountEditFormExtensionPoint.CITY_FIELD_KEY,
        AccountEditFormExtensionPoint.POSTAL_CODE_FIELD_KEY,
        AccountEditFormExtensionPoint.TELEPHONE_FIELD_KEY,
        AccountEditFormExtensionPoint.COMPANY_FIELD_KEY,
        AccountEditFormExtensionPoint.HOUSE_NUMBER_ADDITION_FIELD_KEY,
        AccountEditFormExtensionPoint.HOUSE_NUMBER_FIELD_KEY
    )

    override fun install(extensionPoint: FormExtensionPoint) {
        // Each handled branch assigns these two values, which place the shared fields added below.
        val addressSectionKey: String
        val addressFieldKey: String

        if (extensionPoint is AccountEditFormExtensionPoint) {
            addressSectionKey = AccountEditFormExtensionPoint.PERSONAL_FIELDS_KEY
            addressFieldKey = AccountEditFormExtensionPoint.LAST_NAME_FIELD_KEY

            // Overriding the validators of all account fields
            fields.forEach { fieldKey ->
                extensionPoint.replaceValidator(fieldKey, GstarValidator(fieldKey, "AccountEdit"))
            }

            // The check compares only the storefront locale's country, so any language with
            // country ZA qualifies. The suburb field is placed by the house number addition field,
            // and its validator requires a value of at most 32 characters.
            if (storefront.locale.country == "ZA") {
                extensionPoint.addAddressInputField(
                    AccountEditFormExtensionPoint.ADDRESS_FIELDS_KEY, //Section
                    "suburb", //key
                    AccountEditFormExtensionPoint.HOUSE_NUMBER_ADDITION_FIELD_KEY,
                    2,
                    FormExtension.TextInputItem(
                        R.string.form_suburb,
                        -1,
                        1
                    ),
                    MinMaxValidator.REQUIRED_MAX_32,
                    null
                )
            }
        } else if (extensionPoint is AccountCreationFormExtensionPoint) {
            // In creation forms the shared fields go into the primary section next to the last
            // name.
            addressSectionKey = AccountCreationFormExtensionPoint.PRIMARY_SECTION_KEY
            addressFieldKey = AccountCreationFormExtensionPoint.LAST_NAME_FIELD_KEY
        } else {
            // Returns before the shared fields are added, so other form types are left untouched.
            return
        }

        // Gender spinner: the key and value string arrays pair up by index as male and then
        // female. Any choice, including none, passes validation.
        extensionPoint.addInputField(
            addressSectionKey, //Section
            "gender", //key
            addressFieldKey,
            1,
            FormExtension.SpinnerItem(
                R.string.form_gender,
                intArrayOf(
                    R.string.form_gender_keys_male,
                    R.string.form_gender_keys_female
                ),
                intArrayOf(
                    R.string.form_gender_values_male,
                    R.string.form_gender_values_female
                )
            ),
            Validator.ALWAYS_VALID,
            null
        )

        // Always valid like gender. Locale.UK fixes the digits and separators of the yyyy-MM-dd
        // pattern, so the format does not change with the device locale.
        extensionPoint.addInputField(
            addressSectionKey, //Section
            "date_of_birth", //key
            addressFieldKey,
            2,
            FormExtension.DateItem.createForBirthdays(
                R.string.form_dateOfBirth,
                2,
                16,
                120,
                25,
                SimpleDateFormat("yyyy-MM-dd", Locale.UK)
            ),
            Validator.ALWAYS_VALID,
            null
        )
    }
}
