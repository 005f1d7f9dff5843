/*
 * Adds category, paging and keyword strings to JkxRequsetBase, overriding the base's page
 * accessors.
 */
package com.welritro.client.rqt.obj;

public class JkxQueryNewsRequest extends JkxRequsetBase {

	private String CATE_ID; // 分类ID
	private String PAGE_NO; // 页号
	private String PAGE_SIZE; // 页大小
	private String KEYWORD; // 关键字

	public String getCATE_ID() {
		return CATE_ID;
	}

	public void setCATE_ID(String cATE_ID) {
		CATE_ID = cATE_ID;
	}

	/**
	 * These overrides keep PAGE_NO and PAGE_SIZE in this class's own fields, so calls made through
	 * a JkxRequsetBase reference also read and write them here.
	 */
	@Override
	public String getPAGE_NO() {
		return PAGE_NO;
	}

	@Override
	public void setPAGE_NO(String pAGE_NO) {
		PAGE_NO = pAGE_NO;
	}

	@Override
	public String getPAGE_SIZE() {
		return PAGE_SIZE;
	}

	@Override
	public void setPAGE_SIZE(String pAGE_SIZE) {
		PAGE_SIZE = pAGE_SIZE;
	}

	public String getKEYWORD() {
		return KEYWORD;
	}

	public void setKEYWORD(String kEYWORD) {
		KEYWORD = kEYWORD;
	}

}
