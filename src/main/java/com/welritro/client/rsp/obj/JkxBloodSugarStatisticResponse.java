/*
 * Collects a blood-sugar statistics report: an ID, NORMAL, FLAT and HEIGHT strings, and four lists
 * of pie, before, after and history entries. As in the blood-pressure report, each list is built
 * by one setter call per element, so a getter returns null for a list that received no items.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class JkxBloodSugarStatisticResponse extends JkxResponseBase implements Serializable{


    /**
     * Explicit serial ID, distinct from the blood-pressure report's, that fixes the serialized
     * form of this class.
     */
    private static final long serialVersionUID = 4156526799151427153L;
	
	private String ID;        //血糖分析报告ID
	
	private String NORMAL;
	private String FLAT;
    private String HEIGHT;
	
	private ArrayList<PieDataResponse> PIEList;
    
	private ArrayList<LineDataBeforeResponse> BEFOREList;	 
   
	private ArrayList<LineDataAFTERResponse> AFTERList;

	
   //历史
	private ArrayList<HISTORYResponse> HISTORYList;


	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	
	public String getHEIGHT() {
		return HEIGHT;
	}

	public void setHEIGHT(String hEIGHT) {
		HEIGHT = hEIGHT;
	}

	public String getNORMAL() {
		return NORMAL;
	}

	public void setNORMAL(String nORMAL) {
		NORMAL = nORMAL;
	}

	public String getFLAT() {
		return FLAT;
	}

	public void setFLAT(String fLAT) {
		FLAT = fLAT;
	}

	public ArrayList<PieDataResponse> getPIEList() {
		return PIEList;
	}

	// Appends one entry, creating the list on first use
	public void setPIEList(PieDataResponse item) {
		if(item!=null)
		{
			if(this.PIEList==null)
				this.PIEList = new ArrayList<PieDataResponse>();
			this.PIEList.add(item);
		}
		
	}

	public ArrayList<LineDataBeforeResponse> getBEFOREList() {
		return BEFOREList;
	}

	/**
	 * Appends to BEFOREList; a null item is skipped without allocating the list.
	 */
	public void setBEFOREList(LineDataBeforeResponse item) {
		if(item!=null)
		{
			if(this.BEFOREList==null)
				this.BEFOREList = new ArrayList<LineDataBeforeResponse>();
			this.BEFOREList.add(item);
		}
		
	}

	

	public ArrayList<LineDataAFTERResponse> getAFTERList() {
		return AFTERList;
	}

	/**
	 * Same rule for AFTERList: it appends and does not replace, so calling it twice with one item
	 * stores that item twice.
	 */
	public void setAFTERList(LineDataAFTERResponse item) {
		if(item!=null)
		{
			if(this.AFTERList == null)
				this.AFTERList = new ArrayList<LineDataAFTERResponse>();
			this.AFTERList.add(item);
		}
		
	}

	public ArrayList<HISTORYResponse> getHISTORYList() {
		return HISTORYList;
	}

	public void setHISTORYList(HISTORYResponse item) {
		if(item!=null)
		{
			if(this.HISTORYList==null)
				this.HISTORYList = new ArrayList<HISTORYResponse>();
			this.HISTORYList.add(item);
		}
	}
	
}
