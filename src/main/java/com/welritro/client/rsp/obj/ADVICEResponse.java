/*
 * Carries no data yet; the fixed serialVersionUID keeps its serialized identity stable if fields
 * are added later.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

/**
 * 血糖/血压统计历史里的一条建议 (HISTORYResponse.ADVICEList); no field is read yet.
 */
public class ADVICEResponse implements Serializable {

	private static final long serialVersionUID = 1L;
}
