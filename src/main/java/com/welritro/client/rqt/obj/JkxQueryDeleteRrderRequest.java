/*
 * Request object adding an order ID and a shop ID to JkxRequsetBase; both are plain strings, null
 * until set, and stored without checks.
 */
package com.welritro.client.rqt.obj;

/**
 * 删除订单接口
 * 
 */
public class JkxQueryDeleteRrderRequest extends JkxRequsetBase {

	private String ORDER_ID;//订单ID
	private String SHOP_ID;//医院ID（通用）String
	
	public String getORDER_ID() {
		return ORDER_ID;
	}
	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}
}
