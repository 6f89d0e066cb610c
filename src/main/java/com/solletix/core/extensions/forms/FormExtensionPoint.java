package com.solletix.core.extensions.forms;

import com.solletix.core.library.components.ChildMap;
import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.forms.Field;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.Validator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An extension point of a form screen. Extensions change the form through it while they are
 * installed (e.g. replace the validator of a field); the screen's view model then applies those
 * changes to each form it builds ({@link #updateForm}) and to each component it renders
 * ({@link #updateComponent}). The keys of the form's fields are the form's field ids.
 */
public abstract class FormExtensionPoint implements ExtensionPoint {

    private final Map<String, Validator> replacedValidators = new LinkedHashMap<>();

    /** The field with the key validates with the validator from now on, in every form built. */
    public void replaceValidator(String fieldKey, Validator validator) {
        replacedValidators.put(fieldKey, validator);
    }

    /** Applies the extensions' changes to a newly built form; fields the form lacks are skipped. */
    public void updateForm(Form<?> form) {
        for (Map.Entry<String, Validator> replaced : replacedValidators.entrySet()) {
            Field field = form.getField(replaced.getKey());
            if (field != null) {
                form.setField(replaced.getKey(), field.withValidator(replaced.getValue()));
            }
        }
    }

    /**
     * Applies the extensions' changes to the components of the form, keyed as the screen's
     * component registers them, for the given state. Validator changes need nothing here: the
     * state's errors come from the updated form.
     */
    public void updateComponent(ChildMap childMap, Form<?>.State state) {
    }
}
