package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.forms.Field;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.validators.MinMaxValidator;
import com.solletix.core.library.forms.validators.ValidationManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Login form: the e-mail address and the password of the account.
 */
public class AccountLoginForm extends Form<AccountLoginForm.Credentials> {

    public AccountLoginForm() {
        super(Credentials.class, fields());
    }

    private static Map<String, Field> fields() {
        Map<String, Field> fields = new LinkedHashMap<>();
        fields.put("email", new Field("email", ValidationManager.validatorFor("email"), Field.NO_ERROR_MESSAGE));
        // Any password the account has is tried; the server judges it.
        fields.put("password", new Field("password", MinMaxValidator.REQUIRED_MAX_256, Field.NO_ERROR_MESSAGE));
        return fields;
    }

    /** What the form produces, built from the raw values by the form (via Gson). */
    public static class Credentials {
        public String email;
        public String password;
    }
}
