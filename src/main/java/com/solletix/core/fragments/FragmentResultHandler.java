package com.solletix.core.fragments;

/**
 * Receives the result of a fragment opened by a request that named this handler.
 */
public interface FragmentResultHandler {

    void onResult(Object result);
}
