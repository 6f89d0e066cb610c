package com.solletix.core.library.reactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solletix.core.library.reactive.helpers.RequestOnSubscribe.HttpErrorThrowable;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxOkHttpWrapperTest {

    private HttpServer server;
    private RxOkHttpWrapper wrapper;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            byte[] body = "fine".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        wrapper = RxOkHttpWrapper_Factory.create(OkHttpClient::new).get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Request get(String path) {
        return new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + path).build();
    }

    @Test
    public void successfulResponseIsEmitted() throws IOException {
        try (Response response = wrapper.request(get("/ok")).blockingSingle()) {
            assertEquals("fine", response.body().string());
        }
    }

    @Test
    public void httpErrorIsSignalledWithItsCode() {
        Throwable error = wrapper.request(get("/missing")).materialize().blockingFirst().getError();

        assertTrue(error instanceof HttpErrorThrowable);
        assertEquals(404, ((HttpErrorThrowable) error).code());
        assertEquals(404, HttpErrorThrowable.responseCode(error));
        assertEquals(-1, HttpErrorThrowable.responseCode(new IOException("no connection")));
        assertTrue(error.getMessage().contains("/missing"));
    }
}
