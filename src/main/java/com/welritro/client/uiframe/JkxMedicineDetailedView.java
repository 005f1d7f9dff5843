/*
 * Shows one medicine's details: the host sets an id with setMedicineId, getMedicineDetailed passes
 * a request carrying that id to the event callback, and the host later hands the response to
 * nodifyData, which fills the text fields and loads the picture. initJkxData must run after
 * createJkxLayout, because the title and field lookups read from the inflated mJkxView, and
 * nodifyData relies on those lookups. The title bar's left button reports event 1 through the same
 * callback.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxMedicineDetailedRequest;
import com.welritro.client.rsp.obj.JkxMedicineDetailedResponse;
import com.welritro.client.tool.ToolUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 
 * 药品详情界面
 * 
 */
public class JkxMedicineDetailedView extends JkxUiFrameModel implements
		View.OnClickListener {/**药品Id**/
	/**
	 * Stays null until setMedicineId is called; getMedicineDetailed copies whatever it holds into
	 * the request.
	 */
	private String ID;
	
	/**
	 * A single request object, built once in the constructor and refilled on each
	 * getMedicineDetailed call.
	 */
	private JkxMedicineDetailedRequest request;

	private ImageView iv_medicineImage;
	private TextView tv_indication;
	private TextView tv_component;
	private TextView tv_other_name;
	private TextView tv_bopomofo;
	private TextView tv_place;
	private TextView tv_trade_name;
	
	private TextView jkx_title_center;

	public JkxMedicineDetailedView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
		request = new JkxMedicineDetailedRequest();
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_medicine_detailed_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		findView();
		initListener();
	}

	private void initTitle() {
		// Kept as a field because nodifyData later replaces this fixed title with the medicine
		// name.
		jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText(R.string.public_title_medicine_detailed);
		jkx_title_center
				.setTextColor(mContext.getResources().getColor(R.color.bg_withe));
		TextView jkx_title_left_btn = (TextView) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left_btn.setVisibility(View.VISIBLE);
		jkx_title_left_btn.setOnClickListener(this);
	}

	private void findView() {
		tv_trade_name = (TextView) mJkxView.findViewById(R.id.tv_trade_name);
		tv_place = (TextView) mJkxView.findViewById(R.id.tv_place);
		tv_bopomofo = (TextView) mJkxView
				.findViewById(R.id.tv_bopomofo);
		tv_other_name = (TextView) mJkxView
				.findViewById(R.id.tv_other_name);
		tv_component = (TextView) mJkxView
				.findViewById(R.id.tv_component);
		tv_indication = (TextView) mJkxView
				.findViewById(R.id.tv_indication);
		iv_medicineImage = (ImageView) mJkxView.findViewById(R.id.iv_medicineImage);
	}

	private void initListener() {
	}
	
	public void setMedicineId(String id){
		ID = id;
	}
	
	public void getMedicineDetailed(){
		// setMedicineId has to come first; otherwise the request is sent with a null id.
		request.setDRUG_ID(ID);
		mEventCallBack.EventClick(2, request);
	}

	public void nodifyData(JkxMedicineDetailedResponse data) {
		// A null name gives the fallback title "选择药品", while the trade-name field below simply
		// receives the null.
		jkx_title_center.setText(data.getDRUG_NAME() == null?"选择药品":data.getDRUG_NAME());
		tv_trade_name.setText(data.getDRUG_NAME());
		tv_place.setText(data.getPLACE());
		tv_bopomofo.setText(data.getBOPOMOFO());
		tv_other_name.setText(data.getOTHERNAME());
		tv_component.setText(data.getCOMPONENT());
		tv_indication.setText(data.getINDICATION());
		// Memory and disk caching are both on, and the placeholder drawable shows while loading
		// and also when the image address is empty.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.ic_yao_detailed)
				.showImageForEmptyUri(R.drawable.ic_yao_detailed).build();
		ImageLoader.getInstance().displayImage(data.getDRUG_IMG(),
				iv_medicineImage, options);
	}

	public void closeView() {

	}
	
	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// Reports event 1 with no payload and leaves the rest to the host.
			mEventCallBack.EventClick(1, null);
			break;
		default:
			break;
		}
	}
}
