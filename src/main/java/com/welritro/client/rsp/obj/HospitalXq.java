/*
 * Read-only title and type of one row; both stay null unless filled in.
 */
package com.welritro.client.rsp.obj;

/**
 * 医院详情的一行; TYPE "map" opens the map.
 */
public class HospitalXq {
	private String TITLE;
	private String TYPE;

	public String getTITLE() {
		return TITLE;
	}

	public String getTYPE() {
		return TYPE;
	}
}
