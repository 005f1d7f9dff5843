/*
 * Holds three string counts plus a list of JkxPeerInfoResponse items that grows one item at a
 * time, on top of JkxResponseBase.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;

public class JkxHomeInfoResponse extends JkxResponseBase {
    private String SATISFACTION;// 满意度
    private String ORDER_NUM;// 签约数
    private String MSG_COUNT;// 未读信息数

    private ArrayList<JkxPeerInfoResponse> mList;

    public ArrayList<JkxPeerInfoResponse> getmList() {
        return mList;
    }

    /**
     * Appends rather than replaces. The first non-null call creates the list and later calls add
     * to it, while null is ignored. So getmList returns null until one item is added, and repeated
     * items are kept.
     */
    public void setmList(JkxPeerInfoResponse info) {
        if (info != null) {
            if (mList == null) {
                mList = new ArrayList<JkxPeerInfoResponse>();
            }
            mList.add(info);
        }
    }

    public String getMSG_COUNT() {
        return MSG_COUNT;
    }

    public void setMSG_COUNT(String mSG_COUNT) {
        MSG_COUNT = mSG_COUNT;
    }

    public String getORDER_NUM() {
        return ORDER_NUM;
    }

    public void setORDER_NUM(String oRDER_NUM) {
        ORDER_NUM = oRDER_NUM;
    }

    public String getSATISFACTION() {
        return SATISFACTION;
    }

    public void setSATISFACTION(String sATISFACTION) {
        SATISFACTION = sATISFACTION;
    }
}
