package com.solletix.core.library.encryption;

import androidx.annotation.Nullable;

/**
 * Key-value store for secrets such as stored credentials and guest checkout data. Values are
 * kept encrypted at rest.
 */
public interface SecurePreferences {

    @Nullable
    String getString(String key);

    /**
     * A null value removes the key.
     */
    void putString(String key, @Nullable String value);

    void remove(String key);
}
