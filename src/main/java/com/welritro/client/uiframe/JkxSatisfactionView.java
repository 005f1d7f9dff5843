/*
 * Shows a satisfaction screen: a header with an overall score, five rating-level progress bars
 * with counts and a total, above a pull-to-refresh, paged list of individual evaluations. Page
 * requests go to the callback with code 2 and the shared request object. The host later passes the
 * reply to nodifyData and calls closeView to end the list's pending indicator. The isRefresh flag,
 * set by onRefresh or onLoadMore, drives both of those: on refresh the header is redrawn and the
 * list replaced, and on load-more only unseen items are appended. initJkxData must run first,
 * since it binds the views and the adapter.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rsp.obj.JkxEvaluationResponse;
import com.welritro.client.rsp.obj.JkxSatisfactionResponseList;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class JkxSatisfactionView extends JkxUiFrameModel implements View.OnClickListener,
		DragListView.OnRefreshLoadingMoreListener {
	/**
	 * Starts true so that the first reply replaces the list and fills the header.
	 * getSatisfactionList never touches this flag.
	 */
	private boolean isRefresh = true;
	
	private DragListView mEvaluationList;

	/**
	 * Reused for every page request, and its page number is overwritten before each send.
	 * onLoadMore never sets the page size, so it relies on an earlier call having set it to 20.
	 */
	private JkxRequsetBase requsetBase = new JkxRequsetBase();
	private TextView tv_satisfaction_num;
	private ProgressBar progressBar1;
	private ProgressBar progressBar2;
	private ProgressBar progressBar3;
	private ProgressBar progressBar4;
	private ProgressBar progressBar5;
	private TextView tv_num1;
	private TextView tv_num2;
	private TextView tv_num3;
	private TextView tv_num4;
	private TextView tv_num5;
	private TextView tv_evaluation;
	private EvaluationAdapter evaluationAdapter;
	/**
	 * Backing list for the adapter. It is created lazily in nodifyData, so the adapter reports
	 * zero items until the first reply arrives.
	 */
	private List<JkxEvaluationResponse> mContentList;

	public JkxSatisfactionView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_satisfaction_view, null);
	}

	@Override
	protected void initJkxData() {
		// findView must run before initListener, because the listener is registered on the list
		// that findView binds.
		initTitle();
		findView();
		initListener();
	}

	private void initTitle() {
		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText(R.string.public_title_satisfaction);
		jkx_title_center.setTextColor(mContext.getResources().getColor(
				R.color.bg_withe));

		TextView jkx_title_left_btn = (TextView) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);

		TextView jkx_title_right_btn = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right_btn);
		// The right title button is made visible but gets no click handler. onClick only reacts to
		// the left button.
		jkx_title_right_btn.setVisibility(View.VISIBLE);
	}

	private void findView() {
		mEvaluationList = (DragListView) mJkxView.findViewById(R.id.evaluation_list);
		tv_satisfaction_num = (TextView) mJkxView.findViewById(R.id.tv_satisfaction_num);
		progressBar1 = (ProgressBar) mJkxView.findViewById(R.id.progressBar1);
		progressBar2 = (ProgressBar) mJkxView.findViewById(R.id.progressBar2);
		progressBar3 = (ProgressBar) mJkxView.findViewById(R.id.progressBar3);
		progressBar4 = (ProgressBar) mJkxView.findViewById(R.id.progressBar4);
		progressBar5 = (ProgressBar) mJkxView.findViewById(R.id.progressBar5);
		tv_num1 = (TextView) mJkxView.findViewById(R.id.tv_num1);
		tv_num2 = (TextView) mJkxView.findViewById(R.id.tv_num2);
		tv_num3 = (TextView) mJkxView.findViewById(R.id.tv_num3);
		tv_num4 = (TextView) mJkxView.findViewById(R.id.tv_num4);
		tv_num5 = (TextView) mJkxView.findViewById(R.id.tv_num5);
		tv_evaluation = (TextView) mJkxView.findViewById(R.id.tv_evaluation);
		evaluationAdapter = new EvaluationAdapter();
		mEvaluationList.setAdapter(evaluationAdapter);
	}

	private void initListener() {
		mEvaluationList.setOnRefreshListener(this);
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	/**
	 * Requests page 0 with a size of 20 without changing isRefresh. It therefore acts as a refresh
	 * only while the flag is still true.
	 */
	public void getSatisfactionList() {
		requsetBase.setPAGE_NO("0");
		requsetBase.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, requsetBase);
	}

	/**
	 * Merges one page into the list. A null page list empties the list and leaves the header as it
	 * was; a refresh redraws the header and replaces the whole list.
	 */
	public void nodifyData(JkxSatisfactionResponseList response) {
		ArrayList<JkxEvaluationResponse> data = response.getmList();
		if (mContentList == null) {
			mContentList = new ArrayList<JkxEvaluationResponse>();
		}
		if (data == null) {
			mContentList.clear();
		} else {
			if (isRefresh) {
				initHeadData(response);
				mContentList.clear();
				mContentList.addAll(data);
			} else {
				// Counts the items the server holds through this page. For example, PAGE_No "1"
				// with 15 items gives 1*20 + 15 = 35; with 25 items already shown, lNewData is 10.
				// A page that is repeated gives a value of 0 or less, and nothing is added.
				int lCountData = Integer.parseInt(PAGE_No)
						* Integer.parseInt("20") + data.size();
				int lNewData = (lCountData) - evaluationAdapter.getCount();
				if (lNewData > 0) {
					int lDataLength = data.size();
					// Appends at most lNewData items from the end of the page, in server
					// order. In the example above, that is data[5] up to data[14].
					for (int i = Math.max(0, lDataLength - lNewData); i < lDataLength; ++i) {
						mContentList.add(data.get(i));
					}
				}
			}
		}
		// Runs on every path, including the emptied-list case, so the list always redraws.
		evaluationAdapter.notifyDataSetChanged();
	}
	

	/**
	 * Fills the summary header in reverse order: progressBar1 and tv_num1 get the five-level
	 * count, down to progressBar5 and tv_num5, which get the one-level count. A missing score or
	 * total shows "0"; otherwise the total gets the rating-count suffix.
	 */
	private void initHeadData(JkxSatisfactionResponseList response) {
		tv_satisfaction_num.setText(response == null ? "0" : response.getmSatisfaction() == null ? "0" : response.getmSatisfaction());
		progressBar1.setProgress(response.getmFive());
		progressBar2.setProgress(response.getmFour());
		progressBar3.setProgress(response.getmThree());
		progressBar4.setProgress(response.getmTwo());
		progressBar5.setProgress(response.getmOne());
		tv_num1.setText(String.valueOf(response.getmFive()));
		tv_num2.setText(String.valueOf(response.getmFour()));
		tv_num3.setText(String.valueOf(response.getmThree()));
		tv_num4.setText(String.valueOf(response.getmTwo()));
		tv_num5.setText(String.valueOf(response.getmOne()));
		tv_evaluation.setText(response == null ? "0" : response.getmAllEvaluation() == null ? "0" :response.getmAllEvaluation()+"人评价");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		default:
			break;
		}
	}

	/**
	 * Ends whichever indicator matches the kind of request last made. Call it after that request's
	 * reply has been handled.
	 */
	public void closeView() {
		if (isRefresh) {
			mEvaluationList.onRefreshComplete(true);
		} else {
			mEvaluationList.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		PAGE_No = "0";
		requsetBase.setPAGE_NO(PAGE_No);
		requsetBase.setPAGE_SIZE("20");
		mEventCallBack.EventClick(2, requsetBase);
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		// evaluationAdapter is assigned in findView, so this branch is reached only before
		// initJkxData has run.
		if (evaluationAdapter == null) {
			requsetBase.setPAGE_NO("0");
		} else {
			// Derives the next page index from the items already held. For example, 25 items / 20
			// = 1, so page 1 is fetched again and nodifyData keeps only its unseen tail; 40 items
			// gives page 2.
			int lPageNo = evaluationAdapter.getCount()
					/ Integer.parseInt("20");
			this.PAGE_No = String.valueOf(lPageNo);
			requsetBase.setPAGE_NO(PAGE_No);
		}
		mEventCallBack.EventClick(2, requsetBase);

	}

	class EvaluationAdapter extends BaseAdapter {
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
			ViewHolder holder;
			// Inflates a row and caches its child views once, when no recycled view is supplied.
			// Reused rows read the cached views back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_evaluation_item, null);
				holder = new ViewHolder();
				holder.tv_patient_name = (TextView) convertView
						.findViewById(R.id.tv_patient_name);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
				holder.ratingbar = (RatingBar) convertView
						.findViewById(R.id.ratingbar);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JkxEvaluationResponse lEvaluationResponse = (JkxEvaluationResponse) getItem(position);
			holder.tv_patient_name.setText(lEvaluationResponse.getmResidentName());
			holder.tv_time.setText(lEvaluationResponse.getmCtime());
			holder.tv_content.setText(lEvaluationResponse.getmContent());
			// A score that does not parse as an integer, such as "4.5" or an empty string, leaves
			// the rating at 0 instead of throwing.
			int lRatingNum = 0;
			try {
				lRatingNum = Integer.valueOf(lEvaluationResponse.getmScore());
			} catch (NumberFormatException e) {
			}
			holder.ratingbar.setRating(lRatingNum);
			return convertView;
		}

		class ViewHolder {
			TextView tv_patient_name;// 患者姓名
			TextView tv_time;//时间
			TextView tv_content;//评价内容
			RatingBar ratingbar;// 评分

		}
	}

}
