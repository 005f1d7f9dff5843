/*
 * Fills a hospital detail page for appointment registration. initData writes name, level,
 * distance, feature, a star rating and a picture from a selected hospital. It also stores the
 * hospital's coordinates and ID, then fires event code 1 with a request naming the hospital.
 * Detail rows arrive later through nodifyData and fill the list. Tapping a row of type "map" sends
 * the coordinate map with code 3, and any other row sends the row itself with code 2.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxQueryHospitalXqRequest;
import com.welritro.client.rsp.obj.HospitalXq;
import com.welritro.client.rsp.obj.JkxSelectHospitalResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JkxHospitalGhXq extends JkxUiFrameModel implements AdapterView.OnItemClickListener,
		View.OnClickListener {
    private String lHospitalName;
    /**
     * Holds the hospital's longitude and latitude under "Shop_Lng" and "Shop_Lat"; it is null
     * until initData runs.
     */
    private HashMap<String,String> mLngAndLat;
    private TextView mHospitalLevel;
    private TextView mHospitalDistance;
    private TextView mHospitalFeature;
    private ListView mListView;
    /**
     * Grows with every nodifyData call and is never cleared here.
     */
    private List<HospitalXq> mListContent;
    private ListContentAdapter mListAdapter;
    /**
     * Set by initData; setText uses it as the key into the shared back-cache map.
     */
    private String hospitalId; 
    public JkxHospitalGhXq(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }
    
    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_appointment_register, null);
    }
    boolean flag =  false;
    @Override
    protected void initJkxData() {
        initTitle();
        // These lookups must happen before initData, which writes into the three fields.
        mHospitalLevel = (TextView)mJkxView.findViewById(R.id.hospital_level);
        mHospitalDistance = (TextView)mJkxView.findViewById(R.id.hospital_distance);
        mHospitalFeature = (TextView)mJkxView.findViewById(R.id.hospital_feature);
        Button lGhBtn = (Button)mJkxView.findViewById(R.id.button1);
        lGhBtn.setOnClickListener(this);
        mListView = (ListView)mJkxView.findViewById(R.id.hospital_xq_list);
        mListAdapter = new ListContentAdapter();
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        TextView jkx_title_center = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
        jkx_title_center.setText(R.string.jkx_yygh);
        Button lLeftBtn = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
        lLeftBtn.setVisibility(View.VISIBLE);
        lLeftBtn.setOnClickListener(this);
    }

	/**
	 * A null response leaves the page unchanged and sends no request.
	 */
	public void initData(JkxSelectHospitalResponse data) {
		if (data != null) {
			TextView lName = (TextView) mJkxView.findViewById(R.id.textView1);
			lHospitalName = data.getmHospitalName();
			lName.setText((lHospitalName == null ? "" : lHospitalName));
			mHospitalLevel.setText((data.getmHospitalLevel() == null ? ""
							: data.getmHospitalLevel()));
			mHospitalDistance.setText((data.getmHospitalDistance() == null ? ""
							: data.getmHospitalDistance()));
			// A present feature is shown behind a fixed label prefix, while a null feature leaves
			// the field empty.
			mHospitalFeature.setText((data.getmHospitalFeature() == null ? ""
					: "特色：" + data.getmHospitalFeature()));
			
			hospitalId=data.getmHospitalId();
			RatingBar lBar = (RatingBar) mJkxView
					.findViewById(R.id.hospital_rating);
			String SHOP_SCORE = data.getmHospitalScore();
			float score = 0;
			if (SHOP_SCORE != null && SHOP_SCORE.length() > 0) {
				// An empty or null score counts as 0, but non-numeric text makes parseFloat throw
				// NumberFormatException.
				score = Float.parseFloat(SHOP_SCORE);
			}
			// Counts how many of the whole numbers 1 through 5 the score reaches, which floors it
			// and clamps it to 0..5. For example, 3.7 gives 3, 6 gives 5 and -1 gives 0.
			int lNum = 0;
			for (int i = 1; i < 6; i++) {

				if (score >= i) {
					lNum++;
				}
			}

			lBar.setRating(lNum);

			ImageView lImageView = (ImageView) mJkxView
					.findViewById(R.id.imageView1);
			String shopPic = data.getmHospitalPic();
			// 单例构建ImageLoader.
			if (!ImageLoader.getInstance().isInited()) {
				// ImageLoader is a process-wide singleton, so it is given a default configuration
				// only if nothing initialised it earlier.
				ImageLoader.getInstance().init(
						ImageLoaderConfiguration.createDefault(mContext));
			}

			DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
			// The image is cached in memory and on disk, and default_hospital is shown when the
			// URL is empty or the load fails.
			b.cacheInMemory(true).cacheOnDisc(true)
					.showImageForEmptyUri(R.drawable.default_hospital)
					.showImageOnFail(R.drawable.default_hospital);
			ImageLoader.getInstance()
					.displayImage(shopPic, lImageView, b.build());
			mLngAndLat = new HashMap<String, String>();
			mLngAndLat.put("Shop_Lng", data.getmHospitalLong());
			mLngAndLat.put("Shop_Lat", data.getmHospitalLat());
			// The request carries only the hospital name; the handler of code 1 is expected to
			// return the detail rows via nodifyData.
			JkxQueryHospitalXqRequest lRequest = new JkxQueryHospitalXqRequest();
			lRequest.setmHospitalName(lHospitalName);
			this.mEventCallBack.EventClick(1, lRequest);
			return;
		}
	}
	/**
	 * The sign argument is ignored. The method creates the shared back-cache map if needed and
	 * removes this hospital's entry. Before initData, hospitalId is null, and HashMap treats that
	 * as the null key.
	 */
	public void setText(boolean sign){
		if (EventAction.BACK_CACHE_DATA == null) {
			EventAction.BACK_CACHE_DATA=new HashMap<>();
		}
		if(EventAction.BACK_CACHE_DATA.get(hospitalId)!=null)
		EventAction.BACK_CACHE_DATA.remove(hospitalId);
	}
	

    /**
     * Appends rather than replaces, so delivering the same rows twice shows them twice; a null
     * list is ignored.
     */
    public void nodifyData(List<HospitalXq> data){
    	if(data != null){
    		if(mListContent == null){
    			mListContent = new ArrayList<HospitalXq>();
    		} 
    		mListContent.addAll(data);
    		mListAdapter.notifyDataSetChanged();
    	}
    }

    class ListContentAdapter extends BaseAdapter {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused without a holder, so item_name is looked up on every bind;
            // the row's data object is stored as the view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.hospital_xq_item, null);
            }
            HospitalXq data = (HospitalXq) getItem(position);
            convertView.setTag(data);
            TextView lName = (TextView)convertView.findViewById(R.id.item_name);
            lName.setText(data.getTITLE());
            return convertView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HospitalXq lData = (HospitalXq)mListAdapter.getItem(position);
        String lType = lData.getTYPE();
        // The type must equal "map" exactly; a null or any other type falls through to code 2.
        if (lType != null && lType.equals("map")) {
            // 去查看地图
            this.mEventCallBack.EventClick(3, mLngAndLat);
        } else {
            this.mEventCallBack.EventClick(2, lData);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button sends code 5 and the register button sends code 4, both without payload.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn: {
                this.mEventCallBack.EventClick(5, null);
                break;
            }
            case R.id.button1: {
                this.mEventCallBack.EventClick(4, null);
                break;
            }
        }
    }
    
}
