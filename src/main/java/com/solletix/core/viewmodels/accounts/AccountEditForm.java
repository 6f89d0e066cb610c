/*
 * Defines the account edit form's fields, which of them a blacklist hides, and the order the
 * address fields show in. It also defines FormModel, which holds the field values. The constructor
 * builds the field map once through fields(). The personal and address field lists are then
 * derived from that map on first request and cached. FormModel is filled from an AccountInfo, with
 * a fallback that picks a country. It answers value lookups by field name, including
 * "__custom__"-prefixed custom properties, and can be turned back into an AccountInfo.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.jsonmodels.Country;
import com.solletix.core.library.forms.Field;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.Validator;
import com.solletix.core.library.forms.validators.ValidationManager;
import com.solletix.core.library.stores.Countries;
import com.solletix.core.library.util.F;
import com.solletix.core.models.accounts.AccountInfo;
import com.solletix.core.ui.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AccountEditForm extends Form<AccountEditForm.FormModel> {

    /**
     * Blacklist keys (such as "postal_code" or "country_id") that set the order of address fields.
     * After construction it always contains "state" and "country_id".
     */
    private final List<String> addressFieldOrder;

    /**
     * Public because AccountEditComponent reads it to decide on, and build, the state spinner.
     */
    public final Country country;

    /**
     * Caches that stay null until the first call to their getter and are then reused without being
     * rebuilt.
     */
    private Collection<Field> personalFields;
    private Collection<Field> addressFields;

    /**
     * fields() is given the country argument, since super must run before this.country is
     * assigned. The order list is copied, so the caller's list is not changed. "state" and
     * "country_id" are appended when missing, so those fields are still placed, at the end. For
     * example, ["street","city"] becomes ["street","city","state","country_id"].
     */
    AccountEditForm(List<String> addressFieldBlacklist, List<String> addressFieldOrder, Country country) {
        super(FormModel.class, fields(country, addressFieldBlacklist));
        this.country = country;
        List<String> adjustedOrder = new ArrayList<>(addressFieldOrder);
        if (!adjustedOrder.contains("state")) {
            adjustedOrder.add("state");
        }
        if (!adjustedOrder.contains("country_id")) {
            adjustedOrder.add("country_id");
        }
        this.addressFieldOrder = adjustedOrder;
    }

    /**
     * A Field that carries the key used for blacklisting and ordering. The key can differ from the
     * field name: houseNumberAddition uses "addition" and countryCode uses "country_id".
     */
    public static class HideableField extends Field {
        final String blacklistKey;

        HideableField(String name, Validator validator, String blacklistKey) {
            super(name, validator, NO_ERROR_MESSAGE);
            this.blacklistKey = blacklistKey;
        }

        /**
         * Overridden so a copy with a new validator stays a HideableField and keeps blacklistKey.
         * getAddressFields finds fields by their instanceof type and their key.
         */
        @Override
        public HideableField withValidator(Validator validator) {
            return new HideableField(name, validator, blacklistKey);
        }
    }

    /**
     * Starts from eleven candidate fields, each with the validator ValidationManager gives for its
     * name. The predicate accepts a field only when its blacklistKey is not in
     * addressFieldBlacklist. stateCode is then also dropped when the country has no states. For
     * example, blacklist ["company"] with a stateless country leaves nine fields. A null country
     * throws at getStates.
     */
    private static Map<String, Field> fields(Country country, List<String> addressFieldBlacklist) {
        List<HideableField> fieldList = F.filter(
                Arrays.asList(
                        new HideableField(
                                "firstName",
                                ValidationManager.validatorFor("firstName"),
                                "first_name"
                        ),
                        new HideableField(
                                "lastName",
                                ValidationManager.validatorFor("lastName"),
                                "last_name"
                        ),
                        new HideableField(
                                "telephone",
                                ValidationManager.validatorFor("telephone"),
                                "telephone"
                        ),
                        new HideableField(
                                "company",
                                ValidationManager.validatorFor("company"),
                                "company"
                        ),
                        new HideableField(
                                "street",
                                ValidationManager.validatorFor("street"),
                                "street"
                        ),
                        new HideableField(
                                "houseNumber",
                                ValidationManager.validatorFor("houseNumber"),
                                "house_number"
                        ),
                        new HideableField(
                                "houseNumberAddition",
                                ValidationManager.validatorFor("houseNumberAddition"),
                                "addition"
                        ),
                        new HideableField(
                                "postalCode",
                                ValidationManager.validatorFor("postalCode"),
                                "postal_code"
                        ),
                        new HideableField(
                                "city",
                                ValidationManager.validatorFor("city"),
                                "city"
                        ),
                        new HideableField(
                                "countryCode",
                                ValidationManager.validatorFor("countryCode"),
                                "country_id"
                        ),
                        new HideableField(
                                "stateCode",
                                ValidationManager.validatorFor("stateCode"),
                                "state"
                        )
                ),
                field -> !addressFieldBlacklist.contains(field.blacklistKey)
        );

        // HashMap does not keep insertion order, so the personal and address getters set their own
        // order instead of relying on this map.
        HashMap<String, Field> fieldMap = new HashMap<>();
        for (HideableField field : fieldList) {
            if (Objects.equals(field.getName(), "stateCode") && country.getStates().size() == 0) {
                continue;
            }
            fieldMap.put(field.getName(), field);
        }
        return fieldMap;
    }

    /**
     * Fixed order: firstName, lastName, telephone. optionalAddField leaves out any of them that is
     * not in the form.
     */
    public Collection<Field> getPersonalFields() {
        if (personalFields == null) {
            personalFields = new ArrayList<>();
            optionalAddField("firstName", personalFields);
            optionalAddField("lastName", personalFields);
            optionalAddField("telephone", personalFields);
        }
        return personalFields;
    }

    /**
     * First maps blacklistKey to field name for every HideableField in the form. It then walks
     * addressFieldOrder and keeps only keys that have a field. For example, order
     * ["postal_code","street","state","country_id"] on a country without states gives postalCode,
     * street, countryCode. A field whose key is not in the order list, such as company, is left
     * out of this list.
     */
    public Collection<Field> getAddressFields() {
        if (addressFields == null) {
            HashMap<String, String> fieldNames = new HashMap<>();
            for (Field field : getAllFields()) {
                if (!(field instanceof HideableField)) {
                    continue;
                }
                HideableField hideableField = (HideableField) field;
                fieldNames.put(hideableField.blacklistKey, hideableField.getName());
            }
            addressFields = new ArrayList<>(addressFieldOrder.size());
            for (String fieldId : addressFieldOrder) {
                String fieldName = fieldNames.get(fieldId);
                if (fieldName == null) {
                    continue;
                }
                optionalAddField(fieldName, addressFields);
            }
        }
        return addressFields;
    }

    /**
     * Adds the field only when getField returns non-null for the name, so missing names are
     * skipped without error.
     */
    private void optionalAddField(String name, Collection<Field> list) {
        Field field = getField(name);
        if (field != null) {
            list.add(field);
        }
    }

    /**
     * Snapshot of the editable values. The standard fields are final and set only in the
     * constructor.
     */
    static class FormModel {
        public final String firstName;
        public final String lastName;
        public final String telephone;
        public final String company;
        public final String city;
        public final String postalCode;
        public final String street;
        public final String houseNumber;
        public final String houseNumberAddition;
        public final String countryCode;
        public final String stateCode;
        /**
         * Combined map of custom values, with address entries under an "__address__" key prefix.
         * It is read here and in setCustomMaps but assigned nowhere in this class.
         */
        private Map<String, Object> custom;

        private Map<String, Object> accountCustom;
        private Map<String, Object> addressCustom;

        public FormModel(AccountInfo info, Countries countries, String preselectCountryCode) {
            firstName = info.getFirstName();
            lastName = info.getLastName();
            telephone = info.getTelephone();
            company = info.getCompany();
            city = info.getCity();
            postalCode = info.getPostalCode();
            street = info.getStreet();
            houseNumber = info.getHouseNumber();
            houseNumberAddition = info.getHouseNumberAddition();
            accountCustom = info.getAccountCustomProperties();
            addressCustom = info.getAddressCustomProperties();

            // When info has no country, the option whose key equals preselectCountryCode is used.
            // If none matches, the first option is used. If there are no options, the country code
            // is null.
            String countryCodeStr = info.getCountry();
            if (countryCodeStr == null) {
                Spinner.SpinnerOption[] countryOptions = countries.getCountryOptions();
                Spinner.SpinnerOption country = null;
                for (Spinner.SpinnerOption option : countryOptions) {
                    if (Objects.equals(option.getKey(), preselectCountryCode)) {
                        country = option;
                        break;
                    }
                }
                if (country == null && countryOptions.length > 0) {
                    country = countryOptions[0];
                }
                countryCodeStr = country != null ? country.getKey() : null;
            }
            countryCode = countryCodeStr;

            // When the code is not a known country, stateCode is null and the constructor returns
            // early. Otherwise info.getState() is resolved against that country, and stateCode is
            // null when it does not match.
            Country countryModel = countries.get(countryCode);
            if (countryModel == null) {
                stateCode = null;
                return;
            }
            com.solletix.core.jsonmodels.State state = Countries.Companion.getState(countryModel, info.getState());
            stateCode = state != null ? state.getCode() : null;
        }

        /**
         * Returns the standard field value for a known name. An unknown name without the
         * "__custom__" prefix gives null. For "__custom____address__floor", the key
         * "__address__floor" is first looked up in accountCustom, then "floor" in addressCustom.
         * Failing both, the result is F.optionalMap over custom with "__address__floor".
         */
        public Object getValueForField(String name) {
            switch (name) {
                case "firstName":
                    return firstName;

                case "lastName":
                    return lastName;

                case "telephone":
                    return telephone;

                case "postalCode":
                    return postalCode;

                case "company":
                    return company;

                case "city":
                    return city;

                case "street":
                    return street;

                case "houseNumber":
                    return houseNumber;

                case "houseNumberAddition":
                    return houseNumberAddition;

                case "countryCode":
                    return countryCode;

                case "stateCode":
                    return stateCode;

                default:
                    if (!name.startsWith("__custom__")) {
                        return null;
                    }
                    String customFieldName = name.substring("__custom__".length());
                    if (accountCustom != null && accountCustom.get(customFieldName) != null) {
                        return accountCustom.get(customFieldName);
                    }
                    if (customFieldName.startsWith("__address__")) {
                        String addressFieldName = customFieldName.substring("__address__".length());
                        if (addressCustom != null && addressCustom.get(addressFieldName) != null) {
                            return addressCustom.get(addressFieldName);
                        }
                    }
                    return F.optionalMap(custom, (map) -> map.get(customFieldName));
            }
        }

        /**
         * Replaces both maps with fresh ones built from custom. Keys starting with "__address__"
         * go to addressCustom with the prefix stripped, and all other keys go to accountCustom.
         * When custom is null, both maps end up empty.
         */
        private void setCustomMaps() {
            accountCustom = new HashMap<>();
            addressCustom = new HashMap<>();
            if (custom != null) {
                for (Map.Entry<String, Object> entry : custom.entrySet()) {
                    if (entry.getKey().startsWith("__address__")) {
                        addressCustom.put(entry.getKey().substring("__address__".length()), entry.getValue());
                    } else {
                        accountCustom.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }

        /**
         * Returns a live view of this model. The standard getters read its final fields, and the
         * two custom getters can rebuild the model's maps.
         */
        public AccountInfo getAccountInfo() {
            return new AccountInfo() {
                @Override
                public String getFirstName() {
                    return firstName;
                }

                @Override
                public String getLastName() {
                    return lastName;
                }

                @Override
                public String getTelephone() {
                    return telephone;
                }

                @Override
                public String getStreet() {
                    return street;
                }

                @Override
                public String getHouseNumber() {
                    return houseNumber;
                }

                @Override
                public String getCountry() {
                    return countryCode;
                }

                @Override
                public String getCity() {
                    return city;
                }

                @Override
                public String getPostalCode() {
                    return postalCode;
                }

                @Override
                public String getHouseNumberAddition() {
                    return houseNumberAddition;
                }

                @Override
                public String getState() {
                    return stateCode;
                }

                @Override
                public String getCompany() {
                    return company;
                }

                @Override
                public Map<String, Object> getAccountCustomProperties() {
                    // setCustomMaps overwrites both maps, so an addressCustom that was already
                    // loaded is saved first and restored afterwards. Only accountCustom is rebuilt
                    // from custom.
                    if (accountCustom == null) {
                        Map<String, Object> loadedAddressCustom = addressCustom;
                        setCustomMaps();
                        if (loadedAddressCustom != null) {
                            addressCustom = loadedAddressCustom;
                        }
                    }
                    return accountCustom;
                }

                @Override
                public Map<String, Object> getAddressCustomProperties() {
                    // Only a null addressCustom triggers the rebuild, but setCustomMaps also
                    // replaces accountCustom when it does.
                    if (addressCustom == null) {
                        setCustomMaps();
                    }
                    return addressCustom;
                }

                // The form holds no email, user segments, wish list ID or analytics IDs, so these
                // getters return null.
                @Override
                public String getEmail() {
                    return null;
                }

                @Override
                public List<String> getUserSegments() {
                    return null;
                }

                @Override
                public String getWishListId() {
                    return null;
                }

                @Override
                public Map<String, String> getCustomerIdsForAnalytics() {
                    return null;
                }
            };
        }
    }


}
