package com.aldabex.mobile.common.network;

import java.io.IOException;
import java.io.OutputStream;

import javax.net.ssl.HttpsURLConnection;

public final class PostConnection extends HttpRestfulClient.Connection {

    public PostConnection(HttpsURLConnection connection, OutputStream os) {
        super(connection, null, os);
    }

    /** Closes the request stream, then disconnects. */
    @Override
    public void close() throws IOException {
        NetworkHelper.closeQuietly(this.os);
        super.close();
    }
}
