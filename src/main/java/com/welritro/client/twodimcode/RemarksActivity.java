/*
 * Lets the user edit the remarks for a resident (a comma-separated label list, a free-text note
 * and an attention on/off flag) and hands the result back through a static cache rather than over
 * the network. onCreate reads the resident ID and binds the views, then onStart fills them from
 * EventAction.BACK_CACHE_DATA and EventAction.BACK_REMARKS_DATA each time the screen becomes
 * visible. Tapping the label text opens LabsActivity. The "完成" title button converts the labels to
 * numeric codes, stores a JkxSignPatientAppRequest under "remarks" in BACK_REMARKS_DATA and closes
 * the screen. A network callback and handler pair shows toasts for a save result or a network
 * error.
 */
package com.welritro.client.twodimcode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.activity.JkxParentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.NetCallBack;
import com.welritro.client.net.NetManager;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxSignPatientAppRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxStatusResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;

import java.util.HashMap;

public class RemarksActivity extends JkxParentActivity implements View.OnClickListener
{	
	private TextView remarks_lab;
	private EditText remarks_note;
	/**
	 * Remarks request read back from BACK_REMARKS_DATA in onStart and used only to pre-fill the
	 * note and the attention toggle.
	 */
	private JkxSignPatientAppRequest patientrequest;
	private Button btn_on ,btn_off;
	private String residentId;
	private String lab;//标签
	/**
	 * Message code the callback uses for network errors, kept apart from task IDs such as 181 in
	 * the handler.
	 */
	private final int ERROR = 0;
	
	/**
	 * Attention flag: true while btn_on is shown, false while btn_off is shown; sent as "1" or
	 * "0".
	 */
	private boolean checkState = false;
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.jkx_sign_patient_remarks);

		// May be null if the starting intent has no "residentId" extra; it is copied into the
		// request as is.
		residentId = getIntent().getStringExtra("residentId");
		// Must run here because it assigns the view fields that onStart uses, and onCreate runs
		// before onStart.
		initTitle();
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		
		//从缓存中取
		if (EventAction.BACK_CACHE_DATA != null)
		{
			// onStart runs again when LabsActivity closes, so the label text is refreshed from the
			// cache on return.
			remarks_lab.setText(EventAction.BACK_CACHE_DATA.get("labs").toString());
		}
		
		if (EventAction.BACK_REMARKS_DATA != null)
		{
			patientrequest = (JkxSignPatientAppRequest) EventAction.BACK_REMARKS_DATA.get("remarks");	
			if (patientrequest != null)
			{
				remarks_note.setText(patientrequest.getDESCRIPTION());
				// A null IS_ATTENTION leaves checkState and the button visibility as they already
				// were.
				if (patientrequest.getIS_ATTENTION() != null)
				{
					if (patientrequest.getIS_ATTENTION().equals("1"))
					{
						checkState = true;
						btn_off.setVisibility(View.GONE);
						btn_on.setVisibility(View.VISIBLE);
						
					}
					else
					{
						checkState = false;	
						btn_off.setVisibility(View.VISIBLE);
						btn_on.setVisibility(View.GONE);
					}
				}
			}
		}			
	}
	
	private void initTitle()
	{
		TextView jkx_title_center = (TextView) findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("备注信息");
		
		Button jkx_left_btn = (Button) findViewById(R.id.jkx_title_left_btn);
		jkx_left_btn.setVisibility(View.VISIBLE);
		jkx_left_btn.setOnClickListener(this);
		
		Button jkx_right_btn = (Button) findViewById(R.id.jkx_title_right_btn);
		jkx_right_btn.setText("完成");
		jkx_right_btn.setVisibility(View.VISIBLE);
		jkx_right_btn.setOnClickListener(this);
		
		remarks_lab = (TextView) findViewById(R.id.remarks_lab);
		remarks_note=(EditText) findViewById(R.id.remarks_note);
		remarks_lab.setOnClickListener(this);
		btn_on = (Button) findViewById(R.id.btn_on);
		btn_off = (Button) findViewById(R.id.btn_off);
		btn_on.setOnClickListener(this);
		btn_off.setOnClickListener(this);
	}
	
	public void Initdata()
	{
		JkxSignPatientAppRequest request=new JkxSignPatientAppRequest();
		
		// Builds an empty request and queues it through NetManager; results come back through
		// mNetCallBack.
		MyTask lTask = TaskManager.getInstace().getSignPatientApp(new mNetCallBack(), request);
		NetManager netManager = NetManager.getInstance(this);
		netManager.addNetTask(lTask);
		netManager.excuteNetTask(lTask);
		
	}
	/**
	 * Runs on the thread whose looper it was created with, so callback results can update views
	 * here; the loading popup is hidden for every message.
	 */
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			ToolUtil.hidePopLoading();
			switch (msg.what)
			{
				case 181:
					
					JkxStatusResponse RESULT = (JkxStatusResponse) msg.obj;
					// Closes the screen only on RESULT "1"; any other result for task 181 does
					// nothing beyond hiding the loading popup.
					if (RESULT != null && RESULT.getRESULT().equals("1"))
					{
						ToastUtil.showToast(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT);
						finish();
					}
					
					break;
				
				case ERROR: //网络错误的情况下
					// For ERROR the message object is the error text passed to netError.
					String str = (String)msg.obj;
					ToastUtil.showToast(getApplicationContext(),str, Toast.LENGTH_SHORT);
					break;
			}
		}
	};
	
	
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.jkx_title_left_btn:
				finish();
				break;
			case R.id.jkx_title_right_btn:
				// 完成
				lab = remarks_lab.getText().toString();
				
				// getText().toString() is never null, so the empty check is what blocks saving
				// without labels.
				if (lab == null || lab.equals(""))
				{
					ToastUtil.showToast(getApplicationContext(),"标签不能为空", Toast.LENGTH_SHORT);
				}
				else
				{
				JkxSignPatientAppRequest request=new JkxSignPatientAppRequest();
				request.setRESIDENT_ID(residentId);
				// Stores numeric codes, not the label text, e.g. "孕产妇,高血压" becomes "2,4,".
				request.setLABEL_ID(getLabs(lab));
				request.setDESCRIPTION(remarks_note.getText().toString());
				if (checkState)
				{
					request.setIS_ATTENTION("1");
				}
				else
				{
					request.setIS_ATTENTION("0");
				}
				// Creates the shared map on first save so later screens can read the "remarks"
				// entry.
				if (EventAction.BACK_REMARKS_DATA == null)
				{
					EventAction.BACK_REMARKS_DATA = new HashMap<String, Object>();
				}
				EventAction.BACK_REMARKS_DATA.put("remarks", request);
				finish();
				}
				break;
			case R.id.remarks_lab:
				//标签
				Intent intent=new Intent(RemarksActivity.this, LabsActivity.class);
				// Labels chosen there are expected back in BACK_CACHE_DATA under "labs", which
				// onStart reads.
				startActivity(intent);
				break;	
			// btn_on is visible while attention is on, so tapping it switches attention off and
			// shows btn_off.
			case R.id.btn_on:
				checkState = false;
				btn_off.setVisibility(View.VISIBLE);
				btn_on.setVisibility(View.GONE);
				break;
			case R.id.btn_off:
				checkState = true;
				btn_off.setVisibility(View.GONE);
				btn_on.setVisibility(View.VISIBLE);
				break;
		}
	}
	/**
	 * Splits on commas and appends the code 1 to 10 plus a comma for each recognized label;
	 * unknown labels are skipped, so "哮喘,x" gives "9," and a string of only unknown labels gives
	 * "".
	 */
	private String getLabs(String lab)
	{
		if (lab.length() >= 1)
		{
			String str[] = lab.split(",");
			String labStr = "";
			for (int i = 0; i < str.length; i++)
			{
				if (str[i].equals("0-6岁儿童"))
				{
					labStr = labStr + "1";
					labStr = labStr + ",";
				}
				else if (str[i].equals("孕产妇"))
				{
					labStr = labStr + "2";
					labStr = labStr + ",";
				}
				else if (str[i].equals("老年人"))
				{
					labStr = labStr + "3";
					labStr = labStr + ",";
				}
				else if (str[i].equals("高血压"))
				{
					labStr = labStr + "4";
					labStr = labStr + ",";
				}
				else if (str[i].equals("2型糖尿病"))
				{
					labStr = labStr + "5";
					labStr = labStr + ",";
				}
				else if (str[i].equals("重性精神病"))
				{
					labStr = labStr + "6";
					labStr = labStr + ",";
				}
				else if (str[i].equals("冠心病"))
				{
					labStr = labStr + "7";
					labStr = labStr + ",";
				}
				else if (str[i].equals("传染病"))
				{
					labStr = labStr + "8";
					labStr = labStr + ",";
				}
				else if (str[i].equals("哮喘"))
				{
					labStr = labStr + "9";
					labStr = labStr + ",";
				}
				else if (str[i].equals("其他"))
				{
					labStr = labStr + "10";
					labStr = labStr + ",";
				}
			}
			return labStr;
		}
		// Only reached for an empty string, which onClick already rejects before calling.
		return null;
	}
	/**
	 * Bridges network task results into mHandler messages, with what set to the task ID for data
	 * and to ERROR for failures.
	 */
	class mNetCallBack implements NetCallBack
	{
		
		@Override
		public void loadData(int taskID, JkxResponseBase rspObj)
		{
			// Message.obtain with the handler as target lets sendToTarget deliver it to mHandler
			// without an explicit sendMessage call.
			Message message = Message.obtain(mHandler);
			message.what = taskID;
			message.obj = rspObj;
			message.sendToTarget();
		}

		@Override
		public void netError(int taskID, String msg)
		{
			Message message = Message.obtain(mHandler);
			message.what = ERROR;
			message.obj = msg;
			message.sendToTarget();
		}
		@Override
		public void cancel(int taskID)
		{
		}

		@Override
		public void loadData(int taskID, Object rspObj)
		{
		}
	}	
	
}
