/*
 * Lazily builds one Retrofit-backed ApiService on the first request and returns that same instance
 * on every later call.
 */
package com.ixmerex.norrerix.net;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiClient;

public class ApiServiceFactory {
    private static  ApiService apiService;

    public static  ApiService getApiServiceInstance(){
        if (apiService == null) {
            apiService = ApiClient.retrofit().create(ApiService.class);
        }
        return apiService;
    }

}
