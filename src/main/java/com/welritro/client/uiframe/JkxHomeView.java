/*
 * Drives the home screen: each tile and title-bar button forwards its click to the callback with
 * its own event code. The right title button's background shows whether alerts are pending, and a
 * badge shows the unread message count. A round progress bar shows a satisfaction percentage.
 * initJkxData must run first, because the alert and badge methods use views it looks up.
 * refreshUIWithMessage can be called from any thread.
 */
package com.welritro.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.MessageData;
import com.welritro.client.db.SaveTask;
import com.welritro.client.rsp.obj.JkxPeerInfoResponse;
import com.welritro.client.view.RoundProgressBar;

import java.util.List;

public class JkxHomeView extends JkxUiFrameModel implements View.OnClickListener,
		ViewPager.OnPageChangeListener {
	/**
	 * Assigned in initTitle; showAlertMessageCount and hiddenMessageCount depend on it being set.
	 */
	TextView jkx_title_right_btn;
	private TextView unread_msg_number;
	private RoundProgressBar roundProgress;

	public JkxHomeView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_doctor_home_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}

	/**
	 * Registers this view as the listener for five tiles; onClick tells them apart by view id.
	 */
	private void initWidget() {
		LinearLayout lysign = (LinearLayout) mJkxView.findViewById(R.id.lysign);
		LinearLayout lAsk = (LinearLayout) mJkxView
				.findViewById(R.id.layout_ask);
		LinearLayout lSigned = (LinearLayout) mJkxView.findViewById(R.id.iv_sigend);
		unread_msg_number = (TextView) mJkxView.findViewById(R.id.unread_msg_number);
		LinearLayout lsatisfaction = (LinearLayout) mJkxView.findViewById(R.id.layout_satisfaction);
		LinearLayout lData = (LinearLayout) mJkxView
				.findViewById(R.id.layout_data);
		lAsk.setOnClickListener(this);
		lSigned.setOnClickListener(this);
		lsatisfaction.setOnClickListener(this);
		lData.setOnClickListener(this);
		lysign.setOnClickListener(this);

	}

	/**
	 * 初始化标题栏
	 */
	public void initTitle() {
		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText(R.string.public_title);
		jkx_title_right_btn = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right_btn);
		jkx_title_right_btn.setVisibility(View.VISIBLE);
		
		jkx_title_right_btn.setBackgroundResource(R.drawable.ic_system);

		jkx_title_right_btn.setOnClickListener(this);

		// The referral image is also routed through onClick, where it maps to event code 3.
		ImageView layout_referral = (ImageView) mJkxView.findViewById(R.id.layout_referral);
        layout_referral.setOnClickListener(this);
		
	}
    /**
     * Any count below 1, including negatives, shows the plain icon; 1 or more shows ic_system_bg,
     * so a count of 3 gives the alert background.
     */
    public void showAlertMessageCount(int count){
    	if(count<1){
    		jkx_title_right_btn.setBackgroundResource(R.drawable.ic_system);
    	}else{
    		jkx_title_right_btn.setBackgroundResource(R.drawable.ic_system_bg);
    	}
    }
    /**
     * Resets the icon and queues a save task keyed "key_message" with a message size of 0, so the
     * stored count is cleared along with the visual alert.
     */
    private void hiddenMessageCount(){
    jkx_title_right_btn.setBackgroundResource(R.drawable.ic_system);
    // 保存到本地
    SaveTask saveTask = new SaveTask();
    saveTask.setmTaskKey("key_message");
    MessageData lMsgData = new MessageData();
    lMsgData.setmMessageSize(0);
    saveTask.setmData(lMsgData);
    DataSaveManager.getInstance(mContext).addSaveTask(saveTask);
    }
	public void initSatisData(String percent) {
		// A null percent is treated as "0"; any other non-numeric text makes parseDouble throw
		// NumberFormatException.
		double per = Double.parseDouble((percent==null)?"0":percent);
		roundProgress = (RoundProgressBar) mJkxView.findViewById(R.id.roundProgress);
		// The cast truncates the fraction, so "87.9" sets the progress to 87.
		roundProgress.setProgress((int) per);

	}

	@Override
	public void onClick(View v) {
		// The right title button clears the alert before sending code 2; the other views map to
		// codes 3, 6, 4, 10, 8 and 7.
		switch (v.getId()) {
		case R.id.jkx_title_right_btn:
			hiddenMessageCount();
			this.mEventCallBack.EventClick(2, null);
			break;
		case R.id.layout_referral:
			this.mEventCallBack.EventClick(3, null);
			break;
		case R.id.iv_sigend:
			this.mEventCallBack.EventClick(6, null);
			break;
		case R.id.layout_ask:
			this.mEventCallBack.EventClick(4, null);
			break;
		case R.id.lysign:
			this.mEventCallBack.EventClick(10, null);
			break;
		case R.id.layout_satisfaction:
			this.mEventCallBack.EventClick(8, null);
			break;
		case R.id.layout_data:
			this.mEventCallBack.EventClick(7,
					null);
			break;
		}
	}

	/**
	 * Reads peer entries from mContentList and reports zero rows while that list is null.
	 */
	class GridAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mContentList == null ? 0 : mContentList.size();
		}

		@Override
		public Object getItem(int position) {
			return mContentList == null ? null : mContentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_home_peer_item, null);
				holder = new ViewHolder();
				/* 得到各个控件的对象 */
				holder.iv_home_peer = (ImageView) convertView
						.findViewById(R.id.iv_home_peer);
				holder.tv_doctor_name = (TextView) convertView
						.findViewById(R.id.tv_doctor_name);
				convertView.setTag(holder); // 绑定ViewHolder对象
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxPeerInfoResponse lJkxPeerInfoResponse = (JkxPeerInfoResponse) getItem(position);
			holder.tv_doctor_name.setText(lJkxPeerInfoResponse.getmDoctorName());
			holder
					.tv_doctor_name.setText(lJkxPeerInfoResponse.getmDoctorName());
			return convertView;
		}

		class ViewHolder {
			ImageView iv_home_peer;
			TextView tv_doctor_name;
		}
	}

	@Override
	public void onPageSelected(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
    private  List<JkxPeerInfoResponse> mContentList;
	
	/**
	 * The update is posted through runOnUiThread, so mContext must be an Activity or the cast
	 * fails. A count of 5 shows "5" on the badge; zero or less hides the badge entirely.
	 */
	public void refreshUIWithMessage(final  int count) {
		((Activity) mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(count > 0){
       			 unread_msg_number.setText(String.valueOf(count));
       			 unread_msg_number.setVisibility(View.VISIBLE);
				} else {
       			unread_msg_number.setVisibility(View.GONE);
       	}
			}
		});
		
	}
}
