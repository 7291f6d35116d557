package com.norrerix.ixmerex.baselib.utils;

import java.math.BigDecimal;

public class MathUtil {

    /**
     * 向上舍入保留两位小数
     *
     * @param d 需要保留两位小数的double
     * @return 向上舍入保留两位小数的最终结果
     */
    public static double twoDecimalPlaces(double d) {
        // ROUND_UP rounds away from zero, so 1.231 becomes 1.24 and -1.231 becomes -1.24.
        BigDecimal bd = BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_UP);
        return bd.doubleValue();
    }

    /**
     * 向上舍入并保留两位小数点
     *
     * @param d double值
     * @return 舍入之后的字符串
     */
    public static String twoDecimalPlacesToString(double d) {
        // The scale is kept in the string, so 5 gives "5.00".
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_UP).toString();
    }
}
