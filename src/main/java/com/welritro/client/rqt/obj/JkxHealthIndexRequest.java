/*
 * Holds three String values, mIndexPageNo, mIndexPageSize and mIndexAbnormal, each with a getter
 * and setter that store and return it unchanged.
 */
package com.welritro.client.rqt.obj;

public class JkxHealthIndexRequest extends JkxRequsetBase{

    /**
     * Page number and size are Strings, so nothing checks that they are numeric or positive, or
     * fixes whether numbering starts at 0 or 1.
     */
    private String mIndexPageNo;
    private String mIndexPageSize;
    private String mIndexAbnormal;

    public String getmIndexAbnormal() {
        return mIndexAbnormal;
    }

    public void setmIndexAbnormal(String mIndexAbnormal) {
        this.mIndexAbnormal = mIndexAbnormal;
    }

    public String getmIndexPageNo() {
        return mIndexPageNo;
    }

    public void setmIndexPageNo(String mIndexPageNo) {
        this.mIndexPageNo = mIndexPageNo;
    }

    public String getmIndexPageSize() {
        return mIndexPageSize;
    }

    public void setmIndexPageSize(String mIndexPageSize) {
        this.mIndexPageSize = mIndexPageSize;
    }
}
