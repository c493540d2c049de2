/*
 * Wraps a BigDecimal parsed from a string, treating null, blank or non-numeric input as zero. It
 * supports chained division and lenient conversion of strings to numbers.
 */
package com.cylerex.device.until;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额/数值运算（BigDecimal），字符串为空或不是数字时按 0 计
 */
public class HiAmt {

    private BigDecimal opr;

    public HiAmt(String amt) {
        this.opr = toBigDecimal(amt);
    }

    private HiAmt(BigDecimal opr) {
        this.opr = opr;
    }

    /**
     * 依次除以各数（保留 10 位小数，四舍五入）
     */
    public HiAmt div(HiAmt[] amts) {
        BigDecimal result = opr;
        for (HiAmt amt : amts) {
            // Each step rounds to 10 decimals, so "10" divided by {"4"} gives 2.5000000000 and by
            // {"2","4"} gives 1.2500000000. A zero divisor, which includes any blank or
            // non-numeric one, makes divide throw ArithmeticException.
            result = result.divide(amt.opr, 10, RoundingMode.HALF_UP);
        }
        return new HiAmt(result);
    }

    public BigDecimal getOpr() {
        return opr;
    }

    public static int strToInt(String str) {
        // intValue drops the fraction, so "3.9" gives 3.
        return toBigDecimal(str).intValue();
    }

    public static double strToDouble(String str) {
        return toBigDecimal(str).doubleValue();
    }

    private static BigDecimal toBigDecimal(String str) {
        if (str == null || str.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        try {
            // The string is trimmed first, so " 12 " parses as 12.
            return new BigDecimal(str.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
