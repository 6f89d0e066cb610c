/*
 * Pairs a storefront identifier with its Configuration and derives a Locale from the two once, at
 * construction. The NULL instance uses the default identifier and the empty configuration.
 */
package com.solletix.core.models.settings;

import com.solletix.core.library.util.F;

import java.util.Locale;
import java.util.Objects;

@SuppressWarnings("unused") // public api
public class Storefront {

    public static final String IDENTIFIER_DEFAULT = "default";
    public static final Storefront NULL = new Storefront(IDENTIFIER_DEFAULT, Configuration.NULL);

    private final String identifier;
    private final Locale locale;
    private final Configuration configuration;

    /**
     * The identifier "default" takes the JVM default locale at that moment. Any other identifier
     * is split on "-" or "_", and its first two parts act as fallbacks for the configured language
     * and country. For example, "de_AT" with no configured values gives de_AT, and "fr" gives fr
     * with no country. Parts after the second are ignored.
     */
    public Storefront(String identifier, Configuration configuration) {
        this.identifier = identifier;
        if (IDENTIFIER_DEFAULT.equals(identifier)) {
            locale = Locale.getDefault();
        } else {
            final String[] identifierSplit = getIdentifier().split("[-_]");
            final String language = F.elvis(configuration.getLanguage(), identifierSplit[0]);
            final String country = F.elvis(configuration.getCountry(), identifierSplit.length > 1 ? identifierSplit[1] : null);
            if (country == null) {
                locale = new Locale(language);
            } else {
                locale = new Locale(language, country);
            }
        }
        this.configuration = configuration;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Locale getLocale() {
        return locale;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * Configuration does not override equals, so two storefronts are equal only when they share
     * the same Configuration instance and have equal identifiers. hashCode follows the same rule.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Storefront that = (Storefront) o;
        return Objects.equals(getIdentifier(), that.getIdentifier()) && Objects.equals(getConfiguration(), that.getConfiguration());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getIdentifier(), getConfiguration());
    }

    @Override
    public String toString() {
        return "Storefront{" +
                "identifier='" + identifier + '\'' +
                ", configuration=" + configuration +
                '}';
    }
}
