package com.solletix.core.library.extensions;

/**
 * A place in the core that extensions can hook into. The point hands itself to each extension's
 * install method, so an extension reaches the core through the point's own members.
 */
public interface ExtensionPoint {
}
