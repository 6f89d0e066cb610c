package com.solletix.core.extensions.forms;

/**
 * An extension of the account creation form.
 */
public interface AccountCreationFormExtension extends FormExtension<AccountCreationFormExtensionPoint> {
}
