/*
 * Request object adding five strings to JkxRequsetBase: DATE, PCATE_ID, PRODUCT_ID, SHOP_ID and
 * SURPLUS_IN_CTY, each null until set.
 */
package com.welritro.client.rqt.obj;

/**
 * 查询互医平台
 * 
 */
public class JkxQueryHyRequest extends JkxRequsetBase {

	/**
	 * DATE is kept as free text; no format is checked or parsed here, so the caller decides the
	 * layout.
	 */
	private String DATE;
	private String PCATE_ID;
	private String PRODUCT_ID;
	private String SHOP_ID;
	/**
	 * SURPLUS_IN_CTY holds text only; any numeric use needs parsing and a null check.
	 */
	private String SURPLUS_IN_CTY;
	
	
	public String getSURPLUS_IN_CTY() {
		return SURPLUS_IN_CTY;
	}
	public void setSURPLUS_IN_CTY(String sURPLUS_IN_CTY) {
		SURPLUS_IN_CTY = sURPLUS_IN_CTY;
	}
	public String getDATE() {
		return DATE;
	}
	public void setDATE(String dATE) {
		DATE = dATE;
	}
	public String getPCATE_ID() {
		return PCATE_ID;
	}
	public void setPCATE_ID(String pCATE_ID) {
		PCATE_ID = pCATE_ID;
	}
	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}
	
	
	

	
	
	
}
