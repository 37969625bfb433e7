/*
 * Builds a TLS SSLContext once, when the class loads, and publishes it through PINNING.
 * Certificates from AndroidCAStore whose alias starts with "system:" are copied into an empty
 * keystore, which seeds a trust manager factory that uses the default algorithm, and the context
 * is initialised with those trust managers. Any exception is logged and swallowed, so PINNING is
 * assigned in every case. The holder's value is set only once getInstance succeeds, and that
 * happens before init runs.
 */
package app.tls;

import app.cache.TaggedHolder;
import diagnostics.DebugLog;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public abstract class CertificatePinning {
    public static final TaggedHolder PINNING;

    static {
        TaggedHolder taggedHolder = new TaggedHolder(26, false);
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store, so only the certificates added
            // below end up trusted.
            trustStore.load(null, null);
            KeyStore androidCaStore = KeyStore.getInstance("AndroidCAStore");
            // A KeyStore must be loaded before its aliases can be listed.
            androidCaStore.load(null, null);
            Enumeration<String> aliases = androidCaStore.aliases();
            // only system CAs are trusted, user-installed ones are skipped
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                X509Certificate x509Certificate = (X509Certificate) androidCaStore.getCertificate(alias);
                if (alias.startsWith("system:")) {
                    trustStore.setCertificateEntry(alias, x509Certificate);
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trustStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            taggedHolder.value = sslContext;
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            DebugLog.log("pinning success");
        } catch (Exception e) {
            DebugLog.logError("pinning fail : " + e.getMessage());
        }
        PINNING = taggedHolder;
    }
}
