/*
 * A read-only version-check reply in which every value is text and every getter returns null when
 * the reply lacks it.
 */
package com.welritro.client.rsp.obj;

/**
 * 版本检查结果 (V01). mAvVersion is the version code as text, mAvIsMajor "1" required / "2" optional,
 * AV_RESOURCE the banner names "a#b#c".
 */
public class JkxUpdateAppResponse extends JkxResponseBase {
	/**
	 * Callers parse this before comparing it with the installed version code, for example "12"
	 * becomes 12.
	 */
	private String mAvVersion;
	private String mAvIsMajor;
	private String mAvUrl;
	private String mAvText;
	private String AV_RESOURCE;

	public String getmAvVersion() {
		return mAvVersion;
	}

	public String getmAvIsMajor() {
		return mAvIsMajor;
	}

	public String getmAvUrl() {
		return mAvUrl;
	}

	public String getmAvText() {
		return mAvText;
	}

	public String getAV_RESOURCE() {
		return AV_RESOURCE;
	}
}
