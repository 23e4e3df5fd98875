/*
 * Divides two ints into a BigDecimal with two decimal places, rounding half up; a zero divisor
 * logs an error and returns zero instead of throwing.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final strictfp class DecimalDivider {

    private static final RoundingMode roundingMode = RoundingMode.HALF_UP;
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public static BigDecimal divide2(int val1, int val2) {
        if (val2 == 0) {
            Log.error("divide zero exception");
            return BigDecimal.ZERO;
        }

        // Example: divide2(5, 8) is 0.625, which rounds to 0.63.
        return BigDecimal.valueOf(val1).divide(BigDecimal.valueOf(val2), 2, roundingMode);
    }
}
