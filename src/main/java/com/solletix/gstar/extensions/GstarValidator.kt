package com.solletix.gstar.extensions

import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

/**
 * Validates one field of a brand form by the brand's [Rule] for that field in that form: the
 * trimmed text must be min to max characters long (no max: any length) and, when the rule has
 * one, match its regex. A field the form has no rule for is always valid.
 */
class GstarValidator(fieldKey: String, formName: String) : Validator {

    private val rule: Rule? = RULES[formName]?.get(fieldKey)
    private val regex: Regex? = rule?.regex?.let { Regex(it) }

    override fun validate(value: Any?, values: Map<String, Any>): ValidationError? {
        val rule = rule ?: return null
        val text = value?.toString()?.trim() ?: ""
        if (text.length < rule.min) return ValidationError
        if (rule.max != null && text.length > rule.max) return ValidationError
        // An empty optional value passes; a given value must match the whole regex.
        if (regex != null && text.isNotEmpty() && !regex.matches(text)) return ValidationError
        return null
    }

    companion object {
        internal val ADDRESS_RULES: Map<String, Rule> = mapOf(
            AccountEditFormExtensionPoint.FIRST_NAME_FIELD_KEY to Rule(1, 32),
            AccountEditFormExtensionPoint.LAST_NAME_FIELD_KEY to Rule(1, 32),
            AccountEditFormExtensionPoint.STREET_FIELD_KEY to Rule(1, 64),
            AccountEditFormExtensionPoint.CITY_FIELD_KEY to Rule(1, 32),
            AccountEditFormExtensionPoint.POSTAL_CODE_FIELD_KEY to Rule(1, 10),
            AccountEditFormExtensionPoint.TELEPHONE_FIELD_KEY to Rule("^\\+?[0-9 ()\\-]{6,20}$"),
            AccountEditFormExtensionPoint.COMPANY_FIELD_KEY to Rule(32),
            AccountEditFormExtensionPoint.HOUSE_NUMBER_ADDITION_FIELD_KEY to Rule(10),
            AccountEditFormExtensionPoint.HOUSE_NUMBER_FIELD_KEY to Rule(1, 10)
        )

        /** Rules by form name, then field key; the checkout address form follows the account rules. */
        private val RULES: Map<String, Map<String, Rule>> = mapOf(
            "AccountEdit" to ADDRESS_RULES,
            GstarNativeCheckoutAddressExtension.FORM_NAME to ADDRESS_RULES
        )
    }
}
