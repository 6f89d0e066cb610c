package com.solletix.core.library.extensions;

/**
 * A brand-specific addition to one kind of extension point.
 *
 * @param <P> the extension point type the extension installs into
 */
public interface Extension<P extends ExtensionPoint> {

    void install(P extensionPoint);
}
