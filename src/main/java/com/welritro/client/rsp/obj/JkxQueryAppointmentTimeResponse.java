/*
 * Holds one bookable item from an appointment-time query as twelve String fields, each with a
 * getter and setter that store and return the value unchanged. Nothing is parsed, checked or
 * defaulted here, so a field that was never set reads as null. Values such as the price stay text,
 * and a caller must convert them. The list type in this package gathers instances one at a time,
 * appending each non-null item in arrival order.
 */
package com.welritro.client.rsp.obj;

public class JkxQueryAppointmentTimeResponse {
	private String mDoctorProductId;
	private String mDoctorShopId;
	private String mDoctorPcateId;
	private String mDoctorProductName;
	private String mDoctorInCty;
	private String mDoctorInSurplus;
	private String mDoctorPcateName;
	private String mDoctorProductDesc;
	/**
	 * The price is kept as text exactly as received, with no decimal handling, so any arithmetic
	 * must parse it first.
	 */
	private String mDoctorProductPrice;
	private String mDoctorProductExt;
	/**
	 * Time and period are stored as separate raw strings, and this class does not combine or
	 * validate them.
	 */
	private String mDoctorProductTime;
	private String mDoctorProductPeriod;
	public String getmDoctorProductId() {
		return mDoctorProductId;
	}
	public void setmDoctorProductId(String mDoctorProductId) {
		this.mDoctorProductId = mDoctorProductId;
	}
	public String getmDoctorShopId() {
		return mDoctorShopId;
	}
	public void setmDoctorShopId(String mDoctorShopId) {
		this.mDoctorShopId = mDoctorShopId;
	}
	public String getmDoctorPcateId() {
		return mDoctorPcateId;
	}
	public void setmDoctorPcateId(String mDoctorPcateId) {
		this.mDoctorPcateId = mDoctorPcateId;
	}
	public String getmDoctorProductName() {
		return mDoctorProductName;
	}
	public void setmDoctorProductName(String mDoctorProductName) {
		this.mDoctorProductName = mDoctorProductName;
	}
	public String getmDoctorInCty() {
		return mDoctorInCty;
	}
	public void setmDoctorInCty(String mDoctorInCty) {
		this.mDoctorInCty = mDoctorInCty;
	}
	public String getmDoctorInSurplus() {
		return mDoctorInSurplus;
	}
	public void setmDoctorInSurplus(String mDoctorInSurplus) {
		this.mDoctorInSurplus = mDoctorInSurplus;
	}
	public String getmDoctorPcateName() {
		return mDoctorPcateName;
	}
	public void setmDoctorPcateName(String mDoctorPcateName) {
		this.mDoctorPcateName = mDoctorPcateName;
	}
	public String getmDoctorProductDesc() {
		return mDoctorProductDesc;
	}
	public void setmDoctorProductDesc(String mDoctorProductDesc) {
		this.mDoctorProductDesc = mDoctorProductDesc;
	}
	public String getmDoctorProductPrice() {
		return mDoctorProductPrice;
	}
	public void setmDoctorProductPrice(String mDoctorProductPrice) {
		this.mDoctorProductPrice = mDoctorProductPrice;
	}
	public String getmDoctorProductExt() {
		return mDoctorProductExt;
	}
	public void setmDoctorProductExt(String mDoctorProductExt) {
		this.mDoctorProductExt = mDoctorProductExt;
	}
	public String getmDoctorProductTime() {
		return mDoctorProductTime;
	}
	public void setmDoctorProductTime(String mDoctorProductTime) {
		this.mDoctorProductTime = mDoctorProductTime;
	}
	public String getmDoctorProductPeriod() {
		return mDoctorProductPeriod;
	}
	public void setmDoctorProductPeriod(String mDoctorProductPeriod) {
		this.mDoctorProductPeriod = mDoctorProductPeriod;
	}
	
}
