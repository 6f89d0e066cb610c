/*
 * Stores one chosen variation attribute of a variable product as a database row, holding the
 * attribute code, the chosen value id, a default flag, and a display title and value. entries
 * builds one row per attribute of the product from its current configuration and a selected child
 * variant, creating each row in the database as it goes. configuration turns a list of rows back
 * into a configuration keyed by attribute. versionHash and jsonRequestRepresentation reduce a row
 * to its code and value only, so the title, display value and default flag play no part in change
 * detection or request bodies.
 */
package com.solletix.core.models.cart;

import com.solletix.core.library.realm.Database;
import com.solletix.core.library.util.F;
import com.solletix.core.models.catalog.products.ActionableVariableProduct;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.catalog.products.VariableProductConfiguration;
import com.solletix.core.models.catalog.products.attributes.VariationAttribute;
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue;

import io.realm.RealmObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Cache for product configuration.
 */
public class ConfigurationEntry extends RealmObject {
    private String code;
    private String value;
    private String attributeTitle;
    private String displayValue;
    /**
     * True when the product's default configuration has any value for this attribute, whether or
     * not that value equals the chosen one.
     */
    private boolean isDefault;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAttributeTitle() {
        return attributeTitle;
    }

    public void setAttributeTitle(String attributeTitle) {
        this.attributeTitle = attributeTitle;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Rows come out in the iteration order of the product's variation attribute map, and each is
     * created in the database before it is returned.
     */
    public static List<ConfigurationEntry> entries(Database database, ActionableVariableProduct actionableVariableProduct, DetailedProduct selectedVariant) {
        Collection<VariationAttribute> variationAttributes = actionableVariableProduct.getProduct().getVariationAttributes().values();
        return F.map(variationAttributes, attribute -> {
            // Every attribute must have a chosen value; if one is missing an AssertionError is
            // thrown, so callers must pass a complete configuration.
            VariationAttributeValue.Identifier value = actionableVariableProduct.configuration.getValueForItem(attribute.getIdentifier());
            if (value == null) {
                throw new AssertionError("Should not be the case");
            }
            ConfigurationEntry entry = database.createObject(ConfigurationEntry.class);
            entry.setCode(attribute.getId());
            entry.setValue(value.getVariationAttributeValueId());
            entry.setIsDefault(actionableVariableProduct.getDefaultConfiguration().hasValueForItem(attribute.getIdentifier()));

            // The display value is taken from the selected child variant, not the configuration,
            // and the title from the attribute; if the variant has no map or no matching value,
            // both stay null.
            Map<String, String> attributesMap = selectedVariant.getVariationAttributeValuesMap();
            if (attributesMap != null) {
                // When the variant's map has no entry for this attribute id, s is null and the
                // lookup below uses a pair with a null value.
                String s = attributesMap.get(attribute.getId());
                VariationAttributeValue selectedValue = actionableVariableProduct.getProduct().getVariationAttributeValue(new Pair<>(attribute.getId(), s));
                if (selectedValue != null) {
                    entry.setAttributeTitle(attribute.getName());
                    entry.setDisplayValue(selectedValue.getName());
                }
            }
            return entry;
        });
    }

    /**
     * Later rows with the same code replace earlier ones, and an empty list gives an empty
     * configuration.
     */
    public static VariableProductConfiguration configuration(List<ConfigurationEntry> entries) {
        Map<VariationAttribute.Identifier, VariationAttributeValue.Identifier> dictionary = new HashMap<>();
        for (ConfigurationEntry entry : entries) {
            VariationAttribute.Identifier item = new VariationAttribute.Identifier(entry.getCode());
            VariationAttributeValue.Identifier value = new VariationAttributeValue.Identifier(item, entry.getValue());
            dictionary.put(item, value);
        }
        return new VariableProductConfiguration(dictionary);
    }

    /**
     * Same scheme as a generated hashCode: for code "a" and value null, 31*0+97 gives 97, then
     * 31*97+0 gives 3007.
     */
    public static int versionHash(ConfigurationEntry entry) {
        int result = 0;
        result = 31 * result + (entry.getCode() != null ? entry.getCode().hashCode() : 0);
        result = 31 * result + (entry.getValue() != null ? entry.getValue().hashCode() : 0);
        return result;
    }

    /**
     * Gives a single-key map from code to value, for example {"color": "red"}, which the caller
     * merges into a larger attributes map.
     */
    public static Map<String, Object> jsonRequestRepresentation(ConfigurationEntry configurationEntry) {
        Map<String, Object> result = new HashMap<>();
        result.put(configurationEntry.getCode(), configurationEntry.getValue());
        return result;
    }


}
