package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.forms.Field;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.validators.ValidationManager;
import com.solletix.core.models.accounts.CreateAccount;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sign-up form: names, email, password and the marketing opt-in toggle. Extensions may add or
 * replace fields after it is built.
 */
public class AccountCreationForm extends Form<CreateAccount> {

    public AccountCreationForm() {
        super(CreateAccount.class, fields());
    }

    private static Map<String, Field> fields() {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (String name : new String[]{"firstName", "lastName", "email", "password", "marketingOptIn"}) {
            fields.put(name, new Field(name, ValidationManager.validatorFor(name), Field.NO_ERROR_MESSAGE));
        }
        return fields;
    }
}
