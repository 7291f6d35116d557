/*
 * Presenter for the product image screen: loadImg passes the URL and the target ImageView to
 * ImageLoader with its default config. The listener only ends the view's loading state; it does
 * not use the bitmap it receives.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.presenter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.net.image.listener.LoaderListener;

import norrerix.ixmerex.com.norrerix.ui.commodity.contract.CommdityImgContract;

public class CommodityImgPresenter extends CommdityImgContract.Presenter {

    @Override
    public void loadImg(ImageView imageView, String url) {
        // dismissLoading runs when the bitmap arrives or when loading fails.
        ImageLoader.load(imageView, url, ImageLoader.defaultConfig, new LoaderListener() {
            @Override
            public void onSuccess(Bitmap resource) {
                view.dismissLoading();
            }

            @Override
            public void onError(Exception e) {
                view.dismissLoading();
            }
        });
    }
}
