package com.solletix.core.library.stores;

/**
 * A store's color palette as ARGB values: the merchant's own (the store theme) or one read from an
 * external HCSS theme.
 */
public interface ThemeColors {
    int tintColor1();
    int tintColor2();
    int tintColor3();
    int textColor1();
    int textColor2();
    int specialTextColor1();
    int specialTextColor2();
    int specialTextColor3();
    int menuBarColor1();
    int menuBarColor2();
    int menuBarColor3();
    int titleBarColor();
    int statusBarColor();
    int productBackgroundColor();
    int popoverBackgroundColor();
    int dividerColor();
    int inactiveColor();
    int errorColor();
}
