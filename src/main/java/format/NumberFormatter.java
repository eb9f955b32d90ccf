/*
 * Rounds from Float.toString's text, so 2.675f with 2 decimals gives 2.68 rather than the binary
 * value's 2.67; toPlainString never uses an exponent.
 */
package format;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatter {

    /** The value with exactly {@code decimals} digits after the point, rounded half up. */
    public static String format(float value, int decimals) {
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
