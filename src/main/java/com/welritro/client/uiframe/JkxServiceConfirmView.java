/*
 * Lets the user pick projects of a service bag and confirm them. initUIDATA fills the header and
 * replaces the shared project list, which the row adapter reads directly; tapping a row's stretch
 * area flips that project's SELECTED_STATUS in place. The confirm title gathers the projects whose
 * status is "1", shows a toast if there are none, and otherwise opens an HYPeriodPopupWindow with
 * them. The popup calls TransmitStringData, which sends a push request carrying the member id from
 * setMember_id with callback code 4. Back sends code 1 and the data request sends code 2.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxPushServiceRequest;
import com.welritro.client.rqt.obj.JkxServiceBagExecuteRequest;
import com.welritro.client.rsp.obj.JkxPROJECTResponse;
import com.welritro.client.rsp.obj.JkxServiceBagExecuteResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.HYPeriodPopupWindow;
import com.welritro.client.view.ListViewForScrollView;

import java.util.ArrayList;

/**
 * 服务包服务确认界面
 */
public class JkxServiceConfirmView extends JkxUiFrameModel implements
		View.OnClickListener, HYPeriodPopupWindow.TransmitData {

	private TextView jkx_title_center, ktr, ktt, yuan_price, use_people,
			use_date, jieshao_desc;
	private ListViewForScrollView view;
	boolean flag = false;
	private HYPeriodPopupWindow HYWindow;
	private ArrayList<JkxPROJECTResponse> list;
	private MyAdapter adapter;
	/**
	 * Set only through setMember_id and read only by TransmitStringData; getExecuteCaseRequest
	 * does not store it.
	 */
	private String member_id;

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_service_confirm_view, null);
	}

	public JkxServiceConfirmView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	// 请求服务包执行方案数据
	public void getExecuteCaseRequest(String member_id, String bag_id) {
		JkxServiceBagExecuteRequest request = new JkxServiceBagExecuteRequest();
		request.setID(bag_id);
		request.setMEMBER_ID(member_id);
		mEventCallBack.EventClick(2, request);
	}

	public void setDateWindowData(ArrayList<JkxPROJECTResponse> responseList) {
		if (HYWindow == null) {
			HYWindow = new HYPeriodPopupWindow(mContext);
		}
		// Registers this view so the popup's choice comes back through TransmitStringData.
		HYWindow.setTransmitData(this);
		HYWindow.setAdapter(responseList);
		HYWindow.showAtLocation(mJkxView, Gravity.BOTTOM, 0, 0);
		// Clearing the field after showing means every confirm builds a new popup, so the null
		// check above only matters within one call.
		HYWindow = null;
	}

	private void initTitle() {
		Button jkx_title_left = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setVisibility(View.VISIBLE);
		jkx_title_left.setOnClickListener(this);

		TextView jkx_title_right = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right);
		jkx_title_right.setVisibility(View.VISIBLE);
		jkx_title_right.setText("确定");
		jkx_title_right.setOnClickListener(this);

		jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("服务包列表");
	}

	private void initView() {
		view = (ListViewForScrollView) mJkxView
				.findViewById(R.id.service_bag_list);
		// The adapter reads the outer list field, so it is set once here and refreshed later by
		// notifyDataSetChanged in initUIDATA.
		adapter = new MyAdapter(mContext);
		view.setAdapter(adapter);

		ktr = (TextView) mJkxView.findViewById(R.id.ktr);
		ktt = (TextView) mJkxView.findViewById(R.id.ktt);
		yuan_price = (TextView) mJkxView.findViewById(R.id.yuan_price);
		use_people = (TextView) mJkxView.findViewById(R.id.use_people);
		use_date = (TextView) mJkxView.findViewById(R.id.use_date);
		jieshao_desc = (TextView) mJkxView.findViewById(R.id.jieshao_desc);
	}

	public void initUIDATA(JkxServiceBagExecuteResponse response) {
		this.member_id = member_id;
		ktr.setText(response.getMEMBER_NAME());
		ktt.setText(response.getOPEN_TIME());
		yuan_price.setText(response.getFAVORABLE_PRICE());
		use_people.setText(response.getSUITABLE_OBJECT());
		use_date.setText(response.getVALIDITY_DATE());
		jieshao_desc.setText(response.getDESC());
		// Created once, then cleared and refilled, so each response replaces the previous
		// projects.
		if (list == null) {
			list = new ArrayList<JkxPROJECTResponse>();
		}
		list.clear();
		list.addAll(response.getPROJECT());
		adapter.notifyDataSetChanged();
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right: // 确定已选项目
			ArrayList<JkxPROJECTResponse> prolist = new ArrayList<JkxPROJECTResponse>();
			prolist.clear();
			// The null guard leaves prolist empty when no data has arrived, which leads to the
			// toast below.
			for (int i = 0; list != null && i < list.size(); i++) {
				if ("1".equals(list.get(i).getSELECTED_STATUS())) {
					prolist.add(list.get(i));
				}
			}
			// With nothing selected, the toast is shown and no popup opens.
			if (prolist.size() <= 0) {
				ToastUtil.showToast(mContext, "您未选中任何项目", Toast.LENGTH_SHORT);
				return;
			}
			setDateWindowData(prolist);
			break;
		}
	}

	public void checkViewDraw(final Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initView();
	}

	class MyAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater mInflater;

		public MyAdapter(Context con) {
			context = con;
			mInflater = LayoutInflater.from(con);
		}

		@Override
		public int getCount() {
			// Before the first response the list is null, giving no rows and a null item.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list == null ? null : list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			TextView xiangmu, pinlv, zongshu, danjia;
			LinearLayout stretch;
			ImageView stretch_status;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.jkx_service_confirm_item, null);
				holder = new ViewHolder();
				holder.xiangmu = (TextView) convertView
						.findViewById(R.id.xiangmu);
				holder.pinlv = (TextView) convertView.findViewById(R.id.pinlv);
				holder.zongshu = (TextView) convertView
						.findViewById(R.id.zongshu);
				holder.danjia = (TextView) convertView.findViewById(R.id.danjia);
				holder.stretch = (LinearLayout) convertView
						.findViewById(R.id.stretch);
				holder.stretch_status = (ImageView) convertView
						.findViewById(R.id.stretch_status);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// getItem returns the very object stored in list, so the toggle below changes the
			// status that the confirm click later filters on.
			final JkxPROJECTResponse res = (JkxPROJECTResponse) getItem(position);

			holder.xiangmu.setText(res.getNAME());
			holder.pinlv.setText(res.getFREQUENCY());
			holder.danjia.setText(res.getPRICE());
			holder.zongshu.setText(res.getNUM());

			// The starting icon comes from SELECTED_STATUS: a checked icon if it is "1", the
			// empty box otherwise.
			if ("1".equals(res.getSELECTED_STATUS())) {
				holder.stretch_status.setBackgroundResource(R.drawable.icon_dg);
			} else {
				holder.stretch_status.setBackgroundResource(R.drawable.icon_xk);
			}

			// Captures this row's image so the listener can update it; every bind installs a new
			// listener, replacing the one left from the row's previous project.
			final ImageView iv = holder.stretch_status;

			holder.stretch.setOnClickListener(new View.OnClickListener() { // 切换选中状态

						@Override
						public void onClick(View v) {
							// Any non-null, non-empty status counts as selected and is cleared to
							// the empty string; a null or empty status becomes "1".
							if (!"".equals(res.getSELECTED_STATUS())
									&& res.getSELECTED_STATUS() != null) {
								res.setSELECTED_STATUS("");
								iv.setBackgroundResource(R.drawable.icon_xk);
							} else {
								res.setSELECTED_STATUS("1");
								iv.setBackgroundResource(R.drawable.icon_dg);
							}
						}
					});
			return convertView;
		}
	}

	@Override
	public void TransmitStringData(String itemid) {

		// itemid is the value the popup passes back; member_id is whatever setMember_id last
		// stored, and null if it was never called.
		JkxPushServiceRequest request = new JkxPushServiceRequest();
		request.setID(itemid);
		request.setMEMBER_ID(member_id);
		mEventCallBack.EventClick(4, request);

	}
}
