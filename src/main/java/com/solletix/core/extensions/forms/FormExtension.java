package com.solletix.core.extensions.forms;

import com.solletix.core.library.extensions.Extension;

/**
 * An extension of a form screen; it installs into that screen's {@link FormExtensionPoint}.
 */
public interface FormExtension<P extends FormExtensionPoint> extends Extension<P> {
}
