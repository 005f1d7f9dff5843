/*
 * Gathers evaluation items together with five numbered values (mOne to mFive), a satisfaction
 * figure and an evaluation total, all stored as the received text. The numbered getters convert
 * that text to an int on every read and fall back to zero. The satisfaction getter reformats its
 * value to two decimals. As a result, setters and getters do not return the same type or form.
 */
package com.welritro.client.rsp.obj;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class JkxSatisfactionResponseList extends JkxResponseBase {
	
	private String mOne;
	private String mTwo;
	private String mThree;
	private String mFour;
	private String mFive;
	private String mSatisfaction;
	private String mAllEvaluation;
	private ArrayList<JkxEvaluationResponse> mList;

	public ArrayList<JkxEvaluationResponse> getmList() {
		return mList;
	}

	public void setmList(JkxEvaluationResponse info) {
		if(info!=null){
			if(mList==null){
				mList = new ArrayList<JkxEvaluationResponse>();
			}
			mList.add(info);
		}
	}

	public int getmOne() {
		int one = 0;
		// Integer.valueOf throws NumberFormatException for null, empty or non-integer text such as
		// "abc" or " 5", and the empty catch then leaves the result at 0, while "12" gives 12. The
		// getters for mTwo to mFive follow the same rule.
		try{
			one = Integer.valueOf(mOne);
		}catch(NumberFormatException e){
			
		}
		return one;
	}

	public void setmOne(String mOne) {
		this.mOne = mOne;
	}

	public int getmTwo() {
		int two = 0;
		try{
			two = Integer.valueOf(mTwo);
		}catch(NumberFormatException e){
			
		}
		return two;
	}

	public void setmTwo(String mTwo) {
		this.mTwo = mTwo;
	}

	public int getmThree() {
		int three = 0;
		try{
			three = Integer.valueOf(mThree);
		}catch(NumberFormatException e){
			
		}
		return three;
	}

	public void setmThree(String mThree) {
		this.mThree = mThree;
	}

	public int getmFour() {
		int four = 0;
		try{
			four = Integer.valueOf(mFour);
		}catch(NumberFormatException e){
			
		}
		return four;
	}

	public void setmFour(String mFour) {
		this.mFour = mFour;
	}

	public int getmFive() {
		int five = 0;
		try{
			five = Integer.valueOf(mFive);
		}catch(NumberFormatException e){
			
		}
		return five;
	}

	public void setmFive(String mFive) {
		this.mFive = mFive;
	}

	/**
	 * Returns the value reformatted to two decimals; the field keeps its text. For example, "4.5"
	 * becomes "4.50" and "4.567" becomes "4.57". A non-empty value must parse as a double.
	 */
	public String getmSatisfaction() {
		DecimalFormat df = new DecimalFormat("0.00");
		if(mSatisfaction!=null && mSatisfaction.length()>0){
			double d = Double.parseDouble(mSatisfaction);
			return df.format(d);
		}else{
			// On null or empty input, the default "0.00" is written back into the field, so the
			// field is no longer empty after this call.
			mSatisfaction = "0.00";
		}
		return mSatisfaction;
	}

	public void setmSatisfaction(String mSatisfaction) {
		this.mSatisfaction = mSatisfaction;
	}

	public String getmAllEvaluation() {
		return mAllEvaluation;
	}

	public void setmAllEvaluation(String mAllEvaluation) {
		this.mAllEvaluation = mAllEvaluation;
	}
	

}
