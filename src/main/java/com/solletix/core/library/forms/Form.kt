package com.solletix.core.library.forms

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * A form over a model of type T: a set of fields, keyed by field id, each with a validator. The
 * values the user enters are kept as raw values by field id in a [State]; the model is read from
 * them by matching field ids to the model's properties. Raw values whose id starts with
 * [CUSTOM_PREFIX] go, without the prefix, into the model's `custom` map.
 */
open class Form<T>(private val modelClass: Class<T>, fields: Map<String, Field>) {

    private val fields: MutableMap<String, Field> = LinkedHashMap(fields)

    val allFields: Collection<Field> get() = fields.values

    val allFieldIds: Set<String> get() = fields.keys

    fun getField(id: String): Field? = fields[id]

    /** Adds a field under the id, or replaces the field that had it. */
    open fun setField(id: String, field: Field) {
        fields[id] = field
    }

    /**
     * Field errors of the raw values: every field whose validator rejects its value. Values of
     * ids the form has no field for are not checked.
     */
    fun validate(rawValues: Map<String, Any?>): Map<String, ValidationError> {
        @Suppress("UNCHECKED_CAST")
        val values = rawValues.filterValues { it != null } as Map<String, Any>
        val errors = LinkedHashMap<String, ValidationError>()
        for ((id, field) in fields) {
            field.validator.validate(rawValues[id], values)?.let { errors[id] = it }
        }
        return errors
    }

    /** Reads the model from raw values, whether they are valid or not. */
    fun unsafeModel(rawValues: Map<String, Any?>): T {
        val json = JsonObject()
        val custom = JsonObject()
        for ((key, value) in rawValues) {
            if (value == null) continue
            if (key.startsWith(CUSTOM_PREFIX)) {
                custom.add(key.removePrefix(CUSTOM_PREFIX), GSON.toJsonTree(value))
            } else {
                json.add(key, GSON.toJsonTree(value))
            }
        }
        if (custom.size() > 0) json.add("custom", custom)
        return GSON.fromJson(json, modelClass)
    }

    fun stateWithUnsafeModel(
        rawState: Map<String, Any?>,
        editedFields: Set<String>,
        focusedField: String?,
        error: Error?
    ): State = State(rawState, editedFields, focusedField, error)

    /**
     * One moment of the form: the raw values by field id, the fields the user has edited, the
     * focused field and the error of the last submission, if any.
     */
    inner class State(
        val rawValues: Map<String, Any?>,
        val editedFields: Set<String>,
        val focusedField: String?,
        val error: Error?
    ) {
        val form: Form<T> get() = this@Form

        val validationErrors: Map<String, ValidationError> by lazy { validate(rawValues) }

        val isValid: Boolean get() = validationErrors.isEmpty()

        /** The model, or null while any field is invalid. */
        fun getModel(): T? = if (isValid) unsafeModel() else null

        fun unsafeModel(): T = unsafeModel(rawValues)

        /**
         * The error to show on a field: the submission's error for it, else its validation error
         * once the user has edited it.
         */
        fun error(fieldId: String): ValidationError? =
            error?.errorFor(fieldId) ?: if (fieldId in editedFields) validationErrors[fieldId] else null
    }

    /** Maps field names the server uses to the field ids of the forms. */
    class KEYS {
        companion object {
            private val SERVER_FIELDS = mapOf(
                "first_name" to "firstName",
                "last_name" to "lastName",
                "house_number" to "houseNumber",
                "addition" to "houseNumberAddition",
                "postal_code" to "postalCode",
                "country_id" to "countryCode",
                "state" to "stateCode",
            )

            /** A server name with no form counterpart is returned unchanged. */
            @JvmStatic
            fun parseServerFields(serverField: String?): String? = serverField?.let { SERVER_FIELDS[it] ?: it }
        }
    }

    companion object {
        const val CUSTOM_PREFIX = "__custom__"
        private val GSON = Gson()
    }
}
