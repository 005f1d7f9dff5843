/*
 * Groups blood-pressure record responses under one date string: addItem appends to a list made
 * with the object, and getList returns that same live list.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureItem
{
	List<JkxSignBloodPressureRecordsResponse> list = new ArrayList<JkxSignBloodPressureRecordsResponse>();
	
	private String datetime;
	
	public void addItem(JkxSignBloodPressureRecordsResponse item)
	{
		list.add(item);
	}
	public List<JkxSignBloodPressureRecordsResponse> getList()
	{
		return list;
	}
	public void setDate(String date)
	{
		this.datetime = date;
	}
	public String getDate()
	{
		return datetime;
	}
	
}
