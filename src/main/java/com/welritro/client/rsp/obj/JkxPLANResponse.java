/*
 * Read-only plan entry with time, content, rating status and score; it is Serializable, so it can
 * be put in a Bundle or Intent.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

/**
 * 服务项目的一次执行计划: STATUS "1" rated, SCORE the star count as text.
 */
public class JkxPLANResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String TIME;
	private String CONTENT;
	private String STATUS;
	private String SCORE;

	public String getTIME() {
		return TIME;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public String getSCORE() {
		return SCORE;
	}
}
