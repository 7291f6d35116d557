/*
 * Builds web-page shares through the Umeng social share library, either opening a board limited to
 * QQ, QZone, WeChat and WeChat Moments or sending straight to one platform. Every share in this
 * class registers the single static umShareListener. Its onResult reduces the platform to a coarse
 * label and posts it to the share-result endpoint through ApiClient. The app-share helpers first
 * append the user token to a fixed share URL via URLUtil.appendParam, then delegate to one of the
 * shareWeb overloads.
 */
package com.ixmerex.norrerix.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiClient;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiServiceFactory;

public class ShareUtil {
    /**
     * One listener instance serves every share here; only onResult does any work, while start,
     * error and cancel are no-ops.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            //调用分享统计接口
            String from = "other";
            // The three WeChat targets give the WeChat label, QQ and QZone give "qq", and any
            // other platform keeps "other"; e.g. WEIXIN_CIRCLE reports the WeChat label.
            if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE
                    || share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                from = "微信";

            } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                from = "qq";
            }

            // The label is sent with a fixed action name; all three callback bodies are empty, so
            // the response never reaches the share flow or the user.
            ApiClient.request(ApiServiceFactory.getApiServiceInstance().uploadShareResult("rest_sharp_callback", from),
                    new ApiCallback<CommonBean>() {
                        @Override
                        public void onFailure(String msg) {
                        }

                        @Override
                        public void onSuccess(CommonBean result) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Wraps url, title and description in a UMWeb whose thumbnail is loaded from thumbUrl, then
     * opens the four-platform board; the user's pick on the board decides the target.
     */
    public static void shareWeb(Activity mActivity, String url, String thumbUrl, String content, String title,
            UMShareListener listener) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setThumb(new UMImage(mActivity, thumbUrl));
        umWeb.setDescription(content);
        umWeb.setTitle(title);
        new ShareAction(mActivity).withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }

    /**
     * Same flow as the URL-thumbnail overload, but the thumbnail comes from an in-memory bitmap.
     */
    public static void shareWeb(Activity mActivity, String url, Bitmap thumbBitmap, String content, String title,
            UMShareListener listener) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setThumb(new UMImage(mActivity, thumbBitmap));
        umWeb.setDescription(content);
        umWeb.setTitle(title);
        new ShareAction(mActivity).withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }

    /**
     * Same flow, with a drawable resource id as the thumbnail.
     */
    public static void shareWeb(Activity mActivity, String url, int thumbResId, String content, String title,
            UMShareListener listener) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setThumb(new UMImage(mActivity, thumbResId));
        umWeb.setDescription(content);
        umWeb.setTitle(title);
        new ShareAction(mActivity).withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }

    /**
     * Passes config to open so the board can be styled; the display list and callback match the
     * other overloads.
     */
    public static void shareWeb(Activity mActivity, String url, int thumbResId, String content, String title,
            UMShareListener listener, ShareBoardConfig config) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setThumb(new UMImage(mActivity, thumbResId));
        umWeb.setDescription(content);
        umWeb.setTitle(title);
        new ShareAction(mActivity).withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open(config);
    }

    /**
     * Shares the app page with the launcher icon and fixed texts; appendParam adds the token with
     * "&" because this URL already contains "?".
     */
    public static void shareApp(Activity mActivity, UMShareListener listener) {
        shareWeb(mActivity, URLUtil.appendParam("http://share.example/share?type=shareapp"), R.mipmap.ic_launcher,
                "挺好用的！你也装一下吧，有小惊喜哦", "我手机上装了瓜子淘app", umShareListener);

    }

    /**
     * Same as shareApp, but forwards config to the configurable shareWeb overload.
     */
    public static void shareAppConfig(Activity mActivity, UMShareListener listener, ShareBoardConfig config) {
        shareWeb(mActivity, URLUtil.appendParam("http://share.example/share?type=shareapp"), R.mipmap.ic_launcher,
                "挺好用的！你也装一下吧，有小惊喜哦", "我手机上装了瓜子淘app", umShareListener, config);

    }

    /**
     * Shares the game page with caller-supplied title, thumbnail URL and text, with the token
     * appended as in shareApp.
     */
    public static void shareAppOfTitle(Activity activity, String title, String thumbUrl, String content) {
        shareWeb(activity, URLUtil.appendParam("http://share.example/share?type=sharegame"), thumbUrl, content,
                title, umShareListener);
    }

    /**
     * Uses the caller's url as given, with no token appended, and a fixed title.
     */
    public static void shareApp(Activity activity, String url, String thumbUrl, String content) {
        shareWeb(activity, url, thumbUrl, content, "我在瓜子淘发现了", umShareListener);
    }

    /**
     * Builds the bargain link by concatenating the user token and the id, which first goes through
     * EmptyUtil.checkString.
     */
    public static void barginShared(Activity context, String imageUrl, String id, SHARE_MEDIA platform) {
        UMImage image = new UMImage(context, EmptyUtil.checkString(imageUrl));
        String url = "http://share.example/share?type=sharecut&token=" + App.getUserToken() + "&id="
                + EmptyUtil.checkString(id);
        UMWeb web = new UMWeb(url);
        web.setTitle("我在砍价，借你大刀砍一砍！！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我正在参加瓜子淘官方砍价，帮我砍砍砍，砍到最低价");//描述

        // share() sends straight to the given platform without showing a board; the result still
        // reaches umShareListener.
        new ShareAction(context)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

}
