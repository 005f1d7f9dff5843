/*
 * Holds fourteen independent string values as plain getter and setter pairs: ten friend fields, a
 * birthday, and three guardian fields. No method reads another field or checks a value, so any
 * combination is kept exactly as set, including all nulls. Age, birthday, gender and marital
 * status all stay free text.
 */
package com.welritro.client.rqt.obj;

public class JkxAddFriendInfo extends JkxRequsetBase{
    private String mFriendId;
    private String mFriendName;
    private String mFriendSfCode;
    private String mFriendMobile;
    private String mFriendType;
    private String mFriendCardNum;
    /**
     * Age is a String rather than a number, so no range or format is enforced. It is also not
     * derived from mBirthDay, and the two can disagree.
     */
    private String mFriendAge;
    private String mFriendGender;
    private String mFriendAddr;
    private String mFriendMaritalStatus;

    /**
     * mBirthDay is declared apart from the friend fields but is set on its own, and nothing keeps
     * it consistent with mFriendAge.
     */
    private String mBirthDay;

    /**
     * Accessor names keep the field's m prefix (getmBirthDay), so JavaBeans introspection derives
     * property names such as mBirthDay for every field in this class.
     */
    public String getmBirthDay() {
        return mBirthDay;
    }

    public void setmBirthDay(String mBirthDay) {
        this.mBirthDay = mBirthDay;
    }

    public String getmFriendId() {
        return mFriendId;
    }

    public void setmFriendId(String mFriendId) {
        this.mFriendId = mFriendId;
    }

    public String getmFriendName() {
        return mFriendName;
    }

    public void setmFriendName(String mFriendName) {
        this.mFriendName = mFriendName;
    }

    public String getmFriendSfCode() {
        return mFriendSfCode;
    }

    public void setmFriendSfCode(String mFriendSfCode) {
        this.mFriendSfCode = mFriendSfCode;
    }

    public String getmFriendMobile() {
        return mFriendMobile;
    }

    public void setmFriendMobile(String mFriendMobile) {
        this.mFriendMobile = mFriendMobile;
    }

    public String getmFriendCardNum() {
        return mFriendCardNum;
    }

    public void setmFriendCardNum(String mFriendCardNum) {
        this.mFriendCardNum = mFriendCardNum;
    }

    public String getmFriendAge() {
        return mFriendAge;
    }

    public void setmFriendAge(String mFriendAge) {
        this.mFriendAge = mFriendAge;
    }

    public String getmFriendAddr() {
        return mFriendAddr;
    }

    public void setmFriendAddr(String mFriendAddr) {
        this.mFriendAddr = mFriendAddr;
    }

    public String getmFriendGender() {
        return mFriendGender;
    }

    public void setmFriendGender(String mFriendGender) {
        this.mFriendGender = mFriendGender;
    }

    public String getmFriendMaritalStatus() {
        return mFriendMaritalStatus;
    }

    public void setmFriendMaritalStatus(String mFriendMaritalStatus) {
        this.mFriendMaritalStatus = mFriendMaritalStatus;
    }

    /**
     * The guardian fields are part of the same object as the friend fields. Setting them neither
     * requires nor changes any friend field.
     */
    private String mGuardianName;
    private String mGuardianMobile;
    private String mGuardianSfCode;

    public String getmGuardianName() {
        return mGuardianName;
    }

    public void setmGuardianName(String mGuardianName) {
        this.mGuardianName = mGuardianName;
    }

    public String getmGuardianMobile() {
        return mGuardianMobile;
    }

    public void setmGuardianMobile(String mGuardianMobile) {
        this.mGuardianMobile = mGuardianMobile;
    }

    public String getmGuardianSfCode() {
        return mGuardianSfCode;
    }

    public void setmGuardianSfCode(String mGuardianSfCode) {
        this.mGuardianSfCode = mGuardianSfCode;
    }

    /**
     * mFriendType is free text, and no check ties its value to whether the guardian fields are
     * filled in.
     */
    public String getmFriendType() {
        return mFriendType;
    }

    public void setmFriendType(String mFriendType) {
        this.mFriendType = mFriendType;
    }
}
