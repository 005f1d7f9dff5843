/*
 * Carries the result of an acquisition-info query as plain strings with getters and setters. It
 * holds a disease code, an acquisition ID, the fields inherited from JkxResponseBase, and a block
 * of basic personal details. Being Serializable, a whole instance can be written out and read back
 * in one piece.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class JkxAcquisitionInfoQueryResponse extends JkxResponseBase implements Serializable
{
	/**
	 * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String CODE;// 病种编码

	private String ID;// 采集ID

	// 基本信息
	private String et_name;
	private String et_sex;
	private String et_nation;
	/**
	 * The birth date is held as three separate strings for year, month and day, with no check that
	 * they form a valid date.
	 */
	private String et_year;
	private String et_month;
	private String et_day;
	private String et_address;
	private String et_id_number;
	/**
	 * et_suing_authority and et_suing_date are kept as given; this date is one string, unlike the
	 * split year, month and day above.
	 */
	private String et_suing_authority;
	private String et_suing_date;
	private String et_contact_info;
	private String et_personal_code;
	/**
	 * ib_selected is a String rather than a boolean, so any flag value arrives and leaves as text.
	 */
	private String ib_selected;

	public String getCODE()
	{
		return CODE;
	}

	/**
	 * Setters store the reference as passed; no field is validated or trimmed.
	 */
	public void setCODE(String cODE)
	{
		this.CODE = cODE;
	}

	public String getID()
	{
		return ID;
	}

	public void setID(String iD)
	{
		this.ID = iD;
	}

	public String getEt_name()
	{
		return et_name;
	}

	public void setEt_name(String et_name)
	{
		this.et_name = et_name;
	}

	public String getEt_sex()
	{
		return et_sex;
	}

	public void setEt_sex(String et_sex)
	{
		this.et_sex = et_sex;
	}

	public String getEt_nation()
	{
		return et_nation;
	}

	public void setEt_nation(String et_nation)
	{
		this.et_nation = et_nation;
	}

	public String getEt_year()
	{
		return et_year;
	}

	public void setEt_year(String et_year)
	{
		this.et_year = et_year;
	}

	public String getEt_month()
	{
		return et_month;
	}

	public void setEt_month(String et_month)
	{
		this.et_month = et_month;
	}

	public String getEt_day()
	{
		return et_day;
	}

	public void setEt_day(String et_day)
	{
		this.et_day = et_day;
	}

	public String getEt_address()
	{
		return et_address;
	}

	public void setEt_address(String et_address)
	{
		this.et_address = et_address;
	}

	public String getEt_id_number()
	{
		return et_id_number;
	}

	public void setEt_id_number(String et_id_number)
	{
		this.et_id_number = et_id_number;
	}

	public String getEt_suing_authority()
	{
		return et_suing_authority;
	}

	public void setEt_suing_authority(String et_suing_authority)
	{
		this.et_suing_authority = et_suing_authority;
	}

	public String getEt_suing_date()
	{
		return et_suing_date;
	}

	public void setEt_suing_date(String et_suing_date)
	{
		this.et_suing_date = et_suing_date;
	}

	public String getEt_contact_info()
	{
		return et_contact_info;
	}

	public void setEt_contact_info(String et_contact_info)
	{
		this.et_contact_info = et_contact_info;
	}

	public String getEt_personal_code()
	{
		return et_personal_code;
	}

	public void setEt_personal_code(String et_personal_code)
	{
		this.et_personal_code = et_personal_code;
	}

	public String getIb_selected()
	{
		return ib_selected;
	}

	public void setIb_selected(String ib_selected)
	{
		this.ib_selected = ib_selected;
	}

}
