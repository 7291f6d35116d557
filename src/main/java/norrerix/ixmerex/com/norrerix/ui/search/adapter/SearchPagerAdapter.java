/*
 * Supplies three search-result pages, one per sort order, each a MainCommodityFragment built up
 * front with the same title and layout type.
 */
package norrerix.ixmerex.com.norrerix.ui.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.ui.main.fragment.MainCommodityFragment;

public class SearchPagerAdapter extends FragmentStatePagerAdapter{

    /**
     * titles and sorts are paired by index: page 1 is titled titles[1] and sorts by
     * "total_sales_des", while the first page passes an empty sort.
     */
    private final String[] titles={"综合","销量","热门"};
    private final String[] sorts={"", "total_sales_des", "tk_total_sales_des"};
    private final List<Fragment>fragmentList=new ArrayList<>();

    public SearchPagerAdapter(FragmentManager fm, String title,
                              String layoutType) {
        super(fm);
        // Building every page in the constructor fixes getCount at sorts.length, which is 3, and
        // getItem returns these same instances rather than new ones.
        for (String sort : sorts) {
            MainCommodityFragment mainCommodityFragment =
                    MainCommodityFragment.newInstance(title, layoutType,
                            sort, null);
            fragmentList.add(mainCommodityFragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
