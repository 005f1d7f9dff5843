/*
 * Shows one resident's blood sugar readings page by page, on top of the shared paged list. Every
 * request, whether from the host or from load-more through requestPage, goes through
 * getBloodSugarListAnimRequest. That method sets PAGE_No, builds the query with mResidentId and
 * the page size, and sends it. A tapped record goes to the host as it is, without a Bundle.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxBloodSugarRequest;
import com.welritro.client.rsp.obj.JkxQueryBloodSugarResponse;

/**
 * Paged blood sugar records of one resident. Requests go out as EventClick(2, request), a row tap
 * as EventClick(4, record) and the back button as EventClick(1). Replies come back through
 * nodifyData and closeView.
 */
public class JkxSignBloodSugarPressureRecordsView extends JkxPagedListView<JkxQueryBloodSugarResponse> {
	/**
	 * Read at every request, so setID must come before the first one.
	 */
	private String mResidentId;

	public JkxSignBloodSugarPressureRecordsView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack, 1);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_bloodsugar_records_view, null);
	}

	@Override
	protected void initJkxData() {
		// The list is looked up by the blood_pressure_list id inside the blood sugar layout.
		initList("血糖记录", R.id.blood_pressure_list, R.layout.jkx_bloodsugar_perday_listitem);
	}

	/**
	 * Call before the records are requested, or the request carries no resident.
	 */
	public void setID(String residentId) {
		mResidentId = residentId;
	}

	/**
	 * Asks for the page numbered pageNo; an empty pageNo asks for the first page and replaces the
	 * list. isLoading goes out as the request's refresh-or-load-more flag.
	 */
	public void getBloodSugarListAnimRequest(String pageNo, boolean isLoading) {
		// Null or empty means "start over": the flag is forced to refresh so the reply replaces
		// the rows.
		if (pageNo == null || pageNo.length() == 0) {
			isRefresh = true;
			PAGE_No = 0;
		} else {
			// A number string leaves isRefresh as the caller set it. onLoadMore sets false and
			// asks for "1", "2" and so on. onRefresh sets true and asks for "0", which takes this
			// branch. Text that is not a number throws NumberFormatException.
			PAGE_No = Integer.parseInt(pageNo);
		}
		JkxBloodSugarRequest lRequest = new JkxBloodSugarRequest();
		lRequest.setRESIDENT_ID(mResidentId);
		lRequest.setPAGE_NO(PAGE_No + "");
		lRequest.setPAGE_SIZE(PAGE_SIZE);
		lRequest.setmRefreshOrLoadMore(isLoading);
		mEventCallBack.EventClick(2, lRequest);
	}

	@Override
	protected void requestPage(int pageNo) {
		// Always sends true as the request flag, whether the call came from a refresh or a
		// load-more.
		getBloodSugarListAnimRequest(String.valueOf(pageNo), true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has a header row, so the item is read through the parent, not the adapter.
		Object lItem = parent.getItemAtPosition(position);
		if (lItem instanceof JkxQueryBloodSugarResponse) {
			// Unlike the blood pressure list, the record object itself goes out, not a Bundle.
			mEventCallBack.EventClick(4, lItem);
		}
	}

	@Override
	protected void bindRow(View row, JkxQueryBloodSugarResponse data) {
		((TextView) row.findViewById(R.id.tv_time)).setText(data.getTIME());
		((TextView) row.findViewById(R.id.value)).setText(data.getVALUE() + " mmol/L");
	}
}
