/*
 * Holds the outcome of one request: HTTP status, body text and an optional error. The connection
 * constructor reads the status and the whole body from an open Connection and turns any failure
 * into status -1 with the cause kept. isSuccessful treats any status below 300 other than -1 as
 * success.
 */
package com.aldabex.mobile.common.network;

import com.aldabex.mobile.common.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;

public class NetworkResult
{
    private String mResponseString;
    private int mStatusCode;
    private Throwable mError;

    public NetworkResult(int statusCode, String responseString)
    {
        this(statusCode, responseString, null);
    }

    public NetworkResult(int statusCode, String responseString, Throwable error)
    {
        mStatusCode = statusCode;
        mResponseString = responseString;
        mError = error;
    }

    /**
     * Blocks while the status and body are read; the caller still owns and closes the Connection.
     */
    public NetworkResult(HttpRestfulClient.Connection connection)
    {
        InputStream inputStream = null;
        try
        {
            HttpsURLConnection urlConnection = connection.connection;

            mStatusCode = urlConnection.getResponseCode();

            BufferedReader reader;
            // A GET wrapper already holds its response stream; a POST wrapper has none, so one is
            // opened here, falling back to the error stream, and only that one is closed in the
            // finally block.
            if (connection.is != null)
            {
                reader = IoUtils.bufferedReader(connection.is);
            }
            else
            {
                inputStream = HttpRestfulClient.getInputStream(urlConnection);
                reader = IoUtils.bufferedReader(inputStream);
            }

            mResponseString = IoUtils.readText(reader);
        }
        catch (Throwable t)
        {
            // Any failure while reading, including a response with no stream, becomes a -1
            // result that keeps the cause.
            mStatusCode = -1;
            mResponseString = "Could not read response body for rejected message: " + t;
            mError = t;
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                }
            }
        }
    }

    public Throwable getError()
    {
        return mError;
    }

    public String getResponseString()
    {
        return mResponseString;
    }

    public int getStatusCode()
    {
        return mStatusCode;
    }

    public boolean isSuccessful()
    {
        // For example 200 and 204 are successful, 301 and 404 are not, and -1 marks a failure to
        // connect or read.
        return mStatusCode < 300 && mStatusCode != -1;
    }
}
