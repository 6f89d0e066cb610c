package com.solletix.core.viewmodels.configuration;

import com.solletix.core.models.catalog.products.attributes.VariationAttribute;
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue;

import java.util.Map;

/**
 * The state of each option of a variable product, by attribute and value, as the configurator
 * computed it for one set of choices.
 */
public final class ConfigurableItemOptionStates {
    private final Map<VariationAttribute.Identifier, Map<VariationAttributeValue.Identifier, ConfigurableItemOption.ItemOptionState>> states;

    public ConfigurableItemOptionStates(Map<VariationAttribute.Identifier, Map<VariationAttributeValue.Identifier, ConfigurableItemOption.ItemOptionState>> states) {
        this.states = states;
    }

    /** The state of the value of the attribute, or {@code defaultState} when none was computed for it. */
    public ConfigurableItemOption.ItemOptionState getState(VariationAttribute.Identifier attribute,
                                                           VariationAttributeValue.Identifier value,
                                                           ConfigurableItemOption.ItemOptionState defaultState) {
        Map<VariationAttributeValue.Identifier, ConfigurableItemOption.ItemOptionState> values = states.get(attribute);
        if (values == null) return defaultState;
        ConfigurableItemOption.ItemOptionState state = values.get(value);
        return state != null ? state : defaultState;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfigurableItemOptionStates && states.equals(((ConfigurableItemOptionStates) o).states);
    }

    @Override
    public int hashCode() {
        return states.hashCode();
    }
}
