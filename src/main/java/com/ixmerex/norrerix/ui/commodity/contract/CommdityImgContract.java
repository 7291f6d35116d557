/*
 * Contract for the commodity image screen. The view adds no callbacks beyond BaseView, the model
 * declares nothing, and the presenter's one task is loading an image URL into a given ImageView.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import android.widget.ImageView;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

public interface CommdityImgContract {
    interface View extends BaseView {

    }
    abstract class Model extends BaseModel{
    }

    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void loadImg(ImageView imageView,String imgUrl);
    }
}
