/*
 * Holds one response record as plain String properties, each with a matching getter and setter,
 * and adds no logic of its own on top of JkxResponseBase. The fields fall into groups: URL and
 * ONAME, an HT_ group and a D_ group that share most suffixes, a visit group described by the
 * Chinese comments, and an ARCHIVES_ group with SOURCE. Nothing validates or converts values, so
 * every field starts as null and keeps whatever text a caller sets, empty strings included. Each
 * accessor repeats the field name verbatim after get or set, so renaming a field means renaming
 * both of its accessors to keep the pair matched.
 */
package com.welritro.client.uiframe;

import com.welritro.client.rsp.obj.JkxResponseBase;

/**
 * Silences inspections for the missing Javadoc and for accessors that nothing in this class calls.
 */
@SuppressWarnings({"JavaDoc", "unused"})
public class JkxQueryBrChildResponse extends JkxResponseBase{
	
	// URL and ONAME stand apart from the prefixed groups; every field here is a String, so the
	// date and code values below are kept as text with no parsing or format check.
	private String URL;
	private String ONAME;
	// The HT_ fields share eleven suffixes with the D_ group, VW through FDOCTOR; D_ also has
	// FDATE, AE and RHG, so the two groups do not pair up one for one.
	private String HT_VW;
	private String HT_SYMPTOM;
	private String HT_SIGNS;
	private String HT_GUIDE;
	private String HT_MD;
	private String HT_MUE;
	private String HT_FTYPE;
	private String HT_PS;
	private String HT_TT;
	private String HT_NFDATE;
	private String HT_FDOCTOR;
	// The D_ group starts here and, like the HT_ group, is declared in the same order as its
	// accessors further down.
	private String D_FDATE;
	private String D_VW;
	private String D_SYMPTOM;
	private String D_SIGNS;
	private String D_GUIDE;
	private String D_AE;
	private String D_MD;
	private String D_MUE;
	private String D_RHG;
	private String D_FTYPE;
	private String D_PS;
	private String D_TT;
	private String D_NFDATE;
	private String D_FDOCTOR;
	
	
	//记录编码
    private String SERVICE_ID;
    // 姓名
    private String name;
    // 身份证号
    private String sfcode;
    // 就诊类型
    private String type;
    // 就诊日期
    private String checkdate;
    // 就诊医院
    private String hospital;
    // 就诊科室
    private String department;
   
    
	// The ARCHIVES_ fields and SOURCE close the record; like every other field they stay null
	// until their setter is called.
	private String ARCHIVES_TYPE;
	private String ARCHIVES_DATE;
	private String ARCHIVES_URL;
	private String ARCHIVES_NAME;
	private String SOURCE;
	
	
    
    
	
	public String getURL() {
		return URL;
	}
	// The parameter uRL differs from the field URL only in letter case, so the bare assignment
	// reaches the field; naming the parameter URL would assign it to itself and leave the field
	// null.
	public void setURL(String uRL) {
		URL = uRL;
	}
	public String getONAME() {
		return ONAME;
	}
	public void setONAME(String oNAME) {
		ONAME = oNAME;
	}
	public String getHT_VW() {
		return HT_VW;
	}
	public void setHT_VW(String hT_VW) {
		HT_VW = hT_VW;
	}
	public String getHT_SYMPTOM() {
		return HT_SYMPTOM;
	}
	public void setHT_SYMPTOM(String hT_SYMPTOM) {
		HT_SYMPTOM = hT_SYMPTOM;
	}
	public String getHT_SIGNS() {
		return HT_SIGNS;
	}
	public void setHT_SIGNS(String hT_SIGNS) {
		HT_SIGNS = hT_SIGNS;
	}
	public String getHT_GUIDE() {
		return HT_GUIDE;
	}
	public void setHT_GUIDE(String hT_GUIDE) {
		HT_GUIDE = hT_GUIDE;
	}
	public String getHT_MD() {
		return HT_MD;
	}
	public void setHT_MD(String hT_MD) {
		HT_MD = hT_MD;
	}
	public String getHT_MUE() {
		return HT_MUE;
	}
	public void setHT_MUE(String hT_MUE) {
		HT_MUE = hT_MUE;
	}
	public String getHT_FTYPE() {
		return HT_FTYPE;
	}
	public void setHT_FTYPE(String hT_FTYPE) {
		HT_FTYPE = hT_FTYPE;
	}
	public String getHT_PS() {
		return HT_PS;
	}
	public void setHT_PS(String hT_PS) {
		HT_PS = hT_PS;
	}
	public String getHT_TT() {
		return HT_TT;
	}
	public void setHT_TT(String hT_TT) {
		HT_TT = hT_TT;
	}
	public String getHT_NFDATE() {
		return HT_NFDATE;
	}
	public void setHT_NFDATE(String hT_NFDATE) {
		HT_NFDATE = hT_NFDATE;
	}
	public String getHT_FDOCTOR() {
		return HT_FDOCTOR;
	}
	public void setHT_FDOCTOR(String hT_FDOCTOR) {
		HT_FDOCTOR = hT_FDOCTOR;
	}
	// The D_ accessors begin here and follow the D_ field order, so a new D_ field fits best at
	// the matching spot in both lists.
	public String getD_FDATE() {
		return D_FDATE;
	}
	public void setD_FDATE(String d_FDATE) {
		D_FDATE = d_FDATE;
	}
	public String getD_VW() {
		return D_VW;
	}
	public void setD_VW(String d_VW) {
		D_VW = d_VW;
	}
	public String getD_SYMPTOM() {
		return D_SYMPTOM;
	}
	public void setD_SYMPTOM(String d_SYMPTOM) {
		D_SYMPTOM = d_SYMPTOM;
	}
	public String getD_SIGNS() {
		return D_SIGNS;
	}
	public void setD_SIGNS(String d_SIGNS) {
		D_SIGNS = d_SIGNS;
	}
	public String getD_GUIDE() {
		return D_GUIDE;
	}
	public void setD_GUIDE(String d_GUIDE) {
		D_GUIDE = d_GUIDE;
	}
	public String getD_AE() {
		return D_AE;
	}
	public void setD_AE(String d_AE) {
		D_AE = d_AE;
	}
	public String getD_MD() {
		return D_MD;
	}
	public void setD_MD(String d_MD) {
		D_MD = d_MD;
	}
	public String getD_MUE() {
		return D_MUE;
	}
	public void setD_MUE(String d_MUE) {
		D_MUE = d_MUE;
	}
	public String getD_RHG() {
		return D_RHG;
	}
	public void setD_RHG(String d_RHG) {
		D_RHG = d_RHG;
	}
	public String getD_FTYPE() {
		return D_FTYPE;
	}
	public void setD_FTYPE(String d_FTYPE) {
		D_FTYPE = d_FTYPE;
	}
	public String getD_PS() {
		return D_PS;
	}
	public void setD_PS(String d_PS) {
		D_PS = d_PS;
	}
	public String getD_TT() {
		return D_TT;
	}
	public void setD_TT(String d_TT) {
		D_TT = d_TT;
	}
	public String getD_NFDATE() {
		return D_NFDATE;
	}
	public void setD_NFDATE(String d_NFDATE) {
		D_NFDATE = d_NFDATE;
	}
	public String getD_FDOCTOR() {
		return D_FDOCTOR;
	}
	public void setD_FDOCTOR(String d_FDOCTOR) {
		D_FDOCTOR = d_FDOCTOR;
	}
	public String getSERVICE_ID() {
		return SERVICE_ID;
	}
	public void setSERVICE_ID(String sERVICE_ID) {
		SERVICE_ID = sERVICE_ID;
	}
	public String getName() {
		return name;
	}
	// Here the parameter and the field share one name, so this. is required; without it the
	// assignment would only touch the parameter and the setter would have no effect.
	public void setName(String name) {
		this.name = name;
	}
	public String getSfcode() {
		return sfcode;
	}
	public void setSfcode(String sfcode) {
		this.sfcode = sfcode;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCheckdate() {
		return checkdate;
	}
	public void setCheckdate(String checkdate) {
		this.checkdate = checkdate;
	}
	public String getHospital() {
		return hospital;
	}
	public void setHospital(String hospital) {
		this.hospital = hospital;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	// The ARCHIVES_ accessors return exactly what was set, with no fallback to URL or to any other
	// field when a value is null.
	public String getARCHIVES_TYPE() {
		return ARCHIVES_TYPE;
	}
	public void setARCHIVES_TYPE(String aRCHIVES_TYPE) {
		ARCHIVES_TYPE = aRCHIVES_TYPE;
	}
	public String getARCHIVES_DATE() {
		return ARCHIVES_DATE;
	}
	public void setARCHIVES_DATE(String aRCHIVES_DATE) {
		ARCHIVES_DATE = aRCHIVES_DATE;
	}
	public String getARCHIVES_URL() {
		return ARCHIVES_URL;
	}
	public void setARCHIVES_URL(String aRCHIVES_URL) {
		ARCHIVES_URL = aRCHIVES_URL;
	}
	public String getARCHIVES_NAME() {
		return ARCHIVES_NAME;
	}
	public void setARCHIVES_NAME(String aRCHIVES_NAME) {
		ARCHIVES_NAME = aRCHIVES_NAME;
	}
	// Last accessor pair; a new field needs both a getter and a setter following the same get or
	// set plus field-name pattern.
	public String getSOURCE() {
		return SOURCE;
	}
	public void setSOURCE(String sOURCE) {
		SOURCE = sOURCE;
	}
	
    
}
