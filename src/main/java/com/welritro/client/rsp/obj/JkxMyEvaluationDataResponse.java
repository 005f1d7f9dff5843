/*
 * Gathers JkxMyEvaluationItemResponse entries into MVALUATION one item at a time, on top of
 * JkxResponseBase.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;
import java.util.List;

public class JkxMyEvaluationDataResponse extends JkxResponseBase {
	private List<JkxMyEvaluationItemResponse> MVALUATION;

	public List<JkxMyEvaluationItemResponse> getMVALUATION() {
		return MVALUATION;
	}

	/**
	 * Appends rather than replaces: the list is created on the first non-null item and null items
	 * are ignored. getMVALUATION therefore returns null until at least one item is added.
	 */
	public void setMVALUATION(JkxMyEvaluationItemResponse data) {
		if (null != data) {
			if (null == MVALUATION) {
				MVALUATION = new ArrayList<JkxMyEvaluationItemResponse>();
			}
			MVALUATION.add(data);
		}
	}
}
