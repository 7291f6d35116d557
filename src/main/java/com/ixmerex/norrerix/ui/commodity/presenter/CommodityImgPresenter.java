/*
 * Loads one image URL into an ImageView using the loader's default configuration and dismisses the
 * view's loading indicator once the load ends, whether it succeeded or failed. It never shows that
 * indicator itself.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.net.image.listener.LoaderListener;
import com.ixmerex.norrerix.ui.commodity.contract.CommdityImgContract;

public class CommodityImgPresenter extends CommdityImgContract.Presenter {
    @Override
    public void loadImg(ImageView imageView, String imgUrl) {
        ImageLoader.load(imageView, imgUrl, ImageLoader.defaultConfig, new LoaderListener() {
            @Override
            public void onSuccess(Bitmap resource) {
                view.dismissLoading();
            }

            // On a load error, loading is dismissed as well.
            @Override
            public void onError(Exception e) {
                view.dismissLoading();
            }
        });
    }
}
