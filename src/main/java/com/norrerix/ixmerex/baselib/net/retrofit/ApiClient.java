/*
 * Builds the shared Retrofit client lazily and signs form POSTs on their way out. retrofit()
 * rebuilds the client when BaseConstant.BASE_URL no longer matches the URL it was built with,
 * attaching the SIGN interceptor to OkHttp. request() runs a call on the io thread with callbacks
 * on the main thread. Unlike BasePresenter.addSubscription, it keeps no handle for later
 * cancellation.
 */
package com.norrerix.ixmerex.baselib.net.retrofit;

import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.ParamsUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit 客户端，基于 BaseConstant.BASE_URL（BASE_URL 改变后下次调用时重建）。
 * 每个表单 POST 追加 token 和 sign 两个字段。
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static String retrofitUrl;

    /**
     * Synchronized so concurrent first calls build one instance; callers still holding an older
     * instance keep the old base URL.
     */
    public static synchronized Retrofit retrofit() {
        if (retrofit == null || !BaseConstant.BASE_URL.equals(retrofitUrl)) {
            retrofitUrl = BaseConstant.BASE_URL;
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(SIGN).build();
            // Scalars is registered before Gson because Retrofit tries converters in order, and
            // Gson would otherwise also claim String bodies.
            retrofit = new Retrofit.Builder()
                    .baseUrl(retrofitUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static <T> void request(Observable<T> observable, ApiCallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * sign 由其余全部字段（解码后，含 token）经 ParamsUtil.getSign 算出。
     */
    private static final Interceptor SIGN = chain -> {
        Request request = chain.request();
        if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            FormBody.Builder builder = new FormBody.Builder();
            Map<String, Object> params = new HashMap<>();
            for (int i = 0; i < body.size(); i++) {
                // The body is copied still encoded so nothing is encoded twice, while the map gets
                // decoded values for signing; a repeated name keeps only its last value in the
                // map.
                builder.addEncoded(body.encodedName(i), body.encodedValue(i));
                params.put(body.name(i), body.value(i));
            }
            String token = App.getUserToken();
            params.put("token", token);
            // token goes into the map before signing so the signature covers it; when logged out
            // it is the empty string.
            builder.add("token", token).add("sign", ParamsUtil.getSign(params));
            request = request.newBuilder().post(builder.build()).build();
        }
        return chain.proceed(request);
    };
}
