package com.solletix.core.library.reactive;

import com.solletix.core.library.reactive.helpers.RequestOnSubscribe;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Makes requests on the shared HTTP client as observables: each subscription runs the request
 * once (see {@link RequestOnSubscribe}).
 */
public class RxOkHttpWrapper {

    private final OkHttpClient client;

    @Inject
    public RxOkHttpWrapper(OkHttpClient client) {
        this.client = client;
    }

    public Observable<Response> request(Request request) {
        return Observable.create(new RequestOnSubscribe(client, request));
    }
}
