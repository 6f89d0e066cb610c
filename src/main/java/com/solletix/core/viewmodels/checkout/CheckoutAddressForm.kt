/*
 * Builds a checkout address form whose field set and field order depend on the selected country.
 * The companion `fields` builds the form's field map once, before the superclass is constructed,
 * dropping blacklisted fields and, when asked, the email field. `FormModel` copies an `Address`
 * into flat values; `create` picks a valid country code and resolves the state code first.
 * `personalFields` and `addressFields` then read back only the fields that survived, in a fixed
 * order and in the country's order respectively.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.jsonmodels.Address
import com.solletix.core.jsonmodels.Country
import com.solletix.core.library.forms.Field
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.forms.validators.ValidationManager
import com.solletix.core.library.stores.Countries
import com.solletix.core.library.stores.blacklist
import com.solletix.core.library.stores.order
import com.solletix.core.library.util.F

/**
 * The field map comes from `fields(selectedCountry, includeEmail)`, so changing the country means
 * building a new form.
 */
class CheckoutAddressForm(val selectedCountry: Country, includeEmail: Boolean):
    Form<CheckoutAddressForm.FormModel>(FormModel::class.java, fields(selectedCountry, includeEmail))
{
    /**
     * Holds one snapshot of the form's values, copied out of `address` when the model is
     * constructed; later changes to that `Address` are not seen.
     */
    class FormModel(
        address: Address?,
        val countryCode: String,
        val stateCode: String?,
        val email: String? = null
    ) {
        /**
         * Gives a model with every value null except `countryCode`, which is set to the
         * placeholder.
         */
        constructor() : this(null, PLACEHOLDER_COUNTRY_CODE, null)

        companion object {
            val PLACEHOLDER_COUNTRY_CODE = "XX"

            // Keeps the address's own country only if `countries` knows it. Otherwise it takes the
            // preselected option, or else the first option. For example, an unknown "DE" with
            // preselect "NL" present gives "NL". If there are no options and the address has no
            // country, `countryCode` stays null and the `!!` below throws.
            fun create(address: Address?, countries: Countries, preselectCountryCode: String?, email: String? = null): FormModel {
                var countryCode = address?.country_id
                if (countryCode == null || countries.get(countryCode) == null) {
                    // fall back to the preselected country, or the first available one
                    val option = countries.countryOptions
                            .firstOrNull { it.key == preselectCountryCode }
                            ?: countries.countryOptions.firstOrNull()
                    if (option != null)
                        countryCode = option.key
                }

                val selectedCountry = countries.get(countryCode!!)
                val state = address?.state
                // The state code is null unless both the country is known and the address carries
                // a state that `Countries.getState` matches.
                val stateCode = if (selectedCountry != null && state != null)
                    Countries.getState(selectedCountry, state)?.code
                else
                    null

                return FormModel(address, countryCode, stateCode, email)
            }
        }

        val firstName = address?.first_name
        val lastName = address?.last_name
        val telephone = address?.telephone
        val company = address?.company
        val street = address?.street
        val houseNumber = address?.house_number
        val houseNumberAddition = address?.addition
        val city = address?.city
        val postalCode = address?.postal_code
        /**
         * `custom` is kept only when the address's value is a map; any other type becomes null.
         */
        @Suppress("UNCHECKED_CAST")
        val custom: Map<String, Any>? = address?.custom as? Map<String, Any>

        /**
         * Built on first access and then cached. It takes `state` from `stateCode` and
         * `country_id` from `countryCode` rather than from the source address, and it carries no
         * email.
         */
        val address: Address by lazy {
            Address().apply {
                this.first_name = firstName
                this.last_name = lastName
                this.telephone = this@FormModel.telephone
                this.company = this@FormModel.company
                this.street = this@FormModel.street
                this.house_number = houseNumber
                this.addition = houseNumberAddition
                this.city = this@FormModel.city
                this.postal_code = postalCode
                this.state = stateCode
                this.country_id = countryCode
                this.custom = this@FormModel.custom
            }
        }

        /**
         * The keys are the field names used in `fields`. For example, "__custom__vat" returns
         * `custom["vat"]`, but only if that value is a String; otherwise it returns null. Any
         * other unknown key throws.
         */
        fun valueForKey(key: String): String? =
                when (key) {
                    "firstName" -> firstName
                    "lastName" -> lastName
                    "telephone" -> telephone
                    "company" -> company
                    "street" -> street
                    "houseNumber" -> houseNumber
                    "houseNumberAddition" -> houseNumberAddition
                    "city" -> city
                    "postalCode" -> postalCode
                    "stateCode" -> stateCode
                    "countryCode" -> countryCode
                    else -> {
                        if (key.startsWith("__custom__")) {
                            val customKey = key.removePrefix("__custom__")
                            (custom?.get(customKey) as? String)
                        } else {
                            throw IllegalArgumentException("$key not recognized")
                        }
                    }
                }

        /**
         * `email` and `custom` are left out of the comparison, so models that differ only there
         * count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FormModel

            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (telephone != other.telephone) return false
            if (company != other.company) return false
            if (street != other.street) return false
            if (houseNumber != other.houseNumber) return false
            if (houseNumberAddition != other.houseNumberAddition) return false
            if (city != other.city) return false
            if (postalCode != other.postalCode) return false
            if (stateCode != other.stateCode) return false
            if (countryCode != other.countryCode) return false

            return true
        }

        /**
         * Hashes the same eleven values that `equals` compares, keeping the two consistent.
         */
        override fun hashCode(): Int {
            var result = firstName?.hashCode() ?: 0
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (telephone?.hashCode() ?: 0)
            result = 31 * result + (company?.hashCode() ?: 0)
            result = 31 * result + (street?.hashCode() ?: 0)
            result = 31 * result + (houseNumber?.hashCode() ?: 0)
            result = 31 * result + (houseNumberAddition?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (postalCode?.hashCode() ?: 0)
            result = 31 * result + (stateCode?.hashCode() ?: 0)
            result = 31 * result + countryCode.hashCode()
            return result
        }

        /**
         * Turns every null string into "", so a model with a null city and one with "" city become
         * equal after both are normalized. `custom` is not carried over.
         */
        fun normalized() = FormModel(Address().apply {
            first_name = this@FormModel.firstName ?: ""
            last_name = this@FormModel.lastName ?: ""
            telephone = this@FormModel.telephone ?: ""
            company = this@FormModel.company ?: ""
            street = this@FormModel.street ?: ""
            house_number = this@FormModel.houseNumber ?: ""
            addition = this@FormModel.houseNumberAddition ?: ""
            city = this@FormModel.city ?: ""
            postal_code = this@FormModel.postalCode ?: ""
            state = this@FormModel.stateCode ?: ""
            country_id = this@FormModel.countryCode
        }, countryCode, stateCode ?: "", email ?: "")
    }

    /**
     * `name` is the form key, such as "houseNumber". `blacklistKey` is the identifier used by the
     * blacklist and the order list, such as "house_number".
     */
    class HideableField(name: String, validator: Validator, internal val blacklistKey: String) : Field(name, validator, Field.NO_ERROR_MESSAGE)

    /**
     * Returns the fields in a fixed order, leaving out any that were removed from the field map.
     */
    val personalFields get(): Collection<Field> {
        val result = mutableListOf<Field>()

        result.optionalAddField("firstName")
        result.optionalAddField("lastName")
        result.optionalAddField("email")
        result.optionalAddField("telephone")

        return result
    }

    /**
     * Takes the country's own ordering and appends "state" when the country has states and the
     * ordering lacks it. It then appends "country_id" when missing, so both can still be placed.
     */
    private val addressFieldOrder = order(selectedCountry)
        .toMutableList()
        .also {
            // if "state" is in the order list it will not be rendered on many occasions because of the blacklist. This is fine.
            // if "state" is not in the order list but should be rendered according to the blacklist, it will be placed at the end. This is fine.
            // if "state" is not in the order list and should *not* be rendered according to the blacklist, it will be rendered. This is not fine and needs to be corrected.
            val canDisplayState = !it.contains("state") && selectedCountry.states.size > 0
            if (canDisplayState)
                it.add("state")

            val canDisplayCountry = !it.contains("country_id")
            if (canDisplayCountry)
                it.add("country_id")
        }

    /**
     * Maps each remaining hideable field's `blacklistKey` to its name. Order entries with no
     * surviving field are skipped. For example, the order [street, house_number, city] with
     * house_number blacklisted yields street, city, then any appended state and country fields.
     */
    val addressFields get(): Collection<Field> {
        val identifierToHideableFields = allFields
            .filterIsInstance<HideableField>()
            .associateBy({ it.blacklistKey }, { it.name })

        // the list will be roughly as long as `addressFieldOrder`
        val result = ArrayList<Field>(addressFieldOrder.size)
        for (orderedFieldName in addressFieldOrder) {
            val blacklistName = identifierToHideableFields.get(orderedFieldName) ?: continue
            result.optionalAddField(blacklistName)
        }

        return result
    }

    /**
     * `getField` gives null for names not in the field map, and such names are skipped.
     */
    private fun MutableCollection<Field>.optionalAddField(name: String) {
        getField(name)?.let { add(it) }
    }

    companion object {
        /**
         * Each field's name, validator key and blacklist key must stay in step with
         * `FormModel.valueForKey` and the order lists.
         */
        fun fields(selectedCountry: Country, includeEmail: Boolean): Map<String, Field> {
            val fields = listOf(
                    HideableField("firstName", ValidationManager.validatorFor("firstName"), "first_name"),
                    HideableField("lastName", ValidationManager.validatorFor("lastName"), "last_name"),
                    HideableField("telephone", ValidationManager.validatorFor("telephone"), "telephone"),
                    HideableField("email", ValidationManager.validatorFor("email"), "email"),
                    HideableField("company", ValidationManager.validatorFor("company"), "company"),
                    HideableField("street", ValidationManager.validatorFor("street"), "street"),
                    HideableField("houseNumber", ValidationManager.validatorFor("houseNumber"), "house_number"),
                    HideableField("houseNumberAddition", ValidationManager.validatorFor("houseNumberAddition"), "addition"),
                    HideableField("postalCode", ValidationManager.validatorFor("postalCode"), "postal_code"),
                    HideableField("city", ValidationManager.validatorFor("city"), "city"),
                    HideableField("countryCode", ValidationManager.validatorFor("countryCode"), "country_id")
            ).toMutableList()
            // A state field exists only for countries that have states, which matches the state
            // entry appended in `addressFieldOrder`.
            if (selectedCountry.states.size > 0)
                fields.add(HideableField("stateCode", ValidationManager.validatorFor("stateCode"), "state"))

            // For example, with the blacklist ["company"] and `includeEmail` false, the set
            // becomes {company, email}. The resulting map then lacks both, and `personalFields`
            // yields firstName, lastName and telephone.
            val blacklist = blacklist(selectedCountry)
                    .let { if (!includeEmail) it + "email" else it }

            // The predicate keeps a field only when its `blacklistKey` is not in the blacklist.
            // The survivors are keyed by `name`.
            return F.filter(fields) { it.blacklistKey !in blacklist }
                    .associateByTo(HashMap<String, Field>()) { it.name }
        }
    }
}
