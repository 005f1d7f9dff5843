// Stand-in for the QR-code scanner: the camera and its decoder are a device this build can't have. The
// scanned text comes from the Intent extra "scan_text" (EXTRA_SCAN_TEXT); without it the screen shows a
// text field and a button to type the text. The text goes back as the "result" extra (JkxMainActivity,
// request 1: a resident id). A device's code, a JSON object {"DEVICE_ID": ..., "TYPE": "1" glucose meter,
// else blood-pressure meter}, is also written to the "WiseBind" preferences, where the device-binding
// pages read it in onResume.
package com.welritro.client.twodimcode;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.welritro.client.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptureActivity extends Activity {

	/**
	 * Callers set this extra to skip the manual entry screen.
	 */
	public static final String EXTRA_SCAN_TEXT = "scan_text";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String scanned = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
		// With the extra set, the result is returned at once and no layout is inflated.
		if (scanned != null) {
			onScanned(scanned);
			return;
		}
		setContentView(R.layout.twodimcode);
		final EditText input = (EditText) findViewById(R.id.et_code);
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = input.getText().toString().trim();
				// Blank input is ignored and the screen stays open.
				if (text.length() > 0) {
					onScanned(text);
				}
			}
		});
	}

	private void onScanned(String text) {
		try {
			// Any text is returned as the result, even if it is not JSON; only JSON with a
			// non-empty DEVICE_ID is saved.
			JSONObject code = new JSONObject(text);
			String deviceId = code.optString("DEVICE_ID", "");
			if (deviceId.length() > 0) {
				// Overwrites any DEVICE_ID and TYPE saved by an earlier scan.
				SharedPreferences.Editor edit = getApplicationContext()
						.getSharedPreferences("WiseBind", MODE_PRIVATE).edit();
				edit.putString("DEVICE_ID", deviceId);
				// A missing TYPE is stored as "".
				edit.putString("TYPE", code.optString("TYPE", ""));
				// commit writes synchronously, so the values are saved before finish returns to
				// the binding page.
				edit.commit();
			}
		} catch (JSONException e) {
			// Not a device code.
		}
		// Always RESULT_OK; typed text arrives trimmed, while text from the extra arrives as
		// given.
		setResult(RESULT_OK, new Intent().putExtra("result", text));
		finish();
	}
}
