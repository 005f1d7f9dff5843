/*
 * Holds one stored message count; DataSaveManager uses it for both the KEY_MESSAGE and KEY_SIGN
 * entries.
 */
package com.welritro.client.db;

public class MessageData {

	private int mMessageSize;

	public int getmMessageSize() {
		return mMessageSize;
	}

	public void setmMessageSize(int mMessageSize) {
		this.mMessageSize = mMessageSize;
	}
	
	
}
