package com.solletix.core.extensions;

import com.solletix.core.library.extensions.Extension;

public interface SsoMethodExtension extends Extension<SsoMethodExtensionPoint> {
}
