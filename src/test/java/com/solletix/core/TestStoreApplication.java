package com.solletix.core;

import android.graphics.Color;

import com.solletix.core.library.stores.Store;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.ThemeColors;
import com.solletix.core.util.CrashReporter;

import java.lang.reflect.Proxy;
import java.util.Locale;

/**
 * The app's SolletixApplication with a plain test store (grey palette, no extensions), for tests
 * that need the app's own component without the brand module.
 */
public class TestStoreApplication extends SolletixApplication {

    private final CrashReporter crashReporter = new CrashReporter();

    @Override
    public void doSetUpStore() {
        ThemeColors grey = (ThemeColors) Proxy.newProxyInstance(ThemeColors.class.getClassLoader(),
                new Class<?>[] {ThemeColors.class}, (proxy, method, args) -> Color.GRAY);
        StoreConfiguration configuration = new StoreConfiguration(StoreConfiguration.BuildType.RELEASE) {
            @Override public String getVersionName() { return "test"; }
            @Override public String getMerchantIdentifier() { return "teststore"; }
            @Override public Locale getMagentoPriceLocale() { return Locale.US; }
        };
        StoreTheme theme = new StoreTheme(getResources().getDisplayMetrics(), this) {
            @Override protected ThemeColors getMerchantColors() { return grey; }
        };
        setCurrentStore(new Store(this, configuration, theme));
    }

    @Override
    public CrashReporter getCrashReporter() {
        return crashReporter;
    }
}
