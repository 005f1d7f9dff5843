/*
 * Request object carrying shop, product and order identifiers plus three SRATING_SCORE strings and
 * two SRATING_TEXT strings on top of JkxRequsetBase; all are null until set.
 */
package com.welritro.client.rqt.obj;

public class JkxOrderPjRequest extends JkxRequsetBase {
	private String SHOP_ID;//医院ID（通用）
	private String PRODUCT_ID;//产品ID
	private String ORDER_ID;
	/**
	 * Scores are Strings with no range check, so a value such as "6" or an empty string is stored
	 * as given; a caller needing numbers must parse them.
	 */
	private String SRATING_SCORE1;
	private String SRATING_SCORE2;
	private String SRATING_SCORE3;
	private String SRATING_TEXT1;
	private String SRATING_TEXT2;
	
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}
	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}
	public String getSRATING_SCORE1() {
		return SRATING_SCORE1;
	}
	public void setSRATING_SCORE1(String sRATING_SCORE1) {
		SRATING_SCORE1 = sRATING_SCORE1;
	}
	public String getSRATING_SCORE2() {
		return SRATING_SCORE2;
	}
	public void setSRATING_SCORE2(String sRATING_SCORE2) {
		SRATING_SCORE2 = sRATING_SCORE2;
	}
	public String getSRATING_SCORE3() {
		return SRATING_SCORE3;
	}
	public void setSRATING_SCORE3(String sRATING_SCORE3) {
		SRATING_SCORE3 = sRATING_SCORE3;
	}
	public String getSRATING_TEXT1() {
		return SRATING_TEXT1;
	}
	public void setSRATING_TEXT1(String sRATING_TEXT1) {
		SRATING_TEXT1 = sRATING_TEXT1;
	}
	public String getSRATING_TEXT2() {
		return SRATING_TEXT2;
	}
	public void setSRATING_TEXT2(String sRATING_TEXT2) {
		SRATING_TEXT2 = sRATING_TEXT2;
	}
	/**
	 * ORDER_ID's accessors come after the others but behave the same way: a plain store and
	 * return.
	 */
	public String getORDER_ID() {
		return ORDER_ID;
	}
	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}

	
}
