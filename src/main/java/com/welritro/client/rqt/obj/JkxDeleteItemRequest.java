/*
 * Holds one item id string, stored as given, with no check for null or empty values.
 */
package com.welritro.client.rqt.obj;

public class JkxDeleteItemRequest extends JkxRequsetBase {
    private String mItemId;

    public String getmItemId() {
        return mItemId;
    }

    public void setmItemId(String mItemId) {
        this.mItemId = mItemId;
    }
}
