/*
 * Holds a resident's general record as a Serializable object: a row key, identity card number,
 * name, phone, address, the time of the previous follow-up, and several status flags kept as
 * strings. ResidentDao fills instances through the ten-argument constructor and reads them back
 * through the getters. Because the class is Serializable, an instance can also be handed on as
 * serialized data.
 */
package com.welritro.client.greenDB.Table;

import java.io.Serializable;

/**
 * 居民一般信息表
 */

public class Resident implements Serializable {
    /**
     * 居民一般信息表-id;
     */
    private Long id;

    /**
     * 身份证号码
     */
    private String ResidentID;
    /**
     * 居民姓名
     */
    private String ResidentName;
    /**
     * 联系电话
     */
    private String ResidentMobile;

    /**
     * 是否已上传 0：未上传， 1：已上传
     */
    private String IfSubmit;

    /**
     * 是否回访 0：未回访， 1：已回访
     */
    private String IfBack;

    /**
     * No meaning is given for this field in the code. ResidentDao stores it as nullable TEXT in
     * the LABEL column.
     */
    private String LABEL;

    /**
     * 是否有随访表 0：无， 1：有
     */
    private String IS_RECORD;

    /**
     * 前一次随访时间
     */
    private String FollowUPTime;

    /**
     * 居民地址
     */
    private String ResidentADDRESS;

    /**
     * Kept fixed so that serialized Resident data stays readable while the class stays compatible.
     * Changing this value stops older serialized data from deserializing.
     */
    private static final long serialVersionUID = -1956939261721980200L;

    public Resident() {
    }

    public Resident(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows ResidentDao's columns 0 to 9, which readEntity depends on;
     * FollowUPTime and ResidentADDRESS are the last two.
     */
    public Resident(Long id, String ResidentID, String ResidentName, String ResidentMobile, String IfSubmit, String IfBack, String LABEL, String IS_RECORD,String FollowUPTime,String ResidentADDRESS) {
        this.id = id;
        this.ResidentID = ResidentID;
        this.ResidentName = ResidentName;
        this.ResidentMobile = ResidentMobile;
        this.IfSubmit = IfSubmit;
        this.IfBack = IfBack;
        this.LABEL = LABEL;
        this.IS_RECORD = IS_RECORD;
        this.FollowUPTime=FollowUPTime;
        this.ResidentADDRESS=ResidentADDRESS;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getResidentID() {
        return ResidentID;
    }

    public void setResidentID(String ResidentID) {
        this.ResidentID = ResidentID;
    }

    public String getResidentName() {
        return ResidentName;
    }

    public void setResidentName(String ResidentName) {
        this.ResidentName = ResidentName;
    }

    public String getResidentMobile() {
        return ResidentMobile;
    }

    public void setResidentMobile(String ResidentMobile) {
        this.ResidentMobile = ResidentMobile;
    }

    public String getIfSubmit() {
        return IfSubmit;
    }

    public void setIfSubmit(String IfSubmit) {
        this.IfSubmit = IfSubmit;
    }

    public String getIfBack() {
        return IfBack;
    }

    public void setIfBack(String IfBack) {
        this.IfBack = IfBack;
    }

    public String getLABEL() {
        return LABEL;
    }

    public void setLABEL(String LABEL) {
        this.LABEL = LABEL;
    }

    public String getIS_RECORD() {
        return IS_RECORD;
    }

    public void setIS_RECORD(String IS_RECORD) {
        this.IS_RECORD = IS_RECORD;
    }

    public String getFollowUPTime() {
        return FollowUPTime;
    }

    /**
     * The parameter differs from the field only in letter case, so the assignment needs no this.
     */
    public void setFollowUPTime(String followUPTime) {
        FollowUPTime = followUPTime;
    }

    public String getResidentADDRESS() {
        return ResidentADDRESS;
    }

    public void setResidentADDRESS(String residentADDRESS) {
        ResidentADDRESS = residentADDRESS;
    }
}
