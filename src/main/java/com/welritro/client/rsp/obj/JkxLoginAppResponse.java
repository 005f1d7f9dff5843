/*
 * Holds a login reply as three strings (id, mSessionId and IS_REGISTERIM) on top of
 * JkxResponseBase, each with a plain getter and setter and no default, so unset values read back
 * as null.
 */
package com.welritro.client.rsp.obj;

public class JkxLoginAppResponse extends JkxResponseBase {
	private String id;
	private String mSessionId;
	private String IS_REGISTERIM; // 是否注册易信

	public String getIS_REGISTERIM() {
		return IS_REGISTERIM;
	}

	public void setIS_REGISTERIM(String iS_REGISTERIM) {
		IS_REGISTERIM = iS_REGISTERIM;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getmSessionId() {
		return mSessionId;
	}

	public void setmSessionId(String mSessionId) {
		this.mSessionId = mSessionId;
	}

}
