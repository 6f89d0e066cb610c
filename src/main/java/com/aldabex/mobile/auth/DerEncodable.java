package com.aldabex.mobile.auth;

/**
 * A certificate-request part that writes itself as DER.
 */
public interface DerEncodable {
    byte[] getValue();
}
