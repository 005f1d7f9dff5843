/*
 * Shows a paged, pull-to-refresh list of residents where each row has a photo, a name and a pass
 * control. Pages are requested through the event callback with the shared PAGE_No and a fixed size
 * of 20. The host is expected to pass results back through nodifyData and then call closeView to
 * stop the list's indicator. The isRefresh flag is set by onRefresh or onLoadMore, and it decides
 * both whether nodifyData replaces or appends rows and which indicator closeView ends.
 * Title-button and row clicks are forwarded to the callback as numeric event codes.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.chat.EaseHelper;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.rsp.obj.JkxSpecialAttentResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class JkxSignQuestView extends JkxUiFrameModel implements View.OnClickListener, DragListView.OnRefreshLoadingMoreListener{

	/**
	 * Bound once in initTitle; its count is what nodifyData compares against when appending a
	 * page.
	 */
	private JkxAdapterHealthIndexPage mAdapterHealthIndexPage;
	private DragListView mIndexList;
	/**
	 * Stays null until the first nodifyData call that is not reported as empty, so getCount
	 * returns 0 until then.
	 */
	private ArrayList<JkxSpecialAttentResponse> mListContent;
	/**
	 * True for pull-to-refresh and false for load-more; it starts true so the first delivery
	 * replaces rows.
	 */
	private boolean isRefresh = true;
	/**
	 * Set through setWifi; when false, rows show the placeholder drawable instead of loading
	 * photos.
	 */
	private boolean isWifi;//判断是否是wifi网络
	public JkxSignQuestView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_check_sign_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
	}

	//初始化标题栏
	public void initTitle() {
		// Besides the title, this binds the list, its adapter and the refresh listener and resets
		// PAGE_No, so it must run before any request or nodifyData.
		Button jkx_title_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
		
		TextView jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText(R.string.sign_quest);

		Button jkx_title_right_btn = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
		jkx_title_right_btn.setBackgroundResource(R.drawable.bg_qrcode);
		jkx_title_right_btn.setVisibility(View.VISIBLE);
		jkx_title_right_btn.setOnClickListener(this);
		
		mIndexList = (DragListView) mJkxView
				.findViewById(R.id.special_attent_list_view);
		mAdapterHealthIndexPage = new JkxAdapterHealthIndexPage();
		mIndexList.setAdapter(mAdapterHealthIndexPage);
		// Page numbers are zero-based numeric strings that onLoadMore parses and increments.
		PAGE_No = "0";
		mIndexList.setOnRefreshListener(this);
		
	}
	
	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	//请求特别关注列表返回数据处理列表
	public void getSpecialAttentListRequest() {
		JkxRequsetBase lRequest = new JkxRequsetBase();
		lRequest.setPAGE_NO(PAGE_No);
		// The size must match the "20" used in nodifyData's count arithmetic, or appended rows are
		// miscounted.
		lRequest.setPAGE_SIZE("20");
		mEventCallBack.EventClick(3, lRequest);
	}
	
	// 获取signMember
	public void nodifyData(List<JkxSpecialAttentResponse> data) {
		// Event 2 is raised only when nothing has ever been delivered and this result is null too;
		// a later null either empties the list on refresh or changes nothing on load-more.
		if (data == null && mListContent == null) {
			mEventCallBack.EventClick(2, null);
		} else {
			if (mListContent == null) {
				mListContent = new ArrayList<JkxSpecialAttentResponse>();
			}
			if (isRefresh) {
				mListContent.clear();
				//添加数据之前先清空一下
				if (data != null) {
					mListContent.addAll(data);
				//更新数据
				}
			} else {
				if (data != null) {
					// This is the expected total through this page. Example: PAGE_No "1" with 20
					// items and 20 rows shown gives 40 - 20 = 20 new rows. If the same page
					// arrives twice, 40 - 40 = 0, so nothing is appended.
					int lCountData = Integer.parseInt(PAGE_No)
							* Integer.parseInt("20") + data.size();
					int lNewData = lCountData - mAdapterHealthIndexPage.getCount();
					// 计算出新数据
					if (lNewData > 0) {
						int lDataLength = data.size();
						// 在原数据中截取
						// Only the last lNewData items of the page are taken, and they are
						// appended in page order.
						for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; i++) {
							mListContent.add(data.get(i));
						}
					}
				}
			}
			// Runs even when nothing was appended.
			mAdapterHealthIndexPage.notifyDataSetChanged();
		}
	}

	/**
	 * Copies the resident fields into a contact and stores it through EaseHelper; a null resident
	 * is ignored.
	 */
	private void savaContact(JkxSpecialAttentResponse lSpecial) {
		if (lSpecial != null) {
			JkxContactResponse contact = new JkxContactResponse();
			contact.setmResident_Id(lSpecial.getRESIDENT_ID());
			contact.setmResident_Name(lSpecial.getRESIDENT_NAME());
			contact.setmResident_Mobile(lSpecial.getRESIDENT_MOBILE());
			contact.setmResident_Img(lSpecial.getRESIDENT_PHOTO());
			contact.setmLabel_Img(lSpecial.getRESIDENT_LABEL_IMG());
			EaseHelper.getInstance().saveContact(contact);
		}
	}
	
	public void setWifi(boolean is) {
		isWifi=is;
	}
	public class JkxAdapterHealthIndexPage extends BaseAdapter {

		@Override
		public int getCount() {
			return mListContent == null ? 0 : mListContent.size();
		}

		@Override
		public Object getItem(int position) {
			return mListContent == null ? null : mListContent.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// 数据加载
			if (convertView == null) {
				holder = new ViewHolder();
				// 根据自定义的Item布局加载布局
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_check_sign_item,
								null);
				holder.special_img = (ImageView) convertView
						.findViewById(R.id.user_head_img);
				holder.special_name = (TextView) convertView
						.findViewById(R.id.user_name);
				holder.check_pass=(TextView)convertView.findViewById(R.id.check_pass);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxSpecialAttentResponse lSpecial = (JkxSpecialAttentResponse) getItem(position);
			// 设置头像
			if (isWifi) {
				DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
				builder.cacheInMemory(true).cacheOnDisk(true)
						.showImageForEmptyUri(R.drawable.ic_patient)
						.showImageOnFail(R.drawable.ic_patient);

				ImageLoader.getInstance().displayImage(lSpecial.getRESIDENT_PHOTO(),
						holder.special_img, builder.build());
			} else {
				holder.special_img.setImageResource(R.drawable.ic_patient);
			}
			// 设置用户名字
			holder.special_name.setText(lSpecial.getRESIDENT_NAME());
			//设置通过按钮的监听
			holder.check_pass.setOnClickListener(new TextButtonListener(position,holder,lSpecial));
			
			return convertView;
		}

		/**
		 * 存储条目控件实例，减少 findViewById调用次数
		 */
		public class ViewHolder {
			ImageView special_img;
			TextView special_name;
			TextView check_pass;
		}

	}
	//监听事件
	private class TextButtonListener implements View.OnClickListener {
		TextView message_textButton;
		JkxAdapterHealthIndexPage.ViewHolder local_holder;
		JkxSpecialAttentResponse lSpecial;

		public TextButtonListener(int inPosition, JkxAdapterHealthIndexPage.ViewHolder holder,JkxSpecialAttentResponse lSpecial) {
			message_textButton = holder.check_pass;
			local_holder = holder;
			this.lSpecial=lSpecial;
		}

		@Override
		public void onClick(View v) {
			// The contact is saved on every click, before the view id is checked.
			savaContact(lSpecial);
			switch (v.getId()) {
			case R.id.check_pass:
				mEventCallBack.EventClick(6, lSpecial);
				break;
			default:
				break;
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right_btn:
			mEventCallBack.EventClick(5, null);
			break;
		default:
			break;
		}
	}

	public void closeView() {
		// Must follow the request kind that produced the last result, which isRefresh still
		// records.
		if (isRefresh) {
			mIndexList.onRefreshComplete(true);
		} else {
			mIndexList.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		PAGE_No = "0";
		getSpecialAttentListRequest();
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		// Advances one page, so PAGE_No must hold a numeric string or parseInt throws.
		PAGE_No = String.valueOf(Integer.parseInt(PAGE_No) + 1);
		getSpecialAttentListRequest();
	}
}
