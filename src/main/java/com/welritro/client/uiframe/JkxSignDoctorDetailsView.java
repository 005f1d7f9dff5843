/*
 * Shows one doctor's profile: it inflates its layout, makes itself the click listener for the
 * title bar and action areas, and fills the views from a JkxSignDoctorResponse given to
 * setSignDoctorDetails. Most clicks become a numeric event code with a Bundle, HashMap or request
 * payload, passed to the JkxEventCallBack. Video consultation is the exception: it starts
 * VideoCallActivity directly once the chat server is connected. A detail request is sent only
 * after setSignDoctorId has stored an id. The ask, reservation, video and sign handlers read the
 * stored response, so setSignDoctorDetails must have run before the user taps those areas.
 */
package com.welritro.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.welritro.client.R;
import com.welritro.client.chat.VideoCallActivity;
import com.welritro.client.rqt.obj.JkxSignDoctorRequest;
import com.welritro.client.rsp.obj.JkxSignDoctorResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.view.CircleImageEx;
import com.welritro.client.view.ExpandableTextView;
import com.welritro.client.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JkxSignDoctorDetailsView extends JkxUiFrameModel implements
        View.OnClickListener {

    private Button bt_sign;
    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_jobtitle;
    private LinearLayout layout_ask, layout_video, layout_reservation;
    private TextView video_price;
    private TextView tv_team;
    private TextView tv_address;
    private TextView tv_sign_number;
    private TextView tv_service_number;
    private TextView tv_satisfaction;
    private LinearLayout tv_more_evaluation;
    private ExpandableTextView expandableTextView;
    private CircleImageEx iv_image;
    /**
     * Set by setSignDoctorId; while it is null, getSignDoctorDetailedRequest sends nothing.
     */
    private String mDoctorId;
    private TextView tv_evaluation_number;
    private ListViewForScrollView mEvaluationList;
    private RatingBar doctor_rating;
    /**
     * Last response passed to setSignDoctorDetails; initUI and the click handlers read it, and the
     * sign and cancel handlers send it as is.
     */
    private JkxSignDoctorResponse signDoctorResponse;
    private TextView lMore, tv_begoodat;
    private ImageView lArrow;
    private GridAdapter gridAdapter;
    private GridView gridview;
    private Button bt_cancel_sign;

    /**
     * Built in initUI from the doctor's longitude and latitude under keys Shop_Lng and Shop_Lat,
     * and sent whole on the nearby-guidance click; it stays null until initUI has run.
     */
    private HashMap<String, String> mLngAndLat;

    public JkxSignDoctorDetailsView(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    @Override
    protected void createJkxLayout() {
        // Inflated without a parent, so layout params on the XML root are not applied to any
        // container here.
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_sign_doctor_details_view, null);
    }

    @Override
    protected void initJkxData() {
        // Both steps search mJkxView, so they depend on createJkxLayout having inflated it first.
        initTitle();
        findView();
    }

    /**
     * 
     * 标题设置
     * 
     */
    private void initTitle() {
        Button jkx_title_left_btn = (Button) mJkxView
                .findViewById(R.id.jkx_title_left_btn);
        jkx_title_left_btn.setVisibility(View.VISIBLE);
        jkx_title_left_btn.setOnClickListener(this);
        TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        title.setText("医生详情");

        LinearLayout ly_look_for = (LinearLayout) mJkxView
                .findViewById(R.id.ly_look_for);
        ly_look_for.setOnClickListener(this);
    }

    /**
     * 
     * 控件初始化
     * 
     */
    private void findView() {
        // Each lookup casts to the expected widget type; if the layout used another view type for
        // an id, a ClassCastException would be thrown here.
        iv_image = (CircleImageEx) mJkxView.findViewById(R.id.iv_image); // 医生相片
        tv_name = (TextView) mJkxView.findViewById(R.id.tv_name); // 医生名字
        tv_sex = (TextView) mJkxView.findViewById(R.id.tv_sex); // 性别
        tv_team = (TextView) mJkxView.findViewById(R.id.tv_team); // 团队名称
        tv_jobtitle = (TextView) mJkxView.findViewById(R.id.tv_jobtitle); // 职称
        tv_address = (TextView) mJkxView.findViewById(R.id.tv_address); // 地址
        tv_sign_number = (TextView) mJkxView
                .findViewById(R.id.tv_sign_number); // 签约人数
        tv_service_number = (TextView) mJkxView
                .findViewById(R.id.tv_service_number); // 服务人数
        tv_satisfaction = (TextView) mJkxView
                .findViewById(R.id.tv_satisfaction); // 评分
        tv_begoodat = (TextView) mJkxView.findViewById(R.id.tv_begoodat); // 擅长
        mEvaluationList = (ListViewForScrollView) mJkxView
                .findViewById(R.id.evaluation_list);
        bt_sign = (Button) mJkxView.findViewById(R.id.bt_sign);
        expandableTextView = (ExpandableTextView) mJkxView
                .findViewById(R.id.tv_doctor_brief);
        layout_ask = (LinearLayout) mJkxView.findViewById(R.id.layout_ask);
        layout_video = (LinearLayout) mJkxView.findViewById(R.id.layout_video);
        doctor_rating = (RatingBar) mJkxView.findViewById(R.id.doctor_rating);
        layout_reservation = (LinearLayout) mJkxView
                .findViewById(R.id.layout_reservation);

        bt_sign.setOnClickListener(this);

        lMore = (TextView) mJkxView.findViewById(R.id.open_more);
        lMore.setOnClickListener(this);
        layout_ask.setOnClickListener(this);
        layout_video.setOnClickListener(this);
        layout_reservation.setOnClickListener(this);

    }

    public void checkViewDraw(Handler handler) {
        // Hands the title view and the handler to ToolUtil.chechLoadOver, which decides what is
        // posted to the handler.
        ToolUtil.chechLoadOver(
                mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    /**
     * 请求评价数据
     */
    public void getEvaluationRequest() {

    }

    /**
     * 设置医生的详细资料
     * 
     * @param response
     */
    public void setSignDoctorDetails(JkxSignDoctorResponse response) {
        // The response is stored before initUI because initUI and the later click handlers read it
        // from the field.
        signDoctorResponse = response;
        initUI();
    }

    private void initUI() {
        // A fresh map is built on each call, so a second response replaces the coordinates instead
        // of adding to them.
        mLngAndLat = new HashMap<String, String>();
        mLngAndLat.put("Shop_Lng", signDoctorResponse.getDOCTORLng());
        mLngAndLat.put("Shop_Lat", signDoctorResponse.getDOCTORLat());

        TextView vedio = (TextView) mJkxView.findViewById(R.id.vedioAskID);
        TextView health = (TextView) mJkxView.findViewById(R.id.healthAskID);
        // A price of exactly "0" is shown as 免费; any other string gets a per-visit suffix, e.g.
        // "50" becomes "50元/次". A null price throws NullPointerException, since equals is called
        // on it.
        if (signDoctorResponse.getVIDEO_PRICE().equals("0")) {// 视频问诊
            vedio.setText("免费");
        } else {
            vedio.setText(signDoctorResponse.getVIDEO_PRICE() + "元/次");
        }
        if (signDoctorResponse.getHEALTH_PRICE().equals("0")) {// 我要体检
            health.setText("免费");
        } else {
            health.setText(signDoctorResponse.getHEALTH_PRICE() + "元/次");
        }
        // Caches the photo in memory only, and shows the default doctor drawable both while
        // loading and when the image URI is empty.
        @SuppressWarnings("deprecation")
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .showImageOnLoading(R.drawable.ic_doctor_default)
                .showImageForEmptyUri(R.drawable.ic_doctor_default).build();
        ImageLoader.getInstance().displayImage(
                signDoctorResponse.getDOCTOR_IMG(), iv_image, options);
        tv_name.setText(signDoctorResponse.getDOCTOR_NAME());
        tv_sex.setText(signDoctorResponse.getDOCTOR_SEX());
        tv_jobtitle.setText(signDoctorResponse.getDOCTOR_JOBTITLE());
        tv_team.setText(signDoctorResponse.getTEAM_NAME());
        tv_address.setText(signDoctorResponse.getBASEAGENCY_NAME());
        tv_sign_number.setText(signDoctorResponse.getSIGNED_NUM());
        tv_service_number.setText(signDoctorResponse.getSERVER_NUM());
        // The satisfaction string is shown with a percent sign appended, e.g. "98" becomes "98%".
        tv_satisfaction.setText(signDoctorResponse.getSATISFACTION() + "%");
        tv_begoodat.setText(signDoctorResponse.getDOCTOR_BEGOODAT());
        // The brief is rendered as HTML and set only when it is non-empty; otherwise the view
        // keeps its earlier text.
        if (signDoctorResponse.getDOCTOR_BRIEF() != null
                && signDoctorResponse.getDOCTOR_BRIEF().length() > 0) {
            expandableTextView.setText(
                    Html.fromHtml(signDoctorResponse.getDOCTOR_BRIEF()), null);
        }
        int lRatingNum = 0;
        try {
            // Non-integer values fall back to 0 stars: "4" gives 4, while "4.5" or null throw
            // NumberFormatException and leave lRatingNum at 0.
            lRatingNum = Integer.valueOf(signDoctorResponse.getSATISFACTION());
        } catch (NumberFormatException e) {
        }
        doctor_rating.setRating(lRatingNum);

    }

    /**
     * 修改签约状态
     * 
     * @param item
     * @param status
     */
    public void modifySignStatus(JkxSignDoctorResponse item, String status) {
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Each branch forwards a numeric event code and a payload to mEventCallBack; the receiver
        // decides what each code does.
        switch (v.getId()) {
        case R.id.jkx_title_left_btn:// 返回
            mEventCallBack.EventClick(1, null);

            break;
        case R.id.layout_ask:// 我要提问
            Bundle chatBundle = new Bundle();
            // The chat bundle carries the doctor's id and name, plus a fixed DOCTOR_TO_DOCTOR
            // marker stored under a key of the same text.
            chatBundle.putString("userId", signDoctorResponse.getDOCTOR_ID());
            chatBundle.putString("userName",
                    signDoctorResponse.getDOCTOR_NAME());
            chatBundle.putString("DOCTOR_TO_DOCTOR", "DOCTOR_TO_DOCTOR");

            mEventCallBack.EventClick(6, chatBundle);

            break;
        case R.id.ly_look_for:// 附近导诊

            // Sends the coordinate map that initUI built; before setSignDoctorDetails has run this
            // is null.
            mEventCallBack.EventClick(8, mLngAndLat);

            break;
        // "1".equals is null-safe, so a missing sign status counts as unsigned and shows the toast
        // instead of sending event 7.
        case R.id.layout_reservation: // 我要预约
            // 未签约时提示先签约
            if ("1".equals(signDoctorResponse.getSIGNED_STATUS())) {
                Bundle bun = new Bundle();
                bun.putString("DdoctorID", signDoctorResponse.getDOCTOR_ID());
                bun.putString("DdoctorName", signDoctorResponse.getDOCTOR_NAME());
                mEventCallBack.EventClick(7, bun);
            } else {
                ToastUtil.showToast(mContext, "请先签约医生！", Toast.LENGTH_SHORT);
            }

            break;
        case R.id.layout_video: // 视频问诊

            jumpPage();

            break;
        case R.id.open_more: // 展开更多
            // The label and arrow are chosen from isOpen() as read before openOrCloseText toggles
            // the state at the end of this branch.
            if (expandableTextView.isOpen()) {
                lMore.setText("收起");
                // Bounds must be set explicitly because setCompoundDrawables draws nothing for a
                // drawable with empty bounds; the minimum size serves as its natural size.
                Drawable nav_up = mContext.getResources().getDrawable(
                        R.drawable.ic_doctor_detail_top_logo);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
                        nav_up.getMinimumHeight());
                lMore.setCompoundDrawables(null, null, nav_up, null);
            } else {
                lMore.setText("更多");
                Drawable nav_up = mContext.getResources().getDrawable(
                        R.drawable.ic_doctor_detail_logo);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
                        nav_up.getMinimumHeight());
                lMore.setCompoundDrawables(null, null, nav_up, null);
            }

            expandableTextView.openOrCloseText();
            break;
        case R.id.bt_sign: // 签约
            Bundle signBundle = new Bundle();
            // Sign and cancel both send the whole response object under the key sign_doctor, with
            // event codes 3 and 4 respectively.
            signBundle.putSerializable("sign_doctor", signDoctorResponse);
            mEventCallBack.EventClick(3, signBundle);
            break;
        case R.id.bt_cancel_sign: // 取消签约

            Bundle cancelBundle = new Bundle();
            cancelBundle.putSerializable("sign_doctor", signDoctorResponse);
            mEventCallBack.EventClick(4, cancelBundle);

            break;

        default:
            break;
        }
    }

    @SuppressLint("ShowToast")
    private void jumpPage() {
        // The video call starts only while the Easemob chat connection is up; otherwise a short
        // toast appears, since duration 0 is Toast.LENGTH_SHORT.
        if (!EMChatManager.getInstance().isConnected()) {
            Toast.makeText(mContext, R.string.not_connect_to_server, 0).show();
        } else {
            // Opens VideoCallActivity as an outgoing call, with isComingCall false, the doctor id
            // under usernumber and the name under username.
            mContext.startActivity(new Intent(mContext, VideoCallActivity.class)
                    .putExtra("usernumber", signDoctorResponse.getDOCTOR_ID())
                    .putExtra("isComingCall", false)
                    .putExtra("username", signDoctorResponse.getDOCTOR_NAME()));
        }
    }

    public void setSignDoctorId(String doctor_id) {
        mDoctorId = doctor_id;
    }

    public void getSignDoctorDetailedRequest() {
        // Sends event 10 with a request holding the stored id; if setSignDoctorId has not set an
        // id, nothing is sent.
        if (mDoctorId != null) {
            JkxSignDoctorRequest lRequest = new JkxSignDoctorRequest();
            lRequest.setDOCTOR_ID(mDoctorId);
            mEventCallBack.EventClick(10, lRequest);
        }
    }

    /**
     * Adapter for a grid of status codes, where each cell is inflated from jkx_paiban_item and
     * shows one text.
     */
    class GridAdapter extends BaseAdapter {

        private List<String> list;
        private LayoutInflater mInflater;
        private Context context;

        /**
         * Copies the given elements into its own ArrayList, so later changes to the caller's list
         * do not reach the grid; a null lists throws on addAll.
         */
        public GridAdapter(Context con, List<String> lists) {
            this.context = con;
            mInflater = LayoutInflater.from(con);
            if (list == null) {
                list = new ArrayList<String>();
                list.clear();
            } else {
                list.clear();
            }
            list.addAll(lists);

        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated and its TextView cached in the tag only when no recycled view
            // is offered; recycled cells reuse the cached holder.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.jkx_paiban_item, null);
                holder = new ViewHolder();
                // 找出子控件
                holder.Status = (TextView) convertView
                        .findViewById(R.id.value);
                // 把holder和convertView绑定
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            // Codes map to labels: "0" shows blank, "1" shows 坐诊, "2" shows 出访, and any other
            // string is shown unchanged. A null entry throws here.
            if (list.get(position).equals("0")) {
                holder.Status.setText("");
            } else if (list.get(position).equals("1")) {
                holder.Status.setText("坐诊");
            } else if (list.get(position).equals("2")) {
                holder.Status.setText("出访");
            } else {
                holder.Status.setText(list.get(position));
            }

            return convertView;
        }

        class ViewHolder {

            TextView Status;

        }

    }

}
