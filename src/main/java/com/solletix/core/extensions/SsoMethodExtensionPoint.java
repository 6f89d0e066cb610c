package com.solletix.core.extensions;

import com.solletix.core.library.extensions.ExtensionPoint;

/**
 * The social login screen; extensions add single sign-on methods to it.
 */
public interface SsoMethodExtensionPoint extends ExtensionPoint {
}
