/*
 * Drives a form for binding a measuring device to a resident and choosing which family member
 * receives its data. initJkxData calls initTitle, which finds the widgets, stamps today's date and
 * attaches the spinner adapter. The host then fills in state through setResidentName, setDeviceID,
 * setDeviceType and nodifyData. Taps become numbered events on mEventCallBack. submitBind packs
 * ResidentID, DEVICE_ID, the spinner's selected member ID and TYPE into one request, so the
 * setters and a spinner selection must happen before it for the request to carry their values.
 */
package com.welritro.client.uiframe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxQueryFamilyMemberRequest;
import com.welritro.client.rqt.obj.JkxSubmitBindDeviceRequest;
import com.welritro.client.rsp.obj.JkxQueryFamilyMemberResponse;
import com.welritro.client.tool.ToolUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class JkxBindDeviceView extends JkxUiFrameModel implements
		View.OnClickListener {

	private TextView ResidentName; // 居民姓名
	private TextView DeviceId; // 设备编号
	private TextView DeviceName; // 设备类型
	/**
	 * Starts empty rather than null because the Confirm branch tests it with equals("");
	 * setResidentName replaces it.
	 */
	private String ResidentID = "";
	private String DEVICE_ID = "";
	private TextView device_sn; //设备号
	private EditText device_id2; //设备Id
	private LinearLayout ly_select_device; //选择设备
	
	private Spinner sp_relation;
	/**
	 * Holds the ID of the family member picked in sp_relation; it stays null until onItemSelected
	 * fires, and submitBind sends it as the receiving member.
	 */
	private String saluationID;
	private String saluationName;
	private String TYPE = "";//设备类型 1:血糖仪 ，2：血压计
	/**
	 * Set by setDeviceType; only the value "1" switches the form to manual device entry, which
	 * Confirm then validates.
	 */
	private String select_type = "";
	private TextView tv_device_type; //选择设备类型
	
	private RelationAdapter mRelationAdapter;
	private ArrayList<JkxQueryFamilyMemberResponse> mContentList;
	
	public JkxBindDeviceView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_bind_device,
				null);
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	
	/**
	 * Calendar.MONTH is zero-based, hence the +1, and no part is zero-padded, so month 3 day 5
	 * ends in "-3-5" rather than "-03-05".
	 */
	public String getCurrentDate(){
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH)+1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String date = year+"-"+month+"-"+day;
		return date;
	}
	
	public void initTitle() {
		Button jkx_title_left = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setVisibility(View.VISIBLE);
		jkx_title_left.setOnClickListener(this);

		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("绑定设备");
		
		LinearLayout selectResident = (LinearLayout)mJkxView.findViewById(R.id.selectResident);
		selectResident.setOnClickListener(this);
		
		device_sn = (TextView)mJkxView.findViewById(R.id.device_sn);
		device_id2 = (EditText)mJkxView.findViewById(R.id.device_id);
		ly_select_device = (LinearLayout)mJkxView.findViewById(R.id.ly_select_device);
		ResidentName = (TextView)mJkxView.findViewById(R.id.residentName);
		DeviceId = (TextView)mJkxView.findViewById(R.id.deviceID);
		DeviceName = (TextView)mJkxView.findViewById(R.id.deviceName);
		TextView CreateTime = (TextView)mJkxView.findViewById(R.id.CreateTime);
		CreateTime.setText(getCurrentDate());
		Button Confirm = (Button)mJkxView.findViewById(R.id.Confirm);
		Confirm.setOnClickListener(this);
		
		//选择设备类型
		tv_device_type = (TextView)mJkxView.findViewById(R.id.tv_device_type);
		tv_device_type.setOnClickListener(this);
		
		sp_relation = (Spinner) mJkxView.findViewById(R.id.sp_relation);
		sp_relation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// The list is read by position, so this relies on mContentList being the same list
				// the adapter reports, filled by nodifyData.
				saluationID = mContentList.get(position).getID();
				saluationName = mContentList.get(position).getNAME();
				// getView builds the closed spinner row with mobile and relation visible; hiding
				// them and right-aligning the name leaves only the name in the collapsed spinner.
				TextView mobile = (TextView)view.findViewById(R.id.mobile);
				mobile.setVisibility(View.GONE);
				TextView relation = (TextView)view.findViewById(R.id.relationName);
				relation.setVisibility(View.GONE);
				TextView name = (TextView)view.findViewById(R.id.name);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) name.getLayoutParams();
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				name.setLayoutParams(params);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});	
		// The adapter must exist before nodifyData runs, since that method calls
		// notifyDataSetChanged on it.
		mRelationAdapter = new RelationAdapter();
		sp_relation.setAdapter(mRelationAdapter);		
	}
	
	public JkxQueryFamilyMemberRequest getFamilyMember(String member_id){
		JkxQueryFamilyMemberRequest request = new JkxQueryFamilyMemberRequest();
		request.setMEMBER_ID(member_id);
		return request;
	}
	
	/**
	 * Reads only fields set elsewhere in this class; DEVICE_ID is either the value from
	 * setDeviceID or, in manual mode, the text copied in by the Confirm handler.
	 */
	public JkxSubmitBindDeviceRequest submitBind(){
		JkxSubmitBindDeviceRequest request = new JkxSubmitBindDeviceRequest();
		request.setMEMBER_ID(ResidentID);
		request.setDEVICE_ID(DEVICE_ID);
		request.setREECEIVE_MEMBER_ID(saluationID);
		request.setTYPE(TYPE);		
		return request;
	}
	
	public void setResidentName(String name,String id){
		ResidentID = id;
		ResidentName.setText(name);
	}
	/**
	 * Type "1" labels the device as a glucose meter and any other non-null type as a blood
	 * pressure monitor; a null type stores null in TYPE and leaves the label unchanged.
	 */
	public void setDeviceID(String device_id,String type){
		DEVICE_ID = device_id;
		TYPE = type;
		DeviceId.setText(device_id);
		if(type!=null){
			if(type.equals("1")){
				DeviceName.setText("血糖仪");
				
			}else{
				DeviceName.setText("血压计");
			}
		}
	}
	
	/**
	 * "1" shows the manual entry widgets and hides the fixed device name and ID; null does the
	 * reverse; any other string changes no visibility and only updates select_type.
	 */
	public void setDeviceType(String selectType){
		select_type = selectType;
		if(selectType != null){
			if(selectType.equals("1")){
				device_sn.setVisibility(View.VISIBLE);
				device_id2.setVisibility(View.VISIBLE);
				ly_select_device.setVisibility(View.VISIBLE);
				DeviceName.setVisibility(View.GONE);
				DeviceId.setVisibility(View.GONE);
			}
		}else{
			device_sn.setVisibility(View.GONE);
			device_id2.setVisibility(View.GONE);
			ly_select_device.setVisibility(View.GONE);
			DeviceName.setVisibility(View.VISIBLE);
			DeviceId.setVisibility(View.VISIBLE);
		}
	}
	
	public String getSalustionNAME(){
		return saluationName;
	}
	
	
	@Override
	public void onClick(View arg0) {
		// Event 1 is sent for the back button, event 3 with type "1" for picking a resident, and
		// event 2 once Confirm passes its checks.
		switch (arg0.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.selectResident: //选择居民
			Bundle bundle = new Bundle();
			bundle.putString("type", "1");
			mEventCallBack.EventClick(3, bundle);
			break;
		case R.id.tv_device_type: //选择设备类型
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("选择设备类型");
			final String[] type = new String[]{"血糖仪","血压计"};
			// Item 0 is pre-checked only visually; TYPE changes only when an item is actually
			// tapped, which maps index 0 to "1" and 1 to "2" and closes the dialog.
			builder.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					tv_device_type.setText(type[which]);
					if(which == 0){
						TYPE = "1"; //血糖仪
					}
 					if(which == 1){
 						TYPE = "2"; //血压计
					}
					dialog.dismiss();
				}
			});
			builder.show();
			break;
			
		case R.id.Confirm: //提交
			// The resident check comes first; in manual mode the typed device number and a chosen
			// type are also required, and each failure shows a toast and breaks out without
			// sending event 2.
			if(ResidentID.equals("")){
				Toast.makeText(mContext, "请选择居民", Toast.LENGTH_SHORT).show();
			}else{
				
				if(select_type!=null && select_type.equals("1")){ //判断是否从设备列表中选择设备:1：从设备列表中选择
					String device_ids = device_id2.getText().toString();
					if(device_ids == null || device_ids.equals("")){
						Toast.makeText(mContext, "请输入设备编号", Toast.LENGTH_SHORT).show();
						break;
					}
					if(TYPE == null || TYPE.equals("")){
						Toast.makeText(mContext, "请选择设备类型", Toast.LENGTH_SHORT).show();
						break;
					}
					// Copying the typed text here is what makes submitBind send the manual number
					// instead of one passed to setDeviceID.
					DEVICE_ID = device_ids;
				}			
				mEventCallBack.EventClick(2, null);
				
			}	
			break;
		default:
			break;
		}
	}

	@Override
	protected void initJkxData() {
		initTitle();
	}
	
	/**
	 * A null list is ignored and keeps the current entries; otherwise the list is created once,
	 * then cleared and refilled in place, so the adapter keeps reading the same instance.
	 */
	public void nodifyData(ArrayList<JkxQueryFamilyMemberResponse> data){
		if (data == null) {
			return;
		}
		if (mContentList == null) {
			mContentList = new ArrayList<JkxQueryFamilyMemberResponse>();
		}
		mContentList.clear();
		mContentList.addAll(data);
		mRelationAdapter.notifyDataSetChanged();	
	}
	
	
	/**
	 * Feeds sp_relation from mContentList; getView and getDropDownView build the same row from the
	 * jkx_family_member_item layout, caching its three TextViews in a ViewHolder stored as the
	 * row's tag so recycled rows skip findViewById.
	 */
	class RelationAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mContentList==null?0:mContentList.size();
		}

		@Override
		public Object getItem(int position) {
			return mContentList==null?null:mContentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView== null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_family_member_item, null);
				holder = new ViewHolder();
				holder.name = (TextView)convertView.findViewById(R.id.name);
				holder.mobile = (TextView)convertView.findViewById(R.id.mobile);
				holder.relation = (TextView)convertView.findViewById(R.id.relationName);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder)convertView.getTag();
			}
			JkxQueryFamilyMemberResponse lResponse = (JkxQueryFamilyMemberResponse)getItem(position);
			holder.relation.setText(lResponse.getSALUATION_NAME());
			holder.name.setText(lResponse.getNAME());
			// The mobile number is shown behind a fixed Chinese label meaning "mobile number".
			holder.mobile.setText("手机号:"+lResponse.getMOBILE());
			
			return convertView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView== null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_family_member_item, null);
				holder = new ViewHolder();
				holder.name = (TextView)convertView.findViewById(R.id.name);
				holder.mobile = (TextView)convertView.findViewById(R.id.mobile);
				holder.relation = (TextView)convertView.findViewById(R.id.relationName);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder)convertView.getTag();
			}
			JkxQueryFamilyMemberResponse lResponse = (JkxQueryFamilyMemberResponse)getItem(position);
			holder.relation.setText(lResponse.getSALUATION_NAME());
			holder.name.setText(lResponse.getNAME());
			holder.mobile.setText("手机号:"+lResponse.getMOBILE());
			
			return convertView;
		}
		class ViewHolder{
			TextView name;
			TextView mobile;
			TextView relation;
		}
	}

}
