/*
 * Holds a single resident id string with a plain getter and setter.
 */
package com.welritro.client.rsp.obj;

public class JkxRegistAppResponse extends JkxResponseBase{

	private String mResidentId;

	public String getmResidentId() {
		return mResidentId;
	}

	public void setmResidentId(String mResidentId) {
		this.mResidentId = mResidentId;
	}
	
	
}
