/*
 * Collects a blood-pressure statistics report. It has scalar text fields (ID, FLAT, CAUSE, NORMAL,
 * HEIGHT to HEIGHT3), a parallel set of SAT_ fields for the education screenshot, and three lists
 * for SBP points, DBP points and history entries. The list setters append one non-null item
 * instead of replacing a list, so each element needs its own call.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class JkxBloodPressureStatisticResponse extends JkxResponseBase implements Serializable{

	/**
	 * Explicit serial ID; changing it breaks deserialization of instances written with the current
	 * value.
	 */
	private static final long serialVersionUID = -7444141039689771297L;
	private String ID;
	private String FLAT;
	private String CAUSE;
	private String NORMAL;
	private String HEIGHT;
	private String HEIGHT1;
	private String HEIGHT2;
	private String HEIGHT3;
	
	//卫教截图
	private String SAT_FLAT;
	private String SAT_HEIGHT;
	private String SAT_HEIGHT1;
	private String SAT_HEIGHT3;
	private String SAT_HEIGHT2;	
	private String SAT_CAUSE;
	private String SAT_NORMAL;
	
	/**
	 * SBP points use the LineDataBeforeResponse type and DBP points use LineDataAFTERResponse, the
	 * same types the blood-sugar report uses for its before and after lists.
	 */
	private ArrayList<LineDataBeforeResponse> SBPList;	 
   
	private ArrayList<LineDataAFTERResponse> DBPList;
	
   //历史
	private ArrayList<HISTORYResponse> HISTORYList;
	
	
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getFLAT() {
		return FLAT;
	}
	public void setFLAT(String fLAT) {
		FLAT = fLAT;
	}
	public String getCAUSE() {
		return CAUSE;
	}
	public void setCAUSE(String cAUSE) {
		CAUSE = cAUSE;
	}
	public String getNORMAL() {
		return NORMAL;
	}
	public void setNORMAL(String nORMAL) {
		NORMAL = nORMAL;
	}
	public String getHEIGHT() {
		return HEIGHT;
	}
	public void setHEIGHT(String hEIGHT) {
		HEIGHT = hEIGHT;
	}
	public String getHEIGHT1() {
		return HEIGHT1;
	}
	public void setHEIGHT1(String hEIGHT1) {
		HEIGHT1 = hEIGHT1;
	}
	public String getHEIGHT2() {
		return HEIGHT2;
	}
	public void setHEIGHT2(String hEIGHT2) {
		HEIGHT2 = hEIGHT2;
	}
	public String getHEIGHT3() {
		return HEIGHT3;
	}
	public void setHEIGHT3(String hEIGHT3) {
		HEIGHT3 = hEIGHT3;
	}
	public String getSAT_FLAT() {
		return SAT_FLAT;
	}
	public void setSAT_FLAT(String sATFLAT) {
		SAT_FLAT = sATFLAT;
	}
	public String getSAT_CAUSE() {
		return SAT_CAUSE;
	}
	public void setSAT_CAUSE(String sATCAUSE) {
		SAT_CAUSE = sATCAUSE;
	}
	public String getSAT_NORMAL() {
		return SAT_NORMAL;
	}
	public void setSAT_NORMAL(String sATNORMAL) {
		SAT_NORMAL = sATNORMAL;
	}
	public String getSAT_HEIGHT() {
		return SAT_HEIGHT;
	}
	public void setSAT_HEIGHT(String sATHEIGHT) {
		SAT_HEIGHT = sATHEIGHT;
	}
	public String getSAT_HEIGHT1() {
		return SAT_HEIGHT1;
	}
	public void setSAT_HEIGHT1(String sATHEIGHT1) {
		SAT_HEIGHT1 = sATHEIGHT1;
	}
	public String getSAT_HEIGHT2() {
		return SAT_HEIGHT2;
	}
	public void setSAT_HEIGHT2(String sATHEIGHT2) {
		SAT_HEIGHT2 = sATHEIGHT2;
	}
	public String getSAT_HEIGHT3() {
		return SAT_HEIGHT3;
	}
	public void setSAT_HEIGHT3(String sATHEIGHT3) {
		SAT_HEIGHT3 = sATHEIGHT3;
	}
	/**
	 * Each list getter returns null until its setter has received a non-null item, and it returns
	 * the live list, so changes made by a caller show up here.
	 */
	public ArrayList<LineDataBeforeResponse> getSBPList() {
		return SBPList;
	}
	// Appends one entry, creating the list on first use
	public void setSBPList(LineDataBeforeResponse item) {
		if(item!=null)
		{
			if(SBPList==null)
				SBPList = new ArrayList<LineDataBeforeResponse>();
			SBPList.add(item);
		}
		
		
	}
	public ArrayList<LineDataAFTERResponse> getDBPList() {
		return DBPList;
	}
	/**
	 * Same append rule as setSBPList: null is ignored and repeated calls grow the list, and
	 * nothing here clears or replaces it.
	 */
	public void setDBPList(LineDataAFTERResponse item) {
		if(item!=null)
		{
			if(DBPList==null)
				DBPList = new ArrayList<LineDataAFTERResponse>();
			DBPList.add(item);
		}
		
	}
	public ArrayList<HISTORYResponse> getHISTORYList() {
		return HISTORYList;
	}
	public void setHISTORYList(HISTORYResponse item) {
		if(item!=null)
		{
			if(HISTORYList==null)
				HISTORYList = new ArrayList<HISTORYResponse>();
			HISTORYList.add(item);
		}
	}
}
