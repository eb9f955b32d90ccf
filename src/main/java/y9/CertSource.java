/*
 * Contract for certificate sources; the three implementations shown all return none.
 */
package y9;

import android.content.Context;

/** A place the MSA OAID SDK certificate can be read from; null when it has none. */
public interface CertSource {

    String getCert(Context context);

    boolean hasNextCert();

    void nextCert();
}
