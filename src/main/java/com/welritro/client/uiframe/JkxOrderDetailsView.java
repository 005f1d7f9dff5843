/*
 * Shows one appointment order's details and turns button presses into event codes for the
 * JkxEventCallBack owner. intentData fills the inflated layout from a JkxAllOrderResponse and
 * saves the order ID, hospital ID and shop coordinates, which the click and dialog handlers read
 * later. The back, cancel and route buttons only raise events; the host may then call
 * openCancelDialog, whose confirm button sends a delete request built from the saved IDs.
 * createJkxLayout must inflate mJkxView before initTitle, intentData or checkViewDraw use it.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.rqt.obj.JkxQueryDeleteRrderRequest;
import com.welritro.client.rsp.obj.JkxAllOrderResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.CustomAlertDialog;

import java.util.HashMap;

public class JkxOrderDetailsView extends JkxUiFrameModel implements
        android.view.View.OnClickListener {

    private GridView mAppGrid;
    private int mEvaluate = -1;
    /**
     * Set by intentData and read only when the cancel dialog is confirmed, so it stays null until
     * an order has been shown.
     */
    private String mOrderID;
    private String mHospitalID;
    private String mAppId;
    private String mPackgeName;
    /**
     * Holds the shop longitude and latitude under the keys "Shop_Lng" and "Shop_Lat"; it is null
     * until intentData gets a non-null order, and the route click passes it as is.
     */
    private HashMap<String, String> mLngAndLat;
    private WindowManager windowManager;

    public JkxOrderDetailsView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_order_details_view, null);
    }

    @Override
    protected void initJkxData() {
        initTitle();
    }

    /**
     * The message asks whether to cancel the order, with OK and Cancel buttons; OK sends event 2
     * with a delete request carrying the IDs saved by intentData, and the cancel handler does
     * nothing.
     */
    public void openCancelDialog() {
        String[] lBtn = { "确定", "取消", };
        CustomAlertDialog.show(mContext, 1, "确定要取消订单吗？",
                "提示", lBtn, new CustomAlertDialog.UzCustomAlertDialogCallBack() {

                    @Override
                    public void onClickConfirm(int type) {
                        JkxQueryDeleteRrderRequest lDelete = new JkxQueryDeleteRrderRequest();
                        lDelete.setORDER_ID(mOrderID);
                        lDelete.setSHOP_ID(mHospitalID);
                        mEventCallBack.EventClick(2, lDelete);

                    }

                    @Override
                    public void onClickCancel(int type) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The cancel button does not open the dialog itself; it raises event 6 and leaves calling
        // openCancelDialog to the callback owner.
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.EventClick(4, null);
                break;
            case R.id.cancel_order:
                mEventCallBack.EventClick(6, null);
                break;
            case R.id.query_route:
                mEventCallBack.EventClick(1, mLngAndLat);
                break;
            default:
                break;
        }

    }

    public void checkViewDraw(Handler mHandler) {
        ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center),
                mHandler);

    }

    /**
     * A null order leaves every view and saved field unchanged. The cancel and route click
     * listeners are set here, so those buttons respond only after an order has been shown.
     */
    public void intentData(JkxAllOrderResponse data) {
        if (data != null) {
            mOrderID = data.getmOrderId();
            mHospitalID = data.getmHospitalId();
            final TextView lQhDate = (TextView) mJkxView
                    .findViewById(R.id.order_date);
            lQhDate.setText("就诊日期：" + data.getmInStime());

            final TextView lHospitalName = (TextView) mJkxView
                    .findViewById(R.id.order_hospital_name);
            lHospitalName.setText(data.getmHospitalName());

            TextView lOrderState = (TextView) mJkxView
                    .findViewById(R.id.order_state);

            LinearLayout lCancelRoutLin = (LinearLayout) mJkxView
                    .findViewById(R.id.cancel_order_or_route);

            Button lCancelOrder = (Button) mJkxView
                    .findViewById(R.id.cancel_order);
            Button lRoute = (Button) mJkxView.findViewById(R.id.query_route);

            lCancelOrder.setOnClickListener(this);
            lRoute.setOnClickListener(this);
            TextView lInfo = (TextView) mJkxView.findViewById(R.id.text_info);
            String lStrInfo = "<font color='0x000000'>1.预约成功后，请您在就诊当天的指定时间段前，凭"
                    + "就诊人的身份证原件到医院指定地点取号，</font><font color='0xFF0000'>逾期作废</font>。"
                    + "<br/><font color='0x000000'>2.如果您在就诊当天不能前往医院取号就诊，请在就诊日的前一天下午"
                    + "16:00前</font><font color='0xFF0000'>申请退号</font>。<br/><font color='0x000000'>"
                    + "3.平台预约挂号不收取任何附加费用，挂号费需到医院取号时缴纳，取号时间以短信为准。</font>";

            // Html.fromHtml turns the font tags into coloured spans and each br into a line break;
            // the three notes cover fetching the ticket on the visit day, asking for a refund by
            // the afternoon before, and the platform charging no extra fee.
            lInfo.setText(Html.fromHtml(lStrInfo));

            String s = data.getmOrderStatus();
            String f = data.getmOrderFlow();

            // Status 0 means cancelled and 2 means suspended; status 1 with flow 3, 4, 7 or 9
            // means awaiting visit, completed, not visited and completed. For example, status "1"
            // with flow "7" shows not visited. Any other pair leaves the label as the layout set
            // it.
            if (s.equals("0")) {

                lOrderState.setText("订单已取消");
            } else if (s.equals("1") && f.equals("3")) {

                lOrderState.setText("待就诊");
                // Only the awaiting-visit state makes the cancel and route row visible, and no
                // branch hides it again.
                lCancelRoutLin.setVisibility(View.VISIBLE);
            } else if (s.equals("1") && f.equals("4")) {
                lOrderState.setText("已完成");
            } else if (s.equals("2")) {
                lOrderState.setText("停诊");
            } else if (s.equals("1") && f.equals("7")) {
                lOrderState.setText("未就诊");
            } else if (s.equals("1") && f.equals("9")) {
                lOrderState.setText("已完成");
            }

            TextView lPcateName = (TextView) mJkxView
                    .findViewById(R.id.pcate_name);
            lPcateName.setText(data.getmPcateName());

            TextView lDoctorName = (TextView) mJkxView
                    .findViewById(R.id.product_name);
            lDoctorName.setText(data.getmProductName());

            TextView lPrice = (TextView) mJkxView
                    .findViewById(R.id.product_price);
            lPrice.setText(data.getmProductPrice());

            TextView lPatientName = (TextView) mJkxView
                    .findViewById(R.id.receive_name);
            lPatientName.setText(data.getmReceiveName());

            TextView lSfCode = (TextView) mJkxView
                    .findViewById(R.id.receive_sfcode);
            lSfCode.setText(data.getmReceiveSfcode());

            TextView lMobileCode = (TextView) mJkxView
                    .findViewById(R.id.receive_mobile);
            lMobileCode.setText(data.getmReceiveMobile());
            // A new map is built on each call, so an earlier order's coordinates are replaced
            // rather than merged.
            mLngAndLat = new HashMap<String, String>();
            mLngAndLat.put("Shop_Lng", data.getmOrderLng());
            mLngAndLat.put("Shop_Lat", data.getmOrderLat());

        }

    }

    /**
     * The back button is shown here and routed through onClick, and the title text comes from a
     * string resource.
     */
    public void initTitle() {
        Button jkx_title_left_btn = (Button) mJkxView
                .findViewById(R.id.jkx_title_left_btn);
        jkx_title_left_btn.setVisibility(View.VISIBLE);
        jkx_title_left_btn.setOnClickListener(this);
        TextView jkx_title_center = (TextView) mJkxView
                .findViewById(R.id.jkx_title_center);
        jkx_title_center.setText(R.string.order_details_title);
    }

}
