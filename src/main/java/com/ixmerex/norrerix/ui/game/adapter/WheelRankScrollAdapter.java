/*
 * Feeds a ListView-style widget with prize rank rows, where each WheelRankBean becomes one
 * item_wheel_rank view showing user id, prize name and creation date in year-month-day form. The
 * constructor keeps the caller's list by reference, so later changes to that list appear the next
 * time the widget asks for rows.
 */
package com.ixmerex.norrerix.ui.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.TimeUtils;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.WheelRankBean;

import java.util.List;

public class WheelRankScrollAdapter extends BaseAdapter {

	private Context mContext;
	//inflater对象
	private LayoutInflater inflater;
	//接收填充数据
	private List<WheelRankBean> data;

	View.OnClickListener onClickListener = new  View.OnClickListener() {
		@Override
		public void onClick(View v) {

		}
	};

	public WheelRankScrollAdapter(Context mContext, List<WheelRankBean> data) {
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(this.mContext);
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the widget never asks getItem for anything.
		return data == null ? 0 : data.size();
	}

	@Override
	public WheelRankBean getItem(int i) {
		// There is no bounds or null check here; positions come from the widget in the range 0 to
		// getCount()-1.
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids follow list order rather than the bean.
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and the passed convertView is replaced, so nothing
		// from a recycled row carries over.
		convertView = inflater.inflate(R.layout.item_wheel_rank,parent,false);
		// The variable names do not match the content: timeTxt shows the user id, showTxt the
		// prize name and imageAnim the date.
		TextView timeTxt = (TextView) convertView.findViewById(R.id.tv_phone);
		TextView showTxt = (TextView) convertView.findViewById(R.id.tv_type);
		TextView imageAnim= (TextView) convertView.findViewById(R.id.tv_time);
		WheelRankBean wheelRankBean = getItem(position);
		timeTxt.setText(EmptyUtil.checkString(wheelRankBean.getUserId()));
		showTxt.setText(EmptyUtil.checkString(wheelRankBean.getPrizeName()));
		imageAnim.setText(TimeUtils.getFormatTime(wheelRankBean.getCreateTime(),TimeUtils.YYYY_MM_DD));
		convertView.setTag(position);
		convertView.setOnClickListener(onClickListener);
		return convertView;
	}
}
