/*
 * Describes one doctor available for signing, with profile, team, pricing and location fields on
 * top of JkxResponseBase, and is Serializable. Most accessors are plain. The sex getter turns
 * codes into labels, and four count or price getters turn a missing value into "0"; each writes
 * its result back into the field. Reading therefore has side effects: once one of these getters
 * has run, later reads and serialization see the replaced value, not what the setter stored.
 * isSelected is the only non-string field, a Boolean that starts false.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class JkxSignDoctorResponse extends JkxResponseBase implements Serializable{
	private static final long serialVersionUID = -7060210544600464481L;
	private String DOCTOR_NAME;// 医生姓名
	private String DOCTOR_JOBTITLE;// 医生职称
	private String DOCTOR_ID;// 医生id
	private String DOCTOR_SEX;// 医生性别
	private String DOCTOR_IMG;// 医生头像
	private String SIGNED_STATUS;// 签约状态
	private String DOCTOR_BEGOODAT;// 擅长介绍
	private String BASEAGENCY_NAME;// 基层机构名称
	private String DOCTOR_BRIEF;// 医生简介
	private String SIGNED_NUM;// 签约人数
	private String HEALTH_PRICE;// 图文价格
	private String VIDEO_PRICE;// 视频价格
	private String SERVER_NUM;// 咨询人数
	private String SATISFACTION;// 满意度
	private String IS_PRESIDE;// 是否主诊
	/**
	 * Kept as one string; nothing here splits or parses it into schedule entries.
	 */
	private String SCHEDULING;// 团队排班列表
	private String TEAM_ID;// 团队id
	private String TEAM_NAME;// 团队名
	/**
	 * Coordinates are text, so callers must parse them. DOCTORLng is declared further down, which
	 * Java allows because field position within a class does not affect access.
	 */
	private String DOCTORLat;

	public String getSCHEDULING() {
		return SCHEDULING;
	}

	public void setSCHEDULING(String sCHEDULING) {
		SCHEDULING = sCHEDULING;
	}

	public String getTEAM_ID() {
		return TEAM_ID;
	}

	public void setTEAM_ID(String tEAM_ID) {
		TEAM_ID = tEAM_ID;
	}

	public String getTEAM_NAME() {
		return TEAM_NAME;
	}

	public void setTEAM_NAME(String tEAM_NAME) {
		TEAM_NAME = tEAM_NAME;
	}

	public String getIS_PRESIDE() {
		return IS_PRESIDE;
	}

	public void setIS_PRESIDE(String iS_PRESIDE) {
		IS_PRESIDE = iS_PRESIDE;
	}

	public String getDOCTORLat() {
		return DOCTORLat;
	}

	public void setDOCTORLat(String dOCTORLat) {
		DOCTORLat = dOCTORLat;
	}

	public String getDOCTORLng() {
		return DOCTORLng;
	}

	public void setDOCTORLng(String dOCTORLng) {
		DOCTORLng = dOCTORLng;
	}

	private String DOCTORLng;

	/**
	 * Unlike the string fields this starts as false, not null; setIsSelected(null) still stores
	 * null, and unboxing that into a boolean throws NullPointerException.
	 */
	private Boolean isSelected = false;

	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}

	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}

	public String getDOCTOR_JOBTITLE() {
		return DOCTOR_JOBTITLE;
	}

	public void setDOCTOR_JOBTITLE(String dOCTOR_JOBTITLE) {
		DOCTOR_JOBTITLE = dOCTOR_JOBTITLE;
	}

	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}

	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
	}

	public String getDOCTOR_SEX() {
		// "1" becomes "男" and "2" becomes "女", stored back so that repeat calls return the same
		// label; other values, null included, are returned unchanged.
		if("1".equals(DOCTOR_SEX)){
			DOCTOR_SEX = "男";
		}else if("2".equals(DOCTOR_SEX)){
			DOCTOR_SEX = "女";
		}
		return DOCTOR_SEX;
	}

	public void setDOCTOR_SEX(String dOCTOR_SEX) {
		DOCTOR_SEX = dOCTOR_SEX;
	}

	public String getDOCTOR_IMG() {
		return DOCTOR_IMG;
	}

	public void setDOCTOR_IMG(String dOCTOR_IMG) {
		DOCTOR_IMG = dOCTOR_IMG;
	}

	public String getSIGNED_STATUS() {
		return SIGNED_STATUS;
	}

	public void setSIGNED_STATUS(String sIGNED_STATUS) {
		SIGNED_STATUS = sIGNED_STATUS;
	}

	public String getDOCTOR_BEGOODAT() {
		return DOCTOR_BEGOODAT;
	}

	public void setDOCTOR_BEGOODAT(String dOCTOR_BEGOODAT) {
		DOCTOR_BEGOODAT = dOCTOR_BEGOODAT;
	}

	public String getBASEAGENCY_NAME() {
		return BASEAGENCY_NAME;
	}

	public void setBASEAGENCY_NAME(String bASEAGENCY_NAME) {
		BASEAGENCY_NAME = bASEAGENCY_NAME;
	}

	public String getDOCTOR_BRIEF() {
		return DOCTOR_BRIEF;
	}

	public void setDOCTOR_BRIEF(String dOCTOR_BRIEF) {
		DOCTOR_BRIEF = dOCTOR_BRIEF;
	}

	public String getSIGNED_NUM() {
		// A null or empty value becomes "0" and is kept. For example, setSIGNED_NUM("") followed
		// by this getter yields "0", and the field stays "0" until it is set again. The video
		// price, server count and satisfaction getters below follow the same rule.
		if (SIGNED_NUM == null || SIGNED_NUM.length() <= 0) {
			SIGNED_NUM = "0";
		}
		return SIGNED_NUM;
	}

	public void setSIGNED_NUM(String sIGNED_NUM) {
		SIGNED_NUM = sIGNED_NUM;
	}

	/**
	 * Unlike the video price, this price gets no "0" substitution, so it can come back null or
	 * empty.
	 */
	public String getHEALTH_PRICE() {
		return HEALTH_PRICE;
	}

	public void setHEALTH_PRICE(String hEALTH_PRICE) {
		HEALTH_PRICE = hEALTH_PRICE;
	}

	public String getVIDEO_PRICE() {
		if (VIDEO_PRICE == null || VIDEO_PRICE.length() <= 0) {
			VIDEO_PRICE = "0";
		}
		return VIDEO_PRICE;
	}

	public void setVIDEO_PRICE(String vIDEO_PRICE) {
		VIDEO_PRICE = vIDEO_PRICE;
	}

	public String getSERVER_NUM() {
		if (SERVER_NUM == null || SERVER_NUM.length() <= 0) {
			SERVER_NUM = "0";
		}
		return SERVER_NUM;
	}

	public void setSERVER_NUM(String sERVER_NUM) {
		SERVER_NUM = sERVER_NUM;
	}

	public String getSATISFACTION() {
		if (SATISFACTION == null || SATISFACTION.length() <= 0) {
			SATISFACTION = "0";
		}
		return SATISFACTION;
	}

	public void setSATISFACTION(String sATISFACTION) {
		SATISFACTION = sATISFACTION;
	}

	public Boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(Boolean isSelected) {
		this.isSelected = isSelected;
	}

}
