/*
 * Holds one health measurement: its id, name, value, minimum and maximum, unit, code, tip,
 * explanation, link, time and source, each as a string with a plain getter and setter. Because the
 * value and bounds are all text, any range check must parse them first. Comparing them as strings
 * would rank "10" below "9".
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

/**
 * 健康数据
 */
public class JkxHealthIndexResponse implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class's shape.
     * Adding, removing or renaming a field here stops previously serialized instances from
     * loading.
     */
    private String mIndexId;
    private String mIndexName;
    private String mIndexValue;
    /**
     * Max and min are independent strings. Nothing here checks that min is below max or that
     * mIndexValue lies between them.
     */
    private String mIndexMax;
    private String mIndexMin;

    private String mIndexUint;
    private String mIndexCode;
    private String mIndexTip;
    private String mIndexExp;
    private String mIndexUrl;
    /**
     * Time and source are stored as text in whatever form they arrive.
     */
    private String IND_CTIME;
    private String IND_SOURCE;


    public String getIND_SOURCE() {
        return IND_SOURCE;
    }

    public void setIND_SOURCE(String iND_SOURCE) {
        IND_SOURCE = iND_SOURCE;
    }

    public String getIND_CTIME() {
        return IND_CTIME;
    }

    public void setIND_CTIME(String iND_CTIME) {
        IND_CTIME = iND_CTIME;
    }

    public String getmIndexId() {
        return mIndexId;
    }

    public void setmIndexId(String mIndexId) {
        this.mIndexId = mIndexId;
    }

    public String getmIndexName() {
        return mIndexName;
    }

    public void setmIndexName(String mIndexName) {
        this.mIndexName = mIndexName;
    }

    public String getmIndexValue() {
        return mIndexValue;
    }

    public void setmIndexValue(String mIndexValue) {
        this.mIndexValue = mIndexValue;
    }

    public String getmIndexMax() {
        return mIndexMax;
    }

    public void setmIndexMax(String mIndexMax) {
        this.mIndexMax = mIndexMax;
    }

    public String getmIndexMin() {
        return mIndexMin;
    }

    public void setmIndexMin(String mIndexMin) {
        this.mIndexMin = mIndexMin;
    }

    public String getmIndexUint() {
        return mIndexUint;
    }

    public void setmIndexUint(String mIndexUint) {
        this.mIndexUint = mIndexUint;
    }

    public String getmIndexCode() {
        return mIndexCode;
    }

    public void setmIndexCode(String mIndexCode) {
        this.mIndexCode = mIndexCode;
    }

    public String getmIndexTip() {
        return mIndexTip;
    }

    public void setmIndexTip(String mIndexTip) {
        this.mIndexTip = mIndexTip;
    }

    public String getmIndexExp() {
        return mIndexExp;
    }

    public void setmIndexExp(String mIndexExp) {
        this.mIndexExp = mIndexExp;
    }

    public String getmIndexUrl() {
        return mIndexUrl;
    }

    public void setmIndexUrl(String mIndexUrl) {
        this.mIndexUrl = mIndexUrl;
    }

}
