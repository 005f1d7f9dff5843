/*
 * Groups JkxQueryBindResponse entries under one date string. addItem appends to the list, and
 * getList returns that same list rather than a copy.
 */
package com.welritro.client.bean;

import com.welritro.client.rsp.obj.JkxQueryBindResponse;

import java.util.ArrayList;
import java.util.List;

public class BindItem {
	private String datetime;
	List<JkxQueryBindResponse> list = new ArrayList<>();
	
	public void addItem(JkxQueryBindResponse item){
		list.add(item);
	}
	
	public List<JkxQueryBindResponse> getList(){
		return list;
	}
	
	public void setDate(String date){
		datetime = date;
	}
	
	public String getDate(){
		return datetime;
	}
}
