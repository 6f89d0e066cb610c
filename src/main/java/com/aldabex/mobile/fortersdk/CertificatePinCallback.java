/*
 * After an HTTPS connection is established, reads the leaf certificate pin from it and stores the
 * pin on the ConfigFetcher passed to the constructor.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.ExtensionsKtKt;
import com.aldabex.mobile.common.network.HttpsURLConnectionCallback;

import javax.net.ssl.HttpsURLConnection;

public final class CertificatePinCallback extends HttpsURLConnectionCallback {
  public final ConfigFetcher pinHolder;

  public CertificatePinCallback(ConfigFetcher pinHolder) {
    this.pinHolder = pinHolder;
  }

  @Override // com.aldabex.mobile.common.network.HttpsURLConnectionCallback
  public final void postConnection(HttpsURLConnection connection) {
    String pin = ExtensionsKtKt.getLeafCertificatePin(connection);
    // Overwrites any earlier value, so the field holds the pin from the most recent connection.
    this.pinHolder.leafCertificatePin = pin;
  }
}
