/*
 * Shows one stored follow-up visit as a read-only screen: a record passed in a Bundle fills the
 * header, symptom tags, a medicine list and three swipeable pages. createJkxLayout inflates the
 * root, and initJkxData finds the widgets. After that, initData fills them, so it must run later
 * because it writes to the fields those steps set. Numeric code strings in the record become
 * display labels before they are shown, and the medicine rows come from a local database query
 * keyed by the visit's UUID. The page listener and the click handler share mCurrentPageIndex and
 * mTabSpacing to keep the tab highlight and the sliding indicator in step with the pager.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.greenDB.MedicalEntityDao;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.greenDB.Table.Medical;
import com.welritro.client.greenDB.Table.MedicalDao;
import com.welritro.client.tool.StringUtils;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.CustomWarpViewPager;
import com.welritro.client.view.FlowLayout;
import com.welritro.client.view.NoScrollListView;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class JkxMobileBrowseFollowView extends JkxUiFrameModel implements
		View.OnClickListener {
	private TextView tv_name;
	private TextView tv_sex;
	private TextView tv_tag;
	private TextView tv_telephone;
	private TextView tv_card;
	private TextView tv_category;
	private FlowLayout mFlowLayout;
	private NoScrollListView medicine_list_view;
	private CustomWarpViewPager mViewPager;
	private LinearLayout layout_signs;
	private LinearLayout layout_way;
	private LinearLayout layout_other;
	private TextView tv_signs;
	private TextView tv_way;
	private TextView tv_other;
	private List<View> lists;
	private ViewPagerAdapter adapter;
	private ImageView mTabline;
	/**
	 * Index of the page last reported by onPageSelected; onPageScrolled reads it to tell which way
	 * a swipe is going.
	 */
	private int mCurrentPageIndex;
	private int mScreen1_3;// 屏幕宽度的1/3
	/**
	 * Pixels the indicator moves per page; initTabLine sets it to the same value as mScreen1_3.
	 */
	private int mTabSpacing;
	/**
	 * Used only by setUseMedicineList to look up the medicine rows of the shown visit.
	 */
	private MedicalEntityDao medicalDao = new MedicalEntityDao();

	public JkxMobileBrowseFollowView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_edit_follow_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initWidget();
	}

	public void checkViewDraw(Handler handler) {
		View view = mJkxView.findViewById(R.id.jkx_title_center);
		ToolUtil.chechLoadOver(view, handler);
	}
	
	public void initTitle() {
		Button jkx_title_left = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		jkx_title_left.setVisibility(View.VISIBLE);
		jkx_title_left.setOnClickListener(this);
		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText("历史随访明细");
		TextView jkx_title_right = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right);
		jkx_title_right.setText("保存");
	}
	
	public void initWidget() {
		tv_name = (TextView) mJkxView.findViewById(R.id.tv_name);
		tv_sex = (TextView) mJkxView.findViewById(R.id.tv_sex);
		tv_tag = (TextView) mJkxView.findViewById(R.id.tv_tag);
		tv_telephone = (TextView) mJkxView.findViewById(R.id.tv_telephone);
		tv_card = (TextView) mJkxView.findViewById(R.id.tv_card);
		tv_category = (TextView) mJkxView.findViewById(R.id.tv_category);
		mFlowLayout = (FlowLayout) mJkxView.findViewById(R.id.flowlayout);
		medicine_list_view = (NoScrollListView) mJkxView
				.findViewById(R.id.medicine_list);
		mViewPager = (CustomWarpViewPager) mJkxView
				.findViewById(R.id.jkx_viewPager);
		layout_signs = (LinearLayout) mJkxView.findViewById(R.id.layout_signs);
		layout_way = (LinearLayout) mJkxView.findViewById(R.id.layout_way);
		layout_other = (LinearLayout) mJkxView.findViewById(R.id.layout_other);
		layout_signs.setOnClickListener(this);
		layout_way.setOnClickListener(this);
		layout_other.setOnClickListener(this);
		tv_signs = (TextView) mJkxView.findViewById(R.id.tv_signs);
		tv_way = (TextView) mJkxView.findViewById(R.id.tv_way);
		tv_other = (TextView) mJkxView.findViewById(R.id.tv_other);
		// The listener is registered here, before any adapter exists; initData attaches the
		// adapter later.
		mViewPager.setOnPageChangeListener(new ViewPagerListener());
		initTabLine();
	}
	
	/**
	 * The Bundle must carry the record under "FollowVisitRecord"; if the key is absent
	 * getSerializable returns null and initBasicInfo throws NullPointerException.
	 */
	public void initData(Bundle bundle) {
		FollowVisit followVisit = (FollowVisit) bundle
				.getSerializable("FollowVisitRecord");
		initBasicInfo(followVisit);
		setSymptomTag(followVisit);
		setUseMedicineList(followVisit);
		initViewPagerView(followVisit);
	}

	private void initBasicInfo(FollowVisit followVisit) {
		tv_name.setText(followVisit.getResidentNAME());
		tv_telephone.setText(followVisit.getResidentMOBILE());
	}

	/**
	 * Pages are added in a fixed order: 0 signs, 1 way, 2 other. onClick and onPageSelected use
	 * these same indices.
	 */
	private void initViewPagerView(FollowVisit followVisit) {
		lists = new ArrayList<View>();
		View tabView1 = initTabView1Data(followVisit);
		View tabView2 = initTabView2Data(followVisit);
		View tabView3 = initTabView3Data(followVisit);
		lists.add(tabView1);
		lists.add(tabView2);
		lists.add(tabView3);
		adapter = new ViewPagerAdapter(lists);
		mViewPager.setAdapter(adapter);
	}

	private View initTabView1Data(FollowVisit followVisit) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_browse_follow_tab1, null);
		TextView et_blood_pressure_high = (TextView) view.findViewById(R.id.et_blood_pressure_high);
		TextView et_blood_pressure_low = (TextView) view.findViewById(R.id.et_blood_pressure_low);
		TextView et_body_weight = (TextView) view.findViewById(R.id.et_body_weight);
		TextView et_body_height = (TextView) view.findViewById(R.id.et_body_height);
		TextView et_body_index = (TextView) view.findViewById(R.id.et_body_index);
		TextView tv_foot = (TextView) view.findViewById(R.id.tv_foot);
		et_blood_pressure_high.setText(followVisit.getBlood_pressure());
		et_blood_pressure_low.setText(followVisit.getBlood_pressure1());
		et_body_weight.setText(followVisit.getWeight());
		et_body_height.setText(followVisit.getHeight());
		et_body_index.setText(followVisit.getBody_mass_index());
		// A null code or "1" maps to the not-palpated label, and "2" maps to the palpated label.
		// Any other value leaves ls_foot null, and the field shows blank.
		String ls_foot = null;
		if (followVisit.getFoot_dorsum_vein_pulsation() == null
				|| "1".equals(followVisit.getFoot_dorsum_vein_pulsation()))
			ls_foot = "未触及";
		else if ("2".equals(followVisit.getFoot_dorsum_vein_pulsation()))
			ls_foot = "已触及";
		tv_foot.setText(ls_foot);
		// 足背动脉搏动
		return view;
	}

	private View initTabView2Data(FollowVisit followVisit) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_browse_follow_tab2, null);
		TextView tv_smoke = (TextView) view.findViewById(R.id.tv_smoke);
		TextView tv_drink = (TextView) view.findViewById(R.id.tv_drink);
		TextView tv_food = (TextView) view.findViewById(R.id.tv_food);
		TextView tv_psychology = (TextView) view.findViewById(R.id.tv_psychology);
		TextView tv_medical_advice = (TextView) view.findViewById(R.id.tv_medical_advice);
		tv_smoke.setText(followVisit.getSmoke());
		tv_drink.setText(followVisit.getDrink());
		tv_food.setText(followVisit.getKanen());
		// A null code or "1" maps to the first label, "2" to the second and "3" to the third. Any
		// other string, including "", is shown unchanged.
		String ls_psychology = followVisit.getPsychology();
		if (ls_psychology == null || "1".equals(ls_psychology)) {
			ls_psychology = "良好";
		}  else if ("2".equals(ls_psychology)) {
			ls_psychology = "一般";
		} else if ("3".equals(ls_psychology)) {
			ls_psychology = "差";
		}
		tv_psychology.setText(ls_psychology);
		// Uses the same three-way mapping as psychology. An unknown code such as "5" is displayed
		// as "5".
		String ls_medical_advice = followVisit.getMedical_advice();
		if (ls_medical_advice == null || "1".equals(ls_medical_advice)) {
			ls_medical_advice = "良好";
		}  else if ("2".equals(ls_medical_advice)) {
			ls_medical_advice = "一般";
		} else if ("3".equals(ls_medical_advice)) {
			ls_medical_advice = "差";
		}
		tv_medical_advice.setText(ls_medical_advice);
		return view;
	}

	private View initTabView3Data(FollowVisit followVisit) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_browse_follow_tab3, null);
		TextView tv_fasting_blood = (TextView) view.findViewById(R.id.tv_fasting_blood);
		TextView tv_aftermeal_blood = (TextView) view.findViewById(R.id.tv_aftermeal_blood);
		TextView tv_hemoglobin_levels = (TextView) view.findViewById(R.id.tv_hemoglobin_levels);
		TextView tv_check_date = (TextView) view.findViewById(R.id.tv_check_date);
		TextView tv_medical_obedience = (TextView) view.findViewById(R.id.tv_medical_obedience);
		TextView tv_medical_adrs = (TextView) view.findViewById(R.id.tv_medical_adrs);
		TextView tv_reactional_hypoglycemia = (TextView) view.findViewById(R.id.tv_reactional_hypoglycemia);
		TextView tv_investigate_sort = (TextView) view.findViewById(R.id.tv_investigate_sort);
		TextView tv_investigate_nextdate = (TextView) view.findViewById(R.id.tv_investigate_nextdate);
		TextView tv_investigate_doctor_signame = (TextView) view.findViewById(R.id.tv_investigate_doctor_signame);
		TextView tv_referrals_reason = (TextView) view.findViewById(R.id.tv_referrals_reason);
		TextView tv_referrals_organization = (TextView) view.findViewById(R.id.tv_referrals_organization);
		tv_fasting_blood.setText(followVisit.getFasting_blood_glucose());
		tv_aftermeal_blood.setText(followVisit.getAftermeal_blood_glucose());
		tv_hemoglobin_levels.setText(followVisit.getGlycosylated_hemoglobin_levels());
		tv_check_date.setText(followVisit.getHealth_check_date());
		// This raw code is overwritten at the end of the method by its mapped label.
		tv_investigate_sort.setText(followVisit.getInvestigate_sort());
		tv_investigate_nextdate.setText(followVisit.getInvestigate_nextdate());
		tv_investigate_doctor_signame.setText(followVisit.getInvestigate_doctor_signame());
		tv_referrals_reason.setText(followVisit.getReferrals_reason());
		tv_referrals_organization.setText(followVisit.getReferrals_organization());
		// A null code or "1" maps to the regular label, "2" to the intermittent label and "3" to
		// the not-taking label. Other values pass through as they are.
		String ls_obedience = followVisit.getMedical_obedience();
		if (ls_obedience == null || "1".equals(ls_obedience)) {
			ls_obedience = "规律";
		}  else if ("2".equals(ls_obedience)) {
			ls_obedience = "间断";
		} else if ("3".equals(ls_obedience)) {
			ls_obedience = "不服药";
		}
		tv_medical_obedience.setText(ls_obedience);
		String ls_medical_adrs = followVisit.getMedical_adrs();
		// Unlike the psychology mapping, an empty string here also maps to the none label. The
		// null test comes first, so length() is never called on null.
		if (ls_medical_adrs == null || ls_medical_adrs.length() <= 0 || "1".equals(ls_medical_adrs)) {
			ls_medical_adrs = "无";
		}  else if ("2".equals(ls_medical_adrs)) {
			ls_medical_adrs = "有";
		} 
		tv_medical_adrs.setText(ls_medical_adrs);
		String ls_hypoglycemia = followVisit.getReactional_hypoglycemia();
		// The || chain checks null before length(), so a null code never reaches length(). An
		// empty or "1" code shows the none label.
		if (ls_hypoglycemia == null || "1".equals(ls_hypoglycemia) || ls_hypoglycemia.length() <= 0) {
			ls_hypoglycemia = "无";
		}  else if ("2".equals(ls_hypoglycemia)) {
			ls_hypoglycemia = "偶尔";
		} else if ("3".equals(ls_hypoglycemia)) {
			ls_hypoglycemia = "频繁";
		}
		tv_reactional_hypoglycemia.setText(ls_hypoglycemia);
		String ls_investigate_sort = followVisit.getInvestigate_sort();
		// Codes 1 to 4 map to four labels, and null or empty counts as code 1. Any other code
		// stays raw, replacing the raw text set earlier with the same value.
		if (ls_investigate_sort == null || "1".equals(ls_investigate_sort) || ls_investigate_sort.length() <= 0) {
			ls_investigate_sort = "控制满意";
		}  else if ("2".equals(ls_investigate_sort)) {
			ls_investigate_sort = "控制不满意";
		} else if ("3".equals(ls_investigate_sort)) {
			ls_investigate_sort = "不良反应";
		} else if ("4".equals(ls_investigate_sort)) {
			ls_investigate_sort = "并发症";
		}
		tv_investigate_sort.setText(ls_investigate_sort);
		return view;
	}

	/**
	 * Sizes the indicator to one third of the screen, one slot per page. For example, a 1080 px
	 * wide screen gives a 360 px indicator and a 360 px step.
	 */
	private void initTabLine() {
		mTabline = (ImageView) mJkxView.findViewById(R.id.id_iv_tabline);
		WindowManager manager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);// 获取屏幕像素

		Display defaultDisplay = manager.getDefaultDisplay();
		int screenW = defaultDisplay.getWidth();
		mScreen1_3 = screenW / 3;
		// The cast requires the indicator's parent to be a LinearLayout; any other parent throws
		// ClassCastException.
		LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) mTabline
				.getLayoutParams();
		lp.width = mScreen1_3;
		mTabSpacing = screenW / 3;// 自定义TextView的间距
		mTabline.setLayoutParams(lp);
	}

	private void setSymptomTag(FollowVisit followVisit) {
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		String symptom = followVisit.getSymptom_cn();
		// Each entry must be a decimal integer, or parseInt throws NumberFormatException. Codes
		// other than 1 and 2 leave a null slot, yet the second loop still adds a tag for every
		// slot. For example, ["1","3"] yields two tags, and the second is blank.
		String[] arrSymptomInt = StringUtils.convertStrToArray(symptom);
		String[] arrSymptomStr = new String[arrSymptomInt.length];
		int i;
		int SymptomInt;
		if (arrSymptomInt != null && arrSymptomInt.length > 0) {
			for (i = 0; i < arrSymptomInt.length; i++) {
				SymptomInt = Integer.parseInt(arrSymptomInt[i]);
				switch (SymptomInt) {
				case 1:
					arrSymptomStr[i] = "糖尿病";
					break;
				case 2:
					arrSymptomStr[i] = "高血压";
					break;
				default:
					break;
				}
			}
		}
		for (i = 0; i < arrSymptomStr.length; i++) {
			// Inflating against mFlowLayout with attachToRoot false gives the tag FlowLayout
			// layout params without attaching it. The explicit addView then attaches it.
			TextView tv = (TextView) mInflater.inflate(
					R.layout.tv_symptom_view, mFlowLayout, false);
			tv.setText(arrSymptomStr[i]);
			mFlowLayout.addView(tv);
		}
	}

	private void setUseMedicineList(FollowVisit followVisit) {

		// Selects every Medical row whose UUID equals the visit's UUID.
		Query<Medical> medicallist = medicalDao.getEntityDao()
				.queryBuilder().where(
						MedicalDao.Properties.UUID.eq(followVisit.getUUID()))
				.build();
		List<Medical> medicienList = medicallist.list();
		// An empty result sets no adapter at all, so the list relies on the empty view set up
		// below.
		if (medicienList != null && medicienList.size() > 0) {
			medicine_list_view.setAdapter(new MedicineAdapter(medicienList));
		} else {
			setEmptyView();
		}
	}

	/**
	 * The empty view is added next to the list in the list's parent, because it must be in the
	 * hierarchy to be drawn. With no adapter set, AdapterView hides the list and shows this view
	 * instead.
	 */
	private void setEmptyView() {
		View emptyview = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_empty_use_medicine_item, null, false);
		((ViewGroup) medicine_list_view.getParent()).addView(emptyview);
		medicine_list_view.setEmptyView(emptyview);
	}

	@Override
	public void onClick(View arg0) {
		// The back button reports event 1 with no data. Each tab header selects its page, which in
		// turn triggers onPageSelected to recolour the headers.
		switch (arg0.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.layout_signs:
			mViewPager.setCurrentItem(0);
			break;
		case R.id.layout_way:
			mViewPager.setCurrentItem(1);
			break;
		case R.id.layout_other:
			mViewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	/**
	 * Serves the three prebuilt page views and never creates views itself. instantiateItem returns
	 * the view itself as the page key, which is why isViewFromObject compares by identity.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		List<View> viewLists;

		public ViewPagerAdapter(List<View> lists) {
			viewLists = lists;
		}

		@Override
		public int getCount() {
			return viewLists.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		/**
		 * Only detaches the view from the pager. The view stays in viewLists, so it can be
		 * re-added later with its content intact.
		 */
		@Override
		public void destroyItem(View view, int position, Object object) {
			((ViewPager) view).removeView(viewLists.get(position));
		}

		@Override
		public Object instantiateItem(View view, int position) {
			((ViewPager) view).addView(viewLists.get(position), 0);
			return viewLists.get(position);
		}

	}

	/**
	 * Turns every tab label black, so that onPageSelected can then highlight exactly one of them.
	 */
	private void resetTextView() {
		tv_signs.setTextColor(Color.BLACK);
		tv_way.setTextColor(Color.BLACK);
		tv_other.setTextColor(Color.BLACK);
	}

	class ViewPagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			resetTextView();
			mCurrentPageIndex = position;
			switch (position) {
			case 0:
				tv_signs.setTextColor(mContext.getResources().getColor(
						R.color.bg_green));
				break;
			case 1:
				tv_way.setTextColor(mContext.getResources().getColor(
						R.color.bg_green));
				break;
			case 2:
				tv_other.setTextColor(mContext.getResources().getColor(
						R.color.bg_green));
				break;
			default:
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int arg2) {
			// Move the tab indicator along with the swipe
			LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) mTabline
					.getLayoutParams();
			// Each branch amounts to leftMargin = (position + positionOffset) * mTabSpacing. For
			// example, with current page 1, position 0, offset 0.25 and a spacing of 360, the
			// margin is 1*360 + (0.25-1)*360 = 90, the same as 0.25*360. Any other pair of current
			// page and position, such as a jump from page 0 to page 2, leaves the margin
			// unchanged.
			if (mCurrentPageIndex == 0 && position == 0)// 0 -> 1
				lp.leftMargin = (int) (mTabSpacing * positionOffset);
			else if (mCurrentPageIndex == 1 && position == 0)// 1 -> 0
				lp.leftMargin = (int) ((mCurrentPageIndex * mTabSpacing + (positionOffset - 1) * mTabSpacing));
			else if (mCurrentPageIndex == 1 && position == 1)// 1 -> 2
				lp.leftMargin = (int) (mCurrentPageIndex * mTabSpacing + mTabSpacing
						* (positionOffset));

			else if (mCurrentPageIndex == 2 && position == 1)// 2 -> 1
				lp.leftMargin = (int) ((mCurrentPageIndex * mTabSpacing + (positionOffset - 1) * mTabSpacing));

			mTabline.setLayoutParams(lp);
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	}

	/**
	 * Binds each Medical row to a list item showing its name, dosage and times.
	 */
	class MedicineAdapter extends BaseAdapter {
		private ArrayList<Medical> medicineList;

		private MedicineAdapter() {

		}

		private MedicineAdapter(List<Medical> list) {
			// The passed list must be an ArrayList, or this cast throws ClassCastException.
			medicineList = (ArrayList<Medical>) list;
		}

		@Override
		public int getCount() {
			return medicineList == null ? 0 : medicineList.size();
		}

		@Override
		public Object getItem(int position) {
			return medicineList == null ? null : medicineList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Item views are reused: a new view is inflated only when none is recycled, and its
			// lookups are cached in a ViewHolder stored as the view's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_browse_use_medicine_item, null);
				holder.tv_medicineName = (TextView) convertView.findViewById(R.id.tv_medicineName);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.tv_dosage = (TextView) convertView.findViewById(R.id.tv_dosage);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// getItem returns null only when the list is null, and then getCount is 0, so getView
			// is never reached with a null item.
			Medical medicineItem = (Medical) getItem(position);
			holder.tv_medicineName.setText(medicineItem.getMedicine());
			holder.tv_dosage.setText(medicineItem.getMedicine_dosage());
			holder.tv_time.setText(medicineItem.getMedicine_times());
			return convertView;
		}

		class ViewHolder {
			TextView tv_medicineName;
			TextView tv_time;
			TextView tv_dosage;
		}

	}
}
