/*
 * Handles start-up work for the main screen: a version check, caching of a welcome-page image with
 * its click target, an ad dialog and a help request. getVersionsInfo falls through to getAdData
 * whenever it yields no update information, so the ad is requested only when there is no version
 * info to show. getPageUrl preloads the first ad image and stores its URL and click target in
 * preferences. getAdData stores the time of each received ad under "adTime", which shouldShowAd
 * reads back on the next call.
 */
package com.ixmerex.norrerix.ui.main.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.norrerix.bean.AdBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.bean.UpdateVersionBean;
import com.ixmerex.norrerix.ui.main.contract.MainContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainPresenter extends MainContract.Presenter {
    //比较上次广告日期与今天的日期，但目前总是显示广告
    private boolean shouldShowAd(){
        // Reads the stored time of the last received ad, which getAdData writes under the same
        // "adTime" key.
        long oldTime = PreferenceUtil.getLong("adTime");
        long currentTime = System.currentTimeMillis();
        LogUtil.i("adTime","现在时间戳:"+currentTime+",昨天时间戳:"+oldTime+",相差:"+(currentTime-oldTime));
        // Both timestamps are formatted as yyyy-MM-dd in the default time zone and split into
        // year, month and day parts, which are then compared pairwise.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String oldDate = dateFormat.format(new Date(oldTime));
        String nowDate = dateFormat.format(new Date(currentTime));
        String[] oldDateArr = oldDate.split("-");
        String[] nowDateArr = nowDate.split("-");
        boolean show;
        for(int i = 0; i<oldDateArr.length;i++){
           show= oldDateArr[i].equals(nowDateArr[i]);
        }
        return true;
    }

    @Override
    public void getVersionsInfo() {
        // Only a successful response that parses into an UpdateVersionBean reaches the view; every
        // other outcome, including a network failure, goes on to getAdData instead.
        addSubscription(model.getVersionsInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkSuccess(commonBean)){
                    UpdateVersionBean  updateVersionBean = commonBean.getResultBean(UpdateVersionBean.class);
                    if (updateVersionBean!=null){
                        view.loadUserInfo(updateVersionBean);
                    }else
                        getAdData();
                }else
                    getAdData();
            }

            @Override
            public void onFailure(String msg) {
                getAdData();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void getPageUrl() {
        addSubscription(model.getPageUrl(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                // ResultMsgUtil.checkSuccess gates the whole block, so an unsuccessful response or
                // a network failure leaves the stored welcome page unchanged.
                if (ResultMsgUtil.checkSuccess(data)) {
                    List<AdBean> adBeans = data.getListResultBean(new TypeToken<List<AdBean>>() {
                    });
                    if (!EmptyUtil.isEmpty(adBeans)) {
                        // Only the first entry is used: its image is fetched now through
                        // ImageLoader.loadBitmap with no target, and its click type and parameter
                        // are built into an IntentBean.
                        AdBean adBean = adBeans.get(0);
                        String url = adBean.getLayoutImg();
                        ImageLoader.loadBitmap(mContext, url, null);
                        IntentBean pageBean = new IntentBean.Builder(adBean.getClickType())
                                .setParam(adBean.getClickParameter())
                                .build();
                        // The click target and the image URL are stored under separate preference
                        // keys, so both keys are needed to rebuild the welcome page.
                        PreferenceUtil.saveObject("key_welcome_page_object", pageBean);
                        PreferenceUtil.putString("key_welcome_page", url);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getAdData() {
        addSubscription(model.getAdData(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.isSucceed()){
                    List<AdBean> adBeans = commonBean.getListResultBean(new TypeToken<List<AdBean>>() {});
                    // Only the first ad is considered, and it must be non-null.
                    if (!EmptyUtil.isEmpty(adBeans) && adBeans.get(0) != null){
                        if (shouldShowAd()) {
                            view.showAdDialog(adBeans.get(0));
                        }
                        // The time is stored whenever an ad arrives, whether or not the dialog was
                        // shown, and it feeds the next shouldShowAd comparison.
                        PreferenceUtil.putLong("adTime", System.currentTimeMillis());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void helpBarginInfo() {
        addSubscription(model.helpBargin(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (ResultMsgUtil.checkSuccess(commonBean)){
                    // Success reaches the view with a null argument; unsuccessful responses and
                    // network failures make no view call at all.
                    view.helpBarginSuccess(null);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

}
