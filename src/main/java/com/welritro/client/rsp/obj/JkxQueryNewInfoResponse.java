/*
 * Holds one article entry as six Strings with plain accessors and no base class. It is the item
 * type that the paged article list appends one by one.
 */
package com.welritro.client.rsp.obj;

public class JkxQueryNewInfoResponse{
	
	/**
	 * 文章标题
	 */
	private String ARTICLE_TITLE;
	/**
	 * 文章ID
	 */
	private String ARTICLE_ID;
	/**
	 * 文章图片
	 */
	private String ARTICLE_IMG;
	/**
	 * 文章创建时间
	 */
	private String ARTICLE_CTIME;
	/**
	 * 文章描述
	 */
	private String ARTICLE_DESC;
	/**
	 * 文章URL
	 */
	private String ARTICLE_URL;
	
	
	public String getARTICLE_ID() {
		return ARTICLE_ID;
	}
	public void setARTICLE_ID(String aRTICLE_ID) {
		ARTICLE_ID = aRTICLE_ID;
	}
	public String getARTICLE_TITLE() {
		return ARTICLE_TITLE;
	}
	public void setARTICLE_TITLE(String aRTICLE_TITLE) {
		ARTICLE_TITLE = aRTICLE_TITLE;
	}
	public String getARTICLE_IMG() {
		return ARTICLE_IMG;
	}
	public void setARTICLE_IMG(String aRTICLE_IMG) {
		ARTICLE_IMG = aRTICLE_IMG;
	}
	/**
	 * The creation time is kept as text in whatever form it arrives, and nothing here parses or
	 * formats it.
	 */
	public String getARTICLE_CTIME() {
		return ARTICLE_CTIME;
	}
	public void setARTICLE_CTIME(String aRTICLE_CTIME) {
		ARTICLE_CTIME = aRTICLE_CTIME;
	}
	public String getARTICLE_DESC() {
		return ARTICLE_DESC;
	}
	public void setARTICLE_DESC(String aRTICLE_DESC) {
		ARTICLE_DESC = aRTICLE_DESC;
	}
	public String getARTICLE_URL() {
		return ARTICLE_URL;
	}
	public void setARTICLE_URL(String aRTICLE_URL) {
		ARTICLE_URL = aRTICLE_URL;
	}
	
}
