/*
 * Wraps a GET's HTTPS connection together with its already opened response stream; closing
 * disconnects first, then closes the stream, ignoring any IOException from it.
 */
package com.aldabex.mobile.common.network;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;

public final class GetConnection extends HttpRestfulClient.Connection {

    public GetConnection(HttpsURLConnection connection, InputStream is) {
        super(connection, is, null);
    }

    @Override
    public final void close() throws IOException {
        super.close();
        NetworkHelper.closeQuietly(this.is);
    }
}
