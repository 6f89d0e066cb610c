package com.solletix.core.extensions;

import android.content.Context;

import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.theming.subjects.CssThemingSubject;

/**
 * In-app web views whose pages are themed through CSS; extensions add theming subjects.
 */
public interface WebViewExtensionPoint extends ExtensionPoint {

    Context getContext();

    CssThemingSubject.Factory getCssFactory();
}
