/*
 * Opens HTTPS connections from a connection factory and wraps each in a Connection that holds one
 * opened stream. For a GET the response stream is opened at once, falling back to the error
 * stream. For a POST the request body stream is opened, gzip-wrapped when the Content-Encoding
 * request header is exactly "gzip". When a callback is given, its preConnection runs right after
 * the factory builds the connection and before any stream is opened, and its postConnection runs
 * after the stream is opened. The caller owns the returned Connection and must close it.
 */
package com.aldabex.mobile.common.network;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpRestfulClient {

    private final BaseConnectionFactory connectionFactory;

    public HttpRestfulClient(BaseConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    private static Connection createGetConnection(HttpsURLConnection connection, HttpsURLConnectionCallback postConnectionCallback) throws IOException {
        // Opening the input stream is what sends the GET and waits for the response, so
        // postConnection sees a connection that already has a response.
        InputStream inputStream = getInputStream(connection);
        if (postConnectionCallback != null) {
            postConnectionCallback.postConnection(connection);
        }
        return new GetConnection(connection, inputStream);
    }

    private static Connection createPostConnection(HttpsURLConnection connection, HttpsURLConnectionCallback postConnectionCallback) throws IOException {
        // The header is read after preConnection has run, so a callback that sets Content-Encoding
        // to "gzip" there also turns on the gzip wrapping.
        OutputStream os = TextUtils.equals("gzip", connection.getRequestProperty("Content-Encoding")) ?
                new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream();
        if (postConnectionCallback != null) {
            postConnectionCallback.postConnection(connection);
        }
        return new PostConnection(connection, os);
    }

    /**
     * For an error status the normal stream throws, so the error stream is returned instead. With
     * no error stream (no response, e.g. a timeout or a refused connection, or an error status
     * without a body) the failure is thrown.
     */
    public static InputStream getInputStream(HttpsURLConnection connection) throws IOException {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                throw e;
            }
            return errorStream;
        }
    }

    public Connection get(String url) throws IOException {
        return get(url, null);
    }

    /**
     * Returns a connection whose body stream is open and whose input stream is null; the response
     * is read later from the underlying connection.
     */
    public Connection post(String url, Map<String, String> headers, HttpsURLConnectionCallback postConnectionCallback) throws IOException {
        HttpsURLConnection connection = connectionFactory.post(url, headers);
        if (postConnectionCallback != null) {
            postConnectionCallback.preConnection(connection);
        }
        return createPostConnection(connection, postConnectionCallback);
    }

    public Connection get(String url, HttpsURLConnectionCallback postConnectionCallback) throws IOException {
        return get(url, null, postConnectionCallback);
    }

    public Connection get(String url, Map<String, String> headers, HttpsURLConnectionCallback postConnectionCallback) throws IOException {
        HttpsURLConnection connection = connectionFactory.get(url, headers);
        if (postConnectionCallback != null) {
            postConnectionCallback.preConnection(connection);
        }
        return createGetConnection(connection, postConnectionCallback);
    }

    /**
     * Fields are package-private so NetworkResult and NetworkHelper can read the raw connection
     * and streams; a GET wrapper has is set and os null, a POST wrapper the reverse.
     */
    public abstract static class Connection implements Closeable {

        final HttpsURLConnection connection;
        final InputStream is;
        final OutputStream os;

        public Connection(HttpsURLConnection connection, InputStream is, OutputStream os) {
            this.connection = connection;
            this.is = is;
            this.os = os;
        }

        @Override
        public void close() throws IOException {
            // Only disconnects; subclasses add closing of the stream they own.
            connection.disconnect();
        }
    }
}
