package com.solletix.core.extensions.forms;

/**
 * An extension of the address form of the native checkout.
 */
public interface NativeCheckoutAddressFormExtension extends FormExtension<NativeCheckoutAddressFormExtensionPoint> {
}
