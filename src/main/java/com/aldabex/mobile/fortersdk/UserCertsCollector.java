/*
 * Collects the CA certificates the user has installed, read from the AndroidCAStore key store by
 * keeping trusted certificate entries whose alias starts with "user:". Each certificate becomes
 * one JSON object in an array stored under properties["userCerts"]. That object can hold the
 * issuer name, the names of the key usages that are set, and the entry's creation time. A failure
 * while reading the store ends the scan silently, and what was gathered so far, possibly an empty
 * array, is still stored.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Enumeration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list of trusted certificates installed by the user (and not the root certificates that are provided by
 * Android).
 */
public final class UserCertsCollector extends BaseEvent implements JsonEvent {
    /**
     * Set to true by the only constructor and returned by requiresCollection.
     */
    public final boolean enabled;

    public UserCertsCollector() {
        super(ApiEndpoint.USER_CERTS);
        enabled = true;
    }

    @Override
    public Object collect(Context context, Continuation continuation) throws JSONException {
        JSONArray certs = new JSONArray();
        try {
            // AndroidCAStore is the platform key store that lists system and user-installed CA
            // certificates. Loading it with null arguments needs no input stream or password.
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            if (keyStore != null) {
                keyStore.load(null, null);
                Enumeration<String> aliases = keyStore.aliases();
                if (aliases != null) {
                    while (aliases.hasMoreElements()) {
                        String alias = aliases.nextElement();
                        // Null aliases are skipped so that startsWith below cannot throw.
                        if (alias == null) {
                            continue;
                        }
                        boolean trusted;
                        // An alias that cannot be queried is skipped instead of ending the whole
                        // scan.
                        try {
                            trusted = keyStore.isCertificateEntry(alias);
                        } catch (KeyStoreException e) {
                            continue;
                        }
                        // Only trusted certificate entries with the user: prefix are reported, so
                        // every other alias is ignored.
                        if (trusted && alias.startsWith("user:")) {
                            Certificate certificate = keyStore.getCertificate(alias);
                            JSONObject certInfo = new JSONObject();

                            // A certificate that is not X.509 still gets an entry, holding at most
                            // the creation date.
                            if (certificate instanceof X509Certificate) {
                                Principal principal = ((X509Certificate) certificate).getIssuerDN();
                                // Falls back to "n/a" when the certificate has no issuer principal
                                // or the principal has no name.
                                String issuer = "n/a";
                                if (principal != null) {
                                    String name = principal.getName();
                                    if (name != null) {
                                        issuer = name;
                                    }
                                }
                                certInfo.put("issuer", issuer);

                                JSONArray usages = new JSONArray();
                                // Index i of this array is bit i of the X.509 KeyUsage extension.
                                boolean[] usageArray = ((X509Certificate) certificate).getKeyUsage();
                                // Certificates without a key usage extension report no usages
                                for (int i = 0; usageArray != null && i < usageArray.length; ++i) {
                                    if (!usageArray[i]) continue;

                                    String usage = null;

                                    // Maps each set bit index to its X.509 name. For example,
                                    // flags [true, false, true] yield ["digitalSignature",
                                    // "keyEncipherment"].
                                    switch (i) {
                                        case 0: {
                                            usage = "digitalSignature";
                                            break;
                                        }
                                        case 1: {
                                            usage = "nonRepudiation";
                                            break;
                                        }
                                        case 2: {
                                            usage = "keyEncipherment";
                                            break;
                                        }
                                        case 3: {
                                            usage = "dataEncipherment";
                                            break;
                                        }
                                        case 4: {
                                            usage = "keyAgreement";
                                            break;
                                        }
                                        case 5: {
                                            usage = "keyCertSign";
                                            break;
                                        }
                                        case 6: {
                                            usage = "cRLSign";
                                            break;
                                        }
                                        case 7: {
                                            usage = "encipherOnly";
                                            break;
                                        }
                                        case 8: {
                                            usage = "decipherOnly";
                                            break;
                                        }
                                    }

                                    usages.put(usage);
                                }
                                certInfo.put("usages", usages);
                            }

                            // Added whenever the store reports a date for the alias, as
                            // milliseconds since the epoch.
                            Date creationDate = keyStore.getCreationDate(alias);
                            if (creationDate != null) {
                                certInfo.put("creationDate", creationDate.getTime());
                            }

                            certs.put(certInfo);
                        }
                    }
                }
            }
        } catch (Throwable ignore) {}

        // Put outside the try, so the property is present after every collect call, even when the
        // array is empty.
        properties.put("userCerts", certs);
        return Unit.INSTANCE;
    }

    @Override
    public boolean requiresCollection() {
        return enabled;
    }

    @Override
    public boolean isEnabled() throws JSONException {
        return EventCache.store(this);
    }

    @Override
    public boolean isImmediate() {
        return CollectorSupport.isDuplicate(this);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return CollectorSupport.withSiteId(this);
    }
}
