package com.solletix.core.library.reactive.helpers;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one HTTP request per subscription and emits its response. A response whose code is not
 * 2xx is closed and signalled as {@link HttpErrorThrowable}; disposing cancels the call.
 */
public class RequestOnSubscribe implements ObservableOnSubscribe<Response> {

    private final OkHttpClient client;
    private final Request request;

    public RequestOnSubscribe(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void subscribe(ObservableEmitter<Response> emitter) {
        final Call call = client.newCall(request);
        // Only a call still waiting for its response is cancelled; once the response is here its
        // body belongs to the subscriber.
        final AtomicBoolean responded = new AtomicBoolean();
        emitter.setCancellable(() -> {
            if (!responded.get()) {
                call.cancel();
            }
        });
        final Response response;
        try {
            response = call.execute();
            responded.set(true);
        } catch (IOException e) {
            emitter.tryOnError(e);
            return;
        }
        if (!response.isSuccessful()) {
            response.close();
            emitter.tryOnError(new HttpErrorThrowable(response.code(), response.message(), request.url().toString()));
            return;
        }
        emitter.onNext(response);
        emitter.onComplete();
    }

    /**
     * An HTTP response that arrived but was not successful.
     */
    public static class HttpErrorThrowable extends Throwable {

        private final int code;

        public HttpErrorThrowable(int code, String message, String url) {
            super("HTTP " + code + " " + message + " (" + url + ")");
            this.code = code;
        }

        public int code() {
            return code;
        }

        /**
         * The HTTP status of the error, or -1 when the error is not an HTTP error.
         */
        public static int responseCode(Throwable error) {
            return error instanceof HttpErrorThrowable ? ((HttpErrorThrowable) error).code : -1;
        }
    }
}
