/*
 * Holds a lighter medicine record that, unlike JkxMedicineDetailedResponse, does not extend
 * JkxResponseBase, plus an isChecked flag that starts false. The one accessor with logic is
 * getDRUG_STANDARD, which fills a missing value with "无".
 */
package com.welritro.client.rsp.obj;

public class JkxMedicineResponse {
	private String ID;// 药品id
	private String DRUG_NAME;// 药品名
	private String PLACE;// 产地
	private String DRUG_IMG;// 药品图片
	private String DRUG_STANDARD;// 规格
	private String TREATMNENT;// 疗程
	private String BOPOMOFO;// 注音
	/**
	 * Not one of the medicine data fields; starts as false and changes only through setChecked.
	 */
	private boolean isChecked;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getDRUG_NAME() {
		return DRUG_NAME;
	}

	public void setDRUG_NAME(String dRUG_NAME) {
		DRUG_NAME = dRUG_NAME;
	}

	public String getPLACE() {
		return PLACE;
	}

	public void setPLACE(String pLACE) {
		PLACE = pLACE;
	}

	public String getDRUG_IMG() {
		return DRUG_IMG;
	}

	public void setDRUG_IMG(String dRUG_IMG) {
		DRUG_IMG = dRUG_IMG;
	}

	public String getTREATMNENT() {
		return TREATMNENT;
	}

	public void setTREATMNENT(String tREATMNENT) {
		TREATMNENT = tREATMNENT;
	}

	public String getBOPOMOFO() {
		return BOPOMOFO;
	}

	public void setBOPOMOFO(String bOPOMOFO) {
		BOPOMOFO = bOPOMOFO;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * Lazy default: a null DRUG_STANDARD is replaced by "无" in the field itself on first read, so
	 * it stays non-null afterwards. An empty string is not null and passes through unchanged.
	 */
	public String getDRUG_STANDARD() {
		if (null == DRUG_STANDARD) {
			DRUG_STANDARD = "无";
		}
		return DRUG_STANDARD;
	}

	public void setDRUG_STANDARD(String dRUG_STANDARD) {
		DRUG_STANDARD = dRUG_STANDARD;
	}

}
