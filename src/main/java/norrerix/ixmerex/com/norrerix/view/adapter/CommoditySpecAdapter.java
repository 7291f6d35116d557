/*
 * Lists the options of one specification group as checkboxes and, on each check change, recomputes
 * selection state across the whole commodity. Checking an option unchecks the rest of its group,
 * then every group's checked id is collected and compared against each product's comma-joined spec
 * ids. This finds the exactly matching product and decides which options in every group remain
 * enabled. The flags are written into the shared bean and the match, or null, goes to the
 * listener, whose owner is expected to rebind the views.
 */
package norrerix.ixmerex.com.norrerix.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.NativeCommodityBean;
import norrerix.ixmerex.com.norrerix.view.viewholder.CommodityPopViewHolder;
import norrerix.ixmerex.com.norrerix.view.viewholder.CommoditySpecViewHolder;

public class CommoditySpecAdapter extends RecyclerView.Adapter<CommoditySpecViewHolder> {

    private final Context mContext;
    private final NativeCommodityBean mCommodityBean;
    /**
     * Options of group mPosition, taken from the bean, so setChecked and setEnable here change the
     * shared model.
     */
    private final List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> mSpecList;
    private final int mPosition;
    private CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener;

    public CommoditySpecAdapter(Context context, NativeCommodityBean bean, int position) {
        this.mContext = context;
        this.mCommodityBean = bean;
        this.mPosition = position;
        mSpecList = mCommodityBean.getDescBean().getSpecList().get(mPosition).getSpec();
    }

    @Override
    public CommoditySpecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_commodity_type, parent, false);
        return new CommoditySpecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommoditySpecViewHolder holder, final int position) {
        NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean = mSpecList.get(position);
        holder.checkBox.setText(specBean.getTitle());
        holder.checkBox.setEnabled(specBean.isEnable());
        holder.checkBox.setChecked(specBean.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedChanged(position, isChecked);
            }
        });
    }

    /**
     * Updates the checked spec, recomputes which specs stay selectable and
     * reports the product matching the current selection (or null).
     */
    private void checkedChanged(int position, boolean isChecked) {

        // Checking makes the group single-choice; unchecking only clears the tapped option and
        // leaves the group with no selection.
        mSpecList.get(position).setChecked(isChecked);
        if(isChecked){
            for (int i = 0; i < mSpecList.size(); i++) {
                if (i != position) {
                    mSpecList.get(i).setChecked(false);
                }
            }
        }

        for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
            if(i != mPosition){
                NativeCommodityBean.DescBean.SpecListBean specListBean = mCommodityBean.getDescBean().getSpecList().get(i);
                List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> spec = specListBean.getSpec();
                for (NativeCommodityBean.DescBean.SpecListBean.SpecBean bean : spec) {
                    bean.setEnable(false);
                }
            }
        }

        // One entry per group in group order, holding the checked option's id or null when the
        // group has none.
        List<String> checkIdList = new ArrayList<>();
        for (NativeCommodityBean.DescBean.SpecListBean specListBean : mCommodityBean.getDescBean().getSpecList()) {
            List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> spec = specListBean.getSpec();
            String id = null;
            for (NativeCommodityBean.DescBean.SpecListBean.SpecBean bean : spec) {
                if (bean.isChecked()) {
                    id = bean.getId();
                }
            }
            checkIdList.add(id);
        }
        // A group with nothing checked is appended as the text null, so with groups c1 and
        // unchecked the key becomes "c1,null".
        StringBuilder sb = new StringBuilder();
        for (String id : checkIdList) {
            if (EmptyUtil.isEmpty(sb.toString())) {
                sb.append(id);
            } else {
                sb.append("," + id);
            }
        }

        // One candidate list per group, collecting the option ids that stay selectable.
        List<List<String>> idListList = new ArrayList<>();
        List<NativeCommodityBean.DescBean.SpecListBean> specList = mCommodityBean.getDescBean().getSpecList();
        for (int i = 0; i < specList.size(); i++) {
            List<String> idList = new ArrayList<>();
            idListList.add(idList);
        }

        // If several products have the same specs string, the last one in the list is kept.
        NativeCommodityBean.ProListBean proListBeanCallback = null;
        for (NativeCommodityBean.ProListBean proListBean : mCommodityBean.getProList()) {
            String beanSpecs = proListBean.getSpecs();
            if (sb.toString().equals(beanSpecs)) {
                proListBeanCallback = proListBean;
            }
            // Assumes each product lists one id per group in group order; more ids than groups
            // would index past checkIdList.
            String[] specs = beanSpecs.split(",");
            for (int i = 0; i < specs.length; i++) {
                boolean enable = true;
                for (int j = 0; j < specs.length; j++) {
                    // Position i stays open if every other checked group agrees with this product;
                    // with checks ["c1", null], product "c2,s1" adds c2 to group 0 but not s1 to
                    // group 1.
                    if(!EmptyUtil.isEmpty(checkIdList.get(j)) && i != j){
                        if(!specs[j].equals(checkIdList.get(j))){
                            enable = false;
                        }
                    }
                }
                if(enable){
                    idListList.get(i).add(specs[i]);
                }
            }
        }
        // An option is enabled only if some product put its id in that group's candidate list;
        // this overwrites every group's flags.
        for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
            NativeCommodityBean.DescBean.SpecListBean specListBean = mCommodityBean.getDescBean().getSpecList().get(i);
            List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> spec = specListBean.getSpec();
            for (NativeCommodityBean.DescBean.SpecListBean.SpecBean bean : spec) {
                bean.setEnable(idListList.get(i).contains(bean.getId()));
            }
        }

        // The listener must be set before any tap, as CommodityAdapter does right after
        // construction.
        onSpecChangedListener.onSpecChanged(proListBeanCallback);
    }

    @Override
    public int getItemCount() {
        return mSpecList.size();
    }

    public void setOnSpecChangedListener(CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }
}
