/*
 * Holds the full detail record for one medicine as thirteen string fields on top of
 * JkxResponseBase, each exposed through a plain getter and setter. No field gets a default, so any
 * unset value reads back as null. This differs from JkxMedicineResponse, whose getDRUG_STANDARD
 * substitutes "无" for a missing value.
 */
package com.welritro.client.rsp.obj;

public class JkxMedicineDetailedResponse extends JkxResponseBase {
	private String ID;// 药品id
	private String DRUG_NAME;// 药品名
	private String PLACE;// 产地
	/**
	 * Kept as a raw string; this class does not check its form or build anything from it.
	 */
	private String DRUG_IMG;// 药品图片
	private String DRUG_STANDARD;// 规格
	/**
	 * The field and both accessors share the spelling TREATMNENT, so renaming one without the
	 * others breaks the pairing callers use.
	 */
	private String TREATMNENT;// 疗程
	private String GENERAL;// 概述
	private String COMPONENT;// 成分
	private String PROPERTIES;// 性状
	private String CHEMICAL_NAME;// 化学名称
	/**
	 * No default applies here, so a missing value stays null.
	 */
	private String BOPOMOFO;// 注音
	private String OTHERNAME;// 其它名称
	/**
	 * Stored as free text with no length or format rule applied in this class.
	 */
	private String INDICATION;// 适应症
	
	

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

	public String getDRUG_STANDARD() {
		return DRUG_STANDARD;
	}

	public void setDRUG_STANDARD(String dRUG_STANDARD) {
		DRUG_STANDARD = dRUG_STANDARD;
	}

	public String getTREATMNENT() {
		return TREATMNENT;
	}

	public void setTREATMNENT(String tREATMNENT) {
		TREATMNENT = tREATMNENT;
	}

	public String getGENERAL() {
		return GENERAL;
	}

	public void setGENERAL(String gENERAL) {
		GENERAL = gENERAL;
	}

	public String getCOMPONENT() {
		return COMPONENT;
	}

	public void setCOMPONENT(String cOMPONENT) {
		COMPONENT = cOMPONENT;
	}

	public String getPROPERTIES() {
		return PROPERTIES;
	}

	public void setPROPERTIES(String pROPERTIES) {
		PROPERTIES = pROPERTIES;
	}

	public String getCHEMICAL_NAME() {
		return CHEMICAL_NAME;
	}

	public void setCHEMICAL_NAME(String cHEMICAL_NAME) {
		CHEMICAL_NAME = cHEMICAL_NAME;
	}

	public String getBOPOMOFO() {
		return BOPOMOFO;
	}

	public void setBOPOMOFO(String bOPOMOFO) {
		BOPOMOFO = bOPOMOFO;
	}

	public String getOTHERNAME() {
		return OTHERNAME;
	}

	public void setOTHERNAME(String oTHERNAME) {
		OTHERNAME = oTHERNAME;
	}

	public String getINDICATION() {
		return INDICATION;
	}

	public void setINDICATION(String iNDICATION) {
		INDICATION = iNDICATION;
	}

}
