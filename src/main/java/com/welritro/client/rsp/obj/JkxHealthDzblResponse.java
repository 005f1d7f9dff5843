/*
 * Holds one record's name, creation time, link, status and source as strings, each with a getter
 * and setter that store and return the value unchanged.
 */
package com.welritro.client.rsp.obj;

public class JkxHealthDzblResponse {
    private String C_NAME;// 名称
    private String C_CTIME;// 创建时间
    /**
     * The link is stored as text; nothing here checks that it is a well-formed URL.
     */
    private String C_URL;// 连接地址
    private String C_STATUS;// 状态
    private String C_SOURCE;// 来源


    public String getC_SOURCE() {
        return C_SOURCE;
    }

    public void setC_SOURCE(String c_SOURCE) {
        C_SOURCE = c_SOURCE;
    }

    public String getC_STATUS() {
        return C_STATUS;
    }

    public void setC_STATUS(String c_STATUS) {
        C_STATUS = c_STATUS;
    }

    public String getC_NAME() {
        return C_NAME;
    }

    public void setC_NAME(String c_NAME) {
        C_NAME = c_NAME;
    }

    public String getC_CTIME() {
        return C_CTIME;
    }

    public void setC_CTIME(String c_CTIME) {
        C_CTIME = c_CTIME;
    }

    public String getC_URL() {
        return C_URL;
    }

    public void setC_URL(String c_URL) {
        C_URL = c_URL;
    }
}
