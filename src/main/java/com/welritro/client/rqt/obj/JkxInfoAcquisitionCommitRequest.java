/*
 * Collects submitted form values as Strings plus one int cardType, and is Serializable so an
 * instance can be written and read back with Java serialization. Accessors store and return each
 * value unchanged, and getID and setID map to the lowercase id field. Year, month and day sit in
 * three separate strings that nothing joins into a date or validates.
 */
package com.welritro.client.rqt.obj;

import java.io.Serializable;

/**
 * If JkxRequsetBase is not itself Serializable, its fields are not written out. In that case,
 * deserialization also needs the base class to have an accessible no-arg constructor.
 */
public class JkxInfoAcquisitionCommitRequest extends JkxRequsetBase implements Serializable {
    /**
     * Fixed at 1L so serialized instances remain readable after compatible class changes. Changing
     * it makes previously serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String et_name;
    private String et_sex;
    private String et_nation;
    /**
     * Year, month and day are separate strings, so a month of "13" is stored as is, with no range
     * check.
     */
    private String et_year;
    private String et_month;
    private String et_day;
    private String et_address;
    private String et_id_number;
    private String et_suing_authority;
    /**
     * et_suing_date is kept as one string, unlike the split year, month and day fields above.
     */
    private String et_suing_date;
    private String et_contact_info;
    private String et_personal_code;
    private String ib_selected;
    /**
     * cardType is a primitive int, so an instance whose setCardType was never called reports 0
     * rather than null.
     */
    private int cardType;

    private String ac_code;

    /**
     * The accessors are named getID and setID while the field is id, so JavaBeans introspection
     * reports the property as ID, not id.
     */
    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getEt_name() {
        return et_name;
    }

    public void setEt_name(String et_name) {
        this.et_name = et_name;
    }

    public String getEt_sex() {
        return et_sex;
    }

    public void setEt_sex(String et_sex) {
        this.et_sex = et_sex;
    }

    public String getEt_nation() {
        return et_nation;
    }

    public void setEt_nation(String et_nation) {
        this.et_nation = et_nation;
    }

    public String getEt_year() {
        return et_year;
    }

    public void setEt_year(String et_year) {
        this.et_year = et_year;
    }

    public String getEt_month() {
        return et_month;
    }

    public void setEt_month(String et_month) {
        this.et_month = et_month;
    }

    public String getEt_day() {
        return et_day;
    }

    public void setEt_day(String et_day) {
        this.et_day = et_day;
    }

    public String getEt_address() {
        return et_address;
    }

    public void setEt_address(String et_address) {
        this.et_address = et_address;
    }

    public String getEt_id_number() {
        return et_id_number;
    }

    public void setEt_id_number(String et_id_number) {
        this.et_id_number = et_id_number;
    }

    public String getEt_suing_authority() {
        return et_suing_authority;
    }

    public void setEt_suing_authority(String et_suing_authority) {
        this.et_suing_authority = et_suing_authority;
    }

    public String getEt_suing_date() {
        return et_suing_date;
    }

    public void setEt_suing_date(String et_suing_date) {
        this.et_suing_date = et_suing_date;
    }

    public String getEt_contact_info() {
        return et_contact_info;
    }

    public void setEt_contact_info(String et_contact_info) {
        this.et_contact_info = et_contact_info;
    }

    public String getEt_personal_code() {
        return et_personal_code;
    }

    public void setEt_personal_code(String et_personal_code) {
        this.et_personal_code = et_personal_code;
    }

    public String getIb_selected() {
        return ib_selected;
    }

    public void setIb_selected(String ib_selected) {
        this.ib_selected = ib_selected;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getAc_code() {
        return ac_code;
    }

    public void setAc_code(String ac_code) {
        this.ac_code = ac_code;
    }
}
