package com.solletix.core.viewmodels.configuration;

import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;

/**
 * One thing the user chooses when configuring a product, e.g. its colour or size: a row of the
 * configuration sheet, whose choices are {@link ConfigurableItemOption}s given by
 * {@code ProductConfigurator.getConfigurableOptions}.
 */
public interface ConfigurableItem {

    /** The name shown for the item, e.g. "Size". */
    String getTitle();

    /** The id of the item (the variation attribute it stands for). */
    String getId();

    /** The name of the chosen option, empty while none is chosen. */
    Observable<Optional<String>> getValueString();

    /** The state of the chosen option, available while none is chosen. */
    Observable<ConfigurableItemOption.ItemOptionState> getState();

    /** Whether choosing changes how the product looks (colour does, size doesn't). */
    Boolean isAppearanceAffecting();
}
