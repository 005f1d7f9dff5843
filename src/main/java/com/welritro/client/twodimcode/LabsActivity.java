/*
 * Lets the user pick up to three resident labels and hands the choice back through the shared
 * EventAction.BACK_CACHE_DATA map under the "labs" key. The selection is kept in LabStr as names,
 * each followed by a comma, e.g. "高血压,冠心病,". onStart rebuilds it from the map and outlines the
 * matching buttons. Each label click toggles a name through setLabs and then redraws that button
 * through setLabelBackground, which reads the updated LabStr. The right title button writes LabStr
 * back to the map and closes; the left one closes without writing.
 */
package com.welritro.client.twodimcode;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.activity.JkxParentActivity;
import com.welritro.client.tool.ToastUtil;

import java.util.HashMap;

public class LabsActivity extends JkxParentActivity implements OnClickListener{

	private Button btn_jsb;
	private Button btn_yf;
	private Button btn_tlb;
	private Button btn_lao;
	private Button btn_xzb;
	private Button btn_sy;
	private Button btn_jie;
	private Button btn_xuzhi;
	private Button btn_er;
	private Button btn_gxy;
	private Button btn_gan;
	private Button btn_azb;
	private String labId = "";
	private TextView select_labs;
	/**
	 * Comma-terminated list of the selected label names; empty means none. Both onStart and
	 * setLabs split it on commas, and String.split drops the trailing empty piece, so "a,b,"
	 * yields two items.
	 */
	private String LabStr = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jkx_patient_lab);
		initTitle();
	}
	
	private void initTitle() {
		((TextView)findViewById(R.id.jkx_title_center)).setText("标签");
		Button jkx_left_btn = (Button) findViewById(R.id.jkx_title_left_btn);
		jkx_left_btn.setVisibility(View.VISIBLE);
		jkx_left_btn.setOnClickListener(this);
		Button jkx_right_btn = (Button) findViewById(R.id.jkx_title_right_btn);
		jkx_right_btn.setVisibility(View.VISIBLE);
		jkx_right_btn.setText("完成");
		jkx_right_btn.setOnClickListener(this);
		btn_jsb = (Button)findViewById(R.id.btn_jsb);
		btn_jsb.setOnClickListener(this);
		btn_yf = (Button)findViewById(R.id.btn_yf);
		btn_yf.setOnClickListener(this);
		btn_tlb = (Button)findViewById(R.id.btn_tlb);
		btn_tlb.setOnClickListener(this);
		btn_lao = (Button)findViewById(R.id.btn_lao);
		btn_lao.setOnClickListener(this);
		btn_xzb = (Button)findViewById(R.id.btn_xzb);
		btn_xzb.setOnClickListener(this);
		btn_sy = (Button)findViewById(R.id.btn_sy);
		btn_sy.setOnClickListener(this);
		btn_jie = (Button)findViewById(R.id.btn_jie);
		btn_jie.setOnClickListener(this);
		btn_xuzhi = (Button)findViewById(R.id.btn_xuzhi);
		btn_xuzhi.setOnClickListener(this);
		btn_er = (Button)findViewById(R.id.btn_er);
		btn_er.setOnClickListener(this);
		btn_gxy = (Button)findViewById(R.id.btn_gxy);
		btn_gxy.setOnClickListener(this);
		btn_gan = (Button)findViewById(R.id.btn_gan);
		btn_gan.setOnClickListener(this);
		btn_azb = (Button)findViewById(R.id.btn_azb);
		btn_azb.setOnClickListener(this);
		select_labs = (TextView)findViewById(R.id.select_labs);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// When the map is null nothing is restored and LabStr keeps its current value. When it
		// exists, its "labs" value replaces LabStr, so a selection saved earlier with the right
		// button shows again.
		if(EventAction.BACK_CACHE_DATA != null){
			LabStr = (String) EventAction.BACK_CACHE_DATA.get("labs");
			// A length of 0 or 1 counts as no selection, so the split and button outlining are
			// skipped, though the text view below is still updated.
			if(LabStr.length() > 1){
				String[] labItems = LabStr.split(",");
				// Each saved name outlines its button. Names matching none of the ten cases stay
				// in LabStr but light no button.
				for(int i=0;i<labItems.length;i++){
					if(labItems[i].equals("0-6岁儿童")){
						setLabelBackground(btn_jsb,"0-6岁儿童");
						labId = "1";
					}
					else if(labItems[i].equals("孕产妇")){
						setLabelBackground(btn_yf,"孕产妇");
						labId = "2";
					}
					else if(labItems[i].equals("老年人")){
						setLabelBackground(btn_tlb,"老年人");
						labId = "3";
					}
					else if(labItems[i].equals("高血压")){
						setLabelBackground(btn_lao,"高血压");
						labId = "4";
					}
					else if(labItems[i].equals("2型糖尿病")){
						setLabelBackground(btn_xzb,"2型糖尿病");
						labId = "5";
					}
					else if(labItems[i].equals("重性精神病")){
						setLabelBackground(btn_sy,"重性精神病");
						labId = "6";
					}
					else if(labItems[i].equals("冠心病")){
						setLabelBackground(btn_jie,"冠心病");
						labId = "7";
					}
					else if(labItems[i].equals("传染病")){
						setLabelBackground(btn_xuzhi,"传染病");
						labId = "8";
					}
					else if(labItems[i].equals("哮喘")){
						setLabelBackground(btn_er,"哮喘");
						labId = "9";
					}
					else if(labItems[i].equals("其他")){
						setLabelBackground(btn_gxy,"其他");
						labId = "10";
					}
				}
			}
			select_labs.setText(LabStr);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			finish();
			break;
		case R.id.jkx_title_right_btn:
			// The map may be null if it was never created or was cleared by
			// PatientActivity.onDestroy, so it is created here before the selection is stored.
			if(EventAction.BACK_CACHE_DATA == null){
				EventAction.BACK_CACHE_DATA = new HashMap<String, Object>();
			}
			// Even an empty LabStr is written, so deselecting every label overwrites an earlier
			// selection with none.
			EventAction.BACK_CACHE_DATA.put("labs", LabStr);
			finish();
			break;
		// setLabs must run before setLabelBackground, because the outline is decided from the updated
		// LabStr.
		case R.id.btn_jsb:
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
	// Selected labels get a green outline, others the page background
	private void setLabelBackground(Button btn,String strLab) {
		// This is a substring match on the comma-joined text, not a per-item compare; e.g. "高血压"
		// is found in "高血压,哮喘,". A match gets a 5-pixel green stroke on a plain rectangle.
		if(LabStr.contains(strLab)){
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(GradientDrawable.RECTANGLE);
			drawable.setStroke(5, Color.GREEN);
			btn.setBackgroundDrawable(drawable);
		}else{
			// Unselected buttons fall back to the bg_me_page colour, so a toggled-off label loses
			// its outline.
			btn.setBackgroundColor(this.getApplication().getResources().getColor(R.color.bg_me_page));
		}
	}
	// Toggles a label in the comma-separated selection, allowing at most 3
	private void setLabs(String labs) {
		boolean flag = false;
		// Starts empty, so a blank selection counts as zero items in the limit check below.
		String[] labItems = new String[0];
		if(LabStr.length() > 1){
			labItems = LabStr.split(",");
			for (int i = 0; i < labItems.length; i++) {
				if(labItems[i].equals(labs)){
					flag = true;
					break;
				}
			}
		}
		if(!flag){
			// The limit counts the items already chosen. With three present, a fourth is refused
			// with a toast and LabStr is left unchanged. Removing a label never reaches this
			// branch, so it still works at the limit.
			if(labItems.length >= 3){
				ToastUtil.showToast(this.getApplication(), "最多选择3种标签", Toast.LENGTH_SHORT);
			}else{
				// Appending keeps the trailing-comma form; e.g. "高血压," plus "哮喘" becomes
				// "高血压,哮喘,".
				LabStr += labs;
				LabStr += ",";
			}
		}
		if(flag){
			// Removal rebuilds LabStr from the split items minus the clicked one; e.g.
			// "高血压,冠心病,哮喘," without "冠心病" becomes "高血压,哮喘,".
			LabStr = "";
			for (int i = 0; i < labItems.length; i++) {
				if(!labItems[i].equals(labs)){
					LabStr += labItems[i];
					LabStr += ",";
				}
			}
		}
		// Refreshed on every call, including the refused case, where it shows the unchanged
		// selection.
		select_labs.setText(LabStr);
	}
}
