/*
 * Receives the bitmap or the exception from ImageLoader's Glide requests.
 */
package com.norrerix.ixmerex.baselib.net.image.listener;

import android.graphics.Bitmap;

/**
 * 图片加载结果回调。
 */
public interface LoaderListener {

    void onSuccess(Bitmap bitmap);

    void onError(Exception e);
}
