/*
 * Gathers twelve profile values, from name and sex to province and city, each a String with a
 * plain getter and setter. None is required and none is checked. A field left unset stays null,
 * and a reader cannot tell that apart from a field explicitly set to null.
 */
package com.welritro.client.rqt.obj;

public class JkxChangeInfoRequest extends JkxRequsetBase{
    private String mChangeName;
    private String mChangeSex;
    /**
     * Age is stored as text, so no numeric range or format applies.
     */
    private String mChangeAge;
    private String mChangeMarriage;
    private String mChangeSfcard;
    private String mChangeEducation;
    private String mChangeProfession;
    private String mChangeMail;
    private String mChangeMedicalCard;
    /**
     * mChangePhoto is a plain String, and whatever encoding the caller puts in it is stored
     * unchanged.
     */
    private String mChangePhoto;
    /**
     * Province and city are set independently, and nothing checks that the city lies in the
     * province.
     */
    private String mChangeProvince;
    private String mChangeCity;

    /**
     * Accessor names keep the m prefix, so JavaBeans introspection reports properties such as
     * mChangeName.
     */
    public String getmChangeName() {
        return mChangeName;
    }

    public void setmChangeName(String mChangeName) {
        this.mChangeName = mChangeName;
    }

    public String getmChangeSex() {
        return mChangeSex;
    }

    public void setmChangeSex(String mChangeSex) {
        this.mChangeSex = mChangeSex;
    }

    public String getmChangeAge() {
        return mChangeAge;
    }

    public void setmChangeAge(String mChangeAge) {
        this.mChangeAge = mChangeAge;
    }

    public String getmChangeMarriage() {
        return mChangeMarriage;
    }

    public void setmChangeMarriage(String mChangeMarriage) {
        this.mChangeMarriage = mChangeMarriage;
    }

    public String getmChangeSfcard() {
        return mChangeSfcard;
    }

    public void setmChangeSfcard(String mChangeSfcard) {
        this.mChangeSfcard = mChangeSfcard;
    }

    public String getmChangeEducation() {
        return mChangeEducation;
    }

    public void setmChangeEducation(String mChangeEducation) {
        this.mChangeEducation = mChangeEducation;
    }

    public String getmChangeProfession() {
        return mChangeProfession;
    }

    public void setmChangeProfession(String mChangeProfession) {
        this.mChangeProfession = mChangeProfession;
    }

    public String getmChangeMail() {
        return mChangeMail;
    }

    public void setmChangeMail(String mChangeMail) {
        this.mChangeMail = mChangeMail;
    }

    public String getmChangeMedicalCard() {
        return mChangeMedicalCard;
    }

    public void setmChangeMedicalCard(String mChangeMedicalCard) {
        this.mChangeMedicalCard = mChangeMedicalCard;
    }

    public String getmChangePhoto() {
        return mChangePhoto;
    }

    public void setmChangePhoto(String mChangePhoto) {
        this.mChangePhoto = mChangePhoto;
    }

    public String getmChangeProvince() {
        return mChangeProvince;
    }

    public void setmChangeProvince(String mChangeProvince) {
        this.mChangeProvince = mChangeProvince;
    }

    public String getmChangeCity() {
        return mChangeCity;
    }

    public void setmChangeCity(String mChangeCity) {
        this.mChangeCity = mChangeCity;
    }
}
