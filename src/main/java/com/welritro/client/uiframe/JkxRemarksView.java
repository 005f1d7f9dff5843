/*
 * Builds the remarks screen where a resident's label text, note and attention flag are shown and
 * edited, reporting the result through a JkxEventCallBack. createJkxLayout inflates mJkxView, and
 * initJkxData then looks up the views in initTitle and fills them in initData. State is shared
 * with other screens through the static maps on EventAction: FORWARD_PATIENT_DATA supplies the
 * patient, PATIENT_LAB_DATA carries the label text, and BACK_ATTENTION receives the built request.
 * Pressing done turns the label names into ids, fills a JkxSignPatientAppRequest, stores it and
 * the label text in those maps, and hands the request to the callback with code 3.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxSignPatientAppRequest;
import com.welritro.client.rsp.obj.JkxResidentInfoResponse;
import com.welritro.client.tool.ToastUtil;

import java.util.HashMap;

@SuppressWarnings("unused")
public class JkxRemarksView extends JkxUiFrameModel implements View.OnClickListener {

    private String lab;
    private TextView remarks_lab;
    private EditText remarks_note;
    private Button btn_on;
    private Button btn_off;
    /**
     * Static, so an id set by one instance is seen by every instance; it starts as "" and only
     * initData changes it, so a done press with no patient loaded sends whatever value is left
     * here.
     */
    private static String residentId = "";
    /**
     * The attention flag sent with the request is taken from btn_on's visibility, not from this
     * field.
     */
    private boolean checkState = false;

    public JkxRemarksView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_patient_remarks, null);
    }

    @Override
    protected void initJkxData() {
        // initTitle must run first because it assigns remarks_lab, remarks_note, btn_on and
        // btn_off, which initData dereferences.
        initTitle();
        initData();
    }

    private void initTitle() {
        ((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText("备注信息");

        /* 返回按钮初始化 */
        Button jkx_left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        jkx_left_btn.setVisibility(View.VISIBLE);
        jkx_left_btn.setOnClickListener(this);

        Button jkx_right_btn = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
        jkx_right_btn.setText("完成");
        jkx_right_btn.setVisibility(View.VISIBLE);
        jkx_right_btn.setOnClickListener(this);
        /* 数据初始化 */
        remarks_lab = (TextView) mJkxView.findViewById(R.id.remarks_lab);
        remarks_note = (EditText) mJkxView.findViewById(R.id.remarks_note);
        // Tapping the label text does not edit it in place; onClick answers the tap by raising
        // callback code 2.
        remarks_lab.setOnClickListener(this);
        
        // btn_on and btn_off form one toggle: the code always shows one and hides the other, and
        // onClick swaps them.
        btn_on = (Button) mJkxView.findViewById(R.id.btn_on);
        btn_off  = (Button) mJkxView.findViewById(R.id.btn_off);
        btn_on.setOnClickListener(this);
        btn_off.setOnClickListener(this);
    }

    public void initView() {
        if (EventAction.PATIENT_LAB_DATA != null) {
            remarks_lab.setText(EventAction.PATIENT_LAB_DATA.get("lab"));
        }
    }

    public void initData() {
        if (EventAction.FORWARD_PATIENT_DATA != null) {
            JkxResidentInfoResponse patientdata = (JkxResidentInfoResponse) EventAction.FORWARD_PATIENT_DATA.get("patient");
            if (patientdata != null) {
            	if (EventAction.PATIENT_LAB_DATA != null) {
                    // This text comes from PATIENT_LAB_DATA, which onClick fills on done, so a
                    // rebuilt screen shows the last confirmed labels.
                    remarks_lab.setText(EventAction.PATIENT_LAB_DATA.get("lab"));
                }
                residentId = patientdata.getRESIDENT_ID();
                remarks_note.setText(patientdata.getSIGNED_DESC());
                // When IS_ATTENTION is null neither branch runs and both buttons keep the
                // visibility set in the layout.
                if(patientdata.getIS_ATTENTION() != null){
                	 // Only "1" shows btn_on; any other value, such as "0", shows btn_off.
                	 if (patientdata.getIS_ATTENTION().equals("1")) {
                         checkState = true;
                         btn_off.setVisibility(View.GONE);
                         btn_on.setVisibility(View.VISIBLE);

                         
                     } else {
                         checkState = false;
                         btn_off.setVisibility(View.VISIBLE);
                         btn_on.setVisibility(View.GONE);

                         
                     }
                }
               
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.EventClick(1, null);
                break;
            case R.id.jkx_title_right_btn:
                lab = remarks_lab.getText().toString();
                // An empty label blocks the whole save: nothing is stored in EventAction and the
                // callback is not called, only a toast is shown.
                if (lab != null && !lab.equals("")) {
                    JkxSignPatientAppRequest request = new JkxSignPatientAppRequest();
                    request.setRESIDENT_ID(residentId);
                    // Label names become ids through getLabs, for example "老年人,高血压" becomes
                    // "3,4,".
                    request.setLABEL_ID(getLabs(lab));
                    request.setDESCRIPTION(remarks_note.getText().toString());
                    if(btn_on.getVisibility() == View.VISIBLE){
                    	//显示开,表示关注
                    	request.setIS_ATTENTION("1");
                    }else{
                    	request.setIS_ATTENTION("0");
                    }
                    
                    if (EventAction.PATIENT_LAB_DATA == null) {
                        EventAction.PATIENT_LAB_DATA = new HashMap<>();
                    }
                    // Saved so that initData and initView show this text the next time the screen
                    // is built.
                    EventAction.PATIENT_LAB_DATA.put("lab", lab);
                    
                    if(EventAction.BACK_ATTENTION == null){
                    	EventAction.BACK_ATTENTION = new HashMap<>();
                    }
                    // The request is left in BACK_ATTENTION under "attention" as well as being
                    // passed to the callback below.
                    EventAction.BACK_ATTENTION.put("attention", request);
                    
                    
                    if (EventAction.FORWARD_PATIENT_DATA != null) {
                        JkxResidentInfoResponse newpatientdata =
                                (JkxResidentInfoResponse) EventAction.FORWARD_PATIENT_DATA.get("patient");
                        if (newpatientdata != null) {
                            // Only the note text is copied back into the cached patient; the label
                            // and attention choices travel through PATIENT_LAB_DATA and
                            // BACK_ATTENTION instead.
                            newpatientdata.setSIGNED_DESC(remarks_note.getText().toString());
                            EventAction.FORWARD_PATIENT_DATA.put("patient", newpatientdata);
                        }
                    }
                    mEventCallBack.EventClick(3, request);
                } else {
                    ToastUtil.showToast(mContext, "标签不能为空", Toast.LENGTH_SHORT);
                }


                break;
            case R.id.remarks_lab:
                mEventCallBack.EventClick(2, null);
                break;
            case R.id.btn_on:
                // Pressing the visible on button switches to off, and the case below does the
                // reverse, so each press flips the toggle.
                checkState = false;
                btn_off.setVisibility(View.VISIBLE);
                btn_on.setVisibility(View.GONE);
                break;
            case R.id.btn_off:
                checkState = true;
                btn_off.setVisibility(View.GONE);
                btn_on.setVisibility(View.VISIBLE);
                break;
        }

    }

    // Maps comma-separated label names to their comma-terminated id list
    private String getLabs(String lab) {
        String labStr = "";
        // An empty string returns null rather than ""; onClick never reaches that case because it
        // rejects an empty label first.
        if (lab.length() >= 1) {
            // split drops trailing empty pieces, so "哮喘," yields a single name; names are compared
            // exactly, so one with surrounding spaces matches nothing.
            String[] labs = lab.split(",");
            for (int i = 0; i < labs.length; i++) {
                // Unrecognised names add nothing and repeated names add their id again, for
                // example "哮喘,x,哮喘" gives "9,9,".
                if (labs[i].equals("0-6岁儿童")) {
                    labStr += "1";
                    labStr += ",";
                }else if (labs[i].equals("孕产妇")){
                    labStr += "2";
                    labStr += ",";
                }else if (labs[i].equals("老年人")){
                    labStr += "3";
                    labStr += ",";
                }else if (labs[i].equals("高血压")){
                    labStr += "4";
                    labStr += ",";
                }else if (labs[i].equals("2型糖尿病")){
                    labStr += "5";
                    labStr += ",";
                }else if (labs[i].equals("重性精神病")){
                    labStr += "6";
                    labStr += ",";
                }else if (labs[i].equals("冠心病")){
                    labStr += "7";
                    labStr += ",";
                }else if (labs[i].equals("传染病")){
                    labStr += "8";
                    labStr += ",";
                }else if (labs[i].equals("哮喘")){
                    labStr += "9";
                    labStr += ",";
                }else if (labs[i].equals("其他")){
                    labStr += "10";
                    labStr += ",";
                }
            }
            // Each matched id carries its own trailing comma, so the result ends with "," unless
            // no name matched, in which case it is "".
            return labStr ;
        }
        return null;
    }
    
}
