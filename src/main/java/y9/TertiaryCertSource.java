/*
 * Has no certificate: getCert gives null, hasNextCert gives false, and nextCert changes nothing.
 */
package y9;

import android.content.Context;

/**
 * The third source OaidHelper asks for the MSA SDK certificate. No certificate is shipped with
 * this build, so it has none.
 */
public class TertiaryCertSource implements CertSource {

    @Override
    public String getCert(Context context) {
        return null;
    }

    @Override
    public boolean hasNextCert() {
        return false;
    }

    @Override
    public void nextCert() {
    }
}
