/*
 * Holds one product or service-package record as plain string fields, each read and written
 * through a matching getter and setter with no validation or conversion. Only getIN_SURPLUS adds
 * behaviour: it turns an unset remaining count into "0", so callers reading it never get null.
 * Count-like and price-like values stay strings, so any arithmetic must parse them first.
 */
package com.welritro.client.rsp.obj;

public class JkxHyResponse {
	private String PRODUCT_ID;// 商品ID
	private String PRODUCT_NAME;// 商品名称
	/**
	 * Stored as text with no check that it holds a number, and this class never compares it with
	 * IN_SURPLUS.
	 */
	private String IN_CTY;// 服务项目次数
	/**
	 * IN_STATUS and PCATE_STATUS keep status values as raw strings; no set of allowed values is
	 * defined or enforced here.
	 */
	private String IN_STATUS;
	private String IN_SURPLUS;// 服务项目剩余次数
	private String PCATE_NAME;// 服务项目名称
	private String PCATE_STATUS;
	private String PRODUCT_DESC;// 服务项目描述
	private String PRODUCT_PRICE;// 服务项目金额
	private String PRODUCT_EXT;// 已提供服务条数
	private String PRODUCT_TIME;// 服务项目有效期
	private String PRODUCT_PERIOD;// 周期
	/**
	 * Unlike IN_SURPLUS, an unset PRODUCT_PERIOD2 reads back as null because its getter applies no
	 * default.
	 */
	private String PRODUCT_PERIOD2;// 周期,console界面下单需要
	private String date;// 签约时间


	public String getPCATE_STATUS() {
		return PCATE_STATUS;
	}

	public void setPCATE_STATUS(String pCATE_STATUS) {
		PCATE_STATUS = pCATE_STATUS;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPRODUCT_PERIOD2() {
		return PRODUCT_PERIOD2;
	}

	public void setPRODUCT_PERIOD2(String pRODUCT_PERIOD2) {
		PRODUCT_PERIOD2 = pRODUCT_PERIOD2;
	}

	public String getIN_STATUS() {
		return IN_STATUS;
	}

	public void setIN_STATUS(String iN_STATUS) {
		IN_STATUS = iN_STATUS;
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

	public String getIN_CTY() {
		return IN_CTY;
	}

	public void setIN_CTY(String iN_CTY) {
		IN_CTY = iN_CTY;
	}

	/**
	 * Lazy default: the first read of a null IN_SURPLUS writes "0" into the field itself, so every
	 * later read also sees "0"; an empty string is not null and is returned unchanged.
	 */
	public String getIN_SURPLUS() {
		if (null == IN_SURPLUS)
			IN_SURPLUS = "0";
		return IN_SURPLUS;
	}

	/**
	 * Passing null resets the field, and the next getIN_SURPLUS call turns it back into "0".
	 */
	public void setIN_SURPLUS(String iN_SURPLUS) {
		IN_SURPLUS = iN_SURPLUS;
	}

	public String getPCATE_NAME() {
		return PCATE_NAME;
	}

	public void setPCATE_NAME(String pCATE_NAME) {
		PCATE_NAME = pCATE_NAME;
	}

	public String getPRODUCT_DESC() {
		return PRODUCT_DESC;
	}

	public void setPRODUCT_DESC(String pRODUCT_DESC) {
		PRODUCT_DESC = pRODUCT_DESC;
	}

	public String getPRODUCT_PRICE() {
		return PRODUCT_PRICE;
	}

	public void setPRODUCT_PRICE(String pRODUCT_PRICE) {
		PRODUCT_PRICE = pRODUCT_PRICE;
	}

	public String getPRODUCT_EXT() {
		return PRODUCT_EXT;
	}

	public void setPRODUCT_EXT(String pRODUCT_EXT) {
		PRODUCT_EXT = pRODUCT_EXT;
	}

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
