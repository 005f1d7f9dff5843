package com.welritro.client.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.welritro.client.R;
import com.welritro.client.activity.JkxMedicineActivity;
import com.welritro.client.activity.JkxParentActivity;

/**
 * 聊天界面. Hosts ChatFragment with this activity's extras ("userId", "userName", optional
 * "DOCTOR_TO_DOCTOR") as its arguments. Medicines picked on the medicine list arrive as the
 * broadcast "com.welritro.client.chat" (extra "medicine", a JkxMedicineResponse as JSON), taken
 * only from senders that hold the signature permission com.welritro.client.permission.CHAT, and
 * are sent to the peer as medicine cards.
 */
public class ChatActivity extends JkxParentActivity {

	private ChatFragment chatFragment;

	private final BroadcastReceiver medicineReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String medicine = intent.getStringExtra("medicine");
			if (medicine != null) {
				chatFragment.sendTextMessage(medicine, EaseChatFragment.MESSAGE_TYPE_MEDICINE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_chat);
		chatFragment = new ChatFragment();
		chatFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
		registerReceiver(medicineReceiver, new IntentFilter("com.welritro.client.chat"), "com.welritro.client.permission.CHAT", null);
	}

	/**
	 * Opens page FragmentId (11: medicine list) in JkxMedicineActivity.
	 */
	public void replaceFragment(int FragmentId, Bundle bundle) {
		Intent intent = new Intent(this, JkxMedicineActivity.class);
		intent.putExtra(JkxMedicineActivity.FRAGMENT_ACTION_KEY, FragmentId);
		intent.putExtra(JkxMedicineActivity.INTENT_BUNDLE, bundle);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(medicineReceiver);
	}
}
