/*
 * Accumulates department entries, appending one non-null item per setmList call. The list stays
 * null until the first append.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryDepartmentResponseList extends JkxResponseBase{

	private ArrayList<JkxDepartmentResponse> mList;

	public ArrayList<JkxDepartmentResponse> getmList() {
		return mList;
	}

	public void setmList(JkxDepartmentResponse data) {
		if(data!=null){
			if(mList==null){
				mList = new ArrayList<JkxDepartmentResponse>();
			}
			mList.add(data);
		}
	}
	
}
