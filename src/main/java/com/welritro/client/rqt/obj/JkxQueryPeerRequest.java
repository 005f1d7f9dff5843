/*
 * Request object adding mAction and mSearchType strings to JkxRequsetBase, the same pair that
 * JkxQuerySignRequest carries; both stay null until set.
 */
package com.welritro.client.rqt.obj;

public class JkxQueryPeerRequest extends JkxRequsetBase {

	private String mAction;
	private String mSearchType;//筛选类型 String
	
	public String getmSearchType() {
		return mSearchType;
	}
	public void setmSearchType(String mSearchType) {
		this.mSearchType = mSearchType;
	}
	public String getmAction() {
		return mAction;
	}
	public void setmAction(String mAction) {
		this.mAction = mAction;
	}
}
