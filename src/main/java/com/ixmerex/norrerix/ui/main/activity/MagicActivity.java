/*
 * Hosts one fragment chosen from the clickUrl extra and sets the screen title to match. onCreate
 * reads clickUrl and param from the launching intent and wires the back button. initFragment then
 * compares clickUrl against fixed strings and commits the matching fragment into magic_fragment.
 * Activity results are also passed on to the Umeng share API.
 */
package com.ixmerex.norrerix.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.umeng.socialize.UMShareAPI;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.fragment.JifunFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleContentFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleTitleFragment;

public class MagicActivity extends BaseActivity {

    /**
     * Targets compared against the clickUrl extra in initFragment. An unmatched value leaves the
     * screen with only a title bar and back button.
     */
    private String top9k9 = "native:TOP9k9";
    private String top20 = "native:TOP20";
    private String tbkCouponLst = "native:TbkCouponLst";
    private String top9k9List = "native:TbTop9k9List";
    private String top20List = "native:TbTop20kList";
    private String myProShow = "native:MyProShow";
    private String myProList = "native:MyProList";
    private String myJiFunProList = "native:MyJiFunProList";
    private String tbkProList = "native:TbkProList";
    private String specialPrice = "native:SpecialPrice";

    private String type;
    private String param;
    private MainItemBean.DataBean mBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic);

        // clickUrl must be present, since initFragment calls equals on type without a null check.
        type = getIntent().getStringExtra("clickUrl");
        param = getIntent().getStringExtra("param");

        initTitle();
        initFragment();
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        BaseFragment fragment = null;
        Intent intent = getIntent();
        // The list and activity variants of both TOP entries open the same OnsaleTitleFragment
        // with the same title. Only the layout key passed in differs between the two groups.
        if (type.equals(top9k9)) {    //9块9活动页
            setTitle(getString(R.string.nine_nine));
            fragment = OnsaleTitleFragment.newInstance("top9k9_layout_proclass");
        } else if (type.equals(top20)) {    //20块活动页
            setTitle(getString(R.string.twenty_top));
            fragment = OnsaleTitleFragment.newInstance("top20k_layout_proclass");
        } else if (type.equals(tbkCouponLst)) {    //卷商品
            // This branch, like specialPrice, requires an extra named extra. When it equals brand,
            // the title, introduce, img and content extras build a brand header around the
            // commodity list.
            if (intent.getStringExtra("extra").equals("brand")) {  //如果是品牌点击就打开品牌商品列表
                setTitle(intent.getStringExtra("title"));
                fragment = MainCommodityFragment.brandInstance(null, "search_ticket", null, param,
                        intent.getStringExtra("introduce"),
                        intent.getStringExtra("img"),
                        intent.getStringExtra("content"));
            } else {
                setTitle(getString(R.string.coupon));
                fragment = MainCommodityFragment.newInstance(null, "search_ticket", null, param);
            }

        } else if (type.equals(top9k9List)) {   //9块9商品列表
            setTitle(getString(R.string.nine_nine));
            fragment = OnsaleTitleFragment.newInstance("top9k9_layout_proclass");
        } else if (type.equals(top20List)) {    //20块商品列表
            setTitle(getString(R.string.twenty_top));
            fragment = OnsaleTitleFragment.newInstance("top20k_layout_proclass");
        } else if (type.equals(myProShow) || type.equals(myProList)) {  //好货热搜榜

        } else if (type.equals(myJiFunProList)) {   //积分兑换
            // Both this target and native:Invitation open a JifunFragment and set no title. The
            // myProShow, myProList and tbkProList branches assign no fragment, so nothing is
            // committed for them.
            fragment = new JifunFragment();
        } else if (type.equals("native:Invitation")) {  //邀请
            fragment = new JifunFragment();
        } else if (type.equals(tbkProList)) {   //好货热搜藏商品
            
        } else if (type.equals(specialPrice)) { //特惠底价
            if (intent.getStringExtra("extra").equals("brand")) {  //品牌
                setTitle(intent.getStringExtra("title"));
                // EmptyUtil.checkString receives the param value with a fixed literal as its
                // second argument. The non-brand branch does the same but reads the param extra
                // from the intent again.
                fragment = OnsaleContentFragment.brandInstance(EmptyUtil.checkString(param,"8195930"),
                        intent.getStringExtra("introduce"),
                        intent.getStringExtra("img"),
                        intent.getStringExtra("content"));
            } else {    //自定义
                setTitle(EmptyUtil.checkString(intent.getStringExtra("title"), getString(R.string.special_price)));
                fragment = OnsaleContentFragment.newInstance(EmptyUtil.checkString(intent.getStringExtra("param"), "8195930"),false);
            }
        }
        // Skipping the transaction when no branch matched avoids replacing the container with
        // null.
        if (fragment != null){
            ft.replace(R.id.magic_fragment, fragment);
            ft.commit();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to UMShareAPI after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
