/*
 * Decimal helpers that go through BigDecimal.valueOf, which uses each double's shortest decimal
 * form.
 */
package com.norravex.wld.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {

    /**
     * a 是否大于 b
     */
    public static boolean compare(double a, double b) {
        return BigDecimal.valueOf(a).compareTo(BigDecimal.valueOf(b)) > 0;
    }

    public static double mul(double a, double b) {
        // For example, mul(0.1, 3) gives 0.3 rather than 0.30000000000000004.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * 保留两位小数
     */
    public static String decimalTwo(double value) {
        // For example, 2.345 becomes 2.35.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
