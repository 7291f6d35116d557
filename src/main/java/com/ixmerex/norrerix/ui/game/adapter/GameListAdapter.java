/*
 * Binds each LayoutBean to one row of the item_game_list layout: the layout image is loaded
 * through ImageLoader with its rounded-corner config, and three text views take the title and two
 * message strings.
 */
package com.ixmerex.norrerix.ui.game.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.LayoutBean;

import java.util.List;

public class GameListAdapter extends BaseQuickAdapter<LayoutBean, BaseViewHolder> {

	public GameListAdapter(@Nullable List<LayoutBean> data) {
		super(R.layout.item_game_list, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, LayoutBean item) {
		ImageView iv_content_img = helper.getView(R.id.iv_content_img);
		// The image URL first goes through EmptyUtil.checkString, as the text values in
		// WheelRankScrollAdapter do, before ImageLoader sees it.
		ImageLoader.load(iv_content_img, EmptyUtil.checkString(item.getLayoutImg()), ImageLoader.cornersConfig);
		helper.setText(R.id.tv_name, item.getShowTitle());
		helper.setText(R.id.tv_msg, item.getShowMsg());
		// tv_star shows the second message string, not a separate field of its own.
		helper.setText(R.id.tv_star, item.getShowMsg2());
	}
}
