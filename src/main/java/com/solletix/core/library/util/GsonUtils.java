package com.solletix.core.library.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's shared Gson set-up. getGsonBuilder gives a fresh builder for callers that add
 * options (such as serializeNulls); gson is the shared instance built from it.
 */
public final class GsonUtils {

    public static final Gson gson = getGsonBuilder().create();

    private GsonUtils() {
    }

    public static GsonBuilder getGsonBuilder() {
        return new GsonBuilder();
    }

    public static GsonBuilder getGsonBuilderWithDisableHtmlEscaping() {
        return getGsonBuilder().disableHtmlEscaping();
    }

    public static Gson getGson() {
        return gson;
    }
}
