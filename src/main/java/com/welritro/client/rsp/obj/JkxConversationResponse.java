/*
 * Carries one conversation summary between a doctor and a resident: the resident's identity and
 * contact details, plus the latest message's content, type, media, location and times. Every field
 * is a String with a getter and setter that store and return the value unchanged, so no parsing,
 * defaults or checks happen here. Numeric-looking values such as coordinates or audio length stay
 * as text until a caller converts them.
 */
package com.welritro.client.rsp.obj;

/**
 * 会话
 */
public class JkxConversationResponse {
    private String mDoctorId;// 医生id
    private String mResidentId;// 居民id
    private String mResidentImage;// 居民头像
    private String mResidentName;// 居民姓名
    private String mResidentMobile;// 居民电话
    private String mLastContent;
    private String mMessageType;
    private String Url;//图片的URL
    /**
     * Kept as text; nothing here checks that it is numeric or states its unit.
     */
    private String mAudioLength;
    /**
     * Longitude and latitude are stored as separate strings with no range check, so a caller that
     * needs a point must parse and pair them itself.
     */
    private String mLongitude;//经度
    private String mLatitude;//纬度
    private String mAddress;//地址
    /**
     * Both timestamps are opaque strings with no enforced format. Comparing or sorting them as
     * text gives the right order only if every value shares one fixed-width format.
     */
    private String mMsgCreateTime;
    private String mMsgSendTime;


    public String getmDoctorId() {
        return mDoctorId;
    }

    public void setmDoctorId(String mDoctorId) {
        this.mDoctorId = mDoctorId;
    }

    public String getmResidentId() {
        return mResidentId;
    }

    public void setmResidentId(String mResidentId) {
        this.mResidentId = mResidentId;
    }

    public String getmResidentImage() {
        return mResidentImage;
    }

    public void setmResidentImage(String mResidentImage) {
        this.mResidentImage = mResidentImage;
    }

    public String getmResidentName() {
        return mResidentName;
    }

    public void setmResidentName(String mResidentName) {
        this.mResidentName = mResidentName;
    }

    public String getmLastContent() {
        return mLastContent;
    }

    public void setmLastContent(String mLastContent) {
        this.mLastContent = mLastContent;
    }

    public String getmMessageType() {
        return mMessageType;
    }

    public void setmMessageType(String mMessageType) {
        this.mMessageType = mMessageType;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getmAudioLength() {
        return mAudioLength;
    }

    public void setmAudioLength(String mAudioLength) {
        this.mAudioLength = mAudioLength;
    }

    public String getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getmMsgCreateTime() {
        return mMsgCreateTime;
    }

    public void setmMsgCreateTime(String mMsgCreateTime) {
        this.mMsgCreateTime = mMsgCreateTime;
    }

    public String getmMsgSendTime() {
        return mMsgSendTime;
    }

    public void setmMsgSendTime(String mMsgSendTime) {
        this.mMsgSendTime = mMsgSendTime;
    }

    public String getmResidentMobile() {
        return mResidentMobile;
    }

    public void setmResidentMobile(String mResidentMobile) {
        this.mResidentMobile = mResidentMobile;
    }
}
