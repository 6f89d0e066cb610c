package com.solletix.core.extensions;

import com.solletix.core.library.extensions.Extension;

public interface CartTotalsExtension extends Extension<CartTotalsExtensionPoint> {
}
