/*
 * Shows one product image in a fragment: a progress bar stays visible while the presenter loads an
 * image from a URL passed in the fragment arguments, and dismissLoading then swaps the bar for the
 * image. initView attaches the presenter to its model and to this view, and only after that can
 * lazyLoad ask it to load.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.base.AppBaseFragment;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.ui.commodity.contract.CommdityImgContract;
import com.ixmerex.norrerix.ui.commodity.model.CommodityImgModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CommodityImgPresenter;

public class CommodityImgFragment extends AppBaseFragment<CommodityImgModel, CommodityImgPresenter> implements CommdityImgContract.View {

    @BindView(R.id.pb_img_loading)
    ProgressBar pbImgLoading;
    @BindView(R.id.iv_commodity_img)
    ImageView ivCommodityImg;

    public CommodityImgFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_commodity_img, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
    }

    @Override
    public void lazyLoad() {
        Bundle arguments = getArguments();
        // getArguments is used without a null check, so the fragment must be created with a
        // Bundle; if the Bundle has no "imgUrl" key, getString returns null and the presenter
        // receives a null URL.
        String imgUrl = arguments.getString("imgUrl");
        presenter.loadImg(ivCommodityImg, imgUrl);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void dismissLoading() {
        pbImgLoading.setVisibility(View.GONE);
        ivCommodityImg.setVisibility(View.VISIBLE);
    }

}
