// Stand-in for the video call screen: video calling is a device/service this build can't have. This plain
// screen shows who is called (extras "username", "usernumber"; "isComingCall" true for an incoming call)
// and a hang-up button that ends the call.
package com.welritro.client.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welritro.client.R;

public class VideoCallActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_video_call);
		String name = getIntent().getStringExtra("username");
		// The display name falls back to the number when no name extra is given.
		if (name == null) {
			name = getIntent().getStringExtra("usernumber");
		}
		// A missing extra means an outgoing call.
		boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);
		((TextView) findViewById(R.id.tv_nick)).setText(isComingCall ? name + " 视频来电" : "正在呼叫 " + name);
		findViewById(R.id.btn_hangup_call).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing triggers onDestroy, which clears the calling flag.
				finish();
			}
		});
		// While a call is up, a chat notification opens this screen.
		EaseHelper.getInstance().isVideoCalling = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared here rather than in the hang-up handler, so leaving the screen any way, the back
		// key included, ends the calling state.
		EaseHelper.getInstance().isVideoCalling = false;
	}
}
