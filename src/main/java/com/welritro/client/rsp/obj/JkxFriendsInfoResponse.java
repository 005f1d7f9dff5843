/*
 * Holds one resident contact's profile and guardian details as string fields with get/set pairs,
 * plus a selection flag. It is Serializable, so an instance can be written out and read back
 * whole. Every accessor stores or returns its value unchanged, so age, gender, marital status and
 * birthday stay as text, and nothing here keeps age and birthday consistent.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class JkxFriendsInfoResponse implements Serializable {
    /**
     * Serialized instances are matched against this value when read back. Changing it makes older
     * serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String mFriendId;// 居民id
    private String mFriendName;// 居民姓名
    private String mFriendAge;// 年龄
    private String mFriendSfCode;
    private String mFriendMobile;// 居民电话
    private String mFriendCardNum;
    private String mFriendAddr;// 地址
    /**
     * Gender and marital status are stored as given, with no mapping between codes and labels,
     * unlike the sex getter of the doctor profile.
     */
    private String mFriendGender;// 性别
    private String mFriendMaritalStatus;// 婚姻状况
    /**
     * The guardian fields stand apart from the friend fields. Nothing here requires them to be
     * filled together or checks that a mobile number is valid.
     */
    private String mGuardianName;// 监护人姓名
    private String mGuardianMobile;// 监护人电话
    private String mGuardianSfCode;
    /**
     * Stored as text; nothing in this class gives meaning to its values.
     */
    private String mFriendType;
    /**
     * Defaults to false and is serialized with the rest of the object, so a selection made before
     * an instance is written comes back when it is read.
     */
    private boolean mSelect;
    private String mFriendBirthDay;

    public String getmFriendBirthDay() {
        return mFriendBirthDay;
    }

    public void setmFriendBirthDay(String mFriendBirthDay) {
        this.mFriendBirthDay = mFriendBirthDay;
    }

    public boolean ismSelect() {
        return mSelect;
    }

    public void setmSelect(boolean mSelect) {
        this.mSelect = mSelect;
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

    public String getmFriendType() {
        return mFriendType;
    }

    public void setmFriendType(String mFriendType) {
        this.mFriendType = mFriendType;
    }
}
