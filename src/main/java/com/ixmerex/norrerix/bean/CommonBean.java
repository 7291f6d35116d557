/*
 * Generic response envelope whose redata stays untyped until a caller asks for a concrete type.
 * getResultBean and getListResultBean both turn redata back into JSON with a fresh Gson and parse
 * that JSON into the requested Class or TypeToken type. isSucceed treats only the code "200" as
 * success.
 */
package com.ixmerex.norrerix.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;

import java.lang.reflect.Type;

public class CommonBean {
    private String recode;
    private String remsg;
    private Object redata;

    public boolean isSucceed() {
        return TextUtils.equals(recode, "200");
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getRemsg() {
        return remsg;
    }

    public void setRemsg(String remsg) {
        this.remsg = remsg;
    }

    /**
     * When redata was itself parsed as Object it holds maps and lists, so the toJson/fromJson
     * round trip is what turns it into cls. A null redata returns null, and each call builds a new
     * Gson.
     */
    public <E> E getResultBean(Class<E> cls) {
        if (redata == null)
            return null;
        LogUtil.i("getView", redata.toString());
        Gson gson = new GsonBuilder().create();
        E bean = gson.fromJson(gson.toJson(redata), cls);
        return bean;
    }

    /**
     * Unlike getResultBean, this also returns null when EmptyUtil reports redata's text as empty.
     * The TypeToken keeps generic types such as a List of beans, which a plain Class cannot
     * express.
     */
    public <T> T getListResultBean(TypeToken<T> token) {
        if (redata == null || EmptyUtil.isEmpty(redata.toString()))
            return null;
        Type type = token.getType();
        Gson gson = new GsonBuilder().create();
        T t = gson.fromJson(gson.toJson(redata), type);
        return t;
    }

    public void setRedata(Object redata) {
        this.redata = redata;
    }

    public Object getRedata() {
        return redata;
    }
}
