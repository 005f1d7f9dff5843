/*
 * Holds the client type and distribution channel for the version check; both stay null until their
 * setters run.
 */
package com.welritro.client.rqt.obj;

/**
 * 版本检查 (V01): mType "5" and the distribution channel.
 * Each field goes out as the form field of the same name; unset fields stay null.
 */
public class JkxUpdateAppRequest extends JkxRequsetBase {
	private String mType;
	private String AV_CHANNEL;

	public void setmType(String mType) {
		this.mType = mType;
	}

	public void setAV_CHANNEL(String aV_CHANNEL) {
		AV_CHANNEL = aV_CHANNEL;
	}
}
