/*
 * Request object that gathers the values of an order confirmation as twenty-three String fields on
 * top of JkxRequsetBase. The fields fall roughly into groups: order and message, product and its
 * parent node, receiver identity and contact, guardian contact, and the booked time and period.
 * Every getter returns exactly what its setter last stored, or null if never set. Nothing here
 * validates, converts or links the fields, so prices, ages and dates all travel as text.
 */
package com.welritro.client.rqt.obj;

/**
 * 确认订单信息
 * 
 */
public class JkxOrderConfirmRequest extends JkxRequsetBase {

	private String ID;// 订单ID String
	/**
	 * ms_content is the only lower-case field name here; its accessors are getMs_content and
	 * setMs_content, whose JavaBeans property name is ms_content rather than an upper-case key
	 * like the others.
	 */
	private String ms_content;// 留言内容 String
	private String AGENT_TYPE;// 操作类型 String
	private String FRIEND_BIRTHDAY;// 亲友出生日期 String
	private String PRODUCT_ID;// 产品ID String
	private String PRODUCT_NAME;// 产品名称 String
	/**
	 * The price is a String, so no rounding or currency handling happens here; arithmetic on it
	 * needs parsing by the caller, which must also cope with null.
	 */
	private String PRODUCT_PRICE;// 产品金额 String
	private String PCATE_ID;// 父节点ID String
	private String PCATE_NAME;// 父节点名称 String
	private String IN_CTY;// 在院 String
	private String SHOP_ID;// 医院ID(通用) String
	private String RECEIVE_NAME;// 收件人姓名 String
	private String RECEIVE_SFCODE;// 证件号码 String
	private String RECEIVE_MOBILE;// 联系电话 String
	private String RECEIVE_GENDER;// 性别 String
	private String RECEIVE_CARD_NUM;// 证件类型 String
	private String RECEIVE_AGE;// 年龄 String
	private String RECEIVE_ADDR;// 联系地址 String
	private String GUARDIAN_NAME;// 监护人姓名 String
	private String GUARDIAN_MOBILE;// 监护人联系电话 String
	private String GUARDIAN_SFCODE;// 监护人证件号码 String
	private String PRODUCT_TIME;//预约时间
	/**
	 * The period is free text; nothing restricts it to the two values its note names, so any
	 * string, including null, is stored.
	 */
	private String PRODUCT_PERIOD;//预约时段 上午/下午  String
	
	
	public String getID() {
		return ID;
	}

	/**
	 * Assignment without this. relies on the parameter iD differing in case from the field ID.
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public String getMs_content() {
		return ms_content;
	}

	/**
	 * Here the parameter shares the field's exact name, so this. is required to reach the field.
	 */
	public void setMs_content(String ms_content) {
		this.ms_content = ms_content;
	}

	public String getAGENT_TYPE() {
		return AGENT_TYPE;
	}

	public void setAGENT_TYPE(String aGENT_TYPE) {
		AGENT_TYPE = aGENT_TYPE;
	}

	public String getFRIEND_BIRTHDAY() {
		return FRIEND_BIRTHDAY;
	}

	public void setFRIEND_BIRTHDAY(String fRIEND_BIRTHDAY) {
		FRIEND_BIRTHDAY = fRIEND_BIRTHDAY;
	}

	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}

	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}

	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}

	public void setPRODUCT_NAME(String pRODUCT_NAME) {
		PRODUCT_NAME = pRODUCT_NAME;
	}

	public String getPRODUCT_PRICE() {
		return PRODUCT_PRICE;
	}

	public void setPRODUCT_PRICE(String pRODUCT_PRICE) {
		PRODUCT_PRICE = pRODUCT_PRICE;
	}

	public String getPCATE_ID() {
		return PCATE_ID;
	}

	public void setPCATE_ID(String pCATE_ID) {
		PCATE_ID = pCATE_ID;
	}

	public String getPCATE_NAME() {
		return PCATE_NAME;
	}

	public void setPCATE_NAME(String pCATE_NAME) {
		PCATE_NAME = pCATE_NAME;
	}

	public String getIN_CTY() {
		return IN_CTY;
	}

	public void setIN_CTY(String iN_CTY) {
		IN_CTY = iN_CTY;
	}

	public String getSHOP_ID() {
		return SHOP_ID;
	}

	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}

	public String getRECEIVE_NAME() {
		return RECEIVE_NAME;
	}

	public void setRECEIVE_NAME(String rECEIVE_NAME) {
		RECEIVE_NAME = rECEIVE_NAME;
	}

	public String getRECEIVE_SFCODE() {
		return RECEIVE_SFCODE;
	}

	public void setRECEIVE_SFCODE(String rECEIVE_SFCODE) {
		RECEIVE_SFCODE = rECEIVE_SFCODE;
	}

	public String getRECEIVE_MOBILE() {
		return RECEIVE_MOBILE;
	}

	public void setRECEIVE_MOBILE(String rECEIVE_MOBILE) {
		RECEIVE_MOBILE = rECEIVE_MOBILE;
	}

	public String getRECEIVE_GENDER() {
		return RECEIVE_GENDER;
	}

	public void setRECEIVE_GENDER(String rECEIVE_GENDER) {
		RECEIVE_GENDER = rECEIVE_GENDER;
	}

	public String getRECEIVE_CARD_NUM() {
		return RECEIVE_CARD_NUM;
	}

	public void setRECEIVE_CARD_NUM(String rECEIVE_CARD_NUM) {
		RECEIVE_CARD_NUM = rECEIVE_CARD_NUM;
	}

	public String getRECEIVE_AGE() {
		return RECEIVE_AGE;
	}

	public void setRECEIVE_AGE(String rECEIVE_AGE) {
		RECEIVE_AGE = rECEIVE_AGE;
	}

	public String getRECEIVE_ADDR() {
		return RECEIVE_ADDR;
	}

	public void setRECEIVE_ADDR(String rECEIVE_ADDR) {
		RECEIVE_ADDR = rECEIVE_ADDR;
	}

	public String getGUARDIAN_NAME() {
		return GUARDIAN_NAME;
	}

	public void setGUARDIAN_NAME(String gUARDIAN_NAME) {
		GUARDIAN_NAME = gUARDIAN_NAME;
	}

	public String getGUARDIAN_MOBILE() {
		return GUARDIAN_MOBILE;
	}

	public void setGUARDIAN_MOBILE(String gUARDIAN_MOBILE) {
		GUARDIAN_MOBILE = gUARDIAN_MOBILE;
	}

	public String getGUARDIAN_SFCODE() {
		return GUARDIAN_SFCODE;
	}

	public void setGUARDIAN_SFCODE(String gUARDIAN_SFCODE) {
		GUARDIAN_SFCODE = gUARDIAN_SFCODE;
	}

	/**
	 * The booking time and the period below are separate fields; setting one leaves the other
	 * untouched.
	 */
	public String getPRODUCT_TIME() {
		return PRODUCT_TIME;
	}

	public void setPRODUCT_TIME(String pRODUCT_TIME) {
		PRODUCT_TIME = pRODUCT_TIME;
	}

	public String getPRODUCT_PERIOD() {
		return PRODUCT_PERIOD;
	}

	public void setPRODUCT_PERIOD(String pRODUCT_PERIOD) {
		PRODUCT_PERIOD = pRODUCT_PERIOD;
	}

	
}
