/*
 * Hosts one OnsaleTitleFragment per layout id inside a content frame and switches which one is
 * visible. newInstance stores the id in the arguments, initView reads it and shows the matching
 * child, and changeFragment later switches to another id. The map from id to child fragment is the
 * shared state. A child is created and added only the first time its id is requested and is shown
 * again afterwards, so switching back keeps the earlier instance.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleTitleFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialOfferFragment extends BaseFragment {

    @BindView(R.id.fl_fragment_content)
    FrameLayout flContent;
    private Map<String, Fragment> map;
    /**
     * Kept from onCreateView so that initView can tell whether the child fragments were restored.
     */
    Bundle savedInstanceState;

    public static SpecialOfferFragment newInstance(String layoutId) {
        SpecialOfferFragment onsaleTitleFragment = new SpecialOfferFragment();
        Bundle bundle = new Bundle();
        bundle.putString("layoutId", layoutId);
        onsaleTitleFragment.setArguments(bundle);
        return onsaleTitleFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        return inflater.inflate(R.layout.fragment_special_offer, container, false);
    }

    /**
     * Pushes the content frame below the status bar plus a 46dp bar, which needs the frame's
     * parent to be a LinearLayout. It then rebuilds the map and shows the child for the id in the
     * arguments.
     */
    @Override
    public void initView() {
        ((LinearLayout.LayoutParams) flContent.getLayoutParams()).setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), 0, 0);
        map = new HashMap<>();
        String layoutId = getArguments().getString("layoutId");
        // After a restore the child manager already holds the old fragments. Without putting them
        // back into map, switchFragment would add a second fragment under the same tag. Every
        // tagged child is recovered.
        if (savedInstanceState != null) {
            //把已恢复的子fragment放回map
            List<Fragment> restored = getChildFragmentManager().getFragments();
            if (!EmptyUtil.isEmpty(restored)) {
                for (Fragment f : restored) {
                    if (f != null && f.getTag() != null) map.put(f.getTag(), f);
                }
            }
        }
        switchFragment(EmptyUtil.checkString(layoutId));
    }

    /**
     * Hides every child the manager holds in one transaction, then adds or shows the requested
     * child in a second one. Example: showing "A" first adds a new child tagged "A".
     * changeFragment("B") then hides A and adds B, and changeFragment("A") hides both and shows
     * the existing A. Both commits allow state loss, so a switch made after the state is saved
     * still goes through.
     */
    private void switchFragment(String layoutId) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!EmptyUtil.isEmpty(fragments)) {
            FragmentTransaction ft = childFragmentManager.beginTransaction();
            for (Fragment f : fragments) {
                ft.hide(f);
            }
            ft.commitAllowingStateLoss();
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (!map.containsKey(layoutId)) {
            map.put(layoutId, OnsaleTitleFragment.newInstance(layoutId));
            // The id doubles as the fragment tag, which is what the restore branch in initView
            // uses to rebuild the map.
            ft.add(R.id.fl_fragment_content, map.get(layoutId), layoutId);
        } else {
            ft.show(map.get(layoutId));
        }
        ft.commitAllowingStateLoss();
    }

    public void changeFragment(String layoutId) {
        switchFragment(layoutId);
    }

}
