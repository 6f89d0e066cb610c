package com.solletix.core.extensions.forms;

import com.solletix.core.library.components.ChildMap;
import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.forms.Field;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.ValidationError;
import com.solletix.core.library.forms.Validator;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An extension point of a form screen. Extensions change the form through it while they are
 * installed (e.g. replace the validator of a field); the screen's view model then applies those
 * changes to each form it builds ({@link #updateForm}) and to each component it renders
 * ({@link #updateComponent}). The keys of the form's fields are the form's field ids.
 */
public abstract class FormExtensionPoint implements ExtensionPoint {

    private final Map<String, Validator> replacedValidators = new LinkedHashMap<>();
    private final Map<String, InputField> addedFields = new LinkedHashMap<>();

    /**
     * A field an extension added: it lives in the section with the key, placed position places
     * after the anchor field (the field with anchorFieldKey). Its form field id is the custom id
     * of the key, so its value goes into the model's custom map under the key.
     */
    public static final class InputField {
        public final String sectionKey;
        public final String key;
        public final String anchorFieldKey;
        public final int position;
        public final FormExtension.InputItem item;
        public final Validator validator;
        public final Function<ValidationError, Integer> errorMessage;

        InputField(String sectionKey, String key, String anchorFieldKey, int position, FormExtension.InputItem item,
                   Validator validator, Function<ValidationError, Integer> errorMessage) {
            this.sectionKey = sectionKey;
            this.key = key;
            this.anchorFieldKey = anchorFieldKey;
            this.position = position;
            this.item = item;
            this.validator = validator;
            this.errorMessage = errorMessage;
        }

        /** The id of the field in the form. */
        public String getFieldId() {
            return Form.CUSTOM_PREFIX + key;
        }
    }

    /**
     * Adds a field with the key to every form built, shown in the section after the anchor field;
     * a null error message shows none. Adding a key again replaces the earlier field.
     */
    public void addInputField(String sectionKey, String key, String anchorFieldKey, int position,
                              FormExtension.InputItem item, Validator validator,
                              @Nullable Function<ValidationError, Integer> errorMessage) {
        addedFields.put(key, new InputField(sectionKey, key, anchorFieldKey, position, item, validator,
                errorMessage == null ? Field.NO_ERROR_MESSAGE : errorMessage));
    }

    /**
     * The fields added to the section, grouped by anchor (anchors in the order first used), each
     * group in position order.
     */
    public List<InputField> getInputFields(String sectionKey) {
        Map<String, List<InputField>> byAnchor = new LinkedHashMap<>();
        for (InputField field : addedFields.values()) {
            if (field.sectionKey.equals(sectionKey)) {
                byAnchor.computeIfAbsent(field.anchorFieldKey, anchor -> new ArrayList<>()).add(field);
            }
        }
        List<InputField> fields = new ArrayList<>();
        for (List<InputField> anchored : byAnchor.values()) {
            anchored.sort((a, b) -> Integer.compare(a.position, b.position));
            fields.addAll(anchored);
        }
        return fields;
    }

    /** The field with the key validates with the validator from now on, in every form built. */
    public void replaceValidator(String fieldKey, Validator validator) {
        replacedValidators.put(fieldKey, validator);
    }

    /** Applies the extensions' changes to a newly built form; fields the form lacks are skipped. */
    public void updateForm(Form<?> form) {
        for (InputField added : addedFields.values()) {
            form.setField(added.getFieldId(), new Field(added.getFieldId(), added.validator, added.errorMessage));
        }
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
