package com.solletix.core.extensions.forms;

import androidx.annotation.Nullable;

import com.solletix.core.library.forms.ValidationError;
import com.solletix.core.library.forms.Validator;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;

import io.reactivex.rxjava3.functions.Function;

import javax.inject.Inject;

/**
 * The extension point of the account edit form. The section keys name the components that
 * AccountEditComponent registers in its child map; the field keys are the form's field ids.
 */
public class AccountEditFormExtensionPoint extends FormExtensionPoint {

    public static final String SECTION_CONTAINER_KEY = "section_container";
    public static final String PERSONAL_FIELDS_KEY = "personal_fields";
    public static final String ADDRESS_FIELDS_KEY = "address_fields";

    public static final String FIRST_NAME_FIELD_KEY = "firstName";
    public static final String LAST_NAME_FIELD_KEY = "lastName";
    public static final String TELEPHONE_FIELD_KEY = "telephone";
    public static final String COMPANY_FIELD_KEY = "company";
    public static final String STREET_FIELD_KEY = "street";
    public static final String HOUSE_NUMBER_FIELD_KEY = "houseNumber";
    public static final String HOUSE_NUMBER_ADDITION_FIELD_KEY = "houseNumberAddition";
    public static final String POSTAL_CODE_FIELD_KEY = "postalCode";
    public static final String CITY_FIELD_KEY = "city";

    final Resources resources;
    final CrashReporter crashReporter;
    final StoreConfiguration storeConfiguration;

    @Inject
    public AccountEditFormExtensionPoint(Resources resources,
                                         CrashReporter crashReporter,
                                         StoreConfiguration storeConfiguration) {
        this.resources = resources;
        this.crashReporter = crashReporter;
        this.storeConfiguration = storeConfiguration;
    }

    /**
     * Adds a field to the address part of the form, after the anchor address field. Its section
     * must be {@link #ADDRESS_FIELDS_KEY}: the address fields follow the country's address order,
     * so a field elsewhere would not be placed.
     */
    public void addAddressInputField(String sectionKey, String key, String anchorFieldKey, int position,
                                     FormExtension.InputItem item, Validator validator,
                                     @Nullable Function<ValidationError, Integer> errorMessage) {
        if (!ADDRESS_FIELDS_KEY.equals(sectionKey)) {
            throw new IllegalArgumentException("Address fields go into " + ADDRESS_FIELDS_KEY + ", not " + sectionKey);
        }
        addInputField(sectionKey, key, anchorFieldKey, position, item, validator, errorMessage);
    }
}
