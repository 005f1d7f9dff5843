/*
 * Carries one ID string. The field is package-private, so classes in this package can also set it
 * directly.
 */
package com.welritro.client.rqt.obj;

public class JkxUnbindRequest extends JkxRequsetBase{
	String ID;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}
}
