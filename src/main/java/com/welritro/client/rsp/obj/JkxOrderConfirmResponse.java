/*
 * Holds an order confirmation as seven strings on top of JkxResponseBase, with plain accessors and
 * no defaults, so unset values read back as null.
 */
package com.welritro.client.rsp.obj;

public class JkxOrderConfirmResponse extends JkxResponseBase {
	/**
	 * Returned exactly as stored, with no format check.
	 */
	private String ORDER_ID;// 订单号
	private String PI_NUM;// 病人ID
	/**
	 * IN_STIME and IN_ETIME are strings; nothing here parses them or checks that the start comes
	 * before the end.
	 */
	private String IN_STIME;// 服务开始时间
	private String IN_ETIME;// 服务结束时间
	/**
	 * SHOP_NAME, PCATE_NAME and PRODUCT_NAME are set separately, and none is derived from another.
	 */
	private String SHOP_NAME;// 服务项目名称
	private String PCATE_NAME;// 服务项目分类名称
	private String PRODUCT_NAME;// 服务包名称

	public String getORDER_ID() {
		return ORDER_ID;
	}

	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}

	public String getPI_NUM() {
		return PI_NUM;
	}

	public void setPI_NUM(String pI_NUM) {
		PI_NUM = pI_NUM;
	}

	public String getIN_STIME() {
		return IN_STIME;
	}

	public void setIN_STIME(String iN_STIME) {
		IN_STIME = iN_STIME;
	}

	public String getIN_ETIME() {
		return IN_ETIME;
	}

	public void setIN_ETIME(String iN_ETIME) {
		IN_ETIME = iN_ETIME;
	}

	public String getSHOP_NAME() {
		return SHOP_NAME;
	}

	public void setSHOP_NAME(String sHOP_NAME) {
		SHOP_NAME = sHOP_NAME;
	}

	public String getPCATE_NAME() {
		return PCATE_NAME;
	}

	public void setPCATE_NAME(String pCATE_NAME) {
		PCATE_NAME = pCATE_NAME;
	}

	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}

	public void setPRODUCT_NAME(String pRODUCT_NAME) {
		PRODUCT_NAME = pRODUCT_NAME;
	}

}
