package cn.miratix.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number texts for display.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * The number with exactly n decimals: zeros appended, extra digits rounded half up.
     * "6.5", 2 gives "6.50"; "28.999999999999996", 2 gives "29.00".
     */
    public static String autoAppendZero(String number, int n) {
        return new BigDecimal(number).setScale(n, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The value with 8 decimals and no exponent: 20.0 gives "20.00000000".
     */
    public static String decimanumber(double value) {
        return BigDecimal.valueOf(value).setScale(8, RoundingMode.HALF_UP).toPlainString();
    }
}
