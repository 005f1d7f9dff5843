/*
 * Lets the user pick at most three patient tags, keeping the choice as a comma-terminated list in
 * the static LabStr. initData reads the saved list from the shared EventAction.PATIENT_LAB_DATA
 * map under "lab" and outlines each matching button. Each tag button toggles its name in LabStr
 * through setLabs, then repaints its own border through setLabelBackground, which reads LabStr, so
 * that order matters. The right title button writes LabStr back under "lab"; both title buttons
 * then fire EventClick(1, null). initTitle must run before initData, because initData uses the
 * button and select_labs fields.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.tool.ToastUtil;

import java.util.HashMap;

public class JkxLabsView extends JkxUiFrameModel implements View.OnClickListener {
	

	/** 患者标签ID 1.0-6岁儿童	2.孕产妇	3.老年人	4.高血压	5.2型糖尿病*/
	private String labId = "";
	/**
	 * Static, so the selection is shared by every instance; initData resets it to "" first so an
	 * old choice does not carry over.
	 */
	private static String LabStr = "";
	
	private Button btn_jsb;// 0-6岁儿童标签
	private Button btn_yf;// 孕产妇标签
	private Button btn_tlb;// 老年人标签
	private Button btn_lao;// 高血压标签
	private Button btn_xzb;// 2型糖尿病
	private Button btn_sy;//重性精神病标签
	private Button btn_er;// 哮喘
	private Button btn_xuzhi;// 传染病
	private Button btn_jie;// 冠心病
	private Button btn_gxy;// 其他
	private Button btn_azb;
	private Button btn_gan;
	
	private TextView select_labs;

	public JkxLabsView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);
	}

	@Override
	protected void createJkxLayout() {
		// Inflated with no parent; the base class owns mJkxView from here on.
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_patient_lab, null);
	}

	@Override
	protected void initJkxData() {
		// Order matters: initData touches the buttons and select_labs, which are only set inside
		// initTitle.
		initTitle();
		initData();
	}

	private void initTitle() {
		TextView center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		center.setText("标签");
		
		Button left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		left_btn.setVisibility(View.VISIBLE);
		left_btn.setOnClickListener(this);
		
		Button right_btn = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
		right_btn.setVisibility(View.VISIBLE);
		right_btn.setText("完成");
		right_btn.setOnClickListener(this);
		
		btn_jsb = (Button) mJkxView.findViewById(R.id.btn_jsb);
		btn_jsb.setOnClickListener(this);
		btn_yf = (Button) mJkxView.findViewById(R.id.btn_yf);
		btn_yf.setOnClickListener(this);
		btn_tlb = (Button) mJkxView.findViewById(R.id.btn_tlb);
		btn_tlb.setOnClickListener(this);
		btn_lao = (Button) mJkxView.findViewById(R.id.btn_lao);
		btn_lao.setOnClickListener(this);
		btn_xzb = (Button) mJkxView.findViewById(R.id.btn_xzb);
		btn_xzb.setOnClickListener(this);
		btn_sy = (Button) mJkxView.findViewById(R.id.btn_sy);
		btn_sy.setOnClickListener(this);
		btn_jie = (Button) mJkxView.findViewById(R.id.btn_jie);
		btn_jie.setOnClickListener(this);
		btn_xuzhi = (Button) mJkxView.findViewById(R.id.btn_xuzhi);
		btn_xuzhi.setOnClickListener(this);
		btn_er = (Button) mJkxView.findViewById(R.id.btn_er);
		btn_er.setOnClickListener(this);
		btn_gxy = (Button) mJkxView.findViewById(R.id.btn_gxy);
		btn_gxy.setOnClickListener(this);
		btn_gan = (Button) mJkxView.findViewById(R.id.btn_gan);
		btn_gan.setOnClickListener(this);
		btn_azb = (Button) mJkxView.findViewById(R.id.btn_azb);
		btn_azb.setOnClickListener(this);
		
		select_labs = (TextView)mJkxView.findViewById(R.id.select_labs);
	}


	public void initData() {
		LabStr = "";
		if(EventAction.PATIENT_LAB_DATA!=null){
			// When the map exists it must hold a non-null "lab" value, since length() is called on
			// the result.
			LabStr = EventAction.PATIENT_LAB_DATA.get("lab");
			// A single-character string counts as no selection. Saved lists end in a comma, and
			// split drops the trailing empty piece, so "孕产妇,高血压," yields two entries.
			if (LabStr.length() > 1) {
				String[] labArray = LabStr.split(",");
				for (int i = 0; i < labArray.length; i++) {
					// Names that match no branch are skipped; labId ends as the id of the last
					// matched entry.
					if (labArray[i].equals("0-6岁儿童")) {
						setLabelBackground(btn_jsb,"0-6岁儿童");
						labId = "1";
					} else if (labArray[i].equals("孕产妇")) {
						setLabelBackground(btn_yf, "孕产妇");
						labId = "2";
					} else if (labArray[i].equals("老年人")) {
						setLabelBackground(btn_tlb, "老年人");
						labId = "3";
					} else if (labArray[i].equals("高血压")) {
						setLabelBackground(btn_lao, "高血压");
						labId = "4";
					} else if (labArray[i].equals("2型糖尿病")) {
						setLabelBackground(btn_xzb, "2型糖尿病");
						labId = "5";
					} else if (labArray[i].equals("重性精神病")) {
						setLabelBackground(btn_sy, "重性精神病");
						labId = "6";
					} else if (labArray[i].equals("冠心病")) {
						setLabelBackground(btn_jie, "冠心病");
						labId = "7";
					} else if (labArray[i].equals("传染病")) {
						setLabelBackground(btn_xuzhi, "传染病");
						labId = "8";
					} else if (labArray[i].equals("哮喘")) {
						setLabelBackground(btn_er, "哮喘");
						labId = "9";
					} else if (labArray[i].equals("其他")) {
						setLabelBackground(btn_gxy, "其他");
						labId = "10";
					} 
				}
			} 
			// Shows the raw list, trailing comma included.
			select_labs.setText(LabStr);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right_btn:
			// The map is created lazily on the first save.
			if(EventAction.PATIENT_LAB_DATA==null){
				EventAction.PATIENT_LAB_DATA = new HashMap<String, String>();
			}
			// An empty LabStr is stored too, so saving with nothing chosen clears the tags.
			EventAction.PATIENT_LAB_DATA.put("lab", LabStr);
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.btn_jsb:
			// setLabs must run before setLabelBackground, or the border would show the state from
			// before the toggle.
			labId = "1";
			setLabs("0-6岁儿童");
			setLabelBackground(btn_jsb,"0-6岁儿童");
			break;
		case R.id.btn_yf:
			labId = "2";
			setLabs("孕产妇");
			setLabelBackground(btn_yf,"孕产妇");
			break;
		case R.id.btn_tlb:
			labId = "3";
			setLabs("老年人");
			setLabelBackground(btn_tlb,"老年人");
			break;
		case R.id.btn_lao:
			labId = "4";
			setLabs("高血压");
			setLabelBackground(btn_lao,"高血压");
			break;
		case R.id.btn_xzb:
			labId = "5";
			setLabs("2型糖尿病");
			setLabelBackground(btn_xzb,"2型糖尿病");
			break;
		case R.id.btn_sy:
			labId = "6";
			setLabs("重性精神病");
			setLabelBackground(btn_sy,"重性精神病");
			break;
		case R.id.btn_jie:
			labId = "7";
			setLabs("冠心病");
			setLabelBackground(btn_jie,"冠心病");
			break;
		case R.id.btn_xuzhi:
			labId = "8";
			setLabs("传染病");
			setLabelBackground(btn_xuzhi,"传染病");
			break;
		case R.id.btn_er:
			labId = "9";
			setLabs("哮喘");
			setLabelBackground(btn_er,"哮喘");
			break;
		case R.id.btn_gxy:
			labId = "10";
			setLabs("其他");
			setLabelBackground(btn_gxy,"其他");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Draws a 5-pixel green outline when strLab occurs anywhere in LabStr, which is a substring
	 * test; otherwise it resets the button to the bg_me_page colour.
	 */
	private void setLabelBackground(Button btn,String strLab) {
		if(LabStr.contains(strLab)){
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.RECTANGLE);
			shape.setStroke(5, Color.GREEN);
			btn.setBackgroundDrawable(shape);
		}else{
			btn.setBackgroundColor(mContext.getResources().getColor(R.color.bg_me_page));
		}
	}
	
	/**
	 * Toggles labs in LabStr. Example: with "孕产妇,老年人," a tap on 高血压 finds no match, and 2 < 3, so
	 * the list becomes "孕产妇,老年人,高血压,". A second tap finds it and rebuilds "孕产妇,老年人,". A fourth new
	 * tag while three are set only shows a toast.
	 */
	private void setLabs(String labs) {
		boolean flag = false;
		String[] labArray = new String[]{};
		// If LabStr is empty, labArray stays empty, so the limit check below passes and the first
		// tag is appended.
		if (LabStr.length() > 1) {
			labArray = LabStr.split(",");
			for(int i =0; i < labArray.length; i++) {
				if (labArray[i].equals(labs)) {
					flag = true;
					break;
				}
			}
		}
		if (!flag) {
			// The three-tag limit applies only to adding; removal is always allowed.
			if(labArray.length >= 3){
				ToastUtil.showToast(mContext, "最多选择3种标签", Toast.LENGTH_SHORT);
			}else{
				LabStr += labs;
				LabStr += ",";
			}
			
		}
		if (flag) {
			// Rebuilding keeps the other entries in their order, each followed by a comma, so the
			// list format stays the same.
			LabStr = "";
			for (int i = 0; i < labArray.length; i++) {
				if (!labArray[i].equals(labs)) {
					LabStr += labArray[i];
					LabStr += ",";
				}
			}
		}
		select_labs.setText(LabStr);
	}

}
