// Stand-in for the ID-card reader: the reader is a device this build can't have. The card's items come
// from the intent extras named like the JkxInfoAcquisitionCommitRequest fields (et_name, et_sex, et_nation,
// et_year, et_month, et_day, et_address, et_id_number, et_suing_authority, et_suing_date); without any,
// the screen shows a field per item to type them. The result is RESULT_OK with the Serializable extra
// "InfoAcquisition" (the caller takes the front-side items for request 2, the back-side ones for 3).
package com.welritro.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welritro.client.rqt.obj.JkxInfoAcquisitionCommitRequest;

public class IDScannerActivity extends Activity {

	/**
	 * FIELDS, LABELS and the indices finishWith reads must stay in the same order: index 0 is the
	 * name, 7 the ID number and 9 the validity period.
	 */
	private static final String[] FIELDS = { "et_name", "et_sex", "et_nation", "et_year", "et_month",
			"et_day", "et_address", "et_id_number", "et_suing_authority", "et_suing_date" };
	private static final String[] LABELS = { "姓名", "性别", "民族", "出生年", "出生月", "出生日", "住址",
			"公民身份号码", "签发机关", "有效期限" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] values = new String[FIELDS.length];
		boolean given = false;
		for (int i = 0; i < FIELDS.length; i++) {
			values[i] = getIntent().getStringExtra(FIELDS[i]);
			// A single present extra is enough to skip the form; any items not given stay null in
			// the result.
			given |= values[i] != null;
		}
		if (given) {
			finishWith(values);
			// Returning here keeps the form from being built for an activity that is already
			// finishing.
			return;
		}

		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		final EditText[] inputs = new EditText[FIELDS.length];
		for (int i = 0; i < FIELDS.length; i++) {
			inputs[i] = new EditText(this);
			inputs[i].setHint(LABELS[i]);
			form.addView(inputs[i]);
		}
		Button ok = new Button(this);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] typed = new String[inputs.length];
				for (int i = 0; i < inputs.length; i++) {
					// Typed values are trimmed, and an untouched field gives an empty string, not
					// the null an absent extra gives.
					typed[i] = inputs[i].getText().toString().trim();
				}
				finishWith(typed);
			}
		});
		form.addView(ok);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(form);
		setContentView(scroll);
	}

	private void finishWith(String[] values) {
		JkxInfoAcquisitionCommitRequest card = new JkxInfoAcquisitionCommitRequest();
		card.setEt_name(values[0]);
		card.setEt_sex(values[1]);
		card.setEt_nation(values[2]);
		card.setEt_year(values[3]);
		card.setEt_month(values[4]);
		card.setEt_day(values[5]);
		card.setEt_address(values[6]);
		card.setEt_id_number(values[7]);
		card.setEt_suing_authority(values[8]);
		card.setEt_suing_date(values[9]);
		// The caller reads the card from the extra "InfoAcquisition"; a back press instead ends
		// with RESULT_CANCELED and no data.
		setResult(RESULT_OK, new Intent().putExtra("InfoAcquisition", card));
		finish();
	}
}
