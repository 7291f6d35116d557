/*
 * Treats null, zero-length strings, and empty collections, maps and arrays as empty; checkString
 * substitutes a default for empty strings.
 */
package com.norrerix.ixmerex.baselib.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public class EmptyUtil {

    /**
     * null、空字符串、空集合、空 Map、空数组都算空。
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Only length counts, so " " is not empty and checkString(" ", "x") returns " ".
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Any other object, such as a boxed 0, counts as non-empty.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    /**
     * 为空时返回 ""
     */
    public static String checkString(String str) {
        return checkString(str, "");
    }

    /**
     * 为空时返回 def
     */
    public static String checkString(String str, String def) {
        return isEmpty(str) ? def : str;
    }
}
