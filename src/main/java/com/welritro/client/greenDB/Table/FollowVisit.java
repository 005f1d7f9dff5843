/*
 * Holds one follow-visit record as a Long id plus string fields, and can be written with Java
 * serialization. The full constructor sets every field in the order they are declared, while the
 * other two constructors leave the data fields null. Twenty-one getters replace a null or empty
 * field with a default, "0" for numeric readings or "" for text and dates, and store that default
 * back into the field. The remaining getters return the field as it is, null included.
 */
package com.welritro.client.greenDB.Table;

import java.io.Serializable;

public class FollowVisit implements Serializable{
	/**
	 * Fixed explicitly so the serialization stream identifier stays the same when the class is
	 * recompiled; changing it makes copies serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 8090081279213096693L;
	/**
	 * Boxed Long so a record can exist without an id; the DAO classes delete rows by this key
	 * type.
	 */
	private Long id;
	/**
	 * Every data field, ids and measurements included, is a String, so callers that compute with
	 * these values must parse them.
	 */
	private String member_id;
	private String ResidentNAME;
	private String ResidentMOBILE;
	private String ResidentADRESS;
	private String UUID;
	private String IfBackDocument;
	private String SpeedProgress;

	private String baseagency_id;
	private String doctor_id;
	private String investigate_date;//随访日期
	private String investigate_manner;//随访方式
	private String symptom_cn;//症状
	private String blood_pressure;//血压
	/**
	 * Read with the same "0" default as blood_pressure, unlike weight1, body_mass_index1, smoke1
	 * and the other fields ending in 1, which stay null.
	 */
	private String blood_pressure1;//血压
	private String height;//身高
	private String weight;//体重1
	private String weight1;//体重2
	private String body_mass_index;//体质指数1
	private String body_mass_index1;//体质指数2
	private String foot_dorsum_vein_pulsation;//脉率	
	private String others;//其他
	private String smoke;//吸烟
	private String smoke1;//吸烟
	private String drink;//饮酒
	private String drink1;//饮酒
	private String campaign_times_week;//运动次数/周
	private String campaign_times_week1;//运动次数/周
	private String campaign_minutes;//每次运动时间/分钟
	private String campaign_minutes1;//每次运动时间/分钟
	private String kanen;//摄入食盐
	private String kanen1;//摄入食盐
	private String psychology;//心里调整
	private String medical_advice;
	private String fasting_blood_glucose;//空腹血糖
	private String aftermeal_blood_glucose; //餐后血糖
	private String glycosylated_hemoglobin_levels;//糖化血红蛋白
	private String health_check_date;//最近一次监测时间
	private String medical_obedience;//服药依从性
	private String medical_adrs;//药物不良反应
	private String reactional_hypoglycemia;//有无低血糖反应
	private String investigate_sort;//分类
	private String referrals_reason;//转诊原因
	private String referrals_organization;//建议转诊科室
	private String investigate_nextdate;//下次随访日期
	private String investigate_doctor_signame;//随访医生签名
	private String build_date;//随访日期
	private String visit_note;//备注  总结
	private String visit_img;

	/**
	 * Leaves every field null; the defaulting getters fill some in on first read.
	 */
	public FollowVisit() {
	}

	/**
	 * Sets only the key; every other field starts null.
	 */
	public FollowVisit(Long id) {
		this.id = id;
	}

	/**
	 * Takes every field positionally in declaration order; since all arguments after id are
	 * Strings, swapping two of them still compiles, so the order must be checked by hand.
	 */
	public FollowVisit(Long id, String member_id, String ResidentNAME,
			String ResidentMOBILE, String ResidentADRESS, String UUID,
			String IfBackDocument, String SpeedProgress,
			String baseagency_id, String doctor_id, String investigate_date,
			String investigate_manner, String symptom_cn,
			String blood_pressure, String blood_pressure1,
			String height,String weight,String weight1,String body_mass_index,String body_mass_index1,String foot_dorsum_vein_pulsation,
			String others,
			String smoke,String smoke1,String drink,String drink1,
			String campaign_times_week,String campaign_times_week1,String campaign_minutes,String campaign_minutes1,
			String kanen,String kanen1,String psychology,String medical_advice,String fasting_blood_glucose,String aftermeal_blood_glucose,
			String glycosylated_hemoglobin_levels,String health_check_date,
			String medical_obedience,String medical_adrs,String reactional_hypoglycemia,
			String investigate_sort,String referrals_reason,String referrals_organization,String investigate_nextdate,String investigate_doctor_signame,String build_date,String visit_note,String visit_img) {
		this.id = id;
		this.member_id = member_id;
		this.ResidentNAME = ResidentNAME;
		this.ResidentMOBILE = ResidentMOBILE;
		this.ResidentADRESS = ResidentADRESS;
		this.UUID = UUID;
		this.IfBackDocument = IfBackDocument;
		this.SpeedProgress = SpeedProgress;
		this.baseagency_id = baseagency_id;
		this.doctor_id = doctor_id;
		this.investigate_date = investigate_date;
		this.investigate_manner = investigate_manner;
		this.symptom_cn = symptom_cn;
		this.blood_pressure = blood_pressure;
		this.blood_pressure1 = blood_pressure1;
		this.height = height;
		this.weight = weight;
		this.weight1 = weight1;
		this.body_mass_index = body_mass_index;
		this.body_mass_index1 = body_mass_index1;
		this.foot_dorsum_vein_pulsation = foot_dorsum_vein_pulsation;
		this.others = others;
		this.smoke = smoke;
		this.smoke1 = smoke1;
		this.drink = drink;
		this.drink1 = drink1;
		this.campaign_times_week = campaign_times_week;
		this.campaign_times_week1 = campaign_times_week1;
		this.campaign_minutes = campaign_minutes;
		this.campaign_minutes1 = campaign_minutes1;
		this.kanen = kanen;
		this.kanen1 = kanen1;
		this.psychology = psychology;
		this.medical_advice = medical_advice;
		this.fasting_blood_glucose = fasting_blood_glucose;
		this.aftermeal_blood_glucose = aftermeal_blood_glucose;
		this.glycosylated_hemoglobin_levels = glycosylated_hemoglobin_levels;
		this.health_check_date = health_check_date;
		this.medical_obedience = medical_obedience;
		this.medical_adrs = medical_adrs;
		this.reactional_hypoglycemia = reactional_hypoglycemia;
		this.investigate_sort = investigate_sort;
		this.referrals_reason = referrals_reason;
		this.referrals_organization = referrals_organization;
		this.investigate_nextdate = investigate_nextdate;
		this.investigate_doctor_signame = investigate_doctor_signame;
		this.build_date = build_date;
		this.visit_note = visit_note;
		this.visit_img = visit_img;
	}

	/**
	 * Returns null for a record built without an id.
	 */
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * No default: returns null when unset.
	 */
	public String getMember_id() {
		return this.member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	
	/**
	 * The resident name, mobile and address fields are returned exactly as stored, null included.
	 */
	public String getResidentNAME() {
		return ResidentNAME;
	}

	public void setResidentNAME(String ResidentNAME) {
		this.ResidentNAME = ResidentNAME;
	}
	public String getResidentMOBILE() {
		return ResidentMOBILE;
	}

	public void setResidentMOBILE(String ResidentMOBILE) {
		this.ResidentMOBILE = ResidentMOBILE;
	}
	public String getResidentADRESS() {
		return ResidentADRESS;
	}

	public void setResidentADRESS(String ResidentADRESS) {
		this.ResidentADRESS = ResidentADRESS;
	}
	
	public String getUUID() {
		return UUID;
	}

	public void setUUID(String UUID) {
		this.UUID = UUID;
	}
	public String getIfBackDocument() {
		return IfBackDocument;
	}

	public void setIfBackDocument(String IfBackDocument) {
		this.IfBackDocument = IfBackDocument;
	}
	
	public String getSpeedProgress() {
		return SpeedProgress;
	}

	public void setSpeedProgress(String SpeedProgress) {
		this.SpeedProgress = SpeedProgress;
	}

	public String getBaseagency_id() {
		return this.baseagency_id;
	}

	public void setBaseagency_id(String baseagency_id) {
		this.baseagency_id = baseagency_id;
	}

	public String getDoctor_id() {
		return this.doctor_id;
	}

	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}

	public String getInvestigate_date() {
		return this.investigate_date;
	}

	public void setInvestigate_date(String investigate_date) {
		this.investigate_date = investigate_date;
	}

	public String getInvestigate_manner() {
		return this.investigate_manner;
	}

	public void setInvestigate_manner(String investigate_manner) {
		this.investigate_manner = investigate_manner;
	}

	public String getSymptom_cn() {
		return this.symptom_cn;
	}

	public void setSymptom_cn(String symptom_cn) {
		this.symptom_cn = symptom_cn;
	}

	/**
	 * A null or empty value becomes "0" and is written back, so the object itself now holds "0";
	 * for example null gives "0", while "120" comes back unchanged.
	 */
	public String getBlood_pressure() {
		if (this.blood_pressure == null||this.blood_pressure.length()<=0) {
			this.blood_pressure = "0";
		}
		return this.blood_pressure;
	}

	public void setBlood_pressure(String blood_pressure) {
		this.blood_pressure = blood_pressure;
	}
	/**
	 * Same "0" default as getBlood_pressure, so both readings report "0" when they were never set.
	 */
	public String getBlood_pressure1() {
		if (this.blood_pressure1 == null||this.blood_pressure1.length()<=0) {
			this.blood_pressure1 = "0";
		}
		return this.blood_pressure1;
	}

	public void setBlood_pressure1(String blood_pressure1) {
		this.blood_pressure1 = blood_pressure1;
	}
	
	/**
	 * Only null or length zero triggers the default; a single space has length 1 and is returned
	 * unchanged.
	 */
	public String getHeight() {
		if (this.height == null||this.height.length()<=0) {
			this.height = "0";
		}
		return this.height;
	}

	public void setHeight(String height) {
		this.height = height;
	}
	/**
	 * Defaults to "0", while getWeight1 below returns its field as is, null included.
	 */
	public String getWeight() {
		if (this.weight == null||this.weight.length()<=0) {
			this.weight = "0";
		}
		return this.weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
	/**
	 * No default: returns null if never set.
	 */
	public String getWeight1() {
		return this.weight1;
	}

	public void setWeight1(String weight1) {
		this.weight1 = weight1;
	}
	
	/**
	 * Defaults to "0"; the value is whatever was stored, and nothing here derives it from height
	 * and weight.
	 */
	public String getBody_mass_index() {
		if (this.body_mass_index == null||this.body_mass_index.length()<=0) {
			this.body_mass_index = "0";
		}
		return this.body_mass_index;
	}

	public void setBody_mass_index(String body_mass_index) {
		this.body_mass_index = body_mass_index;
	}
	/**
	 * No default, unlike getBody_mass_index above.
	 */
	public String getBody_mass_index1() {
		return this.body_mass_index1;
	}

	public void setBody_mass_index1(String body_mass_index1) {
		this.body_mass_index1 = body_mass_index1;
	}
	
	public String getFoot_dorsum_vein_pulsation() {
		return this.foot_dorsum_vein_pulsation;
	}

	public void setFoot_dorsum_vein_pulsation(String foot_dorsum_vein_pulsation) {
		this.foot_dorsum_vein_pulsation = foot_dorsum_vein_pulsation;
	}
	
	public String getOthers() {
		return this.others;
	}

	public void setOthers(String others) {
		this.others = others;
	}
	
	/**
	 * Defaults to "0" on null or empty, so even a plain read can change the object's state.
	 */
	public String getSmoke() {
		if (this.smoke == null||this.smoke.length()<=0) {
			this.smoke = "0";
		}
		return this.smoke;
	}

	public void setSmoke(String smoke) {
		this.smoke = smoke;
	}
	/**
	 * No default: returns null if never set.
	 */
	public String getSmoke1() {
		return this.smoke1;
	}

	public void setSmoke1(String smoke1) {
		this.smoke1 = smoke1;
	}
	
	/**
	 * Same null-or-empty to "0" rule as getSmoke, written back into the field.
	 */
	public String getDrink() {
		if (this.drink == null||this.drink.length()<=0) {
			this.drink = "0";
		}
		return this.drink;
	}

	public void setDrink(String drink) {
		this.drink = drink;
	}
	/**
	 * No default, unlike getDrink.
	 */
	public String getDrink1() {
		return this.drink1;
	}

	public void setDrink1(String drink1) {
		this.drink1 = drink1;
	}
	
	/**
	 * Same "0" default, so an unset weekly count reads as "0".
	 */
	public String getCampaign_times_week() {
		if (this.campaign_times_week == null||this.campaign_times_week.length()<=0) {
			this.campaign_times_week = "0";
		}
		return this.campaign_times_week;
	}

	public void setCampaign_times_week(String campaign_times_week) {
		this.campaign_times_week = campaign_times_week;
	}
	/**
	 * No default: returns null if never set.
	 */
	public String getCampaign_times_week1() {
		return this.campaign_times_week1;
	}

	public void setCampaign_times_week1(String campaign_times_week1) {
		this.campaign_times_week1 = campaign_times_week1;
	}
	
	/**
	 * Same "0" default as getCampaign_times_week.
	 */
	public String getCampaign_minutes() {
		if (this.campaign_minutes == null||this.campaign_minutes.length()<=0) {
			this.campaign_minutes = "0";
		}
		return this.campaign_minutes;
	}

	public void setCampaign_minutes(String campaign_minutes) {
		this.campaign_minutes = campaign_minutes;
	}
	public String getCampaign_minutes1() {
		return this.campaign_minutes1;
	}

	public void setCampaign_minutes1(String campaign_minutes1) {
		this.campaign_minutes1 = campaign_minutes1;
	}
	
	/**
	 * Same "0" default, written back into the field on first read.
	 */
	public String getKanen() {
		if (this.kanen == null||this.kanen.length()<=0) {
			this.kanen = "0";
		}
		return this.kanen;
	}

	public void setKanen(String kanen) {
		this.kanen = kanen;
	}
	/**
	 * No default, unlike getKanen.
	 */
	public String getKanen1() {
		return this.kanen1;
	}

	public void setKanen1(String kanen1) {
		this.kanen1 = kanen1;
	}
	
	public String getPsychology() {
		return this.psychology;
	}

	public void setPsychology(String psychology) {
		this.psychology = psychology;
	}
	public String getMedical_advice() {
		return this.medical_advice;
	}

	public void setMedical_advice(String medical_advice) {
		this.medical_advice = medical_advice;
	}
	
	/**
	 * Defaults to "0" on null or empty, like the other numeric readings.
	 */
	public String getFasting_blood_glucose() {
		if (this.fasting_blood_glucose == null||this.fasting_blood_glucose.length()<=0) {
			this.fasting_blood_glucose = "0";
		}
		return this.fasting_blood_glucose;
	}

	public void setFasting_blood_glucose(String fasting_blood_glucose) {
		this.fasting_blood_glucose = fasting_blood_glucose;
	}
	/**
	 * Same "0" default as getFasting_blood_glucose.
	 */
	public String getAftermeal_blood_glucose() {
		if (this.aftermeal_blood_glucose == null||this.aftermeal_blood_glucose.length()<=0) {
			this.aftermeal_blood_glucose = "0";
		}
		return this.aftermeal_blood_glucose;
	}

	public void setAftermeal_blood_glucose(String aftermeal_blood_glucose) {
		this.aftermeal_blood_glucose = aftermeal_blood_glucose;
	}
	
	/**
	 * Same "0" default; an empty string stored here reads back as "0".
	 */
	public String getGlycosylated_hemoglobin_levels() {
		if (this.glycosylated_hemoglobin_levels == null||this.glycosylated_hemoglobin_levels.length()<=0) {
			this.glycosylated_hemoglobin_levels = "0";
		}
		return this.glycosylated_hemoglobin_levels;
	}

	public void setGlycosylated_hemoglobin_levels(String glycosylated_hemoglobin_levels) {
		this.glycosylated_hemoglobin_levels = glycosylated_hemoglobin_levels;
	}
	
	/**
	 * Text and date fields default to "" instead of "0"; null and empty both come back as "", so a
	 * caller needs no null check but cannot tell an unset value from an empty one.
	 */
	public String getHealth_check_date() {
		if (this.health_check_date == null||this.health_check_date.length()<=0) {
			this.health_check_date = "";
		}
		return this.health_check_date;
	}

	public void setHealth_check_date(String health_check_date) {
		this.health_check_date = health_check_date;
	}
	
	/**
	 * No default: returns null when unset, unlike getMedical_adrs below.
	 */
	public String getMedical_obedience() {
		return this.medical_obedience;
	}

	public void setMedical_obedience(String medical_obedience) {
		this.medical_obedience = medical_obedience;
	}
	/**
	 * Null becomes "" and is stored, same rule as getHealth_check_date.
	 */
	public String getMedical_adrs() {
		if (this.medical_adrs == null||this.medical_adrs.length()<=0) {
			this.medical_adrs = "";
		}
		return this.medical_adrs;
	}

	public void setMedical_adrs(String medical_adrs) {
		this.medical_adrs = medical_adrs;
	}
	
	/**
	 * Same "" default, written back into the field.
	 */
	public String getReactional_hypoglycemia() {
		if (this.reactional_hypoglycemia == null||this.reactional_hypoglycemia.length()<=0) {
			this.reactional_hypoglycemia = "";
		}
		return this.reactional_hypoglycemia;
	}

	public void setReactional_hypoglycemia(String reactional_hypoglycemia) {
		this.reactional_hypoglycemia = reactional_hypoglycemia;
	}
	
	/**
	 * Same "" default as the other text fields.
	 */
	public String getInvestigate_sort() {
		if (this.investigate_sort == null||this.investigate_sort.length()<=0) {
			this.investigate_sort = "";
		}
		return this.investigate_sort;
	}

	public void setInvestigate_sort(String investigate_sort) {
		this.investigate_sort = investigate_sort;
	}
	/**
	 * Same "" default; null is replaced in the field itself.
	 */
	public String getReferrals_reason() {
		if (this.referrals_reason == null||this.referrals_reason.length()<=0) {
			this.referrals_reason = "";
		}
		return this.referrals_reason;
	}

	public void setReferrals_reason(String referrals_reason) {
		this.referrals_reason = referrals_reason;
	}
	/**
	 * Same "" default as getReferrals_reason.
	 */
	public String getReferrals_organization() {
		if (this.referrals_organization == null||this.referrals_organization.length()<=0) {
			this.referrals_organization = "";
		}
		return this.referrals_organization;
	}

	public void setReferrals_organization(String referrals_organization) {
		this.referrals_organization = referrals_organization;
	}
	
	/**
	 * Same "" default, so an unset next date reads as an empty string.
	 */
	public String getInvestigate_nextdate() {
		if (this.investigate_nextdate == null||this.investigate_nextdate.length()<=0) {
			this.investigate_nextdate = "";
		}
		return this.investigate_nextdate;
	}

	public void setInvestigate_nextdate(String investigate_nextdate) {
		this.investigate_nextdate = investigate_nextdate;
	}
	/**
	 * Same "" default as the other text fields.
	 */
	public String getInvestigate_doctor_signame() {
		if (this.investigate_doctor_signame == null||this.investigate_doctor_signame.length()<=0) {
			this.investigate_doctor_signame = "";
		}
		return this.investigate_doctor_signame;
	}

	public void setInvestigate_doctor_signame(String investigate_doctor_signame) {
		this.investigate_doctor_signame = investigate_doctor_signame;
	}
	
	
	/**
	 * No default: returns null when unset, unlike getInvestigate_nextdate.
	 */
	public String getBuild_date() {
		return this.build_date;
	}

	public void setBuild_date(String build_date) {
		this.build_date = build_date;
	}

	/**
	 * No default: returns null when unset.
	 */
	public String getVisit_note() {
		return this.visit_note;
	}

	public void setVisit_note(String visit_note) {
		this.visit_note = visit_note;
	}
	

	/**
	 * No default: returns null when unset.
	 */
	public String getVisit_img() {
		return this.visit_img;
	}

	public void setVisit_img(String visit_img) {
		this.visit_img = visit_img;
	}
}
