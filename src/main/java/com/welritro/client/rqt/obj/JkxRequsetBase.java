/*
 * Parent of every request type, holding shared paging values and a refresh flag that subclasses
 * inherit.
 */
package com.welritro.client.rqt.obj;

/**
 * 请求对象的父类: NetManager sends every non-null field of a request (its own and these) as one
 * form field named after the field. PAGE_NO counts from "0".
 */
public class JkxRequsetBase {

	/**
	 * Paging is text, so callers convert numbers themselves, for example page 2 becomes "2"; the
	 * getters let a screen read back the current page.
	 */
	private String PAGE_NO; // 页号
	private String PAGE_SIZE; // 页大小
	/**
	 * This is a primitive boolean, so it defaults to false and can never be null.
	 */
	private boolean mRefreshOrLoadMore; // 刷新或加载更多

	public String getPAGE_NO() {
		return PAGE_NO;
	}

	public void setPAGE_NO(String pAGE_NO) {
		PAGE_NO = pAGE_NO;
	}

	public String getPAGE_SIZE() {
		return PAGE_SIZE;
	}

	public void setPAGE_SIZE(String pAGE_SIZE) {
		PAGE_SIZE = pAGE_SIZE;
	}

	public boolean ismRefreshOrLoadMore() {
		return mRefreshOrLoadMore;
	}

	public void setmRefreshOrLoadMore(boolean mRefreshOrLoadMore) {
		this.mRefreshOrLoadMore = mRefreshOrLoadMore;
	}
}
