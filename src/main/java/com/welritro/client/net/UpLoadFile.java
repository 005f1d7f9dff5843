/*
 * Holds the name/path pairs that httpMultiPart adds as file parts; the setter stores the given
 * list without copying it.
 */
package com.welritro.client.net;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 上传文件封装对象
 */
public class UpLoadFile {
	
	private ArrayList<NameValuePair> mUpLoadPath;
	
	public ArrayList<NameValuePair> getmUpLoadPath() {
		return mUpLoadPath;
	}
	
	public void setmUpLoadPath(ArrayList<NameValuePair> uploadPaths) {
		this.mUpLoadPath=uploadPaths;
	}

}
