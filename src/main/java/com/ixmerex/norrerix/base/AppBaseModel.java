/*
 * Fixes the base model's service type to this app's ApiService.
 */
package com.ixmerex.norrerix.base;

import com.norrerix.ixmerex.baselib.base.BaseModel;

import com.ixmerex.norrerix.net.ApiService;

public class AppBaseModel extends BaseModel<ApiService> {
}
