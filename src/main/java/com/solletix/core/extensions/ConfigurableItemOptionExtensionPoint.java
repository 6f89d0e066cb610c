package com.solletix.core.extensions;

import com.solletix.core.library.extensibility.ui.UnitContentManipulation;
import com.solletix.core.library.extensions.ExtensionPoint;

/**
 * One option row of a configurable item (size, colour, style) in the configuration popover.
 */
public interface ConfigurableItemOptionExtensionPoint extends ExtensionPoint {

    /** The id of the configurable item the option belongs to, e.g. "size". */
    String getConfigurableItemId();

    ContentManager getContentManager();

    /**
     * The row's columns, each a set of units (lines) extensions can hide, show or remove.
     */
    interface ContentManager {
        UnitContentManipulation getContentManager(String columnKey);
    }
}
