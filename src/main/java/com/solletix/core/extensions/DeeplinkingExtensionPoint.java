package com.solletix.core.extensions;

import android.content.Context;

import com.solletix.core.library.extensions.ExtensionPoint;

/**
 * Lets brand extensions resolve deeplinks of outside link services (e.g. OneLink).
 */
public interface DeeplinkingExtensionPoint extends ExtensionPoint {

    Context getContext();
}
