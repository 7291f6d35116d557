/*
 * Holds the network service of type S that subclasses call through apiService, assigned by
 * setService.
 */
package com.norrerix.ixmerex.baselib.base;

/**
 * Model 基类，持有网络服务接口。
 */
public class BaseModel<S> {

    protected S apiService;

    public void setService(S service) {
        apiService = service;
    }
}
