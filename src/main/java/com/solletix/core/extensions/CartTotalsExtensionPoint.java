package com.solletix.core.extensions;

import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.cart.CartTotalsLineDefinition;

/**
 * The totals block of the cart, with a primary and a secondary group of lines extensions can add
 * to.
 */
public interface CartTotalsExtensionPoint extends ExtensionPoint {

    LinesManager getPrimaryLinesManager();

    LinesManager getSecondaryLinesManager();

    StoreConfiguration getStoreConfiguration();

    Resources getHsResources();

    interface LinesManager {
        /**
         * Adds a line under the key; a line already under the key is replaced.
         */
        void addLine(String key, CartTotalsLineDefinition definition);
    }
}
