/*
 * Shows one follow-up visit record for editing and writes the changes back to the local database.
 * initData takes the record from a Bundle and fills in the basic info, the symptom labels, a
 * medication list queried by the record's UUID, and three pager pages whose widgets are stored in
 * fields. Edits to medication rows flow through text watchers into the shared medicineList at
 * once. The other fields are read back only when the save title button calls modifyData, which
 * updates each medication row and then the visit. The tab labels and a sliding indicator line
 * follow the pager through ViewPagerListener.
 */
package com.welritro.client.uiframe;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.fragment.FollowViewPagerAdapter;
import com.welritro.client.greenDB.FollowVisitEntityDao;
import com.welritro.client.greenDB.MedicalEntityDao;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.greenDB.Table.Medical;
import com.welritro.client.greenDB.Table.MedicalDao;
import com.welritro.client.tool.StringUtils;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.CustomWarpViewPager;
import com.welritro.client.view.FlowLayout;
import com.welritro.client.view.NoScrollListView;
import com.welritro.client.view.SpinnerText;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class JkxMobileEditFollowView extends JkxUiFrameModel implements 
		View.OnClickListener {
	/**
	 * Widgets from the three pager pages; each stays null until initViewPagerView inflates its
	 * page, and modifyData reads all of them.
	 */
	private SpinnerText sp_foot,spinner_psychology,spinner_medical_advice;
	private EditText et_blood_pressure_high,et_smoke,et_drink,
	et_sport_week,et_sport_minute,et_food,
	et_blood_pressure_low,et_body_weight,et_body_height,et_body_index;
	// 其他
	private EditText et_fasting_blood,et_aftermeal_blood,et_hemoglobin_levels,et_investigate_doctor_signame,
	et_referrals_reason,et_referrals_organization;
	private TextView tv_check_date,tv_investigate_nextdate;
	private SpinnerText spinner_medical_obedience,spinner_medical_adrs,spinner_reactional_hypoglycemia,spinner_investigate_sort;
		
	private FlowLayout mFlowLayout;
	private NoScrollListView medicine_list_view;
	private CustomWarpViewPager mViewPager;
	private LinearLayout layout_signs,layout_way,layout_other;
	private TextView tv_signs,tv_way,tv_other;
	private TextView tv_name,tv_sex,tv_tag,tv_telephone,tv_card,tv_category;// 基本信息
	private ImageView mTabline;
	
	
	/**
	 * The three page views handed to the pager adapter, in tab order: signs, lifestyle and other.
	 */
	private List<View> lists;
	/**
	 * Medication rows for this visit; the text watchers write row edits here, and modifyData
	 * persists every entry.
	 */
	private ArrayList<Medical> medicineList;
	/**
	 * mCurrentPageIndex is the last page reported selected and picks the indicator formula in
	 * onPageScrolled; mTabSpacing is the indicator's travel per page in pixels.
	 */
	private int mCurrentPageIndex,mTabSpacing;
	
	/**
	 * The date captured when the widgets are set up; both date pickers open on it, whatever the
	 * date fields currently show.
	 */
	private int mYear,mMonth,mDay,mScreen1_3;
	private MedicalEntityDao medicalDao = new MedicalEntityDao();
	private FollowVisitEntityDao followVisitDao = new FollowVisitEntityDao();
	/**
	 * The record being edited; it is changed in place by modifyData and then passed to the DAO
	 * update.
	 */
	private FollowVisit followVisit;

	
	public JkxMobileEditFollowView(Context cxt,JkxEventCallBack callBack) {
		super(cxt,callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_edit_follow_view,null);
	}

	@Override
	protected void initJkxData() {
		// Sets up the title bar, then finds the widgets; initData relies on these widgets, so this
		// must run before it.
		initTitle();
		initWidget();
	}

	/**
	 * Hands the title's center view and the caller's handler to ToolUtil.chechLoadOver.
	 */
	public void checkViewDraw(Handler handler) {
		ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);		
	}
	
	public void initTitle(){
		// The left button raises event 1 through the callback, and the right text view saves; both
		// route through onClick.
		Button jkx_title_left = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setVisibility(View.VISIBLE);
		jkx_title_left.setOnClickListener(this);
		((TextView)mJkxView.findViewById(R.id.jkx_title_center)).setText("历史随访明细");
		TextView jkx_title_right = (TextView)mJkxView.findViewById(R.id.jkx_title_right);
		jkx_title_right.setText("保存");
		jkx_title_right.setVisibility(View.VISIBLE);
		jkx_title_right.setOnClickListener(this);		
	}
	
	public void initWidget(){
		tv_name = (TextView)mJkxView.findViewById(R.id.tv_name);
		tv_sex =(TextView)mJkxView.findViewById(R.id.tv_sex);
		tv_tag = (TextView)mJkxView.findViewById(R.id.tv_tag);
		tv_telephone = (TextView)mJkxView.findViewById(R.id.tv_telephone);
		tv_card = (TextView)mJkxView.findViewById(R.id.tv_card);
		tv_category = (TextView)mJkxView.findViewById(R.id.tv_category);
		mFlowLayout = (FlowLayout)mJkxView.findViewById(R.id.flowlayout);
		medicine_list_view = (NoScrollListView)mJkxView.findViewById(R.id.medicine_list);
		
		mViewPager = (CustomWarpViewPager)mJkxView.findViewById(R.id.jkx_viewPager);
		layout_signs = (LinearLayout)mJkxView.findViewById(R.id.layout_signs);
		layout_way = (LinearLayout)mJkxView.findViewById(R.id.layout_way);
		layout_other = (LinearLayout)mJkxView.findViewById(R.id.layout_other);
		layout_signs.setOnClickListener(this);
		layout_way.setOnClickListener(this);
		layout_other.setOnClickListener(this);
		tv_signs = (TextView)mJkxView.findViewById(R.id.tv_signs);
		tv_way = (TextView)mJkxView.findViewById(R.id.tv_way);
		tv_other = (TextView)mJkxView.findViewById(R.id.tv_other);
		
		mViewPager.setOnPageChangeListener(new ViewPagerListener());
		initTabLine();
		initDate();
	}
	
	/**
	 * 初始化视图数据
	 * **/
	public void initData(Bundle bundle){
	    // Reads the record stored under "FollowVisitRecord"; every step below reads from it, so a
	    // missing entry fails at the first getter.
	    followVisit = (FollowVisit) bundle.getSerializable("FollowVisitRecord");			
		
		// 初始化基本信息
		initBasicInfo(followVisit);	
		// 设置症状标签
		setSymptomTag(followVisit);	
		// 设置用药信息表
		setUseMedicineList(followVisit);	
		
		// 初始化Viewpager数据
		initViewPagerView(followVisit);
		
	}
		
	/**初始化基本信息**/
	private void initBasicInfo(FollowVisit followVisit){
		// Only name and phone are filled here; the other basic-info views keep their layout text.
		tv_name.setText(followVisit.getResidentNAME());
		tv_telephone.setText(followVisit.getResidentMOBILE());
		
	}
	
	/**
	 * 初始化ViewPager					
	 * **/
	private void initViewPagerView(FollowVisit followVisit){
		// The page views are built before the adapter is created, so every page widget field is
		// assigned by the time the pager shows.
		lists = new ArrayList<View>();	
		View tabView1 = initTabView1Data(followVisit);			
		View tabView2 = initTabView2Data(followVisit);	
		View tabView3 = initTabView3Data(followVisit);
		// 将要分页显示的三个View添加到ArrayList<View>中
		lists.add(tabView1);						
		lists.add(tabView2);					
		lists.add(tabView3);	
		// 构造适配器
		FollowViewPagerAdapter mViewPager_adapter = new FollowViewPagerAdapter(lists);
		// 设置适配器
		mViewPager.setAdapter(mViewPager_adapter);
		
	}
	
	/** 体征 ***/
	private View initTabView1Data(FollowVisit followVisit){
		View view = LayoutInflater.from(mContext).inflate(R.layout.jkx_edit_follow_tab1, null);

		et_blood_pressure_high = (EditText)view.findViewById(R.id.et_blood_pressure_high);
		et_blood_pressure_low = (EditText)view.findViewById(R.id.et_blood_pressure_low);
		et_body_weight = (EditText)view.findViewById(R.id.et_body_weight);
		et_body_height = (EditText)view.findViewById(R.id.et_body_height);
		et_body_index = (EditText)view.findViewById(R.id.et_body_index);
		sp_foot = (SpinnerText)view.findViewById(R.id.spinner_foot);
		// When the BMI field gains focus, the cursor moves to the start of its text.
		et_body_index.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					((EditText)v).setSelection(0);
				}
			}
		});

		// 加载数据
		et_blood_pressure_high.setText(followVisit.getBlood_pressure());
		et_blood_pressure_low.setText(followVisit.getBlood_pressure1());
		et_body_weight.setText(followVisit.getWeight());
		// Puts the cursor after the loaded weight. The length is taken from the field's text, so
		// a null weight leaves the cursor at 0.
		et_body_weight.setSelection(et_body_weight.getText().length());
		et_body_height.setText(followVisit.getHeight());
		et_body_index.setText(followVisit.getBody_mass_index());
		// A null stored code selects entry 1; any other value is parsed as an int and passed to
		// the spinner.
		sp_foot.setSpinnerDes(followVisit.getFoot_dorsum_vein_pulsation()==null?1:Integer.parseInt(followVisit.getFoot_dorsum_vein_pulsation()));
		return view;
	}
	
	/** 用药 ***/
	private View initTabView2Data(FollowVisit followVisit){
		View view = LayoutInflater.from(mContext).inflate(R.layout.jkx_edit_follow_tab2, null);

		// These widgets belong to the second page and hold smoking, drinking, exercise, diet,
		// psychology and medical-advice values.
		et_smoke = (EditText)view.findViewById(R.id.et_smoke);
		et_drink = (EditText)view.findViewById(R.id.et_drink);
		et_sport_week = (EditText)view.findViewById(R.id.et_sport_week);
		et_sport_minute = (EditText)view.findViewById(R.id.et_sport_minute);
		et_food = (EditText)view.findViewById(R.id.et_food);
		spinner_psychology = (SpinnerText)view.findViewById(R.id.spinner_psychology);
		spinner_medical_advice = (SpinnerText)view.findViewById(R.id.spinner_medical_advice);
		// 加载数据
		et_smoke.setText(followVisit.getSmoke());
		et_drink.setText(followVisit.getDrink());
		et_sport_week.setText(followVisit.getCampaign_times_week());
		et_sport_minute.setText(followVisit.getCampaign_minutes());
		et_food.setText(followVisit.getKanen());
		// Both spinners fall back to entry 1 when the stored code is null; otherwise the code is
		// parsed as an int.
		spinner_psychology.setSpinnerDes(followVisit.getPsychology()==null?1:Integer.parseInt(followVisit.getPsychology()));
		spinner_medical_advice.setSpinnerDes(followVisit.getMedical_advice()!=null?Integer.parseInt(followVisit.getMedical_advice()):1);

		return view;
	}
	
	/** 其他 ***/
	private View initTabView3Data(FollowVisit followVisit){
		View view = LayoutInflater.from(mContext).inflate(R.layout.jkx_edit_follow_tab3, null);

		et_fasting_blood = (EditText)view.findViewById(R.id.et_fasting_blood);
		et_aftermeal_blood = (EditText)view.findViewById(R.id.et_aftermeal_blood);
		et_hemoglobin_levels = (EditText)view.findViewById(R.id.et_hemoglobin_levels);
		tv_check_date = (TextView)view.findViewById(R.id.tv_check_date);
		spinner_medical_obedience = (SpinnerText)view.findViewById(R.id.spinner_medical_obedience);
		spinner_medical_adrs = (SpinnerText)view.findViewById(R.id.spinner_medical_adrs);
		spinner_reactional_hypoglycemia = (SpinnerText)view.findViewById(R.id.spinner_reactional_hypoglycemia);
		spinner_investigate_sort = (SpinnerText)view.findViewById(R.id.spinner_investigate_sort);
		tv_investigate_nextdate = (TextView)view.findViewById(R.id.tv_investigate_nextdate);
		et_investigate_doctor_signame = (EditText)view.findViewById(R.id.et_investigate_doctor_signame);
		et_referrals_reason = (EditText)view.findViewById(R.id.et_referrals_reason);
		et_referrals_organization = (EditText)view.findViewById(R.id.et_referrals_organization);
		
		// 加载数据
		et_fasting_blood.setText(followVisit.getFasting_blood_glucose());
		et_aftermeal_blood.setText(followVisit.getAftermeal_blood_glucose());
		et_hemoglobin_levels.setText(followVisit.getGlycosylated_hemoglobin_levels());
		spinner_medical_obedience.setSpinnerDes(followVisit.getMedical_obedience()==null?1:Integer.parseInt(followVisit.getMedical_obedience()));
		// Here both null and empty codes fall back to entry 1, so only non-empty text reaches
		// Integer.parseInt.
		if(followVisit.getMedical_adrs()!=null && followVisit.getMedical_adrs().length()>0){
			spinner_medical_adrs.setSpinnerDes(Integer.parseInt(followVisit.getMedical_adrs()));
		}else{
			spinner_medical_adrs.setSpinnerDes(1);
		}
		// Same rule as above: a non-empty code is parsed, while null or empty selects entry 1.
		spinner_reactional_hypoglycemia.setSpinnerDes(followVisit.getReactional_hypoglycemia()!=null&&followVisit.getReactional_hypoglycemia().length()>0
				?Integer.parseInt(followVisit.getReactional_hypoglycemia()):1);
		spinner_investigate_sort.setSpinnerDes(followVisit.getInvestigate_sort()!=null&&followVisit.getInvestigate_sort().length()>0
				?Integer.parseInt(followVisit.getInvestigate_sort()):1);
		tv_check_date.setText(followVisit.getHealth_check_date());
		tv_investigate_nextdate.setText(followVisit.getInvestigate_nextdate());
		et_investigate_doctor_signame.setText(followVisit.getInvestigate_doctor_signame());
		et_referrals_reason.setText(followVisit.getReferrals_reason());
		et_referrals_organization.setText(followVisit.getReferrals_organization());
		
		// The two date views open date pickers through onClick instead of taking typed input.
		tv_check_date.setOnClickListener(this);
		tv_investigate_nextdate.setOnClickListener(this);
		
		return view;
	}

	
	/** 初始化日期选择的默认日期 ***/
	private void initDate(){
		// 初始化当前日期
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based; the pickers below take it in the same form, so no
		// adjustment is made before passing it.
		mYear = c.get(Calendar.YEAR); // 获取当前年份
		mMonth = c.get(Calendar.MONTH);// 获取当前月份
		mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		
		               
		int lCurMonth = mMonth + 1;
		String lCurDate = new StringBuilder().append(mYear).append("-")
				.append(lCurMonth > 9 ? lCurMonth : "0" + lCurMonth)
				.append("-").append((mDay > 9 ? mDay : "0" + mDay)).toString();
		
	}
		
	/**
	 * 初始化Tabline的宽度
	 * */
	private void initTabLine() {
		// Sizes the indicator line under the tabs to one third of the display width.
		mTabline = (ImageView) mJkxView.findViewById(R.id.id_iv_tabline);
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);  

		Display display = manager.getDefaultDisplay();
		int mScreen = display.getWidth();
		// For example, a display 1080 pixels wide gives a 360-pixel line and 360 pixels of travel
		// per page.
		mScreen1_3 =mScreen / 3;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabline.getLayoutParams();
		lp.width = mScreen1_3;
		mTabSpacing = mScreen/3;
		mTabline.setLayoutParams(lp);
	}
	
	/**设置症状标签**/
	private void setSymptomTag(FollowVisit followVisit){
		LayoutInflater mInflater = LayoutInflater.from(mContext);

		// 设置标签
		String symptom = followVisit.getSymptom_cn();
		// The stored symptom string is split into code strings by StringUtils.convertStrToArray,
		// and the label array is sized to match.
		String[] arrSymptomInt = StringUtils.convertStrToArray(symptom);
		String[] arrSymptomStr = new String[arrSymptomInt.length];
		int i;
		if(arrSymptomInt != null && arrSymptomInt.length>0){
			for(i = 0; i<arrSymptomInt.length; i++ ){
				int SymptomInt = Integer.parseInt(arrSymptomInt[i]);
				// Code 1 and code 2 each map to a fixed label; each code is parsed as an int
				// before the switch.
				switch(SymptomInt){
				case 1:
					arrSymptomStr[i] ="糖尿病";
					break;
				case 2:
					arrSymptomStr[i] ="高血压";
					break;
				}
			}
		}
		// Inflates one label view per entry, attached to the flow layout's parameters, and adds
		// them in code order.
		for(i =0;i<arrSymptomStr.length;i++){
			TextView tv  = (TextView) mInflater.inflate(R.layout.tv_symptom_view, mFlowLayout,false);
			tv.setText(arrSymptomStr[i]);
			mFlowLayout.addView(tv);
		}
	}
	
	/**设置用药信息表**/
	private void setUseMedicineList(FollowVisit followVisit){
		// 用药信息表
		Query<Medical> medicallist = medicalDao.getEntityDao()
				.queryBuilder()
				.where(MedicalDao.Properties.UUID.eq(followVisit.getUUID()))
				.build();
		
		medicineList = (ArrayList<Medical>) medicallist.list();		
		
		// A non-empty result gets the editable adapter; otherwise a placeholder is shown and no
		// adapter is set.
		if(medicineList!=null && medicineList.size()>0){
			medicine_list_view.setAdapter(new MedicineAdapter());
		}else{	// 添加空布局
			setEmptyView();
		}
	}
	/**设置空布局**/
	private void setEmptyView(){
		// The placeholder is added to the list's parent and then registered as the list's empty
		// view, so the ListView decides when it is visible.
		View emptyview = LayoutInflater.from(mContext).inflate(R.layout.jkx_empty_use_medicine_item, null, false);
		((ViewGroup) medicine_list_view.getParent()).addView(emptyview);
		medicine_list_view.setEmptyView(emptyview);	
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.jkx_title_left_btn:
			// Back button: reports event 1 with no data to the owner through the callback.
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right:// 保存
			modifyData();
			break;
		case R.id.tv_check_date:// 体检日期

			// Both pickers open on the date captured at setup and write the chosen date back into
			// their text view.
			DatePickerDialog datePickerDialog = new DatePickerDialog(
					mContext, 				
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// The picker gives a zero-based month, so 1 is added, and single
							// digits are zero-padded; for example, monthOfYear 2 and day 5 give
							// "-03-05".
							int lCurMonth = monthOfYear + 1;
							String lDate = new StringBuilder().append(year).append("-")
									.append(lCurMonth > 9 ? lCurMonth : "0" + lCurMonth)
									.append("-").append((dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth)).toString();
							tv_check_date.setText(lDate);
						}
					},  // 绑定监听器
					mYear, mMonth, mDay); // 绑定初始日期
			datePickerDialog.show();
			break;
		case R.id.tv_investigate_nextdate:// 随访下次时间
			DatePickerDialog datePickerDialog2 = new DatePickerDialog(
					mContext, 				
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							int lCurMonth = monthOfYear + 1;
							String lDate = new StringBuilder().append(year).append("-")
									.append(lCurMonth > 9 ? lCurMonth : "0" + lCurMonth)
									.append("-").append((dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth)).toString();
							tv_investigate_nextdate.setText(lDate);
						}
					},  // 绑定监听器
					mYear, mMonth, mDay); // 绑定初始日期
			datePickerDialog2.show();
			break;
		case R.id.layout_signs:// 体征
			// The tab headers only move the pager; the label colors change later in
			// onPageSelected.
			mViewPager.setCurrentItem(0);
			
			break;
		case R.id.layout_way:// 用药

			mViewPager.setCurrentItem(1);
			break;
		case R.id.layout_other:// 其他
			mViewPager.setCurrentItem(2);
			break;
		}
		
	}
	
	/**
	 * 保存修改数据
	 * **/
	private void modifyData(){
		
		
		// 修改用药信息表
		for(Medical entity :medicineList){
			// Medication rows are written first; they already hold any row edits made through
			// MedicineEditWatcher.
			medicalDao.getEntityDao().update(entity);
		}
		// 修改体征
		followVisit.setBlood_pressure(et_blood_pressure_high.getText().toString());
		followVisit.setBlood_pressure1(et_blood_pressure_low.getText().toString());
		followVisit.setWeight(et_body_weight.getText().toString());
		followVisit.setHeight(et_body_height.getText().toString());
		followVisit.setBody_mass_index(et_body_index.getText().toString());
		// Spinner choices are stored as the decimal string of their current position, matching the
		// parseInt that loaded them.
		followVisit.setFoot_dorsum_vein_pulsation(String.valueOf(sp_foot.getCurrentSpinnerPos()));
		
		// 修改其他信息
		followVisit.setSmoke(et_smoke.getText().toString());
		followVisit.setDrink(et_drink.getText().toString());
		followVisit.setCampaign_times_week(et_sport_week.getText().toString());
		followVisit.setCampaign_minutes(et_sport_minute.getText().toString());
		followVisit.setKanen(et_food.getText().toString());
		followVisit.setPsychology(String.valueOf(spinner_psychology.getCurrentSpinnerPos()));
		followVisit.setMedical_advice(String.valueOf(spinner_medical_advice.getCurrentSpinnerPos()));

		followVisit.setFasting_blood_glucose(et_fasting_blood.getText().toString());
		followVisit.setAftermeal_blood_glucose(et_aftermeal_blood.getText().toString());
		followVisit.setGlycosylated_hemoglobin_levels(et_hemoglobin_levels.getText().toString());
		followVisit.setMedical_obedience(String.valueOf(spinner_medical_obedience.getCurrentSpinnerPos()));
		followVisit.setMedical_adrs(String.valueOf(spinner_medical_adrs.getCurrentSpinnerPos()));
		followVisit.setReactional_hypoglycemia(String.valueOf(spinner_reactional_hypoglycemia.getCurrentSpinnerPos()));
		followVisit.setInvestigate_sort(String.valueOf(spinner_investigate_sort.getCurrentSpinnerPos()));
		followVisit.setReferrals_reason(et_referrals_reason.getText().toString());
		followVisit.setReferrals_organization(et_referrals_organization.getText().toString());
		followVisit.setInvestigate_doctor_signame(et_investigate_doctor_signame.getText().toString());
		// The date fields are saved as their displayed text, either the loaded value or a picker
		// result.
		followVisit.setHealth_check_date(tv_check_date.getText().toString());
		followVisit.setInvestigate_nextdate(tv_investigate_nextdate.getText().toString());

		// 保存随访记录
		followVisitDao.getEntityDao().update(followVisit);

		// The success toast is shown right after the two update calls return.
		Toast.makeText(mContext, "保存成功!", Toast.LENGTH_LONG).show();
		
		
	}
	
	
	private void resetTextView(){
		// Sets all three tab labels back to black before onPageSelected colors the selected one.
		tv_signs.setTextColor(Color.BLACK);
		tv_way.setTextColor(Color.BLACK);
		tv_other.setTextColor(Color.BLACK);
	}
	
	/**
	 * Adapter over medicineList whose rows are editable name, times and dosage fields.
	 */
	class MedicineAdapter extends BaseAdapter
	{
		private MedicineAdapter(){
			super();
		}

		@Override
		public int getCount() {
			// A null list reports zero rows and a null item.
			return medicineList==null?0:medicineList.size();
		}

		@Override
		public Object getItem(int position) {
			return medicineList==null?null:medicineList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null; 
			// View holder pattern: a new row inflates its layout and caches its three fields in a
			// ViewHolder kept as the row's tag.
			if (convertView == null) {   
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_use_medicine_item, null);     
				holder.et_medicineName = (EditText)convertView.findViewById(R.id.et_medicineName);   
				holder.et_time = (EditText)convertView.findViewById(R.id.et_time);   
				holder.et_dosage = (EditText)convertView.findViewById(R.id.et_dosage);   
				
				holder.et_medicineName.setTag(position);
				holder.et_time.setTag(position);
				holder.et_dosage.setTag(position);
				convertView.setTag(holder);
			} else { // 否则直接从缓存中取出holder    
				holder = (ViewHolder) convertView.getTag();
				// A recycled row has its field tags reset to the new position, and the watchers
				// read that tag to find which list entry to update.
				holder.et_medicineName.setTag(position);
				holder.et_time.setTag(position);
				holder.et_dosage.setTag(position);
			}
			
			// The row text is set before the watchers are attached below.
			Medical medicineItem = (Medical) getItem(position);
			holder.et_medicineName.setText(medicineItem.getMedicine());
			holder.et_dosage.setText(medicineItem.getMedicine_dosage());
			holder.et_time.setText(medicineItem.getMedicine_times());
			// Each field gets a watcher with a type: 1 for name, 2 for times and 3 for dosage.
			holder.et_medicineName.addTextChangedListener(new MedicineEditWatcher(holder,1));
			holder.et_time.addTextChangedListener(new MedicineEditWatcher(holder,2));
			holder.et_dosage.addTextChangedListener(new MedicineEditWatcher(holder,3));
			
			return convertView;
		}
				
		class ViewHolder {
			EditText et_medicineName, et_time,et_dosage ;
		}
	}
	
	/**
	 * Copies a row field's text into the matching Medical entry in medicineList, found by the
	 * position tag on that field.
	 */
	class MedicineEditWatcher implements TextWatcher{
		private MedicineAdapter.ViewHolder mHolder;
		private int type;
		public MedicineEditWatcher(MedicineAdapter.ViewHolder holder,int type){
			mHolder = holder;
			this.type = type;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			// Null or empty text is ignored, so clearing a field leaves the entry's previous value
			// in the list.
			if(s==null || "".equals(s.toString())){
				return;				
			}
			// The type picks both the field whose tag gives the position and the setter to call;
			// for example, type 2 reads et_time's tag and calls setMedicine_times.
			switch(type){
			case 1:
				int position1 = Integer.parseInt(mHolder.et_medicineName.getTag().toString());
				Log.i("tagmedicine","position="+position1+" "+s.toString());
				medicineList.get(position1).setMedicine(s.toString());
				break;
			case 2:
				int position2 = Integer.parseInt(mHolder.et_time.getTag().toString());				
				Log.i("tagmedicine","position="+position2+" "+s.toString());
				medicineList.get(position2).setMedicine_times(s.toString());
				break;
			case 3:
				int position3 = Integer.parseInt(mHolder.et_dosage.getTag().toString());
				Log.i("tagmedicine","position="+position3+" "+s.toString());
				medicineList.get(position3).setMedicine_dosage(s.toString());
				break;
			}
			
		}
		
	}
	class ViewPagerListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageSelected(int position) {
			// Tab label colors follow the selected page: 0 signs, 1 lifestyle and 2 other.
			resetTextView();
			// Recorded here so onPageScrolled can tell which page the drag started from.
			mCurrentPageIndex = position;			
			switch(position){
			case 0:
				tv_signs.setTextColor(mContext.getResources()
						.getColor(R.color.bg_green));
				break;
			case 1:
				tv_way.setTextColor(mContext.getResources()
						.getColor(R.color.bg_green));
				break;
			case 2:
				tv_other.setTextColor(mContext.getResources()
						.getColor(R.color.bg_green));
				break;
			}
			
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// Moves the indicator by setting its left margin from the page offset; with 360 pixels
			// of spacing, a swipe from page 0 at offset 0.5 gives a margin of 180.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabline.getLayoutParams();
			if (mCurrentPageIndex == 0 && position == 0)// 0->1
			{
		        lp.leftMargin = (int) (positionOffset * mTabSpacing);
			} else if (mCurrentPageIndex == 1 && position == 0)// 1->0
			{
		        // When dragging back from page 1 the pager reports position 0 with the offset
		        // falling toward 0; at offset 0.25 the margin is 360 + (0.25 - 1) × 360 = 90.
		        lp.leftMargin = (int) (mTabSpacing * mCurrentPageIndex + (positionOffset - 1) * mTabSpacing);
			} else if (mCurrentPageIndex == 1 && position == 1)// 1->2
			{
		        // From page 1 toward page 2 the margin starts at one spacing and grows; at offset
		        // 0.5 it is 360 + 180 = 540.
		        lp.leftMargin = (int) (mCurrentPageIndex * mTabSpacing + positionOffset * mTabSpacing);
			} else if (mCurrentPageIndex == 2 && position == 1)// 2->1
			{
		        // From page 2 back toward page 1 the pager reports position 1; at offset 0.5 the
		        // margin is 720 - 180 = 540.
		        lp.leftMargin = (int) (mTabSpacing * mCurrentPageIndex + (positionOffset - 1) * mTabSpacing);
			}
			// Any other combination reapplies the current margin unchanged.
			mTabline.setLayoutParams(lp);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
			
		}
		
	}


	
}
