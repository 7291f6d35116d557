/*
 * Builds a request signature and serializes objects to JSON, both as static helpers.
 */
package com.norrerix.ixmerex.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrerix.ixmerex.baselib.common.BaseConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParamsUtil {

    private static String appid = "ytb";

    /**
     * Adds a "signkey" entry to the map's keys and sorts them all as Strings. It joins them as
     * key=value pairs separated by &, substitutes BaseConstant.SIGN_KEY as the signkey value and
     * null values with "", and hashes the result with MD5 over UTF-8. For {b:2, a:1} the joined
     * text is "a=1&b=2&signkey=" followed by the key. Because signkey is always added, str is
     * never null when the hash is taken, even for an empty map.
     */
    public static String getSign(Map<String, Object> map) {
        Set keSet = map.keySet();
        List<String> keys = new ArrayList<>();
        keys.add("signkey");


        for (Iterator iter = keSet.iterator(); iter.hasNext(); ) {
            Object key = iter.next();
            keys.add(key.toString());
        }
        Collections.sort(keys);
        Object[] sortedKeys = keys.toArray();

        StringBuffer str = null;
        for (int i = 0; i < sortedKeys.length; i++) {
            String key = (sortedKeys[i]).toString();
            String value = "";
            Object rawValue = map.get(key);


            if (rawValue == null) {
                value = "";
            } else if (rawValue instanceof String) {
                value = (String) rawValue;
            } else {
                value = rawValue.toString();
            }

            if (key.equals("signkey")) {
                value = BaseConstant.SIGN_KEY;
            }
            if (str == null) {
                str = new StringBuffer(key);
                str.append("=");
                str.append(value);
            } else {
                str.append("&");
                str.append(key);
                str.append("=");
                str.append(value);
            }
        }

        String sign = MD5Util.MD5Encode(str.toString(), "UTF-8");
        return sign;
    }


    public static String getJson(Object object) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();

        return gson.toJson(object);

    }
}
