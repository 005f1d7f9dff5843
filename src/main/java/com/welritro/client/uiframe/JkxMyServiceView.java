/*
 * Builds the service screen with a back button and two entries, video and health. Clicks on them
 * go to the event callback as numeric codes with no payload, and two setters fill the price labels
 * shown beside the entries.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;

/**
 * @title 我的服务View层
 * @describe 显示视频咨询与健康咨询价格
 *  */
public class JkxMyServiceView extends JkxUiFrameModel implements View.OnClickListener
{
	TextView VedioPrice;
	TextView HealthPrice;
	public JkxMyServiceView(Context cxt, JkxEventCallBack callBack)
	{
		super(cxt, callBack);
		
	}

	
	@Override
	public void onClick(View v)
	{
		// Codes sent to the callback are 0 for the video entry, 1 for the health entry and 2 for
		// the back button; clicks on other views are ignored.
		switch(v.getId())
		{
			case R.id.vedioask:
				mEventCallBack.EventClick(0, null);
				break;
				
			case R.id.healthask:
				mEventCallBack.EventClick(1, null);
				break;
				
			case R.id.jkx_title_left_btn:
				mEventCallBack.EventClick(2, null);
				break;
		}
		
	}

	@Override
	protected void createJkxLayout()
	{
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_ask_item,null);

	}

	private void initTitle()
	{
		/* 标题栏 */
		Button llback = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		llback.setVisibility(View.VISIBLE);
		llback.setOnClickListener(this);
		TextView ltitle_content = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		ltitle_content.setText("我的服务");
	}
	
	private void initWidget()
	{
		LinearLayout ll_video = (LinearLayout) mJkxView.findViewById(R.id.vedioask);
		ll_video.setOnClickListener(this);
		LinearLayout ll_health = (LinearLayout)mJkxView.findViewById(R.id.healthask);
		ll_health.setOnClickListener(this);
		// These ids differ only in letter case from the clickable containers above and name the
		// price TextViews that the two setters write to.
		VedioPrice = (TextView) mJkxView.findViewById(R.id.vedioAsk);
		HealthPrice = (TextView)mJkxView.findViewById(R.id.healthAsk);
	}
	
	/**
	 * Valid only after initJkxData, because VedioPrice and HealthPrice stay null until initWidget
	 * has run.
	 */
	public void setVedioPrice(String price) {
		this.VedioPrice.setText(price);
	}
	
	public void setHealthPrice(String price) {
		this.HealthPrice.setText(price);
	}

	@Override
	protected void initJkxData()
	{
		// Both steps look up views in mJkxView, so the layout from createJkxLayout must already be
		// inflated.
		initTitle();
		initWidget();
	}

}
