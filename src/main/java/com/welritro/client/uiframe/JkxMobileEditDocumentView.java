/*
 * Lets the user change the resident name of a follow-up visit record passed in a Bundle. Saving
 * writes the whole record back through the follow-visit DAO. initData must run after initWidget,
 * because initBasicInfo writes into et_name, and before any save, because modifyData uses the held
 * record.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.R;
import com.welritro.client.greenDB.FollowVisitEntityDao;
import com.welritro.client.greenDB.MedicalEntityDao;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.tool.ToolUtil;

public class JkxMobileEditDocumentView extends JkxUiFrameModel implements
		View.OnClickListener {

	private EditText et_name;
	private TextView et_code;
	private TextView tv_sex;
	/**
	 * Set by initData and reused by modifyData, so the save updates the same object that was
	 * loaded. Tapping save before initData throws NullPointerException.
	 */
	private FollowVisit followVisit;
	private MedicalEntityDao medicalDao = new MedicalEntityDao();
	private FollowVisitEntityDao followVisitDao = new FollowVisitEntityDao();

	public JkxMobileEditDocumentView(Context cxt, JkxEventCallBack callBack) {
		super(cxt, callBack);

	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_edit_document_view, null);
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
		jkx_title_center.setText("编辑档案");
		TextView jkx_title_right = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right);
		jkx_title_right.setText("保存");
		jkx_title_right.setVisibility(View.VISIBLE);
		jkx_title_right.setOnClickListener(this);
	}

	public void initWidget() {
		et_name = (EditText) mJkxView.findViewById(R.id.et_name);
		tv_sex = (TextView) mJkxView.findViewById(R.id.tv_sex);
	}

	public void initData(Bundle bundle) {
		followVisit = (FollowVisit) bundle.getSerializable("FollowVisitRecord");
		initBasicInfo(followVisit);
	}

	private void initBasicInfo(FollowVisit followVisit) {
		et_name.setText(followVisit.getResidentNAME());
	}

	@Override
	public void onClick(View arg0) {
		// The back button reports event 1 with no data, and the save button in the title bar
		// triggers modifyData.
		switch (arg0.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.EventClick(1, null);
			break;
		case R.id.jkx_title_right:
			modifyData();
			break;
		default:
			break;
		}
	}

	/**
	 * Writes the held FollowVisit back with the edited name, and the row is matched by its key. The
	 * toast appears only if update returns without throwing.
	 */
	private void modifyData() {
		// The field's current text is stored as typed, so a cleared field saves an empty name.
		followVisit.setResidentNAME(et_name.getText().toString());
		followVisitDao.getEntityDao().update(followVisit);
		Toast.makeText(mContext, "保存成功!", Toast.LENGTH_LONG).show();
	}

}
