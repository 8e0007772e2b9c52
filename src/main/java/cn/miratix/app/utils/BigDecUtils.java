package cn.miratix.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic on decimal strings; results are plain decimal strings (no exponent).
 */
public class BigDecUtils {

    private BigDecUtils() {
    }

    /**
     * a × b, exact, without trailing zeros.
     */
    public static String multiply(String a, String b) {
        return plain(new BigDecimal(a).multiply(new BigDecimal(b)));
    }

    /**
     * a × b with 2 decimals (money).
     */
    public static String multiply2(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a × b with 4 decimals.
     */
    public static String multiply4(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(4, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a ÷ b with 8 decimals (coin quantities).
     */
    public static String divide(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 8, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a ÷ b with 4 decimals.
     */
    public static String divide1(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 4, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a − b, exact.
     */
    public static String subtract(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }

    /**
     * True when a is greater than b.
     */
    public static boolean GT(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) > 0;
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
