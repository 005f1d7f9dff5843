/*
 * Holds paging, order type and doctor ID for the order list query.
 */
package com.welritro.client.rqt.obj;

/**
 * 订单列表查询 (IF09). Uses its own mPageNo/mPageSize, not the base PAGE_NO/PAGE_SIZE.
 * Each field goes out as the form field of the same name; unset fields stay null.
 */
public class JkxQueryListRequest extends JkxRequsetBase {
	/**
	 * This is independent of the inherited PAGE_NO, so calling setPAGE_NO alone leaves mPageNo
	 * null.
	 */
	private String mPageNo;
	private String mPageSize;
	private String ORDER_TYPE;
	private String DOCTOR_ID;

	public void setmPageNo(String mPageNo) {
		this.mPageNo = mPageNo;
	}

	public void setmPageSize(String mPageSize) {
		this.mPageSize = mPageSize;
	}

	public void setORDER_TYPE(String oRDER_TYPE) {
		ORDER_TYPE = oRDER_TYPE;
	}

	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
	}
}
