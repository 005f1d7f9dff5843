/*
 * Accumulates HospitalXq items in a List. Each non-null argument to the setter is appended in
 * order, and the getter returns null until the first one arrives.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;
import java.util.List;

public class JkxQueryHospitalXqResponse extends JkxResponseBase {

	private List<HospitalXq> mHospitalXqList;
	
	public List<HospitalXq> getmHospitalXqList() {
		return mHospitalXqList;
	}
	public void setmHospitalXqList(HospitalXq data) {
		if(data != null) {
			if(mHospitalXqList == null) {
				mHospitalXqList = new ArrayList<HospitalXq>();
			}
			mHospitalXqList.add(data);
		}
	}
}
