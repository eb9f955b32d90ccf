/*
 * Subclass of Codec whose only addition is decrypt, a static forward to Codec.decode with the same
 * two arguments.
 */
package encoding;

import app.di.Codec;

/**
 * Another name of {@link app.di.Codec}, the one hidden-string helper (its callers,
 * AmapLocationManager, PhoneUtil and UrgentModule, call it as decrypt = Codec.decode).
 */
public class StringEncoder extends Codec {

    public static String decrypt(String first, String second) {
        return decode(first, second);
    }
}
