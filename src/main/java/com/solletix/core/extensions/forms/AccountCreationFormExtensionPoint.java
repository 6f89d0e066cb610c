package com.solletix.core.extensions.forms;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;

import javax.inject.Inject;

/**
 * The extension point of the account creation form. The section keys name the components that
 * AccountCreationComponent registers in its child map; the field keys are the form's field ids.
 */
public class AccountCreationFormExtensionPoint extends FormExtensionPoint {

    public static final String SECTION_CONTAINER_KEY = "section_container";
    public static final String PRIMARY_SECTION_KEY = "primary_section";
    public static final String ALL_INPUT_SECTION_KEY = "all_input_section";
    public static final String MARKETING_OPT_IN_TOGGLE = "marketing_opt_in_toggle";

    public static final String FIRST_NAME_FIELD_KEY = "firstName";
    public static final String LAST_NAME_FIELD_KEY = "lastName";

    final Resources resources;
    final StorefrontApiController storefrontApiController;
    final CrashReporter crashReporter;
    final StoreConfiguration storeConfiguration;

    @Inject
    public AccountCreationFormExtensionPoint(Resources resources,
                                             StorefrontApiController storefrontApiController,
                                             CrashReporter crashReporter,
                                             StoreConfiguration storeConfiguration) {
        this.resources = resources;
        this.storefrontApiController = storefrontApiController;
        this.crashReporter = crashReporter;
        this.storeConfiguration = storeConfiguration;
    }
}
