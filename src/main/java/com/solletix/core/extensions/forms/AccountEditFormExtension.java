package com.solletix.core.extensions.forms;

/**
 * An extension of the account edit form.
 */
public interface AccountEditFormExtension extends FormExtension<AccountEditFormExtensionPoint> {
}
