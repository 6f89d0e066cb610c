package com.solletix.core.library.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solletix.core.jsonmodels.Account;
import com.solletix.core.jsonmodels.Create_account_error;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.reactive.helpers.RequestOnSubscribe;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.util.CrashReporter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base of the API scopes (global, storefront, session): runs the requests that
 * {@link ApiResources} builds on the shared HTTP client, off the main thread, and reads the JSON
 * answers. A response outside 2xx ends the stream with a
 * {@link HttpErrorWithBody}, an {@link RequestOnSubscribe.HttpErrorThrowable} that also keeps the body.
 */
public abstract class ScopeImpl {

  protected final ApiResources apiResources;
  protected final CrashReporter crashReporter;
  protected final PerformanceTracker performanceTracker;

  protected ScopeImpl(
      ApiResources apiResources, CrashReporter crashReporter, PerformanceTracker performanceTracker) {
    this.apiResources = apiResources;
    this.crashReporter = crashReporter;
    this.performanceTracker = performanceTracker;
  }

  /** The client requests go out on; the global scope owns it, the others borrow it. */
  protected abstract OkHttpClient client();

  /** Emits the body text (empty for none) once; cancelling the subscription cancels the call. */
  protected Observable<String> send(Request.Builder requestBuilder) {
    return Observable.<String>create(emitter -> {
          Call call = client().newCall(requestBuilder.build());
          emitter.setCancellable(call::cancel);
          try (Response response = call.execute()) {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            if (response.isSuccessful()) {
              emitter.onNext(text);
              emitter.onComplete();
            } else {
              emitter.tryOnError(new HttpErrorWithBody(response.code(), response.message(), response.request().url().toString(), text));
            }
          } catch (IOException e) {
            emitter.tryOnError(e);
          }
        })
        .subscribeOn(Schedulers.io());
  }

  protected Observable<JsonElement> json(Request.Builder requestBuilder) {
    return send(requestBuilder).map(JsonParser::parseString);
  }

  protected <T> Observable<T> parse(Request.Builder requestBuilder, Type type) {
    return send(requestBuilder).map(text -> GsonUtils.getGson().<T>fromJson(text, type));
  }

  /** The body of an HTTP error read as the given type, or null if it is not that JSON. */
  protected static <T> T errorBody(Throwable error, Class<T> type) {
    if (!(error instanceof HttpErrorWithBody)) {
      return null;
    }
    try {
      return GsonUtils.getGson().fromJson(((HttpErrorWithBody) error).getBody(), type);
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** An HTTP error answer with its body, for callers that read the server's error JSON. */
  public static class HttpErrorWithBody extends RequestOnSubscribe.HttpErrorThrowable {
    private final String body;

    public HttpErrorWithBody(int code, String message, String url, String body) {
      super(code, message, url);
      this.body = body;
    }

    public String getBody() {
      return body;
    }
  }

  /** Account creation refused by the server, with the field errors it gave. */
  public static class CreateAccountException extends RuntimeException {
    private final Create_account_error error;

    public CreateAccountException(Create_account_error error, Throwable cause) {
      super("Account creation refused", cause);
      this.error = error;
    }

    public Create_account_error getError() {
      return error;
    }
  }

  /** Account update refused by the server; the account JSON holds the field errors. */
  public static class PatchAccountException extends RuntimeException {
    private final Account error;

    public PatchAccountException(Account error, Throwable cause) {
      super("Account update refused", cause);
      this.error = error;
    }

    public Account getError() {
      return error;
    }
  }
}
