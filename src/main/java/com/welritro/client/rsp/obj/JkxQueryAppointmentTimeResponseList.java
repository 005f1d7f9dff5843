/*
 * Accumulates appointment-time items. Each setmList call appends one non-null item in call order,
 * duplicates included, and the list stays null until the first add.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryAppointmentTimeResponseList extends
		JkxResponseBase {
	
	private ArrayList<JkxQueryAppointmentTimeResponse> mList;

	public ArrayList<JkxQueryAppointmentTimeResponse> getmList() {
		return mList;
	}

	public void setmList(JkxQueryAppointmentTimeResponse data) {
		if(data!=null){
			if(mList==null){
				mList = new ArrayList<JkxQueryAppointmentTimeResponse>();
			}
			mList.add(data);
		}
	}

}
