/*
 * Shows the details of one referral booking and sends its hospital, department, time and ID as a
 * JkxHyPushedRequest through event code 6. initData has to run first: it fills the fields, stores
 * the response that getRequest reads, and loads the attached image into Bimp.tempSelectBitmap.
 * getRequest sends TYPE "0", and the no-resource button resends the same request with TYPE "1".
 * nodifyListData takes the result code and toggles the two buttons, and after a successful type-1
 * send it goes back through event code 1.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxHyPushedRequest;
import com.welritro.client.rsp.obj.JkxYYZZResponse;
import com.welritro.client.tool.Bimp;
import com.welritro.client.tool.ImageItem;
import com.welritro.client.tool.ToolUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class JkxYYZZDetailView extends JkxUiFrameModel implements View.OnClickListener{
	private Button btn_submit_apply;//提交预约
	private Button btn_no_resource;//无号源，通知居民
	/**
	 * Starts empty; getRequest replaces it with a request filled from mResponse, and the
	 * no-resource button resends whichever object is held here.
	 */
	private JkxHyPushedRequest lQueryHy=new JkxHyPushedRequest();
	/**
	 * Request type: "0" until the no-resource button sets "1"; it stays "1" afterwards, so a later
	 * getRequest also sends "1".
	 */
	private String TYPE="0";
	private JkxYYZZResponse mResponse;
	public JkxYYZZDetailView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView=LayoutInflater.from(mContext).inflate(
				R.layout.jkx_yyzz_detail_view, null);
	}

	private void initTitle(){
		Button mBack=(Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		TextView jkx_title_right=(TextView)mJkxView.findViewById(R.id.jkx_title_right);
		mBack.setVisibility(View.VISIBLE);
		TextView jkx_title_central=(TextView)mJkxView.findViewById(R.id.jkx_title_center);
		jkx_title_central.setText("转诊详情");
		mBack.setOnClickListener(this);
		jkx_title_right.setOnClickListener(this);
	}

	private void initWidget(){
		btn_submit_apply=(Button)mJkxView.findViewById(R.id.btn_submit_apply);
		btn_submit_apply.setOnClickListener(this);

		btn_no_resource=(Button)mJkxView.findViewById(R.id.no_resource);
		btn_no_resource.setOnClickListener(this);
	}

/**
 * Needs mResponse from initData; before that, getSHOP_ID is called on null and throws
 * NullPointerException.
 */
public void getRequest(){
	lQueryHy=new JkxHyPushedRequest();
	lQueryHy.setSHOP_ID(mResponse.getSHOP_ID());
	lQueryHy.setPCATE_ID(mResponse.getPCATE_ID());
	lQueryHy.setTYPE(TYPE);
	lQueryHy.setTIME_PERIOD(mResponse.getTIME_PERIOD());
	lQueryHy.setID(mResponse.getID());
	mEventCallBack.EventClick(6,lQueryHy);
}

	public void nodifyListData(String result){
		// A result of "0" counts as success: the submit button greys out and the no-resource
		// button becomes usable, and any other result swaps them back.
		if("0".equals(result)){
			// After a successful type-1 send the resident has been told, so the toast confirms it
			// and event code 1 leaves the screen.
			if("1".equals(TYPE)){
				Toast.makeText(mContext,"已成功通知居民",Toast.LENGTH_SHORT).show();
				mEventCallBack.EventClick(1,null);
			}
			btn_submit_apply.setBackgroundResource(R.drawable.grey_round);
			btn_submit_apply.setEnabled(false);
			btn_no_resource.setBackgroundResource(R.drawable.btn_round);
			btn_no_resource.setEnabled(true);
		}else{
			btn_submit_apply.setBackgroundResource(R.drawable.btn_round);
			btn_submit_apply.setEnabled(true);
			btn_no_resource.setBackgroundResource(R.drawable.grey_round);
			btn_no_resource.setEnabled(false);
		}
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),handler);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.jkx_title_left_btn:
				mEventCallBack.EventClick(1,null);
				break;
			case R.id.btn_submit_apply:
				mEventCallBack.EventClick(3,null);
				break;
			case R.id.no_resource:
				// Reuses the request built by getRequest with only the type changed, so the same
				// booking is sent again.
				TYPE="1";
				lQueryHy.setTYPE(TYPE);
				mEventCallBack.EventClick(6,lQueryHy);
				break;
			default:
				break;
		}
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}


	public void initData(final JkxYYZZResponse response,String doctorName,String doctorIDs){
		mResponse = response;
		TextView add_hospital_name = (TextView) mJkxView.findViewById(R.id.add_hospital_name);
		add_hospital_name.setText(response.getSHOP_NAME());
		TextView add_depart_name = (TextView) mJkxView.findViewById(R.id.add_depart_name);
		add_depart_name.setText(response.getPCATE_NAME());
		TextView selectdoctor = (TextView)mJkxView.findViewById(R.id.selectdoctor);
		selectdoctor.setText(doctorName);
		TextView add_birthday = (TextView) mJkxView.findViewById(R.id.add_birthday);
		// Keeps the first 10 characters of TIME_PERIOD; a shorter value throws
		// StringIndexOutOfBoundsException.
		add_birthday.setText(response.getTIME_PERIOD().substring(0,10));
		TextView user_name = (TextView) mJkxView.findViewById(R.id.user_name);
		user_name.setText(response.getRECEIVE_NAME());
		TextView user_sfcode = (TextView) mJkxView.findViewById(R.id.user_sfcode);
		user_sfcode.setText(response.getRECEIVE_SFCODE());
		TextView input_tell = (TextView) mJkxView.findViewById(R.id.input_tell);
		input_tell.setText(response.getRECEIVE_MOBILE());
		TextView refer_desc = (TextView)mJkxView.findViewById(R.id.refer_desc);
		refer_desc.setText("预约转诊说明: ");
		// Appends DESC after the label; a null DESC shows as the text "null".
		refer_desc.setText(refer_desc.getText() + response.getDESC());

		final ImageView IIImage = (ImageView) mJkxView.findViewById(R.id.IIImage);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnLoading(R.drawable.ic_yao_detailed)
				.showImageForEmptyUri(R.drawable.ic_yao_detailed)
				.build();
		// Besides filling the image view, each completed load replaces the contents of the shared
		// Bimp.tempSelectBitmap with a single item, so that list holds exactly this booking's
		// image.
		ImageLoader.getInstance().loadImage(response.getURL(), new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				IIImage.setImageBitmap(loadedImage);
				if (imageUri != null && !imageUri.equals("")) {
					Bimp.tempSelectBitmap.clear();
					ImageItem takePhoto = new ImageItem();
					takePhoto.setBitmap(loadedImage);
					Bimp.tempSelectBitmap.add(takePhoto);
				} else {
					// With an empty or null URI the placeholder resource is decoded and stored
					// instead, so the list still holds exactly one image.
					Drawable IMG = mContext.getResources().getDrawable(R.drawable.ic_yao_detailed);
					Bimp.tempSelectBitmap.clear();
					ImageItem takePhoto = new ImageItem();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_yao_detailed);
					takePhoto.setBitmap(bitmap);
					Bimp.tempSelectBitmap.add(takePhoto);
				}
			}
		});
		IIImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Event code 5 gets position 0 under the key "pasition", the only index
				// tempSelectBitmap holds after loading.
				Bundle b = new Bundle();
				b.putInt("pasition", 0);
				mEventCallBack.EventClick(5,b);
			}
		});
	}

	private Bitmap drawableToBitmap(Drawable drawable) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// Uses ARGB_8888 when the drawable is not opaque, which keeps alpha, and RGB_565
		// otherwise, sized to the drawable's intrinsic width and height.
		Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		return bitmap;
	}
}
