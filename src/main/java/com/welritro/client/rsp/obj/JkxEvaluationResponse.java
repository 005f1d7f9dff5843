/*
 * Holds one resident's evaluation as five string fields, each with a getter and setter that store
 * and return the value unchanged.
 */
package com.welritro.client.rsp.obj;

public class JkxEvaluationResponse {
    private String mResidentId;// 居民Id
    private String mResidentName;// 居民姓名
    /**
     * The score is kept as a string, and nothing here bounds it. A caller that draws stars or
     * averages scores must parse it first.
     */
    private String mScore;// 星级
    private String mContent;// 内容
    /**
     * Creation time, stored as text in whatever format it arrives.
     */
    private String mCtime;


    public String getmResidentId() {
        return mResidentId;
    }

    public void setmResidentId(String mResidentId) {
        this.mResidentId = mResidentId;
    }

    public String getmResidentName() {
        return mResidentName;
    }

    public void setmResidentName(String mResidentName) {
        this.mResidentName = mResidentName;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public String getmCtime() {
        return mCtime;
    }

    public void setmCtime(String mCtime) {
        this.mCtime = mCtime;
    }

    public String getmScore() {
        return mScore;
    }

    public void setmScore(String mScore) {
        this.mScore = mScore;
    }
}
