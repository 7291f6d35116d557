/*
 * Opens one content screen chosen by the "clickUrl" intent extra. onCreate reads that extra and
 * "param", wires the back button, then initFragment matches the value against the native: keys
 * below. A match sets the title and places one fragment into the magic_fragment container. The 9.9
 * and top-20 keys each have a list variant that opens the same fragment, and the coupon and
 * special-price screens pass "param" on to their fragments.
 */
package norrerix.ixmerex.com.norrerix.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.MainItemBean;
import norrerix.ixmerex.com.norrerix.ui.main.fragment.MainCommodityFragment;
import norrerix.ixmerex.com.norrerix.ui.onsale.fragment.OnsaleContentFragment;
import norrerix.ixmerex.com.norrerix.ui.onsale.fragment.OnsaleTitleFragment;

public class MagicActivity extends BaseActivity {
    private MainItemBean.DataBean mBean;
    private String type;
    private String param;

    /**
     * Each key is compared with the clickUrl extra by exact, case-sensitive equals, so any
     * difference in spelling or case selects no branch.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic);
        // Both extras must be read before initFragment runs, because it branches on type and
        // passes param along.
        type = getIntent().getStringExtra("clickUrl");
        param = getIntent().getStringExtra("param");
        initTitle();
        initFragment();

    }


    private void initTitle() {
        // setBack comes from BaseActivity, and a click on the view it returns runs the activity's
        // normal back handling.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = null;
        if(type.equals(top9k9)){
            setTitle(getString(R.string.nine_nine));
            fragment = OnsaleTitleFragment.newInstance("top9k9_layout_proclass");
        }else if(type.equals(top20)){
            setTitle(getString(R.string.twenty_top));
            fragment = OnsaleTitleFragment.newInstance("top20k_layout_proclass");
        }else if(type.equals(tbkCouponLst)){
            setTitle(getString(R.string.coupon));
            // Only the second and fourth arguments are supplied: the fixed "search_ticket" string
            // and the param extra.
            fragment = MainCommodityFragment.newInstance(null,"search_ticket",null,param);
        }else if(type.equals(top9k9List)){
            setTitle(getString(R.string.nine_nine));
            fragment = OnsaleTitleFragment.newInstance("top9k9_layout_proclass");
        }else if(type.equals(top20List)){
            setTitle(getString(R.string.twenty_top));
            fragment = OnsaleTitleFragment.newInstance("top20k_layout_proclass");
        }else if(type.equals(myProShow)){

        }else if(type.equals(myProList)){

        }else if(type.equals(myJiFunProList)){

        }else if(type.equals(tbkProList)){

        }else if(type.equals(specialPrice)){
            setTitle(getString(R.string.special_price));
            fragment = OnsaleContentFragment.newInstance(getIntent().getStringExtra("param"));
        }

        // Only a non-null fragment is committed. A key that sets no fragment leaves the container
        // empty and the title unchanged.
        if (fragment != null) {
            // replace rather than add, so the container holds just this one fragment.
            fragmentTransaction.replace(R.id.magic_fragment, fragment);
            fragmentTransaction.commit();
        }
    }
}
