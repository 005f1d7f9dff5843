/*
 * Holds JkxQueryBloodSugarResponse entries under one date string. Items are appended in call order
 * to a list that getList returns directly, so changes made through it show up here too.
 */
package com.welritro.client.bean;

import com.welritro.client.rsp.obj.JkxQueryBloodSugarResponse;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarItem {
	private String datetime;
	List<JkxQueryBloodSugarResponse> list = new ArrayList<>();
	
	public void addItem(JkxQueryBloodSugarResponse item){
		list.add(item);
	}
	
	public List<JkxQueryBloodSugarResponse> getList(){
		return list;
	}
	
	public void setDate(String date){
		datetime = date;
	}
	
	public String getDate(){
		return datetime;
	}
}
