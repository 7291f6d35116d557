package norrerix.ixmerex.com.norrerix.base;

import com.norrerix.ixmerex.baselib.base.BaseModel;

import norrerix.ixmerex.com.norrerix.net.ApiService;

/**
 * Binds the base model to ApiService; BaseActivity injects the service instance.
 */
public class AppBaseModel extends BaseModel<ApiService> {
}
