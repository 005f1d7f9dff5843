/*
 * Mutable holder for the four strings that describe one download: file name, target directory,
 * suffix for the finished file and the action of the progress broadcast. Setters store whatever
 * they are given, null included, with no checking or path joining, and getters return it
 * unchanged.
 */
package com.welritro.client.net;

/**
 * 下载文件封装对象: where NetConnect.httpGet saves a download and which broadcast reports its progress.
 */
public class DownLoadFile {

	/** 文件名称, with a dot (e.g. "client.apk") */
	private String mFileName;
	/** 保存目录 */
	private String mDownloadPath;
	/** 完成后的后缀, e.g. ".apk" */
	private String mSuffix;
	/** 进度广播的 action */
	private String mNofityName;

	public String getmFileName() {
		return mFileName;
	}

	public void setmFileName(String mFileName) {
		this.mFileName = mFileName;
	}

	public String getmDownloadPath() {
		return mDownloadPath;
	}

	public void setmDownloadPath(String mDownloadPath) {
		this.mDownloadPath = mDownloadPath;
	}

	public String getmSuffix() {
		return mSuffix;
	}

	public void setmSuffix(String mSuffix) {
		this.mSuffix = mSuffix;
	}

	public String getmNofityName() {
		return mNofityName;
	}

	public void setmNofityName(String mNofityName) {
		this.mNofityName = mNofityName;
	}
}
