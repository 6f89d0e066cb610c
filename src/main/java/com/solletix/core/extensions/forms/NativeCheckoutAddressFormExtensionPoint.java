package com.solletix.core.extensions.forms;

/**
 * The extension point of the address form of the native checkout.
 */
public class NativeCheckoutAddressFormExtensionPoint extends FormExtensionPoint {
}
