/*
 * Lazily creates a single KeyValueDatabase file "ftr_captcha_tts.db" and reuses it. Double-checked
 * locking on the volatile database field means concurrent first calls build it just once.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;

import com.aldabex.mobile.common.KeyValueDatabase;

public final class CaptchaDatabaseHolder {

    public static volatile String cachedName;
    public static volatile KeyValueDatabase database;

    public static final CaptchaDatabaseHolder INSTANCE = new CaptchaDatabaseHolder();

    /**
     * The context from the first successful call is the one used; contexts passed later are
     * ignored.
     */
    public final KeyValueDatabase getDatabase(Context context) {
        KeyValueDatabase existing = database;
        if (existing == null) {
            synchronized (this) {
                existing = database;
                if (existing == null) {
                    existing = new KeyValueDatabase(context, "ftr_captcha_tts.db");
                    database = existing;
                }
            }

        }
        return existing;
    }
}
