/*
 * Task variant carrying a DownLoadFile; httpGet casts to it when mTaskId is DOWNLOAD_FILE.
 */
package com.welritro.client.net;

public class JkxDownLoadFileTask extends MyTask {
	
	/**下载文件对象封装*/
	public DownLoadFile mLoadFile;
	
}
