package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.forms.Field;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.validators.ValidationManager;

import java.util.Collections;
import java.util.Map;

/**
 * Account activation form: the password the user chooses for the account being activated.
 */
public class AccountActivationForm extends Form<AccountActivationForm.Credentials> {

    public AccountActivationForm() {
        super(Credentials.class, fields());
    }

    private static Map<String, Field> fields() {
        return Collections.singletonMap("password", new Field("password", ValidationManager.validatorFor("password"), Field.NO_ERROR_MESSAGE));
    }

    /** What the form produces. Built from the raw values by the form (via Gson), so it has no constructor arguments. */
    public static class Credentials {
        public String password;
    }
}
