package com.solletix.core.library.forms;

import io.reactivex.rxjava3.functions.Function;

/**
 * One field of a form: its id, the validator its raw value must pass and the function that turns
 * a validation error into a string resource id for the message shown under the field.
 */
public class Field {

    /** For fields that show no message of their own: the error gives resource id 0. */
    public static final Function<ValidationError, Integer> NO_ERROR_MESSAGE = error -> 0;

    protected final String name;
    protected final Validator validator;
    protected final Function<ValidationError, Integer> errorMessage;

    public Field(String name, Validator validator, Function<ValidationError, Integer> errorMessage) {
        this.name = name;
        this.validator = validator;
        this.errorMessage = errorMessage;
    }

    public String getName() {
        return name;
    }

    public Validator getValidator() {
        return validator;
    }

    public Function<ValidationError, Integer> getErrorMessage() {
        return errorMessage;
    }

    /** A copy of this field that validates with the given validator. */
    public Field withValidator(Validator validator) {
        return new Field(name, validator, errorMessage);
    }
}
