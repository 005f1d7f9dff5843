/*
 * Shows one resident's details, fetched through the NetManager task queue, and lets the user sign
 * that resident with a second request. onCreate takes the resident id from the intent, or from a
 * contact left in EventAction.FORWARD_PATIENT_DATA, and initData sends the lookup. mNetCallBack
 * posts each reply or error to mHandler, which fills the form through initPatient or, after
 * signing, saves the contact and closes. A remarks request comes back through
 * EventAction.BACK_REMARKS_DATA in onStart and is merged into the request sent on the sign_doctor
 * click. onDestroy clears that map and BACK_CACHE_DATA.
 */
package com.welritro.client.twodimcode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.activity.JkxParentActivity;
import com.welritro.client.chat.EaseHelper;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.NetCallBack;
import com.welritro.client.net.NetManager;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxSignPatientAppRequest;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.rsp.obj.JkxPatientInfoResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;

import java.util.ArrayList;
import java.util.List;

public class PatientActivity extends JkxParentActivity implements
		OnClickListener {

	private TextView jkx_title_center;
	private EditText cardId;
	private EditText mobile;
	private EditText address;
	private EditText cardnum;
	private TextView patientUserName;
	private TextView patient_sex_age;
	private Button sign_doctor;
	private Button send_msg;
	private Button sign_doctor_cancel;
	private TextView tv_tag;

	/**
	 * Message code for network errors; mHandler shows the error text as a toast for it.
	 */
	private final int SCAN_ERROR = 0;
	/**
	 * Built by initPatient from the fetched details and saved through EaseHelper after signing; it
	 * stays null until a patient reply arrives.
	 */
	private JkxContactResponse contact;
	private String residentId;
	/**
	 * The id left after path stripping in initData, reused for the remarks screen and the sign
	 * request.
	 */
	private String resident;
	/**
	 * Null until onStart finds a remarks entry; its label id, description and attention flag then
	 * go into the sign request.
	 */
	private JkxSignPatientAppRequest patientrequest;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jkx_sign_patient);
		// The extra may be absent, in which case initData sends nothing.
		residentId = getIntent().getStringExtra("residentId");
		// Views must be bound here before the forward branch below writes into them.
		initTitle();// 绘制头部
		initData(residentId);
		if (EventAction.FORWARD_PATIENT_DATA != null) {
			jkx_title_center.setText("详细资料");
			JkxContactResponse ContactInfo = (JkxContactResponse) EventAction.FORWARD_PATIENT_DATA
					.get("forward_data");
			if (ContactInfo != null) {
				cardId.setText(ContactInfo.getmSFcode());
				mobile.setText(ContactInfo.getmResident_Mobile());
				// A second lookup by the forwarded contact's id; the earlier call with the intent
				// extra only sent a request if that extra was set.
				initData(ContactInfo.getmResident_Id());
				// Clearing the shared entry makes it apply to this opening only; later openings
				// show the scan title instead.
				EventAction.FORWARD_PATIENT_DATA = null;
				// A forwarded contact hides both sign buttons and shows only send_msg.
				sign_doctor_cancel.setVisibility(View.GONE);
				sign_doctor.setVisibility(View.GONE);
				send_msg.setVisibility(View.VISIBLE);
			}
		} else {
			jkx_title_center.setText(R.string.scan_qrcode);
		}
	}

	private void initTitle() {
		jkx_title_center = (TextView) findViewById(R.id.jkx_title_center);
		Button jkx_left_btn = (Button) findViewById(R.id.jkx_title_left_btn);
		jkx_left_btn.setVisibility(View.VISIBLE);
		jkx_left_btn.setOnClickListener(this);
		sign_doctor = (Button) findViewById(R.id.sign_doctor);
		sign_doctor.setOnClickListener(this);
		send_msg = (Button) findViewById(R.id.send_msg);
		send_msg.setOnClickListener(this);
		cardId = (EditText) findViewById(R.id.patient_cardId);
		mobile = (EditText) findViewById(R.id.patient_mobile);
		address = (EditText) findViewById(R.id.patient_address);
		cardnum = (EditText) findViewById(R.id.patient_card_num);
		tv_tag = (TextView) findViewById(R.id.tv_tag);
		patientUserName = (TextView) findViewById(R.id.patientUserName);
		patient_sex_age = (TextView) findViewById(R.id.patientInfo);
		sign_doctor_cancel = (Button) findViewById(R.id.sign_doctor_cancel);
		sign_doctor_cancel.setOnClickListener(this);
		LinearLayout ly_remarks = (LinearLayout)findViewById(R.id.ly_remarks);
		ly_remarks.setOnClickListener(this);
	}

	private List<String> getTag(String label) {
		List<String> list = new ArrayList<String>();
		if (label != null && !label.equals("")) {
			String[] tags = label.split("||");
			for (int i = 0; i < tags.length; i++) {
				list.add(getTagName(Integer.valueOf(tags[i].split(",")[0])));
			}
		}
		return list;
	}

	private String getTagName(int id) {
		// Ids 1 to 10 map to the same names that LabsActivity pairs with labId 1 to 10; any other
		// id returns the empty string.
		String tagName = "";
		switch (id) {
		case 1:
			tagName = "0-6岁儿童";
			break;
		case 2:
			tagName = "孕产妇";
			break;
		case 3:
			tagName = "老年人";
			break;
		case 4:
			tagName = "高血压";
			break;
		case 5:
			tagName = "2型糖尿病";
			break;
		case 6:
			tagName = "重性精神病";
			break;
		case 7:
			tagName = "冠心病";
			break;
		case 8:
			tagName = "传染病";
			break;
		case 9:
			tagName = "哮喘";
			break;
		case 10:
			tagName = "其他";
			break;
		default:
			break;
		}
		return tagName;
	}

	private void initPatient(JkxPatientInfoResponse patientInfo) {
		cardId.setText(patientInfo.getRESIDENT_SFCODE());
		mobile.setText(patientInfo.getRESIDENT_MOBILE());
		address.setText(patientInfo.getRESIDENT_ADDRESS());
		cardnum.setText(patientInfo.getRESIDENT_CARD_NUM());
		patientUserName.setText(patientInfo.getRESIDENT_NAME()); 
		// The sex and age line is written only when an age is present. Sex code "1" shows 男 and
		// any other non-empty code shows 女.
		if (patientInfo.getRESIDENT_AGE() != null
				&& !patientInfo.getRESIDENT_AGE().equals("")) {
			String sex = patientInfo.getRESIDENT_SEX();
			if (sex != null && !sex.equals("")) {
				if (sex.equals("1")) {
					sex = "男";
				} else {
					sex = "女";
				}
			}
			patient_sex_age.setText(sex + " "
					+ patientInfo.getRESIDENT_AGE() + "岁");
		}
		// A fresh contact is built on each patient reply, replacing any earlier one;
		// saveContactInfo stores this object after signing.
		contact = new JkxContactResponse();
		contact.setmResident_Id(patientInfo.getRESIDENT_ID());
		contact.setmResident_Name(patientInfo.getRESIDENT_NAME());
		contact.setmResident_Mobile(patientInfo.getRESIDENT_MOBILE());
		contact.setmResident_Img(patientInfo.getRESIDENT_PHOTO());
		contact.setmLabel_Img(patientInfo.getRESIDENT_LABEL_IMG());
		contact.setmSFcode(patientInfo.getRESIDENT_SFCODE());
		contact.setIs_Attention(patientInfo.getIS_ATTENTION());
	}

	private void initData(String residentId) {
		if (residentId != null && !residentId.equals("")) {
			// The id may come as a scanned path; keep only the last segment
			int index = residentId.lastIndexOf("/");
			// E.g. "a/b/12345" gives "12345". With no slash, lastIndexOf returns -1 and the whole
			// id is kept.
			resident = residentId.substring(index + 1, residentId.length());
			JkxSignPatientAppRequest request = new JkxSignPatientAppRequest();
			request.setRESIDENT_ID(resident);
			// The loading popup stays up until mHandler hides it on a reply or an error.
			ToolUtil.showPopWindowLoading(this);
			MyTask lTask = TaskManager.getInstace().getSignPatientApp(
					new mNetCallBack(), request);
			NetManager manager = NetManager.getInstance(this);
			manager.addNetTask(lTask);
			manager.excuteNetTask(lTask);
		}
	}

	public void Initdata() {
		JkxSignPatientAppRequest request = new JkxSignPatientAppRequest();
		MyTask lTask = TaskManager.getInstace().getSignPatientApp(
				new mNetCallBack(), request);
		NetManager manager = NetManager.getInstance(this);
		manager.addNetTask(lTask);
		manager.excuteNetTask(lTask);
	}
	
	@Override	
	protected void onStart() {
		super.onStart();
		// Remarks from RemarksActivity are read each time the screen returns. The shared map is
		// cleared in onDestroy, with the labels LabsActivity left, so the next resident starts without them.
		if(EventAction.BACK_REMARKS_DATA != null){
			patientrequest = (JkxSignPatientAppRequest)EventAction.BACK_REMARKS_DATA.get("remarks");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventAction.BACK_REMARKS_DATA = null;
		EventAction.BACK_CACHE_DATA = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			finish();
			break;
		case R.id.ly_remarks:
			Intent intent_remarks = new Intent(this,RemarksActivity.class);
			// Passes the stripped id, which is still null if initData never ran a lookup.
			intent_remarks.putExtra("residentId", resident);
			startActivity(intent_remarks);
			break;
		case R.id.sign_doctor:
			JkxSignPatientAppRequest request = new JkxSignPatientAppRequest();
			request.setRESIDENT_ID(resident);
			// Without remarks, only an empty label id is sent and the description and attention
			// flag are left unset.
			if(patientrequest != null){
				request.setLABEL_ID(patientrequest.getLABEL_ID());
				request.setDESCRIPTION(patientrequest.getDESCRIPTION());
				request.setIS_ATTENTION(patientrequest.getIS_ATTENTION());
			}else{
				request.setLABEL_ID("");
			}
			ToolUtil.showPopWindowLoading(this);
			MyTask lTask = TaskManager.getInstace().getSignDoctorApp(
					new mNetCallBack(), request);
			NetManager manager = NetManager.getInstance(this);
			manager.addNetTask(lTask);
			manager.excuteNetTask(lTask);
			break;
		case R.id.sign_doctor_cancel:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Turns network callbacks into Messages for mHandler, using the task id as the message code,
	 * so the UI work in handleMessage runs on the handler's thread.
	 */
	class mNetCallBack implements NetCallBack {
		@Override
		public void loadData(int taskId, JkxResponseBase rspObj) {
			Message message = Message.obtain(mHandler);
			message.what = taskId;
			message.obj = rspObj;
			message.sendToTarget();
		}

		/**
		 * Only the JkxResponseBase overload forwards to mHandler; this overload and cancel ignore
		 * their calls.
		 */
		@Override
		public void loadData(int taskId, Object rspObj) {

		}

		@Override
		public void cancel(int taskId) {

		}

		@Override
		public void netError(int taskId, String msg) {
			Message message = Message.obtain(mHandler);
			message.what = SCAN_ERROR;
			message.obj = msg;
			message.sendToTarget();
		}
	}

	/**
	 * Created with no Looper argument during field initialization, so it binds to the thread that
	 * builds the activity, which for an activity is the main thread.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Every message, whatever its code, hides the loading popup first.
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case SCAN_ERROR:
				ToastUtil.showToast(getApplicationContext(), (String) msg.obj,
						Toast.LENGTH_SHORT);
				break;
			// Under 175 the object is cast to a patient-info response; a null object is skipped
			// and the form keeps its contents.
			case 175:
				JkxPatientInfoResponse lpatientInfoResponse = (JkxPatientInfoResponse) msg.obj;
				if (lpatientInfoResponse != null) {
					initPatient(lpatientInfoResponse);
				}
				break;
			// Under 176 the IsConcat flag on JkxContentActivity is cleared, the contact from
			// initPatient is saved, and the screen closes, which leads to onDestroy clearing the
			// shared maps.
			case 176:
				JkxContentActivity.IsConcat = false;
				saveContactInfo();
				ToastUtil.showToast(getApplicationContext(), "签约成功",
						Toast.LENGTH_SHORT);
				finish();
				break;
			default:
				break;
			}
		}
	};

	protected void saveContactInfo() {
		// Stores the contact built by initPatient, which is null if no patient reply arrived
		// before signing.
		EaseHelper.getInstance().saveContact(contact);
	}
}
