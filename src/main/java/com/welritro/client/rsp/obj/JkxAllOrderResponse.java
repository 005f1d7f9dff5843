/*
 * Holds the full detail of one order as strings: status and flow, hospital and product, the
 * admitted person's identity and contact data, guardian details, stay dates, care level, monthly
 * price and location. Unlike the other Jkx…Response classes beside it, it does not extend
 * JkxResponseBase, and it is Serializable rather than Parcelable. JkxAllOrderParcelable carries a
 * subset of these fields under the same names, and nothing in this class converts between the two.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class JkxAllOrderResponse implements Serializable {
	 
	
	/**
	 * Fixed at 1; serialized forms written under another value are rejected on deserialization.
	 */
	private static final long serialVersionUID = 1L;


	private String mOrderId; // 订单ID
	/**
	 * mOrderStatus is a text description, while mOrderFlow and mOrderStatusFlow are separate
	 * fields; each getter returns only its own field and none is derived from another.
	 */
	private String mOrderStatus; // 订单状态描述
	private String mOrderFlow; // 订单流
	private String mHospitalId; // 医院ID
	private String mHospitalName; // 医院名称
	private String mPcateName; // 产品类型名称
	private String mProductId; // 产品ID
	private String mProductName; // 产品名称
	/**
	 * mProductType holds a type ID while mPcateName holds a type name; the two are set
	 * independently and not checked against each other.
	 */
	private String mProductType;// 产品类型ID
	private String mAgentName; // 代理人名称

	private String mReceiveName; // 接诊人姓名
	private String mReceiveSfcode; // 接诊人病历编号
	private String mReceiveMobile; // 接诊人联系电话
	private String mReceiveGender; // 接诊人性别
	private String mReceiveCradNum; // 接诊人身份证
	/**
	 * Age, like every numeric-looking field here, is a String, so any arithmetic or comparison
	 * needs the caller to parse it first.
	 */
	private String mReceiveAge; // 接诊人年龄
	private String mReceiveAddr; // 接诊人家庭地址
	/**
	 * mGuardianName, mGuardianMobile and mGuardianSfcode form a contact block separate from
	 * mAgentName, and each is set on its own.
	 */
	private String mGuardianName; // 代理人名称
	private String mGuardianMobile; // 代理人联系方式
	private String mGuardianSfcode; // 代理人身份证号
	/**
	 * mInDate sits beside separate start and end times, mInStime and mInEtime, and no method
	 * checks that they agree.
	 */
	private String mInDate; // 入住时间
	private String mProductTime; // 包月时间
	private String mInStime; // 入住开始时间
	private String mInEtime; // 入住结束时间
	private String mPiNum; // 护理等级
	/**
	 * Price and coordinates are strings, so their precision is whatever the sender wrote; no
	 * rounding or parsing happens here.
	 */
	private String mProductPrice; // 月价格
	private String mOrderLng; // 经度
	private String mOrderLat; // 纬度
	private String mOrderStatusFlow;
	private String mDOCTOR_NAME;
	private String RESIDENT_PHOTO;//老人照片
	 
	public String getRESIDENT_PHOTO() {
		return RESIDENT_PHOTO;
	}

	public void setRESIDENT_PHOTO(String rESIDENT_PHOTO) {
		RESIDENT_PHOTO = rESIDENT_PHOTO;
	}

	/**
	 * Static accessor for the serialization ID; it returns the constant 1 and is not part of any
	 * instance's data.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Accessor names copy the field names exactly, m prefix and case included, as in
	 * getmDOCTOR_NAME, so callers must use those exact forms.
	 */
	public String getmDOCTOR_NAME() {
		return mDOCTOR_NAME;
	}

	public void setmDOCTOR_NAME(String mDOCTOR_NAME) {
		this.mDOCTOR_NAME = mDOCTOR_NAME;
	}

	public String getmProductTime() {
		return mProductTime;
	}

	public void setmProductTime(String mProductTime) {
		this.mProductTime = mProductTime;
	}

	public String getmInDate() {
		return mInDate;
	}

	public void setmInDate(String mInDate) {
		this.mInDate = mInDate;
	}

	public String getmOrderId() {
		return mOrderId;
	}

	public void setmOrderId(String mOrderId) {
		this.mOrderId = mOrderId;
	}

	public String getmOrderStatus() {
		return mOrderStatus;
	}

	public void setmOrderStatus(String mOrderStatus) {
		this.mOrderStatus = mOrderStatus;
	}

	public String getmOrderFlow() {
		return mOrderFlow;
	}

	public void setmOrderFlow(String mOrderFlow) {
		this.mOrderFlow = mOrderFlow;
	}

	public String getmHospitalId() {
		return mHospitalId;
	}

	public void setmHospitalId(String mHospitalId) {
		this.mHospitalId = mHospitalId;
	}

	public String getmHospitalName() {
		return mHospitalName;
	}

	public void setmHospitalName(String mHospitalName) {
		this.mHospitalName = mHospitalName;
	}

	public String getmPcateName() {
		return mPcateName;
	}

	public void setmPcateName(String mPcateName) {
		this.mPcateName = mPcateName;
	}

	public String getmProductId() {
		return mProductId;
	}

	public void setmProductId(String mProductId) {
		this.mProductId = mProductId;
	}

	public String getmProductName() {
		return mProductName;
	}

	public void setmProductName(String mProductName) {
		this.mProductName = mProductName;
	}

	public String getmProductType() {
		return mProductType;
	}

	public void setmProductType(String mProductType) {
		this.mProductType = mProductType;
	}

	public String getmAgentName() {
		return mAgentName;
	}

	public void setmAgentName(String mAgentName) {
		this.mAgentName = mAgentName;
	}

	public String getmReceiveName() {
		return mReceiveName;
	}

	public void setmReceiveName(String mReceiveName) {
		this.mReceiveName = mReceiveName;
	}

	public String getmReceiveSfcode() {
		return mReceiveSfcode;
	}

	public void setmReceiveSfcode(String mReceiveSfcode) {
		this.mReceiveSfcode = mReceiveSfcode;
	}

	public String getmReceiveMobile() {
		return mReceiveMobile;
	}

	public void setmReceiveMobile(String mReceiveMobile) {
		this.mReceiveMobile = mReceiveMobile;
	}

	public String getmReceiveGender() {
		return mReceiveGender;
	}

	public void setmReceiveGender(String mReceiveGender) {
		this.mReceiveGender = mReceiveGender;
	}

	public String getmReceiveCradNum() {
		return mReceiveCradNum;
	}

	public String getmOrderStatusFlow() {
		return mOrderStatusFlow;
	}

	public void setmOrderStatusFlow(String mOrderStatusFlow) {
		this.mOrderStatusFlow = mOrderStatusFlow;
	}

	public void setmReceiveCradNum(String mReceiveCradNum) {
		this.mReceiveCradNum = mReceiveCradNum;
	}

	public String getmReceiveAge() {
		return mReceiveAge;
	}

	public void setmReceiveAge(String mReceiveAge) {
		this.mReceiveAge = mReceiveAge;
	}

	public String getmReceiveAddr() {
		return mReceiveAddr;
	}

	public void setmReceiveAddr(String mReceiveAddr) {
		this.mReceiveAddr = mReceiveAddr;
	}

	public String getmGuardianName() {
		return mGuardianName;
	}

	public void setmGuardianName(String mGuardianName) {
		this.mGuardianName = mGuardianName;
	}

	public String getmGuardianMobile() {
		return mGuardianMobile;
	}

	public void setmGuardianMobile(String mGuardianMobile) {
		this.mGuardianMobile = mGuardianMobile;
	}

	public String getmGuardianSfcode() {
		return mGuardianSfcode;
	}

	public void setmGuardianSfcode(String mGuardianSfcode) {
		this.mGuardianSfcode = mGuardianSfcode;
	}

	public String getmInStime() {
		return mInStime;
	}

	public void setmInStime(String mInStime) {
		this.mInStime = mInStime;
	}

	public String getmInEtime() {
		return mInEtime;
	}

	public void setmInEtime(String mInEtime) {
		this.mInEtime = mInEtime;
	}

	public String getmPiNum() {
		return mPiNum;
	}

	public void setmPiNum(String mPiNum) {
		this.mPiNum = mPiNum;
	}

	public String getmProductPrice() {
		return mProductPrice;
	}

	public void setmProductPrice(String mProductPrice) {
		this.mProductPrice = mProductPrice;
	}

	public String getmOrderLng() {
		return mOrderLng;
	}

	public void setmOrderLng(String mOrderLng) {
		this.mOrderLng = mOrderLng;
	}

	public String getmOrderLat() {
		return mOrderLat;
	}

	/**
	 * Setters store values as passed with no validation, so a latitude outside -90 to 90, or an
	 * empty string, is kept.
	 */
	public void setmOrderLat(String mOrderLat) {
		this.mOrderLat = mOrderLat;
	}

}
