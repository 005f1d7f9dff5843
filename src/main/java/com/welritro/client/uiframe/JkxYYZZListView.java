/*
 * Shows referral appointment requests page by page, on top of the shared paged list. The host
 * calls SendRequest for the first page, and load-more asks for the next through requestPage. Both
 * fill the one shared request object with the page number and size and send it.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxYYZZResponse;

/**
 * Paged list of referral appointment requests. Requests go out as EventClick(2, base), a row tap
 * as EventClick(1, response) and the back button as EventClick(0, null). Replies come back
 * through nodifyData and closeView.
 */
public class JkxYYZZListView extends JkxPagedListView<JkxYYZZResponse> {

	/**
	 * One object serves every request, so each send changes the object handed over on the previous
	 * send.
	 */
	private JkxRequsetBase base = new JkxRequsetBase();

	public JkxYYZZListView(Context cxt, JkxEventCallBack callBack) {
		// 0 is the event the back button sends.
		super(cxt, callBack, 0);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_yyzz_list_view, null);
	}

	@Override
	protected void initJkxData() {
		initList("预约转诊申请", R.id.conversation_list, R.layout.jkx_yyzz_list_item);
	}

	/**
	 * 请求第一页数据
	 */
	public void SendRequest() {
		// The refresh flag is set first so the reply replaces the rows.
		isRefresh = true;
		requestPage(0);
	}

	@Override
	protected void requestPage(int pageNo) {
		// Stored so a later load-more asks for pageNo + 1.
		PAGE_No = pageNo;
		base.setPAGE_NO(PAGE_No + "");
		base.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.EventClick(2, base);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has a header row, so the item is read through the parent, not the adapter.
		Object lItem = parent.getItemAtPosition(position);
		// The header row and any other non-request item are ignored.
		if (lItem instanceof JkxYYZZResponse) {
			mEventCallBack.EventClick(1, lItem);
		}
	}

	@Override
	protected void bindRow(View row, JkxYYZZResponse data) {
		((TextView) row.findViewById(R.id.user_name)).setText(data.getRECEIVE_NAME());
		((TextView) row.findViewById(R.id.add_hospital_name)).setText(data.getSHOP_NAME());
		((TextView) row.findViewById(R.id.add_depart_name)).setText(data.getPCATE_NAME());
		((TextView) row.findViewById(R.id.add_date)).setText(data.getTIME_PERIOD());
	}
}
