/*
 * Shows a paged list of vaccination reminders and lets the user trigger a reminder for each row.
 * Requests go out through mEventCallBack.EventClick(2, base), where base carries the page number
 * and page size. Rows arrive through nodifyData, which replaces or appends them depending on
 * isRefresh, and closeView then ends the matching pull-to-refresh or load-more indicator. Tapping
 * a row's status text sends EventClick(3, bundle) with that row's fields, and notifyItem marks the
 * row as reminded. The title's left button sends EventClick(0, null).
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxVaccinationWarningResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class JkxVaccinationNotifyView extends JkxUiFrameModel implements AdapterView.OnItemClickListener,DragListView.OnRefreshLoadingMoreListener,View.OnClickListener{
	private List<JkxVaccinationWarningResponse> mListContent;
		private DragListView mMedicineList;
		private VaccinationAdapter medicineAdapter;
		/**
		 * Starts true. SendRequest leaves it unchanged, so its reply is handled in whatever mode
		 * the last onRefresh or onLoadMore selected.
		 */
		private boolean isRefresh=true;
		
		JkxRequsetBase base=new JkxRequsetBase();
		/**
		 * This int hides the inherited String PAGE_No; inside this class the name refers to this
		 * page counter.
		 */
		private int PAGE_No = 0;
		
		/**
		 * Field initializers such as base, isRefresh and PAGE_No run only after super() has
		 * already called createJkxLayout and initJkxData. medicineAdapter and mMedicineList have
		 * no initializer, so they keep the values findView assigns.
		 */
		public JkxVaccinationNotifyView(Context cxt, JkxEventCallBack callBack) {
			super(cxt, callBack);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
		
		@Override
		protected void createJkxLayout() {
			mJkxView			=	LayoutInflater.from(mContext).inflate(R.layout.jkx_vaccination_list,null);
		}
		
		/**
		* 请求第一页数据
		*/
	public void SendRequest()
		{
	    	this.PAGE_No = 0;
	    	base.setPAGE_NO(this.PAGE_No+"");
	    	base.setPAGE_SIZE(PAGE_SIZE);
	    	mEventCallBack.EventClick(2,base);
		}
		
		public void notifyItem(int position){
			// Requires mListContent to hold this position. Status "1" makes getView show the row
			// as reminded, grey and not clickable.
			mListContent.get(position).setSTATUS("1");
			medicineAdapter.notifyDataSetChanged();
		}
		
		/**
		* 重新更新界面中的数据
		*/
		public void nodifyData(ArrayList<JkxVaccinationWarningResponse> data)
		{
			if (mListContent == null)
				mListContent = new ArrayList<JkxVaccinationWarningResponse> ();
			if (isRefresh)
			{
				// Cleared before the null check, so a null reply on refresh empties the list
				// instead of keeping the old rows.
				mListContent.clear();
				if (data == null)
				{
					medicineAdapter.notifyDataSetChanged();
					return ;
				}
				mListContent.addAll(data);
			}
			else
			{
				// On load-more, a null or empty page leaves the list as it was.
				if (data != null && data.size() > 0)
				{
					for (int i = 0; i < data.size(); i ++)
					{
						mListContent.add(data.get(i));
					}
				}
			}
			medicineAdapter.notifyDataSetChanged();
		}
		
		public void checkViewDraw(final Handler handler)
		{
			ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
		}

		@Override
		protected void initJkxData() {
			// All three read views from mJkxView, which createJkxLayout has set just before.
			initTitle();
			initWidget();
			findView();
		}
		
		private void findView()
		{
			mMedicineList =(DragListView) mJkxView.findViewById(R.id.conversation_list);
			medicineAdapter = new VaccinationAdapter();
			mMedicineList.setAdapter(medicineAdapter);
			mMedicineList.setOnItemClickListener(this);
			mMedicineList.setOnRefreshListener(this);
		}
		
		private void initTitle()
		{
			((TextView)mJkxView.findViewById(R.id.jkx_title_center)).setText("疫苗提醒列表");
			TextView jkx_title_left_btn = (TextView) mJkxView.findViewById(R.id.jkx_title_left_btn);
			jkx_title_left_btn.setVisibility(View.VISIBLE);
			jkx_title_left_btn.setOnClickListener(this);
		}
		
		private void initWidget()
		{
		}


		@Override
		public void onRefresh() {
			this.isRefresh = true;
			this.PAGE_No = 0;
			base.setPAGE_NO(this.PAGE_No+"");
			base.setPAGE_SIZE(PAGE_SIZE);
			mEventCallBack.EventClick(2,base);
		}

		@Override
		public void onLoadMore() {
			this.isRefresh = false;
			if (medicineAdapter == null)
			{
				base.setPAGE_NO("0");
			}
			else
			{
				// Example: starting at page 0, the first load-more requests "1" and the next
				// requests "2"; onRefresh resets the counter to 0.
				this.PAGE_No ++;
				base.setPAGE_NO(this.PAGE_No+"");
			}
			base.setPAGE_SIZE(PAGE_SIZE);
			mEventCallBack.EventClick(2, base);
		}

		public void closeView()
		{
			// Reads the same isRefresh flag as nodifyData, so the indicator it ends matches the
			// type of request last sent.
			if (isRefresh)
				mMedicineList.onRefreshComplete(true);
			else
				mMedicineList.onLoadMoreComplete(true);
		}
		
		private class ClickListener implements android.view.View.OnClickListener
		{
			int mPosition;
			
			public ClickListener(int inPosition)
			{
				mPosition = inPosition;
			}

			@Override
			public void onClick(View v) {
				JkxVaccinationWarningResponse lData = (JkxVaccinationWarningResponse) medicineAdapter.getItem(mPosition);
				Bundle bundle = new Bundle();
				bundle.putString("position", mPosition + "");
				bundle.putString("name", lData.getNAME());
				bundle.putString("childname", lData.getCHILD_NAME());
				bundle.putString("time", lData.getTIME());
				bundle.putString("familyID", lData.getFAMILY_ID());
				mEventCallBack.EventClick(3, bundle);
			}
		}
		
		class VaccinationAdapter extends BaseAdapter
		{
			@Override
			public int getCount() {
				return mListContent == null ? 0 : mListContent.size();
			}

			@Override
			public Object getItem(int position) {
				return mListContent == null ? null :  (JkxVaccinationWarningResponse)mListContent.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder = null;
				JkxVaccinationWarningResponse data = mListContent.get(position);
				if (convertView == null)
				{
					holder = new ViewHolder();
					convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_vaccination_item,null);
					holder.date = (TextView) convertView.findViewById(R.id.date);
					holder.status = (TextView) convertView.findViewById(R.id.status);
					holder.name = (TextView) convertView.findViewById(R.id.name);
					holder.age = (TextView) convertView.findViewById(R.id.age);
					holder.vaccName = (TextView) convertView.findViewById(R.id.vaccName);
					convertView.setTag(holder);
				}
				else
				{
					holder = (ViewHolder) convertView.getTag();
				}
				
				// A new listener is attached on each bind, because a recycled row view would
				// otherwise keep the position of the row it showed before.
				holder.status.setOnClickListener(new ClickListener(position));
				
				// Only the exact string "1" counts as reminded; any other value, including null,
				// shows the clickable state.
				if ("1".equals(data.getSTATUS()))
				{
					holder.status.setText("已提醒");
					holder.status.setTextColor(Color.GRAY);
					// Must come after setOnClickListener, which on Android makes the view
					// clickable; setting it earlier would be undone.
					holder.status.setClickable(false);
				}
				else
				{
					holder.status.setText("提醒居民");
					holder.status.setTextColor(Color.parseColor("#00c4ad"));
					holder.status.setClickable(true);
				}
				holder.date.setText(data.getTIME());
				holder.name.setText(data.getCHILD_NAME());
				holder.vaccName.setText(data.getNAME());
				holder.age.setText(data.getAGE());
				return convertView;
			}
			
			class ViewHolder
			{
				TextView age;
				TextView name;
				TextView vaccName;
				TextView date;
				TextView status;
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.jkx_title_left_btn:
				mEventCallBack.EventClick(0, null);
				break;

			default:
				break;
			}
		}
	}
