/*
 * Shows one resident's blood pressure readings page by page, on top of the shared paged list. The
 * host sets the resident and calls getBloodPressureRecords for the first page. Later pages come
 * from the base class's load-more through requestPage, which builds the query from mResidentId,
 * PAGE_No and PAGE_SIZE. A tapped record is wrapped in a Bundle for the host.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxQuerySignBloodPressureRequest;
import com.welritro.client.rsp.obj.JkxSignBloodPressureRecordsResponse;

/**
 * Paged blood pressure records of one resident. Requests go out as EventClick(2, request), a
 * row tap as EventClick(3, bundle with "Blood_Pressure") and the back button as EventClick(1).
 * Replies come back through nodifyData and closeView.
 */
public class JkxSignBloodPressureRecordsView extends JkxPagedListView<JkxSignBloodPressureRecordsResponse> {
	/**
	 * Read at every request, so changing it mid-list makes later pages come from another resident.
	 */
	private String mResidentId;

	public JkxSignBloodPressureRecordsView(Context cxt, JkxEventCallBack callBack) {
		// 1 is the event the back button sends.
		super(cxt, callBack, 1);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_blood_pressure_records_view, null);
	}

	@Override
	protected void initJkxData() {
		initList("血压记录", R.id.blood_pressure_list, R.layout.jkx_bloodpressure_perday_listitem);
	}

	/**
	 * Call before the records are requested, or the request carries no resident.
	 */
	public void setResidentId(String residentId) {
		mResidentId = residentId;
	}

	/**
	 * Requests the first page.
	 */
	public void getBloodPressureRecords() {
		// Set first so the reply replaces whatever rows a previous resident left.
		isRefresh = true;
		requestPage(0);
	}

	@Override
	protected void requestPage(int pageNo) {
		// Stored so a later load-more asks for pageNo + 1.
		PAGE_No = pageNo;
		JkxQuerySignBloodPressureRequest lRequest = new JkxQuerySignBloodPressureRequest();
		lRequest.setRESIDENT_ID(mResidentId);
		lRequest.setPAGE_NO(PAGE_No + "");
		lRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.EventClick(2, lRequest);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has a header row, so the item is read through the parent, not the adapter.
		Object lItem = parent.getItemAtPosition(position);
		// Rows that are not records, such as the header, fail this check and send nothing.
		if (lItem instanceof JkxSignBloodPressureRecordsResponse) {
			Bundle lBundle = new Bundle();
			lBundle.putSerializable("Blood_Pressure", (JkxSignBloodPressureRecordsResponse) lItem);
			mEventCallBack.EventClick(3, lBundle);
		}
	}

	@Override
	protected void bindRow(View row, JkxSignBloodPressureRecordsResponse data) {
		((TextView) row.findViewById(R.id.tv_time)).setText(data.getTIME());
		// systolic/diastolic, e.g. "135/85 mmHg"
		((TextView) row.findViewById(R.id.value)).setText(data.getSBP() + "/" + data.getDBP() + " mmHg");
	}
}
