/*
 * Pairs a COMPREHENSIVE measurement bundle with a MEMBER record on top of JkxResponseBase; either
 * part may be null until it is set.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

public class JkxSelfHelpDetailResponse extends JkxResponseBase implements Serializable{
	/**
	 * The fixed serialVersionUID keeps the serialized form stable, and both nested types implement
	 * Serializable, so they are written with it.
	 */
	private static final long serialVersionUID = -9108025795633596126L;

	private JkxSelfHelpCOMPREHENSIVEResponse COMPREHENSIVE;

    private JkxSelfHelpMemberResponse MEMBER;

    public JkxSelfHelpCOMPREHENSIVEResponse getCOMPREHENSIVE() {
        return COMPREHENSIVE;
    }

    public void setCOMPREHENSIVE(JkxSelfHelpCOMPREHENSIVEResponse value) {
        this.COMPREHENSIVE = value;
    }

    public JkxSelfHelpMemberResponse getMEMBER() {
        return MEMBER;
    }

    public void setMEMBER(JkxSelfHelpMemberResponse value) {
        this.MEMBER = value;
    }
}
