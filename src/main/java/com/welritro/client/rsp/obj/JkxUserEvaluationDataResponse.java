/*
 * Gathers JkxUserEvaluationNewResponse entries into MVALUATION. Each setMVALUATION call appends
 * one entry and skips null. The getter returns null until the first append.
 */
package com.welritro.client.rsp.obj;

import java.util.ArrayList;
import java.util.List;

public class JkxUserEvaluationDataResponse extends JkxResponseBase {

	private List<JkxUserEvaluationNewResponse> MVALUATION;

	public List<JkxUserEvaluationNewResponse> getMVALUATION() {
		return MVALUATION;
	}

	public void setMVALUATION(JkxUserEvaluationNewResponse data) {

		if (data != null) {
			if (MVALUATION == null) {
				MVALUATION = new ArrayList<JkxUserEvaluationNewResponse>();
			}

			MVALUATION.add(data);
		}

	}

}
