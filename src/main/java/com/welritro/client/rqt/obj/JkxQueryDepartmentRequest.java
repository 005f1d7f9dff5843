/*
 * Request object adding paging-type, shop ID and parent-node ID strings to JkxRequsetBase; all are
 * null until set.
 */
package com.welritro.client.rqt.obj;

/**
 * 科室信息（一级）查询请求
 * 
 */
public class JkxQueryDepartmentRequest extends JkxRequsetBase {

	private String PAGE_TYPE; // 分页类型
	private String SHOP_ID; // 医院ID
	/**
	 * The parent ID stays text; no numeric or existence check happens here.
	 */
	private String PCATE_PID;		//父节点ID
	
	public String getPAGE_TYPE() {
		return PAGE_TYPE;
	}

	public void setPAGE_TYPE(String pAGE_TYPE) {
		PAGE_TYPE = pAGE_TYPE;
	}

	public String getSHOP_ID() {
		return SHOP_ID;
	}

	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}

	public String getPCATE_PID() {
		return PCATE_PID;
	}

	public void setPCATE_PID(String pCATE_PID) {
		PCATE_PID = pCATE_PID;
	}

}
