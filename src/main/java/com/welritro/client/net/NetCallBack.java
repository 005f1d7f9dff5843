package com.welritro.client.net;

import com.welritro.client.rsp.obj.JkxResponseBase;

/**
 * The static type of the argument picks the loadData overload. A JkxResponseBase held in an Object
 * variable goes to the Object version.
 */
public interface NetCallBack {
	/**
	 * 同步返回数据
	 * @param msgId 返回数据编号
	 * @param response 返回数据
	 */
	void loadData(int msgId, JkxResponseBase response);

	/**
	 * 同步返回数据
	 * @param msgId 返回数据编号
	 * @param response 返回数据
	 */
	void loadData(int msgId, Object response);

	/**
	 * 返回 错误信息
	 * @param msgId 返回数据编号
	 * @param msg 错误信息
	 */
	void netError(int msgId, String msg);
	void cancel(int msgId);
}
