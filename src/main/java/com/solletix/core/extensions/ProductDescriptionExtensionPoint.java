package com.solletix.core.extensions;

import com.solletix.core.library.extensions.ExtensionPoint;

/**
 * The description stack of the product detail; extensions add rows to it.
 */
public interface ProductDescriptionExtensionPoint extends ExtensionPoint {
}
