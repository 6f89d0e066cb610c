package com.solletix.core.library.api;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * Builds absolute API URLs from the API base URL (the store configuration's effective API
 * endpoint, e.g. {@code https://merchant.api.example.com/hs-api/4.5/}) and the relative paths of
 * {@link Endpoints}. The base is read again for every URL, so a changed developer or UI-test
 * setting takes effect on the next request.
 */
public class ApiUrlBuilder {

  private final Supplier<String> apiEndpoint;

  /**
   * @param apiEndpoint gives the API base URL; Dagger passes the store configuration's
   *     {@code getEffectiveApiEndpoint}.
   */
  public ApiUrlBuilder(Supplier<String> apiEndpoint) {
    this.apiEndpoint = apiEndpoint;
  }

  /** A builder holding the base URL, for callers that append path segments themselves. */
  public Uri.Builder buildUrl() {
    return Uri.parse(apiEndpoint.get()).buildUpon();
  }

  /**
   * The base URL with the already encoded relative path and the parameters (sorted by name, null
   * values left out).
   */
  public String buildUrl(String path, @Nullable Map<String, String> params) {
    return build(buildUrl(), path, params);
  }

  public String buildHttpsUrl(String path) {
    return buildHttpsUrl(path, null);
  }

  /** As {@link #buildUrl(String, Map)}, always over https. */
  public String buildHttpsUrl(String path, @Nullable Map<String, String> params) {
    return build(buildUrl().scheme("https"), path, params);
  }

  private static String build(
      Uri.Builder builder, String path, @Nullable Map<String, String> params) {
    for (String segment : path.split("/")) {
      if (!segment.isEmpty()) {
        builder.appendEncodedPath(segment);
      }
    }
    if (params != null) {
      for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
        if (param.getValue() != null) {
          builder.appendQueryParameter(param.getKey(), param.getValue());
        }
      }
    }
    return builder.build().toString();
  }
}
