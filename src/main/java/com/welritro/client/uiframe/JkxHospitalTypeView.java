/*
 * An institution-type drop-down that is only configured here: fixed labels, matching codes and the
 * heading text are handed to the hospital-level list.
 */
package com.welritro.client.uiframe;

import android.content.Context;

/**
 * Drop-down list of institution types: the hospital-level list with the types' labels and codes.
 * On selection it reports the type's code and its display label to the registered listener.
 */
public class JkxHospitalTypeView extends JkxHospitalLevelView {

	public JkxHospitalTypeView(Context context) {
		// Labels and codes line up by position, so 全部 goes with 1 and 乡镇卫生院 with 6.
		super(context, new String[] { "全部", "综合医院", "中医医院", "专科医院", "社区卫生服务中心", "乡镇卫生院" },
				new String[] { "1", "2", "3", "4", "5", "6" }, "机构类型");
	}
}
