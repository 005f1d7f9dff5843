/*
 * Holds one stored version number; DataSaveManager returns -1 in it when none was saved.
 */
package com.welritro.client.db;

public class VersionData {

	private int mVersion;

	public int getmVersion() {
		return mVersion;
	}

	public void setmVersion(int mVersion) {
		this.mVersion = mVersion;
	}
	
	
}
