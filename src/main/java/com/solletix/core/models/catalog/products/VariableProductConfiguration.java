package com.solletix.core.models.catalog.products;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.models.catalog.products.attributes.VariationAttribute;
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The chosen value per variation attribute of a variable product, e.g. size M and colour blue.
 * Immutable: every change returns a new configuration.
 */
public class VariableProductConfiguration implements ProductConfiguration {

    private static final VariableProductConfiguration EMPTY = new VariableProductConfiguration(Collections.emptyMap());

    private final Map<VariationAttribute.Identifier, VariationAttributeValue.Identifier> values;

    public VariableProductConfiguration(@NonNull Map<VariationAttribute.Identifier, VariationAttributeValue.Identifier> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    @NonNull
    public static VariableProductConfiguration emptyConfiguration() {
        return EMPTY;
    }

    /**
     * The configuration of a variant, from its attribute id to value id map.
     */
    @NonNull
    public static VariableProductConfiguration fromValueMap(@Nullable Map<String, String> attributeValues) {
        if (attributeValues == null) return EMPTY;
        Map<VariationAttribute.Identifier, VariationAttributeValue.Identifier> values = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : attributeValues.entrySet()) {
            values.put(new VariationAttribute.Identifier(entry.getKey()), new VariationAttributeValue.Identifier(entry.getKey(), entry.getValue()));
        }
        return new VariableProductConfiguration(values);
    }

    /** The attribute id to value id map, as {@link #fromValueMap(Map)} reads it. */
    @NonNull
    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<VariationAttribute.Identifier, VariationAttributeValue.Identifier> entry : values.entrySet()) {
            map.put(entry.getKey().getVariationAttributeId(), entry.getValue().getVariationAttributeValueId());
        }
        return map;
    }

    /** With the value set for its attribute, replacing any value chosen before. */
    @NonNull
    public VariableProductConfiguration configurationWith(@NonNull VariationAttributeValue.Identifier value) {
        return configurationWith(value.getAttributeIdentifier(), value);
    }

    @NonNull
    public VariableProductConfiguration configurationWith(@NonNull VariationAttribute.Identifier attribute, @NonNull VariationAttributeValue.Identifier value) {
        Map<VariationAttribute.Identifier, VariationAttributeValue.Identifier> newValues = new LinkedHashMap<>(values);
        newValues.put(attribute, value);
        return new VariableProductConfiguration(newValues);
    }

    /** With all values of the other configuration, which win over values of this one. */
    @NonNull
    public VariableProductConfiguration configurationWithAll(@NonNull VariableProductConfiguration other) {
        Map<VariationAttribute.Identifier, VariationAttributeValue.Identifier> newValues = new LinkedHashMap<>(values);
        newValues.putAll(other.values);
        return new VariableProductConfiguration(newValues);
    }

    @NonNull
    public VariableProductConfiguration configurationWithout(@NonNull VariationAttribute.Identifier attribute) {
        Map<VariationAttribute.Identifier, VariationAttributeValue.Identifier> newValues = new LinkedHashMap<>(values);
        newValues.remove(attribute);
        return new VariableProductConfiguration(newValues);
    }

    public boolean hasValueForItem(@NonNull VariationAttribute.Identifier attribute) {
        return values.containsKey(attribute);
    }

    @Nullable
    public VariationAttributeValue.Identifier getValueForItem(@NonNull VariationAttribute.Identifier attribute) {
        return values.get(attribute);
    }

    /** True when every value of the other configuration is also chosen here. */
    public boolean containsAll(@NonNull VariableProductConfiguration other) {
        return values.entrySet().containsAll(other.values.entrySet());
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @NonNull
    public Set<Map.Entry<VariationAttribute.Identifier, VariationAttributeValue.Identifier>> entrySet() {
        return values.entrySet();
    }

    @NonNull
    public VariableProductConfiguration copy() {
        return new VariableProductConfiguration(values);
    }

    /**
     * Accepts a variant whose attribute values include every value chosen here; attributes not
     * chosen yet accept any value.
     */
    @NonNull
    public VariableProduct.VariantPredicate matchesPartially() {
        return variant -> variant.getConfiguration().containsAll(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return values.equals(((VariableProductConfiguration) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "VariableProductConfiguration(" + values + ")";
    }
}
