/*
 * A read-only pie slice with a name and a percent as text; it is Serializable, so it can be passed
 * between screens.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

/**
 * 血糖统计饼图的一块: PERCENT a whole number as text.
 */
public class PieDataResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String PERCENT;
	private String NAME;

	public String getPERCENT() {
		return PERCENT;
	}

	public String getNAME() {
		return NAME;
	}
}
