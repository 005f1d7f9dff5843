/*
 * Holds one contact record as plain string fields with get/set pairs, plus a selection flag that
 * starts false. Every accessor except getTYPE returns the stored value as is. getTYPE turns the
 * stored comma-separated code into a label on each call and leaves TYPE unchanged, so a value read
 * from getTYPE is not what setTYPE was given.
 */
package com.welritro.client.rsp.obj;

/**
 * 联系人
 */
public class JkxContactResponse {
    private String mResident_Id;// 居民id
    private String mResident_Name;// 居民姓名
    private String mResident_Mobile;// 居民电话
    private String mResident_Img;// 居民头像
    private String mLabel_Img;
    private String is_Attention;// 关注标记
    /**
     * Defaults to false. It is set and read only through setmSelect and ismSelect and has no link
     * to any other field.
     */
    private boolean mSelect;
    private String mSFcode;
    private String TYPE;
    private String IF_HISTORY;
    private String IF_SUBMIT;
    private String IF_BACK;
    /**
     * Read and written through getFIRST_LETTER and setFIRST_LETTER, whose spelling differs from
     * the field's.
     */
    private String FIRST_LATTER;
    private String R_ID;

    public String getIF_HISTORY() {
        return IF_HISTORY;
    }

    public void setIF_HISTORY(String iF_HISTORY) {
        IF_HISTORY = iF_HISTORY;
    }

    public String getIF_SUBMIT() {
        return IF_SUBMIT;
    }

    public void setIF_SUBMIT(String iF_SUBMIT) {
        IF_SUBMIT = iF_SUBMIT;
    }

    public String getIF_BACK() {
        return IF_BACK;
    }

    public void setIF_BACK(String iF_BACK) {
        IF_BACK = iF_BACK;
    }

    public String getFIRST_LETTER() {
        return FIRST_LATTER;
    }

    public void setFIRST_LETTER(String fIRST_LETTER) {
        FIRST_LATTER = fIRST_LETTER;
    }

    public String getIs_Attention() {
        return is_Attention;
    }

    public void setIs_Attention(String is_Attention) {
        this.is_Attention = is_Attention;
    }

    public boolean ismSelect() {
        return mSelect;
    }

    public void setmSelect(boolean mSelect) {
        this.mSelect = mSelect;
    }

    public String getmSFcode() {
        return mSFcode;
    }

    public void setmSFcode(String mSFcode) {
        this.mSFcode = mSFcode;
    }

    public String getmResident_Id() {
        return mResident_Id;
    }

    public void setmResident_Id(String mResident_Id) {
        this.mResident_Id = mResident_Id;
    }

    public String getmResident_Name() {
        return mResident_Name;
    }

    public void setmResident_Name(String mResident_Name) {
        this.mResident_Name = mResident_Name;
    }

    public String getmResident_Mobile() {
        return mResident_Mobile;
    }

    public void setmResident_Mobile(String mResident_Mobile) {
        this.mResident_Mobile = mResident_Mobile;
    }

    public String getmResident_Img() {
        return mResident_Img;
    }

    public void setmResident_Img(String mResident_Img) {
        this.mResident_Img = mResident_Img;
    }

    public String getmLabel_Img() {
        return mLabel_Img;
    }

    public void setmLabel_Img(String mLabel_Img) {
        this.mLabel_Img = mLabel_Img;
    }

    /**
     * Returns a label, not the raw code. A null or empty TYPE gives null, more than one
     * comma-separated part gives 兼夹质, and a single part is parsed as an int and mapped from 1 to
     * 9. For example "3" gives 阳虚质 and "2,5" gives 兼夹质.
     */
    public String getTYPE() {
        String mResident_Name = this.mResident_Name;
        String tempType = null;
        if (TYPE != null && TYPE.length() > 0) {
            // split drops trailing empty parts, so "3," counts as one part and yields 阳虚质, while
            // ",3" keeps a leading empty part and counts as two.
            String[] typeArray = TYPE.split(",");
            if (typeArray.length > 1) {
                tempType = "兼夹质";
            } else {
                // parseInt throws NumberFormatException on any part that isn't a plain integer,
                // such as " 3" with a leading space, and that exception propagates out of getTYPE.
                int intType = Integer.parseInt(typeArray[0]);
                switch (intType) {
                    case 1:
                        tempType = "平和质";
                        break;
                    case 2:
                        tempType = "气虚质";
                        break;
                    case 3:
                        tempType = "阳虚质";
                        break;
                    case 4:
                        tempType = "阴虚质";
                        break;
                    case 5:
                        tempType = "痰湿质";
                        break;
                    case 6:
                        tempType = "湿热质";
                        break;
                    case 7:
                        tempType = "血瘀质";
                        break;
                    case 8:
                        tempType = "气瘀质";
                        break;
                    case 9:
                        tempType = "特禀质";
                        break;
                    // Codes outside 1 to 9, such as "0" or "12", leave tempType null, so callers
                    // get null just as they do for an empty TYPE.
                    default:
                        break;
                }
            }
        }
        return tempType;
    }

    public void setTYPE(String tYPE) {
        TYPE = tYPE;
    }

    public String getR_ID() {
        return R_ID;
    }

    public void setR_ID(String r_ID) {
        R_ID = r_ID;
    }
}
