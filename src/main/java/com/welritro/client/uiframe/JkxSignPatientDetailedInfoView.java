/*
 * Shows a resident's profile and routes taps on it to the host through the event callback. The
 * host calls setBundle first, which stores the bundle, picks out userId and R_ID, and hides the
 * send-message button when R_ID is empty; getPatientInfo then sends a resident-info request for
 * that userId with event code 2. When the reply arrives, nodifyData fills the text fields, turns
 * the label string into tag names, and seeds two static maps in EventAction on first use only;
 * initLab later reloads the tag text from one of them. The service-bag, health-record and
 * health-archives taps read mResidentInfoResponse, so they depend on nodifyData having stored a
 * response.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxResidentInfoRequest;
import com.welritro.client.rsp.obj.JkxResidentInfoResponse;
import com.welritro.client.tool.ToolUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.HashMap;

/**
 * 家庭医生签约-查看患者的详细信息
 */
public class JkxSignPatientDetailedInfoView extends JkxUiFrameModel implements View.OnClickListener{

	private TextView jkx_title_center = null;
	private TextView jkx_title_left_btn = null;
	private ImageView patientImage;
	private TextView patientUserName;
	private TextView patientInfo;
	private TextView patient_cardId;
	private TextView patient_mobile;
	private Button send_message;
	private TextView patient_address; // 家庭地址
	private LinearLayout already_open_servicebag;  // 已开通的服务包
	private TextView patient_card_num; // IC卡号
	private LinearLayout lyRemarks;
	
	public JkxSignPatientDetailedInfoView(Context cxt, JkxEventCallBack CallBack) {
		super(cxt, CallBack);
	}
	
	/**
	 * Filled from the bundle key userId in setBundle and sent as RESIDENT_ID by getPatientInfo;
	 * null until setBundle runs.
	 */
	private String mResidentId;
	/**
	 * Only checked for emptiness, to decide whether the send-message button is shown.
	 */
	private String R_ID;
	/**
	 * Set by nodifyData when it gets a non-null reply; the click handlers for the service bag and
	 * the two health rows read it.
	 */
	private JkxResidentInfoResponse mResidentInfoResponse;
	
	private TextView remarksNote;
	
	/**
	 * The whole bundle from setBundle is passed unchanged as the payload of the send-message
	 * event.
	 */
	private Bundle mBundle;
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_patient_detailed_info,null);
	}
	
	@Override
	protected void initJkxData() {
		initTitle();
		findView();
		// initListener uses jkx_title_left_btn and send_message, which initTitle and findView
		// assign, so this order is required.
		initListener();
	}
	
	private void initTitle() {
		jkx_title_center = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("详细资料");
		jkx_title_left_btn = (TextView)mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
	}
	
	private void findView() {
		patientImage = (ImageView)mJkxView.findViewById(R.id.patientImage);
		patientUserName = (TextView)mJkxView.findViewById(R.id.patientUserName);
		patientInfo = (TextView)mJkxView.findViewById(R.id.patientInfo);
		patient_cardId = (TextView)mJkxView.findViewById(R.id.patient_cardId);
		patient_mobile = (TextView)mJkxView.findViewById(R.id.patient_mobile);
		patient_address = (TextView)mJkxView.findViewById(R.id.patient_address);
		patient_card_num = (TextView)mJkxView.findViewById(R.id.patient_card_num);
		send_message = (Button)mJkxView.findViewById(R.id.send_message);
		already_open_servicebag = (LinearLayout)mJkxView.findViewById(R.id.already_open_servicebag);
		// The four clickable rows set up here share onClick and are told apart there by view id.
		already_open_servicebag.setOnClickListener(this);
		
		lyRemarks = (LinearLayout)mJkxView.findViewById(R.id.lyRemarks);
		lyRemarks.setOnClickListener(this);
		remarksNote = (TextView)mJkxView.findViewById(R.id.remarksNote);
		
		LinearLayout lyTabHealthRecords = (LinearLayout)mJkxView.findViewById(R.id.ly_health_record);
		lyTabHealthRecords.setOnClickListener(this);
		
		LinearLayout lyTabHealthArchives = (LinearLayout)mJkxView.findViewById(R.id.ly_health_archives);
		lyTabHealthArchives.setOnClickListener(this);
	}
	
	private void initListener() {
		jkx_title_left_btn.setOnClickListener(this);
		send_message.setOnClickListener(this);
	}
	
	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	/**************************************event function********************************************/
	public void getPatientInfo(){
		JkxResidentInfoRequest request = new JkxResidentInfoRequest();
		request.setRESIDENT_ID(mResidentId);
		// mResidentId comes from setBundle; if this runs earlier the request carries a null id.
		mEventCallBack.EventClick(2, request);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1,null);
			break;
		case R.id.already_open_servicebag:  //点击已经开通的服务包
			Bundle alreadyservice = new Bundle();
			// The resident's id and name are copied into a new Bundle under MEMBER_ID and
			// MEMBER_NAME for event code 7.
			alreadyservice.putString("MEMBER_ID", mResidentInfoResponse.getRESIDENT_ID());
			alreadyservice.putString("MEMBER_NAME", mResidentInfoResponse.getRESIDENT_NAME());
			mEventCallBack.EventClick(7, alreadyservice);
			break;
		case R.id.lyRemarks: //编辑标签
			mEventCallBack.EventClick(4, null);
			break;
		case R.id.ly_health_archives :
			Bundle bundles = new Bundle();
			// Archives are keyed by the resident's ID-card code, while records below are keyed by
			// the resident id.
			bundles.putString("RESIDENT_SFCODE", mResidentInfoResponse.getRESIDENT_SFCODE());
			mEventCallBack.EventClick(6, bundles);
			break;
		case R.id.ly_health_record :
			Bundle bundle = new Bundle();
			bundle.putString("RESIDENT_ID", mResidentInfoResponse.getRESIDENT_ID());
			mEventCallBack.EventClick(5, bundle);
			break;
		case R.id.send_message: //点击发消息
			mEventCallBack.EventClick(3, mBundle);
			break;
		default:
			break;
		}
	}
	
	public void setBundle(Bundle bundle){
		mBundle = bundle;
		// Missing keys give null: userId becomes the id for getPatientInfo and R_ID decides
		// whether the message button stays.
		mResidentId = bundle.getString("userId");
		R_ID = bundle.getString("R_ID");
		// Must run after findView, because InItUI touches send_message.
		InItUI();
	}
	
	// 没有R_ID时隐藏发消息按钮
	private void InItUI(){
		// Null and empty R_ID both hide the button and disable its clicks; nothing in this class
		// makes it visible again.
		if(null == R_ID || R_ID.length() <= 0 ){
			send_message.setClickable(false);
			send_message.setVisibility(View.GONE);
		}
	}
	
	public void nodifyData(JkxResidentInfoResponse data){
		// A null reply is ignored, leaving any earlier response and field values in place.
		if(data != null){
			mResidentInfoResponse = data;
			DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.showImageOnLoading(R.drawable.ic_user_default)
			.showImageForEmptyUri(R.drawable.ic_user_default)
			.build();
			patientUserName.setText(data.getRESIDENT_NAME());
			patient_cardId.setText(data.getRESIDENT_SFCODE());
			patient_mobile.setText(data.getRESIDENT_MOBILE());
			patient_address.setText(data.getRESIDENT_ADDRESS());
			patient_card_num.setText(data.getRESIDENT_CARD_NUM());
			String lab = data.getRESIDENT_LABEL_IMG();
			// The label text is written to remarksNote on every call, but the shared map is only
			// created and filled while EventAction.PATIENT_LAB_DATA is still null, so a later call
			// keeps the first label string there.
			if(lab != null){
				String labStr = getTag(lab);
				remarksNote.setText(labStr);
				if(EventAction.PATIENT_LAB_DATA == null){
					EventAction.PATIENT_LAB_DATA = new HashMap<String,String>();
					EventAction.PATIENT_LAB_DATA.put("lab", labStr);
				}
			}
			
			// Same first-use rule: the first response stored under the key patient stays in the
			// shared map.
			if(EventAction.FORWARD_PATIENT_DATA == null){
				EventAction.FORWARD_PATIENT_DATA = new HashMap<String,Object>();			
				EventAction.FORWARD_PATIENT_DATA.put("patient", data);
			}
			String patientStr = "";
			String sex = data.getRESIDENT_SEX();
			String age = data.getRESIDENT_AGE();
			if(sex != null){
				// Only "1" maps to the male text; any other non-null value maps to female, and
				// null adds nothing.
				if(sex.equals("1")){
					patientStr += "男";
				}else{
					patientStr += "女";
				}
			}
			// Example: sex "1" and age "30" give "男 30岁"; sex null and age "30" give " 30岁" with a
			// leading space.
			if(age != null && !"".equals(age)){
				patientStr += " "+age+"岁";
			}
			patientInfo.setText(patientStr);
			
		}
		 
	}

	public void initLab() {
		// Restores remarksNote from the shared map's lab entry; if the map was never created the
		// text stays as it is.
		if (EventAction.PATIENT_LAB_DATA != null) {
			String labs = EventAction.PATIENT_LAB_DATA.get("lab");
			remarksNote.setText(labs);
		}
	}
	
	private String getTag(String label){
		String labString = "";
		if(label != null && !label.equals("")){
			// Entries are split on "||" and each starts with a numeric tag id before any comma.
			// Example: "4,a||5,b" gives "高血压,2型糖尿病," with a comma after every name, the last
			// included; a non-numeric first part makes Integer.valueOf throw
			// NumberFormatException.
			String[] tags = label.split("\\|\\|");
			for (int i = 0; i < tags.length; i++) {				
				String[] ids = tags[i].split(",");
				labString += getTagName(Integer.valueOf(ids[0]));
				labString += ",";
			}
			
		}else{
			// Null or empty input returns the empty string.
			return labString;
		}
		return labString;
	}
	
	/**
	 * 根据标签ID返回标签名称
	 */
	private String getTagName(int id){
		// Ids 1 to 10 map to fixed names; any other id gives an empty string, which getTag still
		// follows with a comma.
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



}
