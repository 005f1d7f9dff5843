/*
 * Packs a reduced view of an order, twelve string fields, into an Android Parcel. writeToParcel
 * writes the fields in a fixed order, the Parcel constructor reads them back in that order, and
 * CREATOR is the static hook the framework uses to rebuild instances. To fill one before it is
 * parcelled, use the no-argument constructor and then the setters.
 */
package com.welritro.client.rsp.obj;

import android.os.Parcel;
import android.os.Parcelable;

public class JkxAllOrderParcelable implements Parcelable {

	private String mOrderId; // 订单ID
	private String mOrderStatusFlow; // 订单状态
	private String mHospitalId; // 医院ID
	private String mHospitalName; // 医院名称
	private String mPcateName; // 产品类型名称
	private String mProductName; // 产品名称
	private String mProductType;//  产品类型
	private String mReceiveName; // 接诊人姓名
	private String mReceiveSfcode; // 接诊人病历编号
	private String mReceiveMobile; // 接诊人联系电话
	private String mProductPrice; // 产品价格
	private String mInDate; // 入住时间
	
	/**
	 * Must be a public static field named CREATOR so the Parcelable machinery can find it.
	 * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
	 * of nulls.
	 */
	public static final Creator<JkxAllOrderParcelable> CREATOR = new Creator<JkxAllOrderParcelable>() {

		@Override
		public JkxAllOrderParcelable createFromParcel(Parcel source) {
			 
			return new JkxAllOrderParcelable(source);
	
		}

		@Override
		public JkxAllOrderParcelable[] newArray(int size) {
	
			return new JkxAllOrderParcelable[size];
		}
	};
	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	// Fields are read in the same order writeToParcel writes them
	public JkxAllOrderParcelable(Parcel in)
	{
		// Adding, removing or reordering a read here without the same change in writeToParcel
		// shifts every later read onto the wrong value.
		this.mOrderId =in.readString();
		this.mOrderStatusFlow=in.readString();
		this.mHospitalId=in.readString();
		this.mHospitalName=in.readString();
		this.mPcateName=in.readString();
		this.mProductName=in.readString();
		this.mProductType=in.readString();
		this.mReceiveName=in.readString();
		this.mReceiveSfcode=in.readString();
		this.mReceiveMobile=in.readString();
		this.mProductPrice=in.readString();
		this.mInDate=in.readString();
	}
	/**
	 * Leaves every field null until its setter is called; writeString accepts null and readString
	 * returns it, so unset fields survive a round trip as null.
	 */
	public JkxAllOrderParcelable()
	{
		
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// flags is ignored, since every field is a plain string written the same way in any
		// context.
		dest.writeString(mOrderId);
		dest.writeString(mOrderStatusFlow);
		dest.writeString(mHospitalId);
		dest.writeString(mHospitalName);
		dest.writeString(mPcateName);
		dest.writeString(mProductName);
		dest.writeString(mProductType);
		dest.writeString(mReceiveName);
		dest.writeString(mReceiveSfcode);
		dest.writeString(mReceiveMobile);
		dest.writeString(mProductPrice);
		dest.writeString(mInDate);
		
	}
	public String getmOrderId() {
		return mOrderId;
	}
	public void setmOrderId(String mOrderId) {
		this.mOrderId = mOrderId;
	}
	public String getmOrderStatusFlow() {
		return mOrderStatusFlow;
	}
	public void setmOrderStatusFlow(String mOrderStatusFlow) {
		this.mOrderStatusFlow = mOrderStatusFlow;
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
	/**
	 * The position of these accessors among the others has no effect on parcel layout, which only
	 * writeToParcel and the Parcel constructor fix.
	 */
	public String getmProductType() {
		return mProductType;
	}
	public void setmProductType(String mProductType) {
		this.mProductType = mProductType;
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
	public String getmProductName() {
		return mProductName;
	}
	public void setmProductName(String mProductName) {
		this.mProductName = mProductName;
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
	public String getmProductPrice() {
		return mProductPrice;
	}
	public void setmProductPrice(String mProductPrice) {
		this.mProductPrice = mProductPrice;
	}
	public String getmInDate() {
		return mInDate;
	}
	public void setmInDate(String mInDate) {
		this.mInDate = mInDate;
	}
	
}
