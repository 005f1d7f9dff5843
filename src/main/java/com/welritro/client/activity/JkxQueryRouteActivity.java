// Stand-in for the map route screen: the map SDK is a renderer this build can't have. This plain screen
// shows the destination from the Bundle extra "loc" ("Shop_LatLng" = HashMap {Shop_Lng, Shop_Lat}) and a
// back button.
package com.welritro.client.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

public class JkxQueryRouteActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller must pass the "loc" Bundle; only its "Shop_LatLng" entry is read.
		Bundle loc = getIntent().getBundleExtra("loc");
		@SuppressWarnings("unchecked")
		HashMap<String, String> latLng = (HashMap<String, String>) loc.getSerializable("Shop_LatLng");

		TextView destination = new TextView(this);
		// The details views send a null map until their data has arrived.
		destination.setText(latLng == null ? "暂无目的地位置"
				: "目的地\n经度: " + latLng.get("Shop_Lng") + "\n纬度: " + latLng.get("Shop_Lat"));
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Simply returns to the calling screen; no result is set.
				finish();
			}
		});
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(destination);
		layout.addView(back);
		setContentView(layout);
	}
}
