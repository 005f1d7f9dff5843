/*
 * Shows the appointment confirmation screen, lets the user attach up to three pictures, and hands
 * a filled JkxOrderConfirmRequest to the event callback. Booking details come from the shared map
 * EventAction.REGISTER_NUMBER; the static INTERFACE_TYPE picks which entry in it describes the
 * slot. initJkxData must run initTitle before initData, because initTitle creates the popup, the
 * grid adapter and ms_content, and initData uses all three. Pictures live in the static list
 * Bimp.tempSelectBitmap, which the grid click handler, getResult, the image loader callback and
 * GridAdapter all read or change. User actions reach the host only as numbered EventClick codes (1
 * to 6).
 */
package com.welritro.client.uiframe;

import java.util.Map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.JkxApp;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxOrderConfirmRequest;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.rsp.obj.JkxHyResponse;
import com.welritro.client.tool.Bimp;
import com.welritro.client.tool.IdCardValidator;
import com.welritro.client.tool.ImageItem;
import com.welritro.client.tool.Res;
import com.welritro.client.tool.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class JkxConfirmOrderView extends JkxUiFrameModel implements OnClickListener{
	
	/**
	 * Static, so it is shared by every instance. A value of 1 makes initData read "hy_select_time"
	 * and show the period text as it is; any other value reads "hy_select" and turns the period
	 * into a morning or afternoon label.
	 */
	public static int INTERFACE_TYPE = 0;
	
	/**
	 * Built only inside initData's main branch. The save handler, modifyPhoneNumber and
	 * modifyFriendInfo all dereference it, so they rely on that branch having run.
	 */
	private JkxOrderConfirmRequest mConfirmOrder;
	/**
	 * These three fields are also bound only in initData's main branch and stay null when
	 * hospital, department or slot data is missing.
	 */
	private EditText mUserName;
	private EditText mIdNumber;
	private EditText mPhoneNumber;

	public JkxConfirmOrderView(Context cxt,JkxEventCallBack callBack) {
		super(cxt,callBack);
	}

	@Override
	protected void createJkxLayout() {
		// Inflated with no parent. Every later findViewById call searches this root.
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_confirm_order, null);
	}

	@Override
	protected void initJkxData() {
        // Order matters: initData calls ms_content.setText, update() and
        // adapter.notifyDataSetChanged, and initTitle is what creates them.
        initTitle();
		initData();
		initEvent();
	}

	private void initEvent() {
		// The add and contacts icons and the save text route through onClick, which sends event
		// code 3 for add, code 4 for contacts, and runs validation then code 1 for save.
		ImageView lAdd = (ImageView)this.mJkxView.findViewById(R.id.image_add);
		lAdd.setOnClickListener(this);
		ImageView lContacts = (ImageView)this.mJkxView.findViewById(R.id.image_contacts);
		lContacts.setOnClickListener(this);
		
		TextView lSsave = (TextView)this.mJkxView.findViewById(R.id.text_save);
		lSsave.setOnClickListener(this);
	}

	private void initTitle() {
		TextView lTitle = (TextView)this.mJkxView.findViewById(R.id.jkx_title_center);
		lTitle.setText(R.string.jkx_order_info);
		
		Button lLeftBtn = (Button)this.mJkxView.findViewById(R.id.jkx_title_left_btn);
		lLeftBtn.setVisibility(View.VISIBLE);
		// The left title button sends event code 2 through onClick.
		lLeftBtn.setOnClickListener(this);
		
		ms_content = (EditText) this.mJkxView.findViewById(R.id.ms_content);
        initPopupWindow();
        Res.init(mContext);
	}
	
	private void initPopupWindow(){
        // The popup fills the screen width and is focusable and touchable outside, so a tap
        // outside it or the back key closes it.
        pop = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popupwindows, null);
        ll_popup=(LinearLayout) view.findViewById(R.id.ll_popup);
        
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button bt1 = (Button) view
            .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
            .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
            .findViewById(R.id.item_popupwindows_cancel);
        // Tapping the backdrop, the first button or the cancel button only closes the popup. Each
        // also clears the slide-in animation started on ll_popup by the grid click handler.
        parent.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt1.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	pop.dismiss();
            	ll_popup.clearAnimation();
            }
        });
        bt2.setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v)
			{
				// The photo button sends event code 5 with no data. The cast means mContext must
				// be an Activity.
				mEventCallBack.EventClick(5, null);
				((Activity) mContext).overridePendingTransition(
						R.anim.activity_translate_in,
						R.anim.activity_translate_out);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
        });
        bt3.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        noScrollgridview = (GridView) this.mJkxView.findViewById(R.id.noScrollgridview);
        // A transparent selector means tapping a tile shows no highlight.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(mContext);
        noScrollgridview.setAdapter(adapter);
        update();
        noScrollgridview.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0,View arg1,int arg2,long arg3) 
            {
            	// The tile at index equal to the list size is the trailing add tile. For example,
            	// with two pictures, indexes 0 and 1 are pictures and index 2 opens the popup from
            	// the bottom. Any other index sends event code 6 with the tapped index under the
            	// key "pasition".
            	if (arg2 == Bimp.tempSelectBitmap.size())
				{
					ll_popup.startAnimation(AnimationUtils.loadAnimation(
							mContext, R.anim.activity_translate_in));
					pop.showAtLocation(JkxConfirmOrderView.this.mJkxView, Gravity.BOTTOM,
							0, 0);
				}
				else
				{
					Bundle bundle = new Bundle();
					bundle.putInt("pasition", arg2);
					mEventCallBack.EventClick(6, bundle);
				}
            }
        });
	}
    
	/**
	 * Adds the camera bitmap from the intent's "data" extra only while fewer than three pictures
	 * are held. With three already held, the new picture is dropped, but the grid is still
	 * refreshed.
	 */
	public void getResult(Intent data){
		if (Bimp.tempSelectBitmap.size() < 3)
		{
			// getExtras() must be non-null here, or this line throws.
			Bitmap bm = (Bitmap) data.getExtras().get("data");
			ImageItem takePhoto = new ImageItem();
			takePhoto.setBitmap(bm);
			Bimp.tempSelectBitmap.add(takePhoto);
		}
		
            if (Bimp.tempSelectBitmap.size() > 0)
            {
                update();
            }
	}
    
    // Counts Bimp.max up to the number of selected pictures and refreshes the grid on the UI thread
    public void update()
    {
        // The handler binds to the thread that calls update(). The callers shown run on the UI
        // thread, so notifyDataSetChanged runs there too.
        final Handler handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Raises Bimp.max one step at a time until it matches the list size, posting one
                // refresh per step. For example, with max 0 and two pictures it makes two
                // increments and three messages in total, counting the final one.
                while (Bimp.max != Bimp.tempSelectBitmap.size()) {
                    Bimp.max++;
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
                // This extra message gives at least one refresh even when max already equals the
                // size and the loop body never runs.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }
    @SuppressLint("HandlerLeak")
    public class GridAdapter extends BaseAdapter
    {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;
        
        public boolean isShape()
        {
            return shape;
        }
        public void setShape(boolean shape)
        {
            this.shape = shape;
        }
        public GridAdapter(Context context)
        {
            inflater = LayoutInflater.from(context);
        }
        
        public int getCount()
        {
            // Returns size+1 while below three, so the extra slot is the add tile, and 3 once
            // full, so no add tile. For example: 0 pictures gives 1, 2 gives 3, 3 gives 3.
            if(Bimp.tempSelectBitmap.size() == 3){
                return 3;
            }
            return (Bimp.tempSelectBitmap.size() + 1);
        }
        
        public Object getItem(int arg0)
        {
            // Item and id lookups are not used. The grid click handler works only from positions.
            return null;
        }

        public long getItemId(int arg0)
        {
            return 0;
        }
        
        public void setSelectedPosition(int position)
        {
            selectedPosition = position;
        }
        
        public int getSelectedPosition()
        {
            return selectedPosition;
        }
        
        public View getView(int position,View convertView,ViewGroup parent)
        {
            ViewHolder holder = null;
            // Inflates a tile only when none is recycled and caches its ImageView in the view's
            // tag, so scrolling reuses tiles instead of inflating new ones.
            if (convertView == null) {
                
                convertView = inflater.inflate(R.layout.item_published_grida,
                                                          parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                                                      .findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            
            
            // The position just past the last picture gets the add icon. Lower positions show the
            // stored bitmap for that index.
            if (position ==Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                                                                         mContext.getResources(),R.drawable.icon_addpic_unfocused));
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            }
            
            return convertView;
        }
        
        public class ViewHolder
        {
            public ImageView image;
        }
        
    }
    
    private void initData()
    {
    	// Every value is read from the shared map by string key and cast to the expected type. A
    	// value of the wrong type throws ClassCastException.
    	Map<String, Object> lMapRegister = EventAction.REGISTER_NUMBER;
        String lHospital = (String) lMapRegister.get("hospital");
        String lDepartment = (String) lMapRegister.get("department");
        String lHospitalNAME = (String) lMapRegister.get("hospitalNAME");
        String lDepartmentNAME = (String) lMapRegister.get("departmentNAME");
        String URL = (String) lMapRegister.get("pngURL");
        
        JkxHyResponse lHy = null;
        if(INTERFACE_TYPE == 1){
        	lHy = (JkxHyResponse)lMapRegister.get("hy_select_time");
        }else{
        	lHy = (JkxHyResponse)lMapRegister.get("hy_select");        	
        }
        
        // If hospital, department or the slot entry is null, nothing is filled in and the request,
        // name, ID and phone fields all stay null.
        if (lHospital != null && lDepartment != null && lHy != null )
        {
            
            TextView lHospitalName = (TextView)this.mJkxView.findViewById(R.id.text_hospital);
            String lPeriod = lHy.getPRODUCT_PERIOD();
			lPeriod.trim();
			
			// Example in mode 0: period "0" gives time + " 【上午】 " + hospital name. Any other
			// period, such as "1", gives the 【下午】 label.
			if(INTERFACE_TYPE == 1){
				lHospitalName.setText(lHy.getPRODUCT_TIME() + "【 "+lPeriod + "】" + lHospitalNAME);
			}else{
				lHospitalName.setText(lHy.getPRODUCT_TIME() + ("0".equals(lPeriod) ? " 【上午】"
						: " 【下午】") + " " + lHospitalNAME);
			}
    
			TextView lDepartmentName = (TextView)this.mJkxView.findViewById(R.id.text_department);
            lDepartmentName.setText("科室      " + lDepartmentNAME);

            TextView lDoctorName = (TextView)this.mJkxView.findViewById(R.id.text_doctor);
            lDoctorName.setText("医生      " + lHy.getPRODUCT_NAME());
            
            TextView lDoctorDesc = (TextView)this.mJkxView.findViewById(R.id.text_doctor_desc);
            lDoctorDesc.setText(Html.fromHtml("<font color='#3AA6D6'>擅长：</font><font color='#909090'>" + lHy.getPRODUCT_DESC() + "</font>"));

            TextView lGhPrice = (TextView)this.mJkxView.findViewById(R.id.text_cost);
            lGhPrice.setText("挂号费："+lHy.getPRODUCT_PRICE()+"元");

            mUserName = (EditText)this.mJkxView.findViewById(R.id.text_name);
            mIdNumber = (EditText)this.mJkxView.findViewById(R.id.text_idNumber);
            mPhoneNumber = (EditText)this.mJkxView.findViewById(R.id.input_tell);
            
            // The cast requires mContext to be an Activity whose Application is a JkxApp.
            JkxApp app=(JkxApp)((Activity)mContext).getApplication(); 
            String name = (String) lMapRegister.get("Residentname");
            String sfcode = (String) lMapRegister.get("Sfcode");
            String mobile =  (String) lMapRegister.get("Mobile");
            String RecordID =  (String) lMapRegister.get("ID");
            String DESC =  (String) lMapRegister.get("DESC");
            
            app.getJkxUserInfo();
            // Each field is prefilled only when the map holds a non-null value. Otherwise the
            // layout's default text stays.
            if (name != null){
            	mUserName.setText(name);
            } 
            if (sfcode != null){
            	mIdNumber.setText(sfcode);
            }
            if (mobile != null){
            	mPhoneNumber.setText(mobile);
            }
            if(DESC != null){
            	ms_content.setText(DESC);
            }
            TextView lTsDes = (TextView)this.mJkxView.findViewById(R.id.text_info);
            // Fixed notice text rendered as HTML, with <br/> separating the three points.
            lTsDes.setText(Html.fromHtml("1.预约成功后，请您在就诊当天的指定时间段前，凭就诊人的身份证原件到医院指定地点取号，<font color='0xFF0000'>逾期作废</font>。<br/>" +
                    						"2.如果您在就诊当天不能前往医院取号就诊，请在就诊日的前一天下午16:00前<font color='0xFF0000'>申请退号</font>。<br/>" +
                    						"3.平台预约挂号不收取任何附加费用，挂号费需到医院取号时缴纳，取号时间以短信为准。"));
            
            // With a "pngURL" entry, the loaded image replaces the whole picture list. An empty
            // URI uses the built-in ic_yao_detailed bitmap instead. Either way the list ends with
            // exactly one item and the grid is refreshed.
            if(URL != null){
            	new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnLoading(R.drawable.ic_yao_detailed)
				.showImageForEmptyUri(R.drawable.ic_yao_detailed).build();
					
	        	ImageLoader.getInstance().loadImage(URL, new SimpleImageLoadingListener() {
	        	    @Override
	        	    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	        	        if(!imageUri.equals("")){
	        	        	Bimp.tempSelectBitmap.clear();
			                ImageItem item = new ImageItem();
							item.setBitmap(loadedImage);
							Bimp.tempSelectBitmap.add(item);
	        	        }else{
	        	        	mContext.getResources().getDrawable(R.drawable.ic_yao_detailed);
	        	        	
	        	        	Bimp.tempSelectBitmap.clear();
	        	        	ImageItem item = new ImageItem();
							new BitmapFactory.Options().inJustDecodeBounds = true;
							Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_yao_detailed);
							item.setBitmap(bmp);		
							Bimp.tempSelectBitmap.add(item);
	        	        }
	        	        adapter.notifyDataSetChanged();
	        	    }
	        	});
	            
	        	// Runs at once and does not wait for the loader, so the grid is refreshed again
	        	// when the image arrives.
	        	update();
            }
            
            // The receiver fields copy whatever the EditTexts hold after prefill. The guardian
            // fields are always empty strings.
            mConfirmOrder = new JkxOrderConfirmRequest();
            
            // ID is set only when the map carries a record "ID". Otherwise the request keeps its
            // default.
            if(RecordID != null){
            	mConfirmOrder.setID(RecordID);
            }
            mConfirmOrder.setPRODUCT_ID(lHy.getPRODUCT_ID());
            mConfirmOrder.setPRODUCT_NAME(lHy.getPRODUCT_NAME());
            mConfirmOrder.setPRODUCT_PRICE(lHy.getPRODUCT_PRICE());
            mConfirmOrder.setIN_CTY(lHy.getIN_CTY());
            mConfirmOrder.setPRODUCT_TIME(lHy.getPRODUCT_TIME());
            mConfirmOrder.setPRODUCT_PERIOD(lHy.getPRODUCT_PERIOD());
            
            mConfirmOrder.setPCATE_ID(lDepartment);
            mConfirmOrder.setPCATE_NAME(lDepartmentNAME);
            mConfirmOrder.setSHOP_ID(lHospital);
            mConfirmOrder.setRECEIVE_NAME(mUserName.getText().toString());
            mConfirmOrder.setRECEIVE_SFCODE(mIdNumber.getText().toString());
            mConfirmOrder.setRECEIVE_MOBILE(mPhoneNumber.getText().toString());
            mConfirmOrder.setGUARDIAN_NAME("");
            mConfirmOrder.setGUARDIAN_SFCODE("");
            mConfirmOrder.setGUARDIAN_MOBILE("");
        }
    }
    
    public void modifyPhoneNumber(String phone){
    	// mPhoneNumber and mConfirmOrder are assigned in the same initData branch, so a non-null
    	// phone field means the request exists too.
    	if(mPhoneNumber != null){
    		mPhoneNumber.setText(phone);
    		
    		mConfirmOrder.setRECEIVE_MOBILE(mPhoneNumber.getText().toString());
    	}
    }
    
    public void modifyFriendInfo(JkxContactResponse info){
    	// A null contact is ignored. Otherwise the three fields are overwritten and mirrored into
    	// the request, which needs initData's main branch to have run.
    	if(info != null){
    		mUserName.setText(info.getmResident_Name());
    		mIdNumber.setText(info.getmSFcode());
    		mPhoneNumber.setText(info.getmResident_Mobile());
    		
    		mConfirmOrder.setRECEIVE_NAME(mUserName.getText().toString());
            mConfirmOrder.setRECEIVE_SFCODE(mIdNumber.getText().toString());
            mConfirmOrder.setRECEIVE_MOBILE(mPhoneNumber.getText().toString());
    	}
    }
    
    private void validate(){
    	
    }

	/**
	 * Assigned in initTitle and initPopupWindow. They are used by initData, update, getResult and
	 * onClick.
	 */
	private LinearLayout ll_popup;
	private PopupWindow pop;
	private GridView noScrollgridview;
	private GridAdapter adapter;
	private EditText ms_content;

	@Override
	public void onClick(View v) 
	{
		// Codes 2, 3 and 4 carry no data. Code 1 carries the order request instead of a Bundle.
		Bundle data = null;
		switch(v.getId()){
			case R.id.jkx_title_left_btn:
				mEventCallBack.EventClick(2, data);
				break;
			case R.id.image_add:
				mEventCallBack.EventClick(3, data);
				break;
			case R.id.image_contacts:
				mEventCallBack.EventClick(4, data);
				break;
			case R.id.text_save:	//校验就诊人信息后提交预约
                // The field text is copied into the request before validation, so even a rejected
                // attempt leaves the latest input, and AGENT_TYPE "2", in it.
                mConfirmOrder.setRECEIVE_NAME(mUserName.getText().toString());
                mConfirmOrder.setRECEIVE_SFCODE(mIdNumber.getText().toString());
                mConfirmOrder.setRECEIVE_MOBILE(mPhoneNumber.getText().toString());
                mConfirmOrder.setAGENT_TYPE("2");
                String username = mUserName.getText().toString();
                String IdNumber = mIdNumber.getText().toString();
                String phoneNumber = mPhoneNumber.getText().toString();
                
                // Checks run in this order: name, ID number, ID format, phone, then referral note.
                // The first failure shows a short toast and returns without any event. Only
                // exactly empty text is rejected, so text made only of spaces passes the empty
                // checks.
                if(username.equals(""))
                {
                	ToastUtil.showToast(mContext, "请填写就诊人姓名", Toast.LENGTH_SHORT);
                	return;
                }
                if(IdNumber.equals(""))
                {
                	ToastUtil.showToast(mContext, "请填写身份证号", Toast.LENGTH_SHORT);
                	return;
                }
                IdCardValidator idCardValidator = new IdCardValidator();
		        // The ID format is checked only after the empty check, so the validator never
		        // receives an empty string.
		        boolean flag = idCardValidator.isValidatedAllIdcard(IdNumber);
		        
		        if(!flag){
		        	//提示用户身份证号码格式有误
		        	ToastUtil.showToast(mContext, "身份证号码格式有误", Toast.LENGTH_SHORT);
		        	return;
		        }
                
              if(phoneNumber.equals(""))
              {
              	ToastUtil.showToast(mContext, "请填写电话号码", Toast.LENGTH_SHORT);
              	return;
              }
               if(ms_content.getText().toString().equals(""))
                   {
                                ToastUtil.showToast(mContext, "请填写转诊说明", Toast.LENGTH_SHORT);
                                return;
                   }
               // Reached only when every check passes. The note is copied in and the request goes
               // out with event code 1.
               mConfirmOrder.setMs_content(ms_content.getText().toString());
                mEventCallBack.EventClick(1, mConfirmOrder);
				break;
		}	
	}
}
