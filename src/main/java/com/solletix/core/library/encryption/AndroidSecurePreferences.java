package com.solletix.core.library.encryption;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.util.CrashReporter;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Secure preferences kept in their own SharedPreferences file. Each value is encrypted with
 * AES-GCM (random IV stored in front of the cipher text); the AES key is generated once and kept
 * in the app's private preferences. A value that can't be decrypted is reported and read as
 * missing.
 */
public final class AndroidSecurePreferences implements SecurePreferences {

    private static final String KEY_AES_KEY = "key_secure_preferences_aes_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH_BITS = 128;

    private final SharedPreferences values;
    private final SecretKey key;
    private final CrashReporter crashReporter;
    private final SecureRandom random = new SecureRandom();

    private AndroidSecurePreferences(SharedPreferences values, SecretKey key, CrashReporter crashReporter) {
        this.values = values;
        this.key = key;
        this.crashReporter = crashReporter;
    }

    public static AndroidSecurePreferences create(Context context, String packageName, CrashReporter crashReporter) {
        SharedPreferences values = context.getSharedPreferences(packageName + "_secure_preferences", Context.MODE_PRIVATE);
        SharedPreferences keyStore = context.getSharedPreferences(packageName + "_secure_preferences_key", Context.MODE_PRIVATE);
        return new AndroidSecurePreferences(values, loadOrCreateKey(keyStore), crashReporter);
    }

    private static SecretKey loadOrCreateKey(SharedPreferences keyStore) {
        String stored = keyStore.getString(KEY_AES_KEY, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey key = generator.generateKey();
            keyStore.edit().putString(KEY_AES_KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            return key;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }

    @Nullable
    @Override
    public String getString(String key) {
        String stored = values.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            return decrypt(stored);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            crashReporter.reportNonFatal(e);
            return null;
        }
    }

    @Override
    public void putString(String key, @Nullable String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            values.edit().putString(key, encrypt(value)).apply();
        } catch (GeneralSecurityException e) {
            crashReporter.reportNonFatal(e);
        }
    }

    @Override
    public void remove(String key) {
        values.edit().remove(key).apply();
    }

    private String encrypt(@NonNull String plain) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, iv));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(IV_LENGTH + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
    }

    private String decrypt(@NonNull String stored) throws GeneralSecurityException {
        byte[] data = Base64.decode(stored, Base64.NO_WRAP);
        if (data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("Stored value is too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
