/*
 * Stands in for the order list when the user is not logged in. Its whole view is a single
 * BlankView created in onCreateView, and initView relies on that view existing to fill in its
 * message, image and button label. The button opens LoginActivity, and no presenter or model is
 * attached.
 */
package com.ixmerex.norrerix.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.view.widget.BlankView;

/**
 * 本地订单列表页：未登录页面
 * A simple {@link Fragment} subclass.
 */
public class NativeOrderEmptyFragment extends BaseFragment {

    private BlankView mBlankView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        mBlankView = new BlankView(getContext());
        return mBlankView;
    }

    @Override
    public void initView() {
        mBlankView.setRes(R.string.blank_collect,R.mipmap.my_order_nologin, R.string.go_to_login);
        mBlankView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
    }

}
