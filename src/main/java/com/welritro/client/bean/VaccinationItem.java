/*
 * Bundles JkxVaccinationWarningResponse entries with a date string and a status string. Both
 * strings are plain fields that stay null until their setters run, and getList returns the live
 * list that addItem appends to.
 */
package com.welritro.client.bean;

import com.welritro.client.rsp.obj.JkxVaccinationWarningResponse;

import java.util.ArrayList;
import java.util.List;

public class VaccinationItem {
	private String datetime;
	
	private String status;
	List<JkxVaccinationWarningResponse> list = new ArrayList<>();
	
	public void addItem(JkxVaccinationWarningResponse item){
		list.add(item);
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<JkxVaccinationWarningResponse> getList(){
		return list;
	}
	
	public void setDate(String date){
		datetime = date;
	}
	
	public String getDate(){
		return datetime;
	}
}
