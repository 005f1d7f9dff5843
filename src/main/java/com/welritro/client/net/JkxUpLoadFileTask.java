/*
 * Task variant carrying an UpLoadFile, whose name/path pairs httpMultiPart sends as file parts.
 */
package com.welritro.client.net;

public class JkxUpLoadFileTask extends MyTask {
	
	/**上传文件对象封装*/
	public UpLoadFile mUpLoadFile;
	
}
