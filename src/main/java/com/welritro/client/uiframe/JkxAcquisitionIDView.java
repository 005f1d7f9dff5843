/*
 * Builds the ID-card information form: it inflates the layout, binds the text fields and the
 * yes/no image buttons, and reports every user action to the owning component through
 * mEventCallBack.EventClick with a numeric code. Results come back by calls to frontHead and
 * backHead, which fill fields from front and back card recognition, and buttonQuery, which fills
 * the personal code. Submitting from the right title button copies the fields into a
 * JkxInfoAcquisitionCommitRequest, maps the sex text to a code, and validates before sending it
 * with code 5. initHomePage loads a record for editing and sets an edit flag that stops
 * refreshHomePage from clearing the form.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxInfoAcquisitionCommitRequest;
import com.welritro.client.rqt.obj.JkxRuralCMSQueryRequest;
import com.welritro.client.rsp.obj.JkxAcquisitionInfoQueryResponse;
import com.welritro.client.rsp.obj.JkxRuralCMSQueryResponse;
import com.welritro.client.view.AutoScrollViewPager;

@SuppressLint("InflateParams")
public class JkxAcquisitionIDView extends JkxUiFrameModel implements ViewPager.OnPageChangeListener, View.OnClickListener
{
	private AutoScrollViewPager mViewPager;
	
	private EditText et_name;// 姓名
	private EditText et_sex;// 性别
	private EditText et_nation;// 民族
	private EditText et_year;// 出生年
	private EditText et_month;// 出生月
	private EditText et_day;// 出生日
	private EditText et_address;// 住址
	private EditText et_id_number;// 公民身份证号
	private EditText et_suing_authority;// 签发机关
	private EditText et_suing_date;// 有效期限
	private EditText et_contact_info;// 联系方式
	private EditText et_personal_code;// 个人号
	
	private ImageButton ib_selected;// 是
	private ImageButton ib_unselected;// 否
	
	/**
	 * Yes/no choice state; exactly one of the pair is "1" after initWidget or a button tap, and
	 * only is_selected is sent on commit.
	 */
	private String is_selected;// 是 0否 1是
	private String is_unselected;// 否 0否 1是
	
	/**
	 * "1" once initHomePage has loaded a record; while it is "1" refreshHomePage leaves the form
	 * as it is.
	 */
	private String is_edit = "0";// 是否编辑
	
	/**
	 * Record ID sent with each commit; empty until initHomePage sets it.
	 */
	private String is_id = "";// 编辑id
	
	public JkxAcquisitionIDView(Context appContext, JkxEventCallBack eventCallBack)
	{
		super(appContext, eventCallBack);
	}
	
	@Override
	protected void createJkxLayout()
	{
		// Inflated without a parent, which is why the InflateParams lint warning is suppressed on
		// the class.
		mJkxView = LayoutInflater.from(this.mContext).inflate(R.layout.jkx_acquisition_id_view, null);
	}
	
	@Override
	protected void initJkxData()
	{
		// initTitle and initWidget both read mJkxView, so createJkxLayout must have run before
		// this.
		initTitle();
		
		initWidget();
	}
	
	// 初始化标题
	public void initTitle()
	{
		TextView jkxTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		jkxTitle.setText(R.string.info_acquisition_home);
		
		Button jkxReturn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		jkxReturn.setVisibility(View.VISIBLE);
		jkxReturn.setBackgroundResource(R.drawable.arrow_white_left);
		jkxReturn.setOnClickListener(this);
		
		Button jkxShangc = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
		jkxShangc.setVisibility(View.VISIBLE);
		jkxShangc.setBackgroundResource(R.drawable.icon_shangc);
		jkxShangc.setOnClickListener(this);
	}
	
	private void initWidget()
	{
		ImageView image_front_head = (ImageView) mJkxView.findViewById(R.id.image_front_head);
		image_front_head.setOnClickListener(this);
		
		ImageView image_back_head = (ImageView) mJkxView.findViewById(R.id.image_back_head);
		image_back_head.setOnClickListener(this);
		
		TextView button_query = (TextView) mJkxView.findViewById(R.id.button_query);
		button_query.setOnClickListener(this);
		
		et_name = (EditText) mJkxView.findViewById(R.id.et_name);
		et_sex = (EditText) mJkxView.findViewById(R.id.et_sex);
		et_nation = (EditText) mJkxView.findViewById(R.id.et_nation);
		et_year = (EditText) mJkxView.findViewById(R.id.et_year);
		et_month = (EditText) mJkxView.findViewById(R.id.et_month);
		et_day = (EditText) mJkxView.findViewById(R.id.et_day);
		et_address = (EditText) mJkxView.findViewById(R.id.et_address);
		et_id_number = (EditText) mJkxView.findViewById(R.id.et_id_number);
		et_suing_authority = (EditText) mJkxView.findViewById(R.id.et_suing_authority);
		et_suing_date = (EditText) mJkxView.findViewById(R.id.et_suing_date);
		et_contact_info = (EditText) mJkxView.findViewById(R.id.et_contact_info);
		et_personal_code = (EditText) mJkxView.findViewById(R.id.et_personal_code);
		
		ib_selected = (ImageButton) mJkxView.findViewById(R.id.ib_selected);
		ib_selected.setOnClickListener(this);
		// The form starts with "yes" chosen, matching refreshHomePage's reset state.
		is_selected = "1";
		
		ib_unselected = (ImageButton) mJkxView.findViewById(R.id.ib_unselected);
		ib_unselected.setOnClickListener(this);
		is_unselected = "0";
	}
	
	// 控件的单击事件
	@Override
	public void onClick(View v)
	{
		// Event codes sent out: 2 and 3 for front and back image taps, 4 for the personal code
		// query, 6 for the back button; code 5 and code 1 come from the commit path.
		switch (v.getId())
		{
			case R.id.image_front_head:
				mEventCallBack.EventClick(2, null);
				break;
			
			case R.id.image_back_head:
				mEventCallBack.EventClick(3, null);
				break;
			
			case R.id.button_query:
				// The query carries only the ID number as currently typed; buttonQuery later fills
				// in the answer.
				JkxRuralCMSQueryRequest lRequest = new JkxRuralCMSQueryRequest();
				lRequest.setSFCODE(et_id_number.getText().toString());
				mEventCallBack.EventClick(4, lRequest);
				break;
			
			case R.id.ib_selected:
				// Keeps the two flags and the two images in step so they always show opposite
				// states.
				is_selected = "1";
				is_unselected = "0";
				ib_selected.setImageResource(R.drawable.ic_selected);
				ib_unselected.setImageResource(R.drawable.ic_unselected);
				break;
			
			case R.id.ib_unselected:
				is_selected = "0";
				is_unselected = "1";
				ib_selected.setImageResource(R.drawable.ic_unselected);
				ib_unselected.setImageResource(R.drawable.ic_selected);
				break;
			
			case R.id.jkx_title_left_btn:
				mEventCallBack.EventClick(6, null);
				break;
			
			case R.id.jkx_title_right_btn:
				infoAcquisitionCommit();
				break;
			
			default:
				break;
		}
	}
	
	// 图标识别成功（正面）
	public void frontHead(JkxInfoAcquisitionCommitRequest data)
	{
		// Fills only the fields printed on the card front; contact info and personal code are left
		// as they are.
		if (data != null)
		{
			et_name.setText(data.getEt_name());// 姓名
			et_sex.setText(data.getEt_sex());// 性别
			et_nation.setText(data.getEt_nation());// 民族
			et_year.setText(data.getEt_year());// 出生年
			et_month.setText(data.getEt_month());// 出生月
			et_day.setText(data.getEt_day());// 出生日
			et_address.setText(data.getEt_address());// 住址
			et_id_number.setText(data.getEt_id_number());// 公民身份证号
		}
	}
	
	// 图标识别成功（反面）
	public void backHead(JkxInfoAcquisitionCommitRequest data)
	{
		if (data != null)
		{
			// Fills the issuing authority and validity period from the card back.
			et_suing_authority.setText(data.getEt_suing_authority());// 签发机构
			et_suing_date.setText(data.getEt_suing_date());// 有效期限
		}
	}
	
	// 填入查询到的个人号
	public void buttonQuery(JkxRuralCMSQueryResponse data)
	{
		if (data != null)
		{
			// A null response leaves the personal code unchanged.
			et_personal_code.setText(data.getNH_NUMBER());
		}
	}
	
	// 确认提交
	public void infoAcquisitionCommit()
	{
		// 初始化数据
		JkxInfoAcquisitionCommitRequest jkxInfoAcquisitionCommitRequest = new JkxInfoAcquisitionCommitRequest();
		// Empty for a new record; after initHomePage it holds the loaded record's ID.
		jkxInfoAcquisitionCommitRequest.setID(is_id);
		jkxInfoAcquisitionCommitRequest.setEt_name(et_name.getText().toString());// 姓名
		// Maps "男" to "1" and "女" to "2"; any other text is passed through unchanged and is then
		// rejected by checkRequestInfo unless it is already "1" or "2".
		if (et_sex.getText().toString().equals("男"))
		{
			jkxInfoAcquisitionCommitRequest.setEt_sex("1");// 性别
		}
		else if (et_sex.getText().toString().equals("女"))
		{
			jkxInfoAcquisitionCommitRequest.setEt_sex("2");// 性别
		}
		else
		{
			jkxInfoAcquisitionCommitRequest.setEt_sex(et_sex.getText().toString());// 性别
		}
		jkxInfoAcquisitionCommitRequest.setEt_nation(et_nation.getText().toString());// 民族
		jkxInfoAcquisitionCommitRequest.setEt_year(et_year.getText().toString());// 出生年
		jkxInfoAcquisitionCommitRequest.setEt_month(et_month.getText().toString());// 出生月
		jkxInfoAcquisitionCommitRequest.setEt_day(et_day.getText().toString());// 出生日
		jkxInfoAcquisitionCommitRequest.setEt_address(et_address.getText().toString());// 住址
		jkxInfoAcquisitionCommitRequest.setEt_id_number(et_id_number.getText().toString());// 公民身份证号
		jkxInfoAcquisitionCommitRequest.setEt_suing_authority(et_suing_authority.getText().toString());// 签发机构
		jkxInfoAcquisitionCommitRequest.setEt_suing_date(et_suing_date.getText().toString());// 有效期限
		jkxInfoAcquisitionCommitRequest.setEt_contact_info(et_contact_info.getText().toString());// 联系方式
		jkxInfoAcquisitionCommitRequest.setEt_personal_code(et_personal_code.getText().toString());// 个人号
		jkxInfoAcquisitionCommitRequest.setIb_selected(is_selected);// 是
		// Always sent as an empty string from this form.
		jkxInfoAcquisitionCommitRequest.setAc_code("");// 签发机构acCode编码
		
		// Nothing is sent when validation fails; the failure message goes out by code 1 instead.
		if (checkRequestInfo(jkxInfoAcquisitionCommitRequest))
		{
			mEventCallBack.EventClick(5, jkxInfoAcquisitionCommitRequest);
		}
	}
	
	// 验证数据
	public boolean checkRequestInfo(JkxInfoAcquisitionCommitRequest jkxInfoAcquisitionCommitRequest)
	{
		// Checks fields in form order and reports only the first failure, using EventClick code 1
		// with the message text; a later field is checked only once all earlier ones pass.
		boolean resultBoolean = false;
		if (jkxInfoAcquisitionCommitRequest.getEt_name().equals(""))
		{
			mEventCallBack.EventClick(1, "姓名填写不正确！");
		}
		else if (jkxInfoAcquisitionCommitRequest.getEt_sex().equals(""))
		{
			mEventCallBack.EventClick(1, "性别填写不正确！");
		}
		else if (!"1".equals(jkxInfoAcquisitionCommitRequest.getEt_sex()) && !"2".equals(jkxInfoAcquisitionCommitRequest.getEt_sex()))
		{
			// Reached when sex is non-empty but not a code, e.g. "M" stays "M" after mapping and
			// fails here.
			mEventCallBack.EventClick(1, "性别填写不正确！");
		}
		else if (jkxInfoAcquisitionCommitRequest.getEt_nation().equals(""))
		{
			mEventCallBack.EventClick(1, "民族填写不正确！");
		}
		else if (jkxInfoAcquisitionCommitRequest.getEt_year().equals(""))
		{
			mEventCallBack.EventClick(1, "出生年填写不正确！");
		}
		else if (jkxInfoAcquisitionCommitRequest.getEt_month().equals(""))
		{
			mEventCallBack.EventClick(1, "出生月填写不正确！");
		}
		else if (jkxInfoAcquisitionCommitRequest.getEt_day().equals(""))
		{
			mEventCallBack.EventClick(1, "出生日填写不正确！");
		}
		else if (jkxInfoAcquisitionCommitRequest.getEt_address().equals(""))
		{
			mEventCallBack.EventClick(1, "住址填写不正确！");
		}
		else if (jkxInfoAcquisitionCommitRequest.getEt_id_number().equals(""))
		{
			mEventCallBack.EventClick(1, "公民身份证号填写不正确！");
		}
		else if (jkxInfoAcquisitionCommitRequest.getEt_suing_authority().equals(""))
		{
			mEventCallBack.EventClick(1, "签发机关填写不正确！");
		}
		else if (jkxInfoAcquisitionCommitRequest.getEt_suing_date().equals(""))
		{
			mEventCallBack.EventClick(1, "有效期限填写不正确！");
		}
		else
		{
			// Contact info and personal code are not required, so they may be empty when this
			// returns true.
			resultBoolean = true;
		}
		return resultBoolean;
	}
	
	// 非编辑状态下清空表单
	public void refreshHomePage()
	{
		// The edit flag is only set to "1" in initHomePage, so once a record is loaded this method
		// no longer clears the form.
		if (is_edit.equals("0"))
		{
			et_name.setText("");// 姓名
			et_sex.setText("");// 性别
			et_nation.setText("");// 民族
			et_year.setText("");// 出生年
			et_month.setText("");// 出生月
			et_day.setText("");// 出生日
			et_address.setText("");// 住址
			et_id_number.setText("");// 公民身份证号
			et_suing_authority.setText("");// 签发机关
			et_suing_date.setText("");// 有效期限
			et_contact_info.setText("");// 联系方式
			et_personal_code.setText("");// 个人号
			
			is_selected = "1";// 是
			is_unselected = "0";// 否
			
			ib_selected.setImageResource(R.drawable.ic_selected);
			ib_unselected.setImageResource(R.drawable.ic_unselected);
		}
	}
	
	// 编辑
	public void initHomePage(JkxAcquisitionInfoQueryResponse lData)
	{
		// Switches to edit mode so later refreshHomePage calls keep the loaded values.
		is_edit = "1";
		is_id = lData.getID();
		et_name.setText(lData.getEt_name());// 姓名
		et_sex.setText(lData.getEt_sex());// 性别
		et_nation.setText(lData.getEt_nation());// 民族
		et_year.setText(lData.getEt_year());// 出生年
		et_month.setText(lData.getEt_month());// 出生月
		et_day.setText(lData.getEt_day());// 出生日
		et_address.setText(lData.getEt_address());// 住址
		et_id_number.setText(lData.getEt_id_number());// 公民身份证号
		et_suing_authority.setText(lData.getEt_suing_authority());// 签发机关
		et_suing_date.setText(lData.getEt_suing_date());// 有效期限
		et_contact_info.setText(lData.getEt_contact_info());// 联系方式
		et_personal_code.setText(lData.getEt_personal_code());// 个人号
		
		is_selected = lData.getIb_selected();// 是
		// Any value other than "0" shows "yes" chosen; is_unselected is not updated here.
		if (is_selected.equals("0"))
		{
			ib_selected.setImageResource(R.drawable.ic_unselected);
			ib_unselected.setImageResource(R.drawable.ic_selected);
		}
		else
		{
			ib_selected.setImageResource(R.drawable.ic_selected);
			ib_unselected.setImageResource(R.drawable.ic_unselected);
		}
		
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0)
	{
		
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
		
	}
	
	@Override
	public void onPageSelected(int arg0)
	{
		
	}
	
	/**
	 * 开启自动滚动
	 */
	public void startAutoScroll()
	{
		// Delegates to the pager field declared at the top of the class.
		mViewPager.startAutoScroll();
	}
	
	/**
	 * 结束自动滚动
	 */
	public void stopAutoScroll()
	{
		mViewPager.stopAutoScroll();
	}
	
}
