package com.solletix.core.models.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.solletix.core.library.api.GlobalScope;

import io.reactivex.rxjava3.core.Observable;

import java.util.Objects;

/**
 * Which storefront to load: the one the user selected, or the one the server suggests for a
 * language. Equal requests load the same storefront.
 */
public abstract class StorefrontRequest {

    @Nullable
    public final String storefrontIdentifier;

    private StorefrontRequest(@Nullable String storefrontIdentifier) {
        this.storefrontIdentifier = storefrontIdentifier;
    }

    /** The raw storefront JSON this request loads. */
    public abstract Observable<JsonElement> apiRequest(GlobalScope globalScope);

    /** The storefront the user selected. */
    public static final class Selected extends StorefrontRequest {
        public Selected(@NonNull String storefrontIdentifier) {
            super(storefrontIdentifier);
        }

        @Override
        public Observable<JsonElement> apiRequest(GlobalScope globalScope) {
            return globalScope.getStorefront(storefrontIdentifier);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Selected && Objects.equals(storefrontIdentifier, ((Selected) o).storefrontIdentifier);
        }

        @Override
        public int hashCode() {
            return Objects.hash("selected", storefrontIdentifier);
        }
    }

    /** The storefront the server suggests for a locale id such as "nl_NL" and a language. */
    public static final class Suggested extends StorefrontRequest {
        @Nullable public final String language;

        public Suggested(@Nullable String storefrontIdentifier, @Nullable String language) {
            super(storefrontIdentifier);
            this.language = language;
        }

        @Override
        public Observable<JsonElement> apiRequest(GlobalScope globalScope) {
            return globalScope.getSuggestedStorefront(storefrontIdentifier, language);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Suggested && Objects.equals(storefrontIdentifier, ((Suggested) o).storefrontIdentifier)
                    && Objects.equals(language, ((Suggested) o).language);
        }

        @Override
        public int hashCode() {
            return Objects.hash("suggested", storefrontIdentifier, language);
        }
    }
}
