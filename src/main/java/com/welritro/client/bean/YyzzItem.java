/*
 * Holds JkxYYZZResponse entries together with a date string and a status string. addItem appends
 * in call order, and getList returns that same list rather than a copy.
 */
package com.welritro.client.bean;

import com.welritro.client.rsp.obj.JkxYYZZResponse;

import java.util.ArrayList;
import java.util.List;

public class YyzzItem {
	private String datetime;
	private String status;
	
	List<JkxYYZZResponse> list = new ArrayList<>();
	
	public void addItem(JkxYYZZResponse item){
		list.add(item);
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public List<JkxYYZZResponse> getList(){
		return list;
	}
	
	public void setDate(String date){
		datetime = date;
	}
	
	public String getDate(){
		return datetime;
	}
}
