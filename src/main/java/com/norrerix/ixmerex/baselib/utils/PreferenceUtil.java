/*
 * Wraps SharedPreferences in private mode, using the "config" file unless a file name is given.
 * Every access goes through App.appContext, so nothing here works before App.onCreate has run.
 * Objects are stored as strings: saveObject applies Java serialization and then Base64. getObject
 * reverses both steps with the same NO_WRAP flag and returns null instead of throwing.
 */
package com.norrerix.ixmerex.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.norrerix.ixmerex.baselib.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 工具，默认文件 "config"。
 */
public class PreferenceUtil {

    private static final String FILE = "config";

    private static SharedPreferences sp(String file) {
        return App.appContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        putString(FILE, key, value);
    }

    public static void putString(String file, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after already sees the new value.
        sp(file).edit().putString(key, value).apply();
    }

    public static String getString(String file, String key) {
        return sp(file).getString(key, "");
    }

    public static void putInt(String key, int value) {
        sp(FILE).edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return sp(FILE).getInt(key, 0);
    }

    public static void putLong(String key, long value) {
        sp(FILE).edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return sp(FILE).getLong(key, 0);
    }

    /**
     * 保存 Serializable 对象（序列化后 Base64 存为字符串），null 也可保存
     */
    public static void saveObject(String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // A non-Serializable object fails here with an IOException that is only logged, and
            // the previous value under the key stays.
            out.writeObject(object);
            out.close();
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * 读取 saveObject 保存的对象，没有或读取失败时为 null
     */
    public static Object getObject(String key) {
        // The null default separates a missing key from a stored value; saving null stores a
        // serialized null, which also reads back as null.
        String value = sp(FILE).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP))).readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.e(e.toString());
            return null;
        }
    }
}
