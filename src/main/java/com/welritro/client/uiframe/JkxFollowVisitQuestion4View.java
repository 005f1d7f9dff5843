/*
 * Collects the medications for one follow-up visit and saves them, together with the visit record,
 * to the local greenDAO database. initJkxData sets up the title and a first medication row. The
 * add button appends more rows, and each row's delete icon removes it from both the container and
 * viewList. initData must supply the visit before next is pressed, because the save reads its UUID
 * and progress. On next, the stored medications with that UUID are deleted, one row is inserted
 * per non-blank name, progress rises by 40, and the visit is written again before code 2 goes to
 * the callback.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.greenDB.FollowVisitEntityDao;
import com.welritro.client.greenDB.MedicalEntityDao;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.greenDB.Table.FollowVisitDao;
import com.welritro.client.greenDB.Table.Medical;
import com.welritro.client.greenDB.Table.MedicalDao;
import com.welritro.client.tool.ToolUtil;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class JkxFollowVisitQuestion4View extends JkxUiFrameModel implements
		OnClickListener {
	/**
	 * Visit being edited; it is set by initData and read only when next is pressed.
	 */
	private FollowVisit mVisit;
	/**
	 * Medication rows currently on screen, in the order they were added; the save loop reads only
	 * this list, so every row added to the container must also be added here.
	 */
	private ArrayList<View> viewList;
	private FollowVisitEntityDao followDao = new FollowVisitEntityDao();
	private MedicalEntityDao medicalDao = new MedicalEntityDao();
	public JkxFollowVisitQuestion4View(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_follow_visit_question4, null);
	}

	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver((View) mJkxView
				.findViewById(R.id.jkx_title_center), handler);
	}

	private void initWidget() {
		Button btn = (Button) mJkxView.findViewById(R.id.next);
		btn.setOnClickListener(this);

		Button pre = (Button) mJkxView.findViewById(R.id.pre);
		pre.setOnClickListener(this);

		Button addmedical = (Button) mJkxView.findViewById(R.id.addmedical);
		addmedical.setOnClickListener(this);
		
		// Builds the starting row the same way the addmedical case does; its delete icon captures
		// this exact view, so a tap removes only that row.
		final ViewGroup AdviceArray = (ViewGroup) mJkxView.findViewById(R.id.doctor_advice_array);
		final View view=LayoutInflater.from(mContext).inflate(R.layout.jkx_medical_item, null);
		ImageView imageview=(ImageView) view.findViewById(R.id.icon_delete);
		imageview.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AdviceArray.removeView(view);
				viewList.remove(view);
			}
		});
		AdviceArray.addView(view);
		
		if(viewList==null){
			viewList=new ArrayList<View>();
		}
		// Clearing leaves this single starting row as the whole list.
		viewList.clear();
		viewList.add(view);
	}

	public void initData(FollowVisit visit) {
		mVisit=visit;
	}

	private void initTitle() {
		Button jkx_title_left = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setVisibility(View.VISIBLE);
		jkx_title_left.setOnClickListener(this);
		TextView text = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		text.setText("公共卫生随访记录");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// Sends code 1, the same code the pre button sends.
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.next:
			// replace the stored medications of this visit with the entered ones
			Query<Medical> medicallist = medicalDao.getEntityDao()
					.queryBuilder().where(MedicalDao.Properties.UUID.eq(mVisit.getUUID())).build();
			// Deleting every stored medication for the visit first means rows the user removed do
			// not survive; the loop below then inserts the rows still shown.
			List<Medical> followMedical=medicallist.list();
			for(int m=0;m<followMedical.size();m++){
				medicalDao.getEntityDao().delete(followMedical.get(m));
			}
			for(int i=0;i<viewList.size();i++){
				View view=viewList.get(i);
				EditText medicalName=(EditText) view.findViewById(R.id.medicalName);
				EditText times=(EditText) view.findViewById(R.id.times);
				EditText number=(EditText) view.findViewById(R.id.number);
				// Rows with a blank name are skipped; times and dosage are stored exactly as
				// typed, untrimmed and possibly empty.
				if(!medicalName.getText().toString().trim().equals("")){
					Medical medical=new Medical();
					medical.setMedicine(medicalName.getText().toString());
					medical.setMedicine_dosage(number.getText().toString());
					medical.setMedicine_times(times.getText().toString());
					medical.setUUID(mVisit.getUUID());
					medicalDao.getEntityDao()
					.insert(medical);
				}
			}
			
			// Progress is stored as a String, so it is parsed, raised and written back as text;
			// for example "40" becomes "80".
			int progress=Integer.parseInt(mVisit.getSpeedProgress());
			progress =progress+40;
			mVisit.setSpeedProgress(progress+"");
			
			Query<FollowVisit> curlist = followDao
					.getEntityDao().queryBuilder()
					.where(FollowVisitDao.Properties.UUID.eq(mVisit.getUUID())).build();
			List<FollowVisit> followList = curlist.list();
			// If a stored visit with this UUID exists, mVisit is deleted before the insert;
			// otherwise it is only inserted.
			if (followList.size() > 0) {
				followDao.getEntityDao().delete(mVisit);
			} 
			followDao.getEntityDao().insert(mVisit);
			mEventCallBack.EventClick(2, null);
			break;
		case R.id.pre:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.addmedical:
			// Each press adds one more row whose delete listener captures that row alone.
			final ViewGroup AdviceArray = (ViewGroup) mJkxView.findViewById(R.id.doctor_advice_array);
			final View view=LayoutInflater.from(mContext).inflate(R.layout.jkx_medical_item, null);
			ImageView imageview=(ImageView) view.findViewById(R.id.icon_delete);
			imageview.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AdviceArray.removeView(view);
					viewList.remove(view);
				}
			});
			AdviceArray.addView(view);
			viewList.add(view);
			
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

}
