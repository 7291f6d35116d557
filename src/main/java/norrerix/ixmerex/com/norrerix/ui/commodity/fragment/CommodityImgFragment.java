/*
 * Shows one commodity image with a progress bar. The layout is inflated without attaching it to
 * the container. initView attaches the presenter to the model and this fragment, and lazyLoad
 * reads the URL from the arguments and hands the ImageView to the presenter. dismissLoading then
 * swaps the progress bar for the image.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.base.AppBaseFragment;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.CommdityImgContract;
import norrerix.ixmerex.com.norrerix.ui.commodity.model.CommodityImgModel;
import norrerix.ixmerex.com.norrerix.ui.commodity.presenter.CommodityImgPresenter;

public class CommodityImgFragment extends AppBaseFragment<CommodityImgModel,CommodityImgPresenter> implements CommdityImgContract.View{

    @BindView(R.id.pb_img_loading)
    ProgressBar pbImgLoading;
    @BindView(R.id.iv_commodity_img)
    ImageView ivCommodityImg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_img, container, false);
        return view;
    }

    @Override
    public void initView() {
        presenter.attachView(model,this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void lazyLoad() {
        // Requires the fragment to have been created with an arguments Bundle. A missing imgUrl
        // key yields null, which is passed on unchanged.
        String imgUrl = getArguments().getString("imgUrl");
        presenter.loadImg(ivCommodityImg,imgUrl);
    }

    @Override
    public void dismissLoading() {
        // GONE removes the progress bar from the layout entirely instead of only hiding it.
        pbImgLoading.setVisibility(View.GONE);
        ivCommodityImg.setVisibility(View.VISIBLE);
    }
}
