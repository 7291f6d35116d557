/*
 * Generic response envelope whose redata is kept untyped; callers check isSucceed and then convert
 * redata to the type they need with one of two helpers.
 */
package norrerix.ixmerex.com.norrerix.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.utils.LogUtil;

import java.lang.reflect.Type;

public class CommonBean {

    /**
     * recode : 105
     * remsg : 用户信息失效（401）
     * redata : null
     */

    private String recode;
    private String remsg;
    private Object redata;

    /**
     * Success means recode equals "200"; the sample code 105 or a null code is failure.
     */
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
     * Round-trips redata through JSON with a fresh Gson, so an untyped value becomes eClass.
     * Returns null when redata is null, and logs the value before converting.
     */
    public <E> E getResultBean(Class<E> eClass) {
        E e = null;
        if (redata != null) {
            LogUtil.i("getView", redata.toString());
            Gson g = new GsonBuilder().create();
            e = g.fromJson(g.toJson(redata), eClass);
        }
        return e;
    }

    /**
     * Same round trip using the token's full generic type, which a plain Class cannot carry, such
     * as a List of some bean.
     */
    public <T> T getListResultBean(TypeToken<T> typeToken) {
        T t = null;
        if (redata != null) {
            Type listType = typeToken.getType();
            Gson gson = new GsonBuilder().create();
            t = gson.fromJson(gson.toJson(redata), listType);
        }
        return t;
    }

    public void setRedata(Object redata) {
        this.redata = redata;
    }

    public Object getRedata() {
        return redata;
    }
}
