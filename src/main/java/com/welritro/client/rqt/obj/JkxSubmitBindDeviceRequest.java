/*
 * Holds four strings for a device-binding submission, DEVICE_ID, MEMBER_ID, REECEIVE_MEMBER_ID and
 * TYPE, each of which is stored and read back unchanged.
 */
package com.welritro.client.rqt.obj;

public class JkxSubmitBindDeviceRequest extends JkxRequsetBase{
	private String DEVICE_ID;//设备ID （对外）
	/**
	 * MEMBER_ID and REECEIVE_MEMBER_ID are separate fields, so setting one leaves the other null.
	 */
	private String MEMBER_ID;
	
	//设备接收方成员ID
	private String REECEIVE_MEMBER_ID;
	
	//设备绑定类型：1（设备）/2（家庭）

	private String TYPE;
	
	
	
	public String getDEVICE_ID() {
		return DEVICE_ID;
	}

	public void setDEVICE_ID(String dEVICE_ID) {
		DEVICE_ID = dEVICE_ID;
	}

	public String getMEMBER_ID() {
		return MEMBER_ID;
	}

	public void setMEMBER_ID(String mEMBER_ID) {
		MEMBER_ID = mEMBER_ID;
	}

	public String getREECEIVE_MEMBER_ID() {
		return REECEIVE_MEMBER_ID;
	}

	public void setREECEIVE_MEMBER_ID(String rEECEIVE_MEMBER_ID) {
		REECEIVE_MEMBER_ID = rEECEIVE_MEMBER_ID;
	}

	public String getTYPE() {
		return TYPE;
	}

	/**
	 * Any string is accepted here; nothing limits TYPE to the two codes listed on the field.
	 */
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}


}
