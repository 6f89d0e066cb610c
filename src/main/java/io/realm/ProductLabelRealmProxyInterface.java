/*
 * Declares get/set pairs for a product label's id, display text, text color and background color;
 * the colors are boxed Integers, so null is a legal value.
 */
package io.realm;

public interface ProductLabelRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String str);

    String realmGet$displayText();

    void realmSet$displayText(String str);

    Integer realmGet$textColor();

    void realmSet$textColor(Integer num);

    Integer realmGet$backgroundColor();

    void realmSet$backgroundColor(Integer num);
}
